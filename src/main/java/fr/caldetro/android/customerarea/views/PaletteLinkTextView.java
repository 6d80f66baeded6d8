package fr.caldetro.android.customerarea.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import fr.caldetro.android.customerarea.helpers.PaletteHelper;

/**
 * Clickable text (a link) written in the colours of the current palette: main colour, pressed and
 * disabled colours from the same palette.
 */
public class PaletteLinkTextView extends AppCompatTextView {

    public PaletteLinkTextView(Context context) {
        super(context);
        init();
    }

    public PaletteLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PaletteLinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setClickable(true);
        if (isInEditMode()) {
            return;
        }
        setTextColor(PaletteHelper.getTextSelector(getContext()));
    }
}
