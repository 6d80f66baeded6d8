/*
 * Checks IBAN control digits with the mod-97 rule. isIbanValid splits off the country and the two
 * control digits, then generateIbanKeyFromRib recomputes the control from the remaining characters
 * using stringToNumber and reverse.
 */
package fr.caldetro.android.customerarea.core.common.helper;

import java.util.Locale;

public class IbanHelper {

    public static boolean isIbanValid(String pIban) {
        // All whitespace is removed first, so IBANs grouped with spaces are accepted; a null IBAN
        // throws NullPointerException.
        pIban = pIban.replaceAll("\\s*", "");
        if (pIban.length() >= 4) {
            String lCountry = pIban.substring(0, 2);

            String lControl = pIban.substring(2, 4);
            String lCalculatedControl = generateIbanKeyFromRib(pIban.substring(4), lCountry);

            return lControl.equals(lCalculatedControl);
        } else {
            return false;
        }

    }

    public static String generateIbanKeyFromRib(String pBankCode, String pCountry) {
        pBankCode = pBankCode.toUpperCase(Locale.FRANCE);
        pCountry = pCountry.toUpperCase(Locale.FRANCE);

        pBankCode = stringToNumber(pBankCode);
        pCountry = stringToNumber(pCountry);
        pBankCode += pCountry;
        pBankCode += "00";
        // Country digits and "00" follow the account digits, and reversing puts the least
        // significant digit at index 0.
        pBankCode = reverse(pBankCode);

        // Mod 97 of the digit string, summed digit by digit from the least significant one
        int factor = 1;
        int totalCount = 0;
        // Each factor is 10^i mod 97, so the sum matches the number mod 97 without big integers:
        // "123" reversed to "321" gives 3*1+2*10+1*3 = 26 = 123 mod 97.
        for (int i = 0; i < pBankCode.length(); i++) {
            if (i > 0) {
                factor *= 10;
                factor = factor % 97;
            }
            totalCount += Integer.parseInt(pBankCode.substring(i, i + 1)) * factor;
        }
        // The result lies in 2..98 and is padded to two digits, so a remainder of 96 gives "02".
        return String.format(Locale.FRANCE, "%02d", 98 - (totalCount % 97));
    }

    public static String stringToNumber(String pAString) {
        StringBuilder builder = new StringBuilder();
        pAString = pAString.toUpperCase(Locale.FRANCE);
        for (int i = 0; i < pAString.length(); i++) {
            String lChar = Character.toString(pAString.charAt(i));
            if (lChar.matches("[0-9]{1,1}")) {
                builder.append(lChar);
            } else {
                // Letters map to 10..35 ('A' is 65), so each one adds two digits.
                builder.append((int) lChar.charAt(0) - 65 + 10);
            }
        }
        return builder.toString();
    }

    public static String reverse(final String pStrNumber) {
        StringBuffer lReturn = new StringBuffer(pStrNumber);
        return lReturn.reverse().toString();
    }
}
