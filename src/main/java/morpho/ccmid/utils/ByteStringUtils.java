/*
 * Converts longs to and from their decimal-text bytes, and Base64-encodes SHA-256 digests.
 */
package morpho.ccmid.utils;

import java.util.Base64;

import org.apache.commons.lang3.math.NumberUtils;

public class ByteStringUtils {

    public static byte[] longToBytes(long param) {
        return String.valueOf(param).getBytes();
    }

    public static long bytesToLong(byte[] param) {
        // Text that is not a number, such as "12a", yields Long.MIN_VALUE; both directions use the
        // platform default charset.
        return NumberUtils.toLong(new String(param), Long.MIN_VALUE);
    }

    public static String hash(byte[] param) {
        return new String(Base64.getEncoder().encode(CryptoUtils.computeSHA256Hash(param)));
    }

}
