/*
 * XORs every UTF-16 char of value with xorValue, then Base64-encodes the UTF-8 bytes of the
 * result.
 */
package fr.caldetro.android.customerarea.core.common.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class OperatorUtil {

    public static String opXORWithValue(String value, final int xorValue) {
        return opXORWithValue(value, xorValue, Base64.DEFAULT);
    }

    public static String opXORWithValue(String value, final int xorValue, int flag) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            stringBuilder.append(Character.toChars(value.charAt(i) ^ xorValue));
        }
        // trim strips the trailing newline that Base64.DEFAULT adds; for example, "A" with
        // xorValue 1 becomes "@" and then "QA==".
        return Base64.encodeToString(stringBuilder.toString().getBytes(StandardCharsets.UTF_8), flag).trim();
    }
}
