/*
 * Builds an amount input from an integer-part and a decimal-part edit text, plus separator and
 * currency labels. Optional XML attributes style them once during init: sizes, colours, separator,
 * grouping and the integer length limit. Typing '.' or ',' in the integer part jumps to the
 * decimal part, and Delete at the start of the decimal part returns to the integer part. Every
 * text change in either part sends the combined string from getText to the registered
 * OnAmountChangedListener, and setText splits such a string back into the two parts.
 */
package fr.caldetro.android.customerarea.views.edittexts.amountLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.listeners.LightTextWatcher;

import java.text.DecimalFormat;

/**
 * AmountLayout est une vue personnalisée permettant de gérer la saisie d'un montant en EUR.
 * Elle permet de saisir dans le champ une valueur entière, puis une partie décimale, séparée par la virgule.
 * Il controle la saisie afin de n'autoriser que des valeur de type monétaire.
 *
 */
public class AmountLayout extends ConstraintLayout implements EditTextAmountDecimalPart.onTextColorListener {

    public EditTextAmountIntegerPart mIntegerPart;
    public EditTextAmountDecimalPart mDecimalPart;
    public TextView mTxtCurrency;
    public TextView mTxtSeparator;
    /**
     * Decimal separator used both for display and for joining and splitting amounts in getText and
     * setText; an amountLayout_separator attribute can replace it.
     */
    public String mDividerSeparator = ",";

    public OnAmountChangedListener mAmountChangedListener;

    public AmountLayout(Context context) {
        super(context);
        init(context, null);
    }

    public AmountLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AmountLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        View v = inflate(getContext(), R.layout.view_amount_layout, this);

        mIntegerPart = v.findViewById(R.id.view_amount_layout_integer);
        mDecimalPart = v.findViewById(R.id.view_amount_layout_decimal);
        mTxtCurrency = findViewById(R.id.view_amount_layout_currency);
        mTxtSeparator = v.findViewById(R.id.view_amount_layout_separator_decimal);
        // Default filter; setFilters replaces the whole array, so a positive maxLength attribute
        // or setIntegerMaxLength drops it in favour of a LengthIntegerFilter.
        mIntegerPart.setFilters(new InputFilter[]{new InputFilterMinMax()});

        initAttributes(context, attrs);
        // Registered after the attributes are applied, so from here on each decimal text colour
        // change is mirrored on the separator through onTextChangeColor.
        mDecimalPart.setTextColorListener(this);

