/*
 * Caps the field length like InputFilter.LengthFilter, except that any inserted text containing a
 * dot or a comma is accepted whatever its length.
 */
package fr.caldetro.android.customerarea.views.edittexts.amountLayout;

import android.text.InputFilter;
import android.text.Spanned;

public class LengthIntegerFilter extends InputFilter.LengthFilter {
    public LengthIntegerFilter(final int max) {
        super(max);
    }

    @Override
    public CharSequence filter(final CharSequence source,
                               final int start,
                               final int end,
                               final Spanned dest,
                               final int dstart,
                               final int dend) {

        // Les séparateurs ne sont pas soumis à la limite de longueur
        if (source.toString().contains(".") || source.toString().contains(",")) {
            // Returning null keeps the inserted text as is, so pasting "12,5" passes even past the
            // maximum.
            return null;
        } else {
            return super.filter(source, start, end, dest, dstart, dend);
        }
    }
}
