/*
 * Wraps a CustomEditText with its own hint label and an underline, and passes text reads and text
 * watchers through to the inner field. Focus changes on the field drive the rest. Gaining focus
 * turns the underline cyan and plays the hint animation if the field is empty. Losing focus turns
 * it grey, plays the reverse animation if the field is empty, and hides the soft keyboard. The
 * constructor's context must be an Activity, because it is cast and then used for animations,
 * colors and the input method service.
 */
package fr.caldetro.android.customerarea.views;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import fr.caldetro.android.customerarea.R;

public class CustomTextInputLayout extends LinearLayout {

    /**
     * TextView for custom hint
     */
    private TextView mCustomHint;

    /**
     * Line under the input, colored by focus state
     */
    private View mFullLine;

    /**
     * EditText of the InputLayout
     */
    private CustomEditText mTextInputLayoutEditText;

    /**
     * Set by casting the constructor's context, so building this view from a context that is not
     * an Activity throws ClassCastException.
     */
    private Activity mActivity;

    public CustomTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomTextInputLayout(Context context) {
        super(context);
        init(context);
    }

    public Editable getText() {
        return mTextInputLayoutEditText.getText();
    }

    public int length() {
        return mTextInputLayoutEditText.length();
    }

    public void addTextChangedListener(TextWatcher textWatcher) {
        mTextInputLayoutEditText.addTextChangedListener(textWatcher);
    }

    /**
     * Set custom hint for text input
     * @param customHint string hint
     */
    public void setCustomHint(String customHint) {
        // set hint text
        mCustomHint.setText(customHint);
    }

    public void setTextColor(@ColorInt int textColor) {
        mTextInputLayoutEditText.setTextColor(textColor);
    }

    /**
     * The forward hint animation runs here only when the field holds text, whereas on focus gain
     * it runs only when the field is empty.
     */
    public void setHintCorrectlyWhenBack() {
        if (!isTextInputLayoutEmpty()) {
            //set hint text animation
            mCustomHint.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.iban_title));
        }
    }

    private void init(Context context) {

        setOrientation(VERTICAL);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this layout puts the children in place before the findViewById calls below.
        inflater.inflate(R.layout.view_text_input_layout, this, true);

        mActivity = (Activity) context;

        // init view
        mTextInputLayoutEditText = findViewById(R.id.text_input_layout_editText);
        mCustomHint = findViewById(R.id.custom_hint_text);
        mFullLine = findViewById(R.id.full_line);
        initOnChangeFocusListener();
    }

    // FullLine OnChangeFocus
    private void initOnChangeFocusListener() {
        // This is the inner field's only focus listener, so one set on it later by other code
        // would replace it and the underline and hint would stop reacting.
        mTextInputLayoutEditText.setOnFocusChangeListener((view, hasFocus) -> {
            if(hasFocus){
                setFullLineFormat(true);
                // if TextInputLayout is empty
                if (isTextInputLayoutEmpty()) {
                    // set hint text animation
                    mCustomHint.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.iban_title));
                }
            }else{
                setFullLineFormat(false);
                // if TextInputLayout is empty
                if (isTextInputLayoutEmpty()) {
                    // set hint text animation
                    mCustomHint.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.iban_title_reverse));
                }
                //close keyboard when focus on another view
                InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Uses the field's window token and runs on every focus loss, empty or not.
                imm.hideSoftInputFromWindow(mTextInputLayoutEditText.getWindowToken(), 0);
            }
        });
    }

    /**
     * Is TextInputLayout empty
     * @return true if the text is empty
     */
    private boolean isTextInputLayoutEmpty() {
        // TextUtils.isEmpty counts both null and zero-length text as empty.
        return TextUtils.isEmpty(mTextInputLayoutEditText.getText());
    }

    private void setFullLineFormat(boolean isFocus) {
        // Despite its name, colorId holds the resolved color value, not a resource id.
        int colorId = (isFocus)? ContextCompat.getColor(mActivity, R.color.custom_cyan):
                ContextCompat.getColor(mActivity, R.color.custom_grey);
        mFullLine.setBackgroundColor(colorId);
    }

}