        mIntegerPart.addTextChangedListener(new LightTextWatcher() {
            public String lastValue = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastValue = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String value = s.toString();
                // Removing the old text from the new leaves roughly the typed characters: "12" to
                // "12," leaves ",", which moves focus to the decimal part with the cursor at its
                // start.
                String replaced = value.replace(lastValue, "");
                if (replaced.contains(".") || replaced.contains(",")) {
                    mDecimalPart.requestFocus();
                    mDecimalPart.setSelection(0);
                }
            }
        });

        // The decimal part forwards its key events here; Delete with the cursor at position 0 arms
        // the flag the first time and moves focus to the integer part the second time, while any
        // other key disarms it.
        mDecimalPart.setOnKeyListener(new OnKeyListener() {

            public boolean needRequestFocus = false;

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The key action is not checked, so a key-down and its key-up count as two calls;
                // returning false lets the edit text still handle the key.
                if (keyCode == KeyEvent.KEYCODE_DEL && mDecimalPart.getSelectionStart() == 0) {
                    if (needRequestFocus) {
                        needRequestFocus = false;
                        mIntegerPart.requestFocus();
                    } else {
                        needRequestFocus = true;
                    }
                } else {
                    needRequestFocus = false;
                }
                return false;
            }
        });
        mIntegerPart.requestFocus();

        initAmountChangedListeners();
    }

    public final void initAmountChangedListeners() {
        mIntegerPart.addTextChangedListener(new LightTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Both parts report the whole combined amount from getText, so a setText that
                // changes both parts notifies the listener twice.
                if (mAmountChangedListener != null) {
                    mAmountChangedListener.onAmountChanged(getText());
                }
            }
        });

        mDecimalPart.addTextChangedListener(new LightTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (mAmountChangedListener != null) {
                    mAmountChangedListener.onAmountChanged(getText());
                }
            }
        });
    }


    public final void initAttributes(Context context, AttributeSet attrs) {
        // Without attributes, as with the one-argument constructor, nothing is styled here and
        // mDividerSeparator stays ",".
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AmountLayout);
            try {
                boolean showCurrency = typedArray.getBoolean(R.styleable.AmountLayout_amountLayout_showCurrency, true);
                mTxtCurrency.setVisibility(showCurrency ? View.VISIBLE : View.GONE);

                String currency = typedArray.getString(R.styleable.AmountLayout_amountLayout_currency);
                if (!TextUtils.isEmpty(currency)) {
                    mTxtCurrency.setText(currency);
                }

                // getDimensionPixelSize already returns pixels, hence COMPLEX_UNIT_PX; the
                // fallback is 36 px.
                int textSize = typedArray.getDimensionPixelSize(R.styleable.AmountLayout_amountLayout_textSize, 36);
                mIntegerPart.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                mTxtCurrency.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

                // The decimal part and separator use a fraction of the main size: 36 px at the
                // default 0.7 gives 25.2 px.
                float relativeSizeDecimal = typedArray.getFloat(R.styleable.AmountLayout_amountLayout_relativeSizeDecimal, 0.7f);
                mDecimalPart.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * relativeSizeDecimal);
                mTxtSeparator.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * relativeSizeDecimal);


                String separator = typedArray.getString(R.styleable.AmountLayout_amountLayout_separator);
                if (!TextUtils.isEmpty(separator)) {
                    mDividerSeparator = separator;
                }
                mTxtSeparator.setText(mDividerSeparator);

                boolean useGroupSeparator = typedArray.getBoolean(R.styleable.AmountLayout_amountLayout_useGroupSeparator, true);
                mIntegerPart.setUseGroupSeparator(useGroupSeparator);

                // The default -1, like 0, leaves the InputFilterMinMax filter in place.
                int maxLength = typedArray.getInteger(R.styleable.AmountLayout_amountLayout_maxLength, -1);
                if (maxLength > 0) {
                    mIntegerPart.setFilters(new InputFilter[]{new LengthIntegerFilter(maxLength)});
                }

                // The separator starts in the hint colour and the currency in the text colour;
                // both parts receive the pair to switch between.
                int textColor = typedArray.getColor(R.styleable.AmountLayout_amountLayout_textColor, ContextCompat.getColor(context, R.color.white));
                int textHintColor = typedArray.getColor(R.styleable.AmountLayout_amountLayout_textHintColor, ContextCompat.getColor(context, R.color.white_trans50));
                mTxtSeparator.setTextColor(textHintColor);
                mTxtCurrency.setTextColor(textColor);
                mIntegerPart.setColorTextHint(textColor, textHintColor);
                mDecimalPart.setColorTextHint(textColor, textHintColor);
            } finally {
                typedArray.recycle();
            }
        }
    }

    /**
     * The decimal part uses the text colour when its two digits are above zero and the hint colour
     * otherwise, so "00" gives the separator the hint colour and "50" gives it the text colour.
     */
    @Override
    public void onTextChangeColor(@ColorInt int color) {
        mTxtSeparator.setTextColor(color);
    }

    /**
     * Permet de récupérer la valeur saisie dans l'editText sous la forme d'un String => "100,90"
     *
     * @return la valeur saisit.
     */
    @NonNull
    public String getText() {
        // The raw texts are joined without removing spaces, unlike getIntegerPart; with the
        // default separator, "100" and "90" give "100,90".
        return mIntegerPart.getText().toString() + mDividerSeparator + mDecimalPart.getText().toString();
    }

    /**
     * Permet de definir une valeur à l'editText.
     *
     * @param text le montant à définir => sous la forme "100,00" ou "100.00"
     */
    public void setText(@NonNull String text) {
        // Empty input resets both parts to "0" and returns before the separator check.
        if (TextUtils.isEmpty(text)) {
            mIntegerPart.setText("0");
            mDecimalPart.setText("0");
            return;
        }
        if (text.contains(".")) {
            //Remplace le point par le séparateur décimal courant
            text = text.replaceAll("\\.", mDividerSeparator);
        }
        // After any point is replaced, a text without the separator, such as "100", is rejected
        // with IllegalArgumentException.
        if (!text.contains(mDividerSeparator)) {
            throw new IllegalArgumentException("Amount should have '" + mDividerSeparator + "' as decimal separator");
        }

        // An identical amount returns early, so no watcher fires and focus and selection stay
        // where they are.
        if ((mIntegerPart.getText().toString() + mDividerSeparator + mDecimalPart.getText().toString()).equals(text)) {
            return;
        }
        // The separator is used as a regex; limit -1 keeps a trailing empty part, so "100," gives
        // ["100", ""] and amounts[1] exists; text after a second separator is ignored.
        String[] amounts = text.split(mDividerSeparator, -1);
        // Only a part whose text differs is set, so an unchanged part's watchers do not fire.
        if (!amounts[0].equals(mIntegerPart.getText().toString())) {
            mIntegerPart.setText(amounts[0]);
        }
        if (!amounts[1].equals(mDecimalPart.getText().toString())) {
            mDecimalPart.setText(amounts[1]);
        }
        mIntegerPart.requestFocus();
        mIntegerPart.setSelection(mIntegerPart.getText().length());
    }

    public void setIntegerMaxLength(int maxLength){
        mIntegerPart.setFilters(new InputFilter[]{new LengthIntegerFilter(maxLength)});
    }

    public interface OnAmountChangedListener {
        void onAmountChanged(@NonNull String amount);
    }

    public void setAmountChangedListener(OnAmountChangedListener amountChangedListener) {
        mAmountChangedListener = amountChangedListener;
    }

    /**
     * Only visibility changes: getText still appends the separator and the hidden decimal text.
     */
    public void hideDecimal() {
        mDecimalPart.setVisibility(GONE);
        mTxtSeparator.setVisibility(GONE);
    }

    @Nullable
    public String getIntegerPart() {
        String ret = null;

        if (mIntegerPart.getText() != null) {
            ret = mIntegerPart.getText().toString().replace(" ", "");
        }

        return ret;
    }

    public void setIntegerPart(String intPart) {
        mIntegerPart.setText(intPart);
    }

    public DecimalFormat getIntegerPartFormat() { return mIntegerPart.getNumberFormat(); }

    public EditText getIntegerPartEditText() { return mIntegerPart; }
}
