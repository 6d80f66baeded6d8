/*
 * Formats money amounts in French style for display and parses typed amounts back to numbers.
 * Every formatting overload ends in the DecimalFormat of formatAmountSpaceAndDecimals(Double,
 * int), which fixes the number of fraction digits. The four-argument Double overload drops the
 * sign unless told to keep it, and setCurrency appends a symbol. String inputs are normalised by
 * cleanAmount first, and most String overloads log a parse failure and return text instead of
 * throwing.
 */
package fr.caldetro.android.customerarea.core.common.helper;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.core.data.synthesis.account.ClientAccountsQuery;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class AmountHelper {

    public static final String TAG = "AmountHelper";

    public static final String EURO_CURRENCY = "EUR";
    /**
     * Placed after the minus sign of negative amounts, and stripped again by cleanAmount.
     */
    public static final String SPACE_INSEC = "\u00A0";

    /**
     * Zero-decimal variants are rounded by DecimalFormat's default half-even mode, so 1234.5 shows
     * as 1 234 and 1235.5 as 1 236.
     */
    @Nullable
    public static String formatAmountSpaceWithoutDecimals(@Nullable String pAmount) {
        return formatAmountSpaceAndDecimals(pAmount, 0, null, false);
    }

    @Nullable
    public static String formatAmountSpaceWithoutDecimals(@Nullable String pAmount, @Nullable String pCurrency) {
        return formatAmountSpaceAndDecimals(pAmount, 0, pCurrency, false);
    }


    //Format number
    public static String formatAmountSpaceWithoutDecimals(double pAmount, @Nullable String pCurrency) {
        return formatAmountSpaceAndDecimals(pAmount, 0, pCurrency, false);
    }

    public static String formatAmountSpaceWithoutDecimals(double pAmount) {
        return formatAmountSpaceAndDecimals(pAmount, 0, null, false);
    }

    public static String formatAmountSpaceWithoutDecimals(double pAmount, @Nullable String pCurrency, boolean pForceSign) {
        return formatAmountSpaceAndDecimals(pAmount, 0, pCurrency, pForceSign);
    }

    @Nullable
    public static String formatAmountSpaceAndDecimals(@Nullable String pAmount) {
        return formatAmountSpaceAndDecimals(pAmount, 2, null, false);
    }

    @Nullable
    public static String formatAmountSpaceAndDecimals(@Nullable String pAmount, @Nullable String pCurrency) {
        return formatAmountSpaceAndDecimals(pAmount, 2, pCurrency, false);
    }

    @Nullable
    public static String formatAmountSpaceAndDecimals(@Nullable String pAmount, @Nullable String pCurrency, boolean pForceSign) {
        return formatAmountSpaceAndDecimals(pAmount, 2, pCurrency, pForceSign);
    }

    /**
     * Reads the text as minor units and divides by 10^pDecimalNumber: "123456" with 2 and "EUR"
     * gives 1234.56, shown as "1 234,56 €". The two-argument formatter is called directly, so the
     * sign is kept. A null pDecimalNumber or unparseable text is caught, and pAmount is returned
     * unchanged.
     */
    @Nullable
    public static String formatAmountSpaceAndDecimals(@Nullable String pAmount, @Nullable String pCurrency, @Nullable Integer pDecimalNumber) {
        String lAmountFormatted = pAmount;
        try {
            if (pAmount != null && !pAmount.isEmpty()) {
                String lCleanAmount = cleanAmount(pAmount);
                if (lCleanAmount != null) {
                    double res = Double.parseDouble(lCleanAmount) / Math.pow(10, pDecimalNumber.intValue());
                    lAmountFormatted = formatAmountSpaceAndDecimals(res, pDecimalNumber);
                    if (pCurrency != null) {
                        lAmountFormatted = setCurrency(lAmountFormatted, pCurrency);
                    }
                }
            }
        } catch (Exception e) {
            GlobalLogger.log(e);
            lAmountFormatted = pAmount;
        }
        return lAmountFormatted;
    }



    /**
     * If parsing fails, the cleaned text is returned rather than the original, because it was
     * assigned before Double.valueOf threw: "abc €" comes back as "abc". Null or empty input is
     * returned as is.
     */
    @Nullable
    public static String formatAmountSpaceAndDecimals(@Nullable String pAmount, int pNumberDecimals, @Nullable String pCurrency, boolean pForceSign) {
        String lAmountFormatted = pAmount;
        try {
            if (pAmount != null && !pAmount.isEmpty()) {
                lAmountFormatted = cleanAmount(pAmount);
                lAmountFormatted = formatAmountSpaceAndDecimals(Double.valueOf(lAmountFormatted), pNumberDecimals, pCurrency, pForceSign);
            }
        } catch (Exception e) {
            GlobalLogger.log(e);
        }
        return lAmountFormatted;
    }

    //Format number

    public static String formatAmountSpaceAndDecimals(@NonNull Double pAmount) {
        return formatAmountSpaceAndDecimals(pAmount, 2, null, false);
    }

    public static String formatAmountSpaceAndDecimals(@NonNull Double pAmount, @Nullable String pCurrency) {
        return formatAmountSpaceAndDecimals(pAmount, 2, pCurrency, false);
    }

    public static String formatAmountSpaceAndDecimals(@NonNull Double pAmount, @Nullable String pCurrency, boolean pForceSign) {
        return formatAmountSpaceAndDecimals(pAmount, 2, pCurrency, pForceSign);
    }

    /**
     * Returns null when the value is null or conversion throws. Otherwise it formats with two
     * decimals, keeps the sign and uses euro as the default currency.
     */
    public static String formatAmountSpaceAndDecimals(@NonNull ClientAccountsQuery.Amount1 pAmount) {
        try {
            if (pAmount.getValue() != null) {
                return formatAmountSpaceAndDecimalsV2(Double.valueOf(pAmount.getValue()), pAmount.getCurrency(), true);
            }
        } catch (Exception e) {
            GlobalLogger.log(e);
        }
        return null;
    }

    public static String formatAmountSpaceAndDecimals(@NonNull ClientAccountsQuery.PotentialValueAmount potentialValue) {
        try {
            if (potentialValue.getValue() != null) {
                return formatAmountSpaceAndDecimalsV2(Double.valueOf(potentialValue.getValue()), potentialValue.getCurrency(), true);
            }
        } catch (Exception e) {
            GlobalLogger.log(e);
        }
        return null;
    }

    /**
     * A null amount becomes 0 and an empty currency becomes EUR, so (null, null, true) gives "0,00
     * €".
     */
    public static String formatAmountSpaceAndDecimalsV2(Double lAmount, String lCurrency, boolean pForceSing) {
        double amountToFormat = 0;
        String currencyToUse = lCurrency;
        if (lAmount != null) {
            amountToFormat = lAmount;
        }
        if (TextUtils.isEmpty(lCurrency)) {
            currencyToUse = EURO_CURRENCY;
        }
        return formatAmountSpaceAndDecimals(amountToFormat, currencyToUse, pForceSing);
    }

    /**
     * With pForceSign false the absolute value is used, so -12.5 and 12.5 both render as "12,50".
     */
    public static String formatAmountSpaceAndDecimals(@NonNull Double pAmount, int pNbDecimals, @Nullable String pCurrency, boolean pForceSign) {
        // If force sign, know if money is debited or not
        if (!pForceSign) {
            pAmount = Math.abs(pAmount);
        }

        String lAmountFormatted = formatAmountSpaceAndDecimals(pAmount, pNbDecimals);
        if (pCurrency != null) {
            return setCurrency(lAmountFormatted, pCurrency);
        }
        return lAmountFormatted;
    }

    /**
     * The second part of the pattern makes negatives start with "-" plus a non-breaking space.
     * Grouping and decimal characters come from the French locale, so 1234.5 with 2 decimals gives
     * 1 234,50.
     */
    public static String formatAmountSpaceAndDecimals(@NonNull Double pAmount, int pNbDecimals) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.FRANCE);
        DecimalFormat numberFormat = new DecimalFormat("###,##0;-" + SPACE_INSEC + "###,##0", symbols);
        numberFormat.setMinimumFractionDigits(pNbDecimals);
        numberFormat.setMaximumFractionDigits(pNbDecimals);
        return numberFormat.format(pAmount);
    }

    @Nullable
    public static String cleanAmount(@Nullable String pAmount) {
        String res = pAmount;
        if (pAmount != null && !pAmount.isEmpty()) {
            res = pAmount.replace(" ", "");
            res = res.replace("\u20ac", "");
            res = res.replace(",", ".");
            // The \s class below does not match U+00A0 nor U+202F (the French grouping separator),
            // so they are removed explicitly.
            res = res.replace(SPACE_INSEC, "").replace("\u202F", "");
            return res.replaceAll("\\s+", "");
        }
        return res;
    }

    @Nullable
    public static String setCurrency(@Nullable String pAmount, @Nullable String pCurrency) {
        // An empty currency or "EUR" becomes the € sign, and any other code is appended as given,
        // for example "12,50 USD".
        if (TextUtils.isEmpty(pAmount)) {
            return pAmount;
        } else {
            String symbolCurrency;
            if (TextUtils.isEmpty(pCurrency) || EURO_CURRENCY.equals(pCurrency)) {
                symbolCurrency = "\u20ac";
            } else {
                symbolCurrency = pCurrency;
            }
            return String.format("%s %s", pAmount, symbolCurrency);
        }
    }

    @Nullable
    public static Double convertAmountToDouble(@Nullable String pAmount) {
        Double lAmount = null;
        String lFormatOut = cleanAmount(pAmount);
        if (lFormatOut != null && !lFormatOut.isEmpty()) {
            try {
                lAmount = Double.parseDouble(lFormatOut);
            } catch (NumberFormatException e) {
                GlobalLogger.log(e);
            }
        }
        return lAmount;
    }

    /**
     * Uses Double.toString, so digits are neither grouped nor rounded, and 1.0E7 gives "1,0E7". A
     * null amount throws NullPointerException.
     */
    public static String amountWithComma(Double amount) {
        return amount.toString().replace(".", ",").trim();
    }
}
