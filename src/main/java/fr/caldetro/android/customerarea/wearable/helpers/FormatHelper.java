/*
 * Formats a money amount with two decimals and thousands grouping, then appends the currency text
 * directly with no space in between; a new DecimalFormat is built per call.
 */
package fr.caldetro.android.customerarea.wearable.helpers;

import java.text.DecimalFormat;

public final class FormatHelper {
    private FormatHelper() {}

    public static String getFormattedAmount(double amount, String currency) {
        // Separators come from the default locale: 1234.5 with "€" gives "1,234.50€" under an
        // English locale and "1 234,50€" under a French one; negatives keep the minus sign before
        // the digits.
        return formatAmountFromPattern(amount, "#,##0.00") + currency;
    }

    private static String formatAmountFromPattern(double amount, String pattern) {
        DecimalFormat decimalFormat = getDecimalFormat(pattern);
        return decimalFormat.format(amount);
    }

    private static DecimalFormat getDecimalFormat(String pattern) {
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        decimalFormat.setGroupingUsed(true);

        return decimalFormat;
    }
}
