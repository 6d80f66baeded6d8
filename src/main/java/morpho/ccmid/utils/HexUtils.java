/*
 * Encodes bytes as lowercase hex text and decodes hex text back, returning null instead of
 * throwing on bad input.
 */
package morpho.ccmid.utils;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;

public class HexUtils {

    public static String toHexFormat(byte[] input) {
        Hex hex = new Hex();
        return new String(hex.encode(input));
    }

    public static byte[] fromHexFormat(String input) {

        Hex hex = new Hex();
        byte[] result = null;

        try {
            // Odd-length or non-hex text such as "abc" raises DecoderException, so null is
            // returned; a null string throws NullPointerException.
            result = hex.decode(input.getBytes());
        } catch (DecoderException e) {
            // invalid hex input: result stays null
        }

        return result;
    }

}
