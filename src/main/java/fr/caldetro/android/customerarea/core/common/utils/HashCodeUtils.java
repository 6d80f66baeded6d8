/*
 * Hashes a string with a named MessageDigest algorithm and renders the result as hex, either as an
 * unpadded lowercase number or at a fixed width in uppercase.
 */
package fr.caldetro.android.customerarea.core.common.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashCodeUtils {
    public static final String MD5_ALGORITHM = "MD5";
    public static final String SHA_256_ALGORITHM = "SHA-256";

    public static final int PRIME_NUMBER_ONE = 17;
    public static final int PRIME_NUMBER_TWO = 31;

    public static String digest(@NonNull String source, String algorithm) {
        // BigInteger drops leading zero bytes, so a hash starting with byte 0x0a prints as "a…"
        // and the string can be shorter than two characters per byte.
        return new BigInteger(1, messageDigest(source, algorithm)).toString(16);
    }

    public static String hashAndFillWithZero(@NonNull String source, String algorithm) {
        return bin2hex(messageDigest(source, algorithm));
    }

    public static String bin2hex(@Nullable byte[] bytes) {
        // The width is two hex digits per byte, for example 32 for a 16-byte MD5 result,
        // left-padded with zeros; a null input gives the text "null".
        return bytes == null ? "null" : String.format("%0" + (bytes.length << 1) + "X", new BigInteger(1, bytes));
    }

    public static byte[] messageDigest(@NonNull String source, String algorithm) {
        byte result[] = null;
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            digest.reset();
            // getBytes uses the platform default charset, so hashes of non-ASCII input depend on
            // it.
            digest.update(source.getBytes());
            result = digest.digest();
        } catch (NoSuchAlgorithmException e) {
            GlobalLogger.log(e);
        }

        return result;
    }
}
