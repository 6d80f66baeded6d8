package fr.caldetro.android.customerarea.views.edittexts.amountLayout;

import android.text.InputFilter;
import android.text.Spanned;

import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;

/**
 * Rejects any edit whose resulting digits fall outside the range and cannot reach it by typing
 * more digits. The no-argument constructor
 * allows 0 up to Integer.MAX_VALUE.
 */
public class InputFilterMinMax implements InputFilter {

    // Montant minimum
    public int minimumValue;

    // Montant maximum
    public int maximumValue;

    public InputFilterMinMax(final int min,
                             final int max) {
        minimumValue = min;
        maximumValue = max;
    }

    public InputFilterMinMax() {
        minimumValue = 0;
        maximumValue = Integer.MAX_VALUE;
    }

    @Override
    public CharSequence filter(final CharSequence source,
                               final int start,
                               final int end,
                               final Spanned dest,
                               final int dstart,
                               final int dend) {
        // Builds the text as it would be after the edit. For example, dest "12" with "3" appended
        // gives 123. An empty result or one too large for an int throws, so that edit is refused.
        try {
            int input = Integer.parseInt(
                    (dest.subSequence(0, dstart).toString()
                            + source
                            + dest.subSequence(dend, dest.length()))
                            // ne garder que les chiffres
                            .replaceAll("[^\\d]", ""));

            if (isInRange(minimumValue, maximumValue, input) || canGrowIntoRange(input)) {
                return null;
            }

        } catch (final NumberFormatException nfe) {
            GlobalLogger.log(nfe);
        }
        // An empty string cancels the edit, so dest stays unchanged.
        return "";
    }

    /**
     * Tells whether appending more digits to value could still give a number inside the range.
     */
    private boolean canGrowIntoRange(final int value) {
        final long low = Math.min(minimumValue, maximumValue);
        final long high = Math.max(minimumValue, maximumValue);
        for (long factor = 10; value * factor <= high; factor *= 10) {
            if (value * factor + factor - 1 >= low) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both bounds are inclusive, and a and b may be given in either order.
     */
    public final boolean isInRange(final int a,
                                   final int b,
                                   final int c) {
        return b > a
                ? c >= a && c <= b
                : c >= b && c <= a;
    }
}
