/*
 * Holds the integer part of an amount and rewrites each user edit as a whole number. It uses
 * French symbols with a space between each group of three digits, and shows the text in the hint
 * colour while the value is zero. init builds the formatter, writes a formatted zero and then
 * attaches the inner watcher. On each edit, beforeTextChanged records the old text and how far the
 * cursor sits from its end. onTextChanged then parses the digits, sets the colour, and detaches
 * itself while it writes the formatted text and moves the cursor back to the same distance from
 * the end.
 */
package fr.caldetro.android.customerarea.views.edittexts.amountLayout;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.listeners.LightTextWatcher;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

class EditTextAmountIntegerPart extends androidx.appcompat.widget.AppCompatEditText {

    /**
     * Flag indiquant de splitter le nombre par tranche de 1&nbsp;000
     */
    public boolean mUseGroupSeparator = true;

    // Formatteur du champ
    public DecimalFormat mNumberFormat;

    /**
     * Colour used whenever the parsed value is zero, including the initial "0".
     */
    @ColorInt
    public int mColorHint;

    /**
     * Colour used once the parsed value is above zero.
     */
    @ColorInt
    public int mColorText;

    /**
     * Kept in a field so onTextChanged can remove and re-add this same instance around its own
     * rewrite.
     */
    public LightTextWatcher mTextWatcher;

    public EditTextAmountIntegerPart(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextAmountIntegerPart(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public DecimalFormat getNumberFormat() {
        return mNumberFormat;
    }

    public final void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mColorHint = ContextCompat.getColor(getContext(), R.color.white_trans50);
        mColorText = ContextCompat.getColor(getContext(), R.color.white);
        // The formatter must exist before initEmptyValue, which formats 0 with it.
        mNumberFormat = initNumberFormatter(mUseGroupSeparator);
        // The zero is written before the watcher is attached, so this first text is not treated as
        // a user edit.
        initEmptyValue();
        initTextWatcher();
        addTextChangedListener(mTextWatcher);
    }

    /**
     * With grouping on, 1234567 formats as "1 234 567", and without it as "1234567". No fraction
     * digits are kept, and at least one integer digit is always shown, so 0 gives "0".
     */
    public final DecimalFormat initNumberFormatter(boolean useGroupSeparator) {
        final DecimalFormatSymbols lFrenchFormatSymbols = DecimalFormatSymbols.getInstance(Locale.FRANCE);
        lFrenchFormatSymbols.setGroupingSeparator(' ');
        lFrenchFormatSymbols.setCurrencySymbol("");

        final DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setDecimalFormatSymbols(lFrenchFormatSymbols);
        decimalFormat.setGroupingUsed(useGroupSeparator);
        decimalFormat.setGroupingSize(3);

        decimalFormat.setMaximumFractionDigits(0);
        decimalFormat.setMinimumFractionDigits(0);
        decimalFormat.setMinimumIntegerDigits(1);
        return decimalFormat;
    }

    public final void initEmptyValue() {
        setTextColor(mColorHint);

        final Editable amountEditable = getText();
        final String emptyValue = mNumberFormat.format(0);
        // Replaces the whole current content, whatever was there before.
        amountEditable.replace(/* start */ 0, /* end */ amountEditable.length(), emptyValue);
    }

    public final void initTextWatcher() {
        mTextWatcher = new InnerTextWatcher();
    }

    public void setColorTextHint(@ColorInt final int colorText,
                                 @ColorInt final int colorHint) {
        mColorHint = colorHint;
        mColorText = colorText;
        // Setting the same text fires the watcher, which recomputes the colour from the new
        // values; the unchanged text makes it skip reformatting.
        setText(getText());
    }

    public void setUseGroupSeparator(final boolean useGroupSeparator) {
        mUseGroupSeparator = useGroupSeparator;
        // Only later edits use the new formatter; the text already shown is not reformatted here.
        mNumberFormat = initNumberFormatter(mUseGroupSeparator);
    }

    public class InnerTextWatcher extends LightTextWatcher {
        // Position du curseur comptée depuis la fin du texte
        public int cursorPosition;
        public String mBeforeTextChangeValue;

        private InnerTextWatcher() {
        }

        @Override
        public void beforeTextChanged(final CharSequence pS, final int pStart, final int pCount, final int pAfter) {
            mBeforeTextChangeValue = (pS == null) ? "" : pS.toString();
            // Measured from the end so it survives separators being added or removed, e.g. text "1
            // 234" with the cursor at 5 gives 0.
            cursorPosition = (pS == null) ? 0 : pS.length() - getSelectionStart();
        }

        @Override
        public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
            // The whole current text is parsed, not just the inserted characters.
            final int amountText = convertTextToInt(getText().toString());
            final int color = amountText > 0 ? mColorText : mColorHint;
            updateTextColor(color);

            // Skips reformatting when the old text was empty or the text did not change, as in
            // setColorTextHint.
            final boolean amountHasBeenTouchedByUser = !TextUtils.isEmpty(mBeforeTextChangeValue) && !mBeforeTextChangeValue.equals(charSequence.toString());
            if (!amountHasBeenTouchedByUser) {
                return;
            }

            // Without removing the watcher, setTextKeepState would re-enter onTextChanged
            // recursively.
            removeTextChangedListener(mTextWatcher);

            if (mNumberFormat == null) {
                mNumberFormat = initNumberFormatter(mUseGroupSeparator);
            }

            final String formattedAmount = mNumberFormat.format(amountText);
            setTextKeepState(formattedAmount);

            // Example: "1 234" with the cursor at the end (offset 0), typing 5 gives 12345
            // formatted as "12 345", and the cursor lands at 6 - 0 = 6.
            maybeSetCursorPosition(formattedAmount.length());

            addTextChangedListener(mTextWatcher);
        }

        @Override
        public void afterTextChanged(final Editable editable) {
            if (getText().toString().equals("0")) {
                setSelection(getText().length());
            }
        }

        public final void maybeSetCursorPosition(final int formattedAmountLength) {
            if (mUseGroupSeparator) {
                try {
                    // If the new text is shorter than the saved offset, the index is negative; the
                    // exception is only logged and the cursor stays where setTextKeepState put it.
                    setSelection(formattedAmountLength - cursorPosition);
                } catch (Exception e) {
                    GlobalLogger.log(e);
                }
            }
        }

        public final void updateTextColor(@ColorInt final int color) {
            if (getCurrentTextColor() == color) {
                return;
            }
            setTextColor(color);
        }

        public final int convertTextToInt(final String amountText) {
            // Strips every non-digit, separators included; an empty result counts as "0", and more
            // than Integer.MAX_VALUE fails to parse and yields 0.
            final String amountWhithoutSpaceTextZero = amountText.replaceAll("[^\\d]", "");
            final String amountWhithoutSpaceText = TextUtils.isEmpty(amountWhithoutSpaceTextZero) ? "0" : amountWhithoutSpaceTextZero;
            int amountValue;
            try {
                amountValue = Integer.parseInt(amountWhithoutSpaceText);
            } catch (NumberFormatException e) {
                amountValue = 0;
                GlobalLogger.log(e);
            }
            return amountValue;
        }
    }
}
