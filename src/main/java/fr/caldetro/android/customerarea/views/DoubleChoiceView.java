/*
 * Two-option toggle with a left label, a right label and a switch between them, all inflated from
 * a layout into this frame. The switch is disabled and only mirrors state: setChecked stores the
 * choice, marks the matching label selected, and checks the switch for the right choice. Tapping a
 * label does not change the state. It only calls the listener when the tapped side differs from
 * the stored choice, so the owner must call setChecked to apply it. XML attributes can override
 * the thumb drawable and both label texts.
 */
package fr.caldetro.android.customerarea.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.views.switchviews.TriggerSwitch;

public class DoubleChoiceView extends FrameLayout {

    public static final int LEFT_CHOICE = 1;
    public static final int RIGHT_CHOICE = 2;

    @IntDef({LEFT_CHOICE, RIGHT_CHOICE})
    public @interface ChoiceIndex {}

    public interface OnChoiceSelectedListener
    {
        void onChoiceSelected(@ChoiceIndex int selection);
    }

    public TextView mLeftTextView;
    public TextView mRightTextView;

    public TriggerSwitch mSwitchView;

    /**
     * Holds LEFT_CHOICE or RIGHT_CHOICE. It is set only through setChecked and compared in
     * notifyListener to ignore taps on the side already chosen.
     */
    @ChoiceIndex public int mSelectedChoice;

    @Nullable public OnChoiceSelectedListener mOnChoiceSelectedListener;

    public DoubleChoiceView(@NonNull Context context) {
        super(context);

        initView();
    }

    public DoubleChoiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Attributes are applied after inflation because they write into the child views that
        // initView looks up.
        initView();
        initAttributes(context, attrs);
    }

    public DoubleChoiceView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
        initAttributes(context, attrs);
    }

    public final void initView() {
        View rootView = inflate(getContext(), R.layout.view_double_choice, this);

        mLeftTextView = rootView.findViewById(R.id.double_choice_leftChoice_textView);
        mRightTextView = rootView.findViewById(R.id.double_choice_rightChoice_textView);
        mSwitchView = rootView.findViewById(R.id.double_choice_switchCompat);

        setBackgroundResource(R.drawable.shape_rounded_black_transparent_rectangle);

        // Starts on the left choice, so a tap on the left label is ignored until setChecked moves
        // the selection.
        setChecked(LEFT_CHOICE);
        mLeftTextView.setSelected(true);

        // Disabled so the user cannot toggle the switch directly and bring it out of step with
        // mSelectedChoice.
        mSwitchView.setEnabled(false);

        mLeftTextView.setOnClickListener(view -> notifyListener(LEFT_CHOICE));
        mRightTextView.setOnClickListener(view -> notifyListener(RIGHT_CHOICE));
    }

    public final void initAttributes(Context context, @Nullable AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DoubleChoiceView);

        try
        {
            // Each is applied only when set in XML, so the layout defaults stay otherwise.
            if (a.hasValue(R.styleable.DoubleChoiceView_doubleChoiceView_thumb))
            {
                // The fallback drawable is not reached here, because hasValue has already
                // confirmed the attribute is present.
                setThumbBackground(a.getResourceId(R.styleable.DoubleChoiceView_doubleChoiceView_thumb, R.drawable.shape_double_choice_thumb));
            }

            if (a.hasValue(R.styleable.DoubleChoiceView_doubleChoiceView_leftText))
            {
                setLeftChoiceText(a.getString(R.styleable.DoubleChoiceView_doubleChoiceView_leftText));
            }

            if (a.hasValue(R.styleable.DoubleChoiceView_doubleChoiceView_rightText))
            {
                setRightChoiceText(a.getString(R.styleable.DoubleChoiceView_doubleChoiceView_rightText));
            }
        }
        finally
        {
            a.recycle();
        }
    }

    public void setThumbBackground(@DrawableRes int drawable) {
        mSwitchView.setThumbResource(drawable);
    }

    /**
     * Builds a rectangular thumb in code with a solid fill and a border of borderSize pixels in
     * borderColor. Width by height becomes its intrinsic size.
     */
    public void setThumbBackground(@ColorInt int background, int width, int height, int borderSize, @ColorInt int borderColor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(background);
        gradientDrawable.setStroke(borderSize, borderColor);
        gradientDrawable.setSize(width, height);

        mSwitchView.setThumbDrawable(gradientDrawable);
    }

    public void setLeftChoiceText(String text) {
        // Null or empty text is ignored, keeping the text from the inflated layout or from an
        // earlier call.
        if (!TextUtils.isEmpty(text)) {
            mLeftTextView.setText(text);
        }
    }

    public void setRightChoiceText(String text) {
        if (!TextUtils.isEmpty(text)) {
            mRightTextView.setText(text);
        }
    }

    public void setOnChoiceSelectedListener(OnChoiceSelectedListener onChoiceSelectedListener) {
        mOnChoiceSelectedListener = onChoiceSelectedListener;
    }

    public final void notifyListener(@ChoiceIndex int selection)
    {
        // A repeated tap on the current side, such as LEFT while mSelectedChoice is LEFT, produces
        // no callback.
        if (mSelectedChoice != selection)
        {
            if (mOnChoiceSelectedListener != null)
            {
                mOnChoiceSelectedListener.onChoiceSelected(selection);
            }
        }
    }

    public void setChecked(@ChoiceIndex int selection)
    {
        mSelectedChoice = selection;

        mLeftTextView.setSelected(selection == LEFT_CHOICE);
        mRightTextView.setSelected(selection == RIGHT_CHOICE);

        // The switch is checked for the right choice and unchecked for the left.
        mSwitchView.setChecked(selection == RIGHT_CHOICE);
    }
}
