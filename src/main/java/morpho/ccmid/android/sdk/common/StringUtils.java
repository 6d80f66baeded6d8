package morpho.ccmid.android.sdk.common;

import android.util.Base64;

import com.google.common.base.Charsets;

public class StringUtils {

    private static final String TAG = "StringUtils";


    /**
     * Encodes the input bytes to Base64 bytes
     * @param aIn the bytes to be encoded to Base64
     * @return the encoded bytes
     */
    public static byte[] encodeToBase64ReturnByteArray(byte[] aIn) {
        // NO_WRAP suppresses line breaks, so the output is a single line.
        return Base64.encode(aIn, Base64.NO_WRAP);
    }

    /**
     * Encodes the input bytes to a Base64 string
     * @param aIn the bytes to be encoded to Base64
     * @return the encoded string
     */
    public static String encodeToBase64(byte[] aIn) {
        // Base64 output is pure ASCII, so decoding it as UTF-8 is lossless.
        return new String(Base64.encode(aIn, Base64.NO_WRAP), Charsets.UTF_8);
    }

    /**
     * Encodes the input string to a Base64 string
     * @param aIn the string to be encoded to Base64
     * @return the encoded string
     */
    public static String encodeToBase64(String aIn) {
        // A null argument throws NullPointerException.
        return encodeToBase64(aIn.getBytes(Charsets.UTF_8));
    }

    /**
     * Decodes a Base64 encoded string into a normal String
     * @param aIn the string to be decoded from Base64
     * @return the decoded string
     */
    public static String decodeFromBase64(String aIn) {
        // The decoded bytes use the platform default charset, which is UTF-8 on Android.
        return new String(Base64.decode(aIn.getBytes(Charsets.UTF_8), Base64.NO_WRAP));
    }

    /**
     * Decodes a base64 encoded string into a byte array
     *
     * @param aIn the string to be decoded from base64
     * @return decoded bytes
     */
    public static byte[] decodeFromBase64ToByteArray(String aIn) {
        return Base64.decode(aIn.getBytes(Charsets.UTF_8), Base64.NO_WRAP);
    }


    /**
     * Returns a human readable byte count, based on the units.
     *
     * @param aBytes Number of bytes
     * @param aSi If true, units are kB, MB, etc. otherwise KiB, MiB, etc.
     *
     * @return the formatted byte count
     */
    public static String humanReadableByteCount(long aBytes, boolean aSi) {
        final int unit = aSi ? 1000 : 1024;
        if (aBytes < unit) {
            return aBytes + " B";
        }
        // The exponent is the whole number of unit powers, truncated. With binary units, 1536
        // gives 1, and 1 MiB gives 2.
        final int exp = (int) (Math.log(aBytes) / Math.log(unit));
        // The index runs from exp - 1 = 0 for k up to 5 for E. Long.MAX_VALUE reaches exp 6 in
        // either mode, so the index stays in range.
        final String pre = (aSi ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (aSi ? "" : "i");
        // For example, 1536 with binary units gives "1.5 KiB", and 1500 with SI units gives "1.5
        // kB". The default locale may print a comma as the decimal separator.
        return String.format("%.1f %sB", aBytes / Math.pow(unit, exp), pre);
    }
}
