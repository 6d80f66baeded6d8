// Stand-in for the strong-authentication SDK's ActivationKeyDeriver (not in the tree): derives the
// 256-bit app key sent at app-instance registration from the activation password and the terminal
// key, with PBKDF2-HMAC-SHA256 (the terminal key is the salt).
package morpho.ccmid.utils;

import java.security.GeneralSecurityException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public final class ActivationKeyDeriver {

    public static final int ITERATIONS = 10000;
    public static final int KEY_LENGTH_BITS = 256;

    private ActivationKeyDeriver() {
    }

    public static byte[] deriveKey(String password, byte[] terminalKey) throws GeneralSecurityException {
        PBEKeySpec spec = new PBEKeySpec(StringUtils.nullToEmpty(password).toCharArray(), terminalKey,
                ITERATIONS, KEY_LENGTH_BITS);
        try {
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        } finally {
            spec.clearPassword();
        }
    }
}
