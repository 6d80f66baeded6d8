// Stand-in for the strong-authentication SDK's SRPUtil (not in the tree): the SRP-6a verifier of a
// terminal, v = g^x mod N with x = H(salt | H(identity | ":" | password)), over an RFC 5054 group.
// The srpKey names the group by its bit length ("1024" ... "8192"); any other value uses 2048.
package morpho.ccmid.api.network;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.bouncycastle.crypto.agreement.srp.SRP6StandardGroups;
import org.bouncycastle.crypto.params.SRP6GroupParameters;
import org.bouncycastle.util.BigIntegers;

public final class SRPUtil {

    private SRPUtil() {
    }

    public static MessageDigest getMessageDigest() throws NoSuchAlgorithmException {
        return MessageDigest.getInstance("SHA-256");
    }

    public static SRP6GroupParameters getGroup(String srpKey) {
        String key = srpKey == null ? "" : srpKey.trim();
        switch (key) {
            case "1024": return SRP6StandardGroups.rfc5054_1024;
            case "1536": return SRP6StandardGroups.rfc5054_1536;
            case "3072": return SRP6StandardGroups.rfc5054_3072;
            case "4096": return SRP6StandardGroups.rfc5054_4096;
            case "6144": return SRP6StandardGroups.rfc5054_6144;
            case "8192": return SRP6StandardGroups.rfc5054_8192;
            default: return SRP6StandardGroups.rfc5054_2048;
        }
    }

    public static BigInteger computeVerifier(MessageDigest md, byte[] identity, byte[] password, byte[] salt, String srpKey) {
        SRP6GroupParameters group = getGroup(srpKey);
        md.reset();
        md.update(identity);
        md.update((byte) ':');
        md.update(password);
        byte[] inner = md.digest();
        md.update(salt);
        md.update(inner);
        BigInteger x = new BigInteger(1, md.digest());
        return group.getG().modPow(x, group.getN());
    }

    /** The magnitude of a non-negative value, without the sign byte BigInteger.toByteArray may add. */
    public static byte[] asUnsignedByteArray(BigInteger value) {
        return BigIntegers.asUnsignedByteArray(value);
    }
}
