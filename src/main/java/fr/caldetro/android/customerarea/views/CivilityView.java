/*
 * Inflates a title with an underline into a LinearLayout and switches both between the cyan and
 * light grey colour resources to show a selected or unselected state. Every constructor calls
 * init, which looks up the two child views once.
 */
package fr.caldetro.android.customerarea.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import fr.caldetro.android.customerarea.R;

public class CivilityView extends LinearLayout {

    public TextView mCivilityText;
    public View mUnderline;

    public CivilityView(Context context) {

        super(context);
        init(context);
    }

    public CivilityView(Context context, AttributeSet attrs) {

        super(context, attrs);
        init(context);
    }

    public CivilityView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context){

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.include_civility, this, true);

        // Both are null if include_civility lacks these ids. setCivilityActivated checks for that,
        // but setCivilityText does not.
        mCivilityText = findViewById(R.id.civility_title);
        mUnderline = findViewById(R.id.civility_underline);
    }

    public void setCivilityText(String text){
        mCivilityText.setText(text);
    }

    public void setCivilityActivated(boolean isActivated){

        if (mCivilityText == null || mUnderline == null){
            return;
        }

        // The text and the underline always get the same colour, so they switch together.
        if (isActivated){
            mCivilityText.setTextColor(ContextCompat.getColor(getContext(), R.color.custom_cyan));
            mUnderline.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.custom_cyan));
        } else {
            mCivilityText.setTextColor(ContextCompat.getColor(getContext(), R.color.custom_light_grey));
            mUnderline.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.custom_light_grey));
        }
    }
}
