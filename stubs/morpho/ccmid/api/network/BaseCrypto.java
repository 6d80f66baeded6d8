// Stand-in for the strong-authentication SDK's BaseCrypto (not in the tree): splits one shared
// secret into an encryption key and a MAC key, each HMAC-SHA256(secret, label).
package morpho.ccmid.api.network;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import morpho.ccmid.data.SessionKeys;

public class BaseCrypto {

    public static SessionKeys generateKeys(byte[] sharedSecret) {
        return new SessionKeys(derive(sharedSecret, "kenc"), derive(sharedSecret, "kmac"));
    }

    private static byte[] derive(byte[] secret, String label) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret, "HmacSHA256"));
            return mac.doFinal(label.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Unable to derive session keys", e);
        }
    }
}
