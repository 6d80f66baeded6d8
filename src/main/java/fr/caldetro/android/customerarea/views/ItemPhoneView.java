/*
 * Builds a phone-number list row by inflating a layout into this RelativeLayout and keeping
 * references to its text, check icon and divider. Construction calls init, which can hide the
 * divider and set the text margins from XML attributes. Callers then drive the row through
 * setPhoneNumber, setPhoneChecked and showDivider. The checked state is stored only in the check
 * icon's visibility, and isPhoneChecked reads it back from there.
 */
package fr.caldetro.android.customerarea.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.views.imageviews.CustomImageView;

public class ItemPhoneView extends RelativeLayout {

    /**
     * These three views stay null until init has run. Layout-editor previews skip init, which is
     * why the setters check for null.
     */
    public TextView mPhoneText;
    public CustomImageView mCheckImage;
    public View mDivider;

    public ItemPhoneView(Context context) {
        super(context);
        if (!isInEditMode()) {
            init(context, null);
        }
    }

    public ItemPhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    public ItemPhoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    /**
     * Styled attributes are applied only when the showDivider attribute is present. Without it,
     * the divider and the text margins keep the values from the inflated layout.
     */
    public final void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        View view = View.inflate(context, R.layout.listitem_confirm_phone, this);

        mPhoneText = view.findViewById(R.id.confirm_phone_text);
        mCheckImage = view.findViewById(R.id.confirm_phone_selected);
        mDivider = view.findViewById(R.id.confirm_phone_divider);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemPhoneView);

            try {
                if (typedArray.hasValue(R.styleable.ItemPhoneView_itemPhoneView_showDivider)) {
                    boolean showDivider = typedArray.getBoolean(R.styleable.ItemPhoneView_itemPhoneView_showDivider, true);
                    showDivider(showDivider);

                    // These are the fallback margins: top and bottom default to the small
                    // dimension, and left and right to the tiny one. Each fallback is used only
                    // when its own attribute is missing.
                    float refTopMargin = context.getResources().getDimension(R.dimen.lcl_margin_small);
                    float refRestMargin = context.getResources().getDimension(R.dimen.lcl_margin_tiny);

                    float topMargin = typedArray.getDimension(R.styleable.ItemPhoneView_itemPhoneView_topMargin, refTopMargin);
                    float bottomMargin = typedArray.getDimension(R.styleable.ItemPhoneView_itemPhoneView_bottomMargin, refTopMargin);
                    float leftMargin = typedArray.getDimension(R.styleable.ItemPhoneView_itemPhoneView_leftMargin, refRestMargin);
                    float rightMargin = typedArray.getDimension(R.styleable.ItemPhoneView_itemPhoneView_rightMargin, refRestMargin);

                    updatePhoneNumberMargins(topMargin, rightMargin, bottomMargin, leftMargin);
                }
            } finally {
                // Recycling in finally returns the TypedArray even if reading an attribute throws.
                typedArray.recycle();
            }
        }
    }

    /**
     * Arguments come in top, right, bottom, left order. Each float is cast to int, which drops the
     * fraction, so 7.8 px becomes 7. The cast needs the text view to carry RelativeLayout params.
     * Calling setLayoutParams again makes the new margins take effect on the next layout pass.
     */
    public final void updatePhoneNumberMargins(float topMargin, float rightMargin, float bottomMargin, float leftMargin) {
        LayoutParams phoneTextViewParams = (LayoutParams) mPhoneText.getLayoutParams();

        phoneTextViewParams.topMargin = (int) topMargin;
        phoneTextViewParams.bottomMargin = (int) bottomMargin;

        phoneTextViewParams.leftMargin = (int) leftMargin;
        phoneTextViewParams.rightMargin = (int) rightMargin;

        mPhoneText.setLayoutParams(phoneTextViewParams);
    }

    public void setPhoneNumber(@Nullable String phone) {
        if (mPhoneText != null) {
            mPhoneText.setText(phone);
        }
    }

    /**
     * Shows the number unchanged, exactly as setPhoneNumber does.
     */
    public void setPhoneNumberHidden(@Nullable String phone) {
        setPhoneNumber(phone);
    }

    /**
     * Reports true only after setPhoneChecked(true) has made the icon visible. Requires init to
     * have run.
     */
    public boolean isPhoneChecked() {
        return mCheckImage.getVisibility() == View.VISIBLE;
    }

    public void setPhoneChecked(boolean checked) {
        if (mCheckImage != null) {
            // Unchecked uses INVISIBLE rather than GONE, so the icon keeps its space and the row
            // does not reflow.
            mCheckImage.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void showDivider(boolean show) {
        if (mDivider != null) {
            mDivider.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns the displayed text. After setPhoneNumber(null) this is an empty string.
     */
    public String getPhoneNumberText() {
        return mPhoneText.getText().toString();
    }
}
