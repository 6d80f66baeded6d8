/*
 * Pairs an inflated edit text, where the raw amount is typed, with a text view that shows it
 * formatted as EUR with a smaller, tinted decimal part. Every text change reformats the display,
 * showing 0 when the input is empty, and then passes the raw text to the optional AmountValidator.
 * Clicking the field moves the cursor to the end, and the Done action or numpad Enter clears
 * focus.
 */
package fr.caldetro.android.customerarea.views.edittexts;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.helper.AmountHelper;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.listeners.LightTextWatcher;

/**
 * NumberAmountEditText est un EditText personnalisé permettant de gérer un affichage d'amount en EUR.
 */
public class NumberAmountEditText extends FrameLayout {

    public EditText mEditTextView;
    public TextView mFormattedTextView;
    public AmountValidator mAmountValidator;

    public NumberAmountEditText(Context context) {
        super(context);
        initView();
    }

    public NumberAmountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NumberAmountEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        final View rootView = inflate(getContext(), R.layout.view_number_edittext, this);
        mEditTextView = rootView.findViewById(R.id.amount_decimal_editText_editText);
        mFormattedTextView = rootView.findViewById(R.id.amount_decimal_editText_formattedText);

        mEditTextView.addTextChangedListener(new LightTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Formatting runs before the validator, which receives the raw, unformatted text.
                setFormattedAmount(s.toString());
                if (mAmountValidator != null){
                    mAmountValidator.validate(s.toString());
                }
            }
        });

        mEditTextView.setOnClickListener(v -> mEditTextView.setSelection(mEditTextView.getText().length()));

        mEditTextView.setOnEditorActionListener((textView, actionId, event) -> {
            // The && binds tighter than ||, so focus clears for a numpad Enter key event, or for
            // the Done action with or without an event; returning false keeps the default action
            // handling.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_NUMPAD_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                mEditTextView.clearFocus();
            }
            return false;
        });

        // Starts the display at a formatted zero before anything is typed.
        setFormattedAmount(String.valueOf(0));
    }

    public void setMaxValueLength(Double amountMax) {
        try {
            // The digit count left of the point becomes the input length limit: 1500.0 gives
            // "1500", so at most 4 characters can be typed; this replaces any other filters on the
            // edit text.
            int decimalMaxSize = String.valueOf(amountMax).split("\\.")[0].length();
            mEditTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(decimalMaxSize)});
        } catch (Exception e) {
            GlobalLogger.log(e);
        }
    }

    public String getValue() {
        return mEditTextView.getText().toString();
    }

    /**
     * Format the amount, "0" when empty
     *
     * @param amount the raw amount
     */
    private void setFormattedAmount(String amount) {
        // Empty input is shown as a formatted 0 instead of an empty label.
        String value = TextUtils.isEmpty(amount) ? String.valueOf(0) : amount;
        mFormattedTextView.setText(
                formatAmount(getContext(), value));
    }

    /**
     * Formate un montant en EUR, réduit et grise la partie à partir de la virgule.
     *
     * @param context le contexte
     * @param montant le montant à formater
     * @return le CharSequence resultant.
     */
    public static SpannableString formatAmount(@NonNull Context context, @NonNull String montant) {
        String montantRounded = AmountHelper.formatAmountSpaceAndDecimals(montant, "EUR");
        // The spans cover everything from the first comma to the end of the formatted text,
        // shrinking it to 70% of the size and tinting it with the white_trans50 colour.
        int posStartDecimal = montantRounded.indexOf(',');
        SpannableString spannableString = new SpannableString(montantRounded);
        spannableString.setSpan(new RelativeSizeSpan(0.7f), posStartDecimal, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.white_trans50)), posStartDecimal, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    public void setAmountValidator(AmountValidator amountValidator) {
        mAmountValidator = amountValidator;
    }

    /**
     * Callback given the raw text after each change; passing null to setAmountValidator stops
     * validation.
     */
    public interface AmountValidator {
        void validate(String amount);
    }

    public EditText getEditTextView() {
        return mEditTextView;
    }
}
