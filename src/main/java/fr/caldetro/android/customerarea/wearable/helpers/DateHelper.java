/*
 * Turns an optional Date into French display text with day, spelled-out month and four-digit year;
 * a null date gives an empty string, so callers need no check.
 */
package fr.caldetro.android.customerarea.wearable.helpers;

import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateHelper {
    private static final String WEAR_PATTERN_DATE = "dd MMMM yyyy";

    private DateHelper() {}

    public static String getWearFormattedFullDate(@Nullable Date date) {
        if (date != null) {
            // A new formatter is built on each call, so no SimpleDateFormat instance is shared.
            SimpleDateFormat displayFormat = new SimpleDateFormat(WEAR_PATTERN_DATE, Locale.FRENCH);

            return displayFormat.format(date);
        } else {
            return "";
        }
    }
}
