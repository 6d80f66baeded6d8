package fr.caldetro.android.customerarea.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import fr.caldetro.android.customerarea.helpers.PaletteHelper;

/**
 * Button drawn in the colours of the current palette (market of the profile): main colour when
 * enabled, pressed and disabled colours from the same palette, white text.
 */
public class PaletteButton extends AppCompatButton {

    public PaletteButton(Context context) {
        super(context);
        init();
    }

    public PaletteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PaletteButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (isInEditMode()) {
            return;
        }
        setBackground(PaletteHelper.getButtonSelector(getContext()));
        setTextColor(Color.WHITE);
    }
}
