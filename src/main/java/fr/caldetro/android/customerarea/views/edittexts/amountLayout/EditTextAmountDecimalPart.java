package fr.caldetro.android.customerarea.views.edittexts.amountLayout;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.listeners.LightTextWatcher;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

class EditTextAmountDecimalPart extends AppCompatEditText implements View.OnKeyListener {

    public DecimalFormat mNumberFormat;
    public View.OnKeyListener mOnKeyListener;
    public LightTextWatcher mTextWatcher;
    public onTextColorListener mTextColorListener;

    @ColorInt
    public int mColorText;
    @ColorInt
    public int mColorHint;
    public boolean isDeleteAction;

    public EditTextAmountDecimalPart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextAmountDecimalPart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mColorHint = ContextCompat.getColor(getContext(), R.color.white_trans50);
        mColorText = ContextCompat.getColor(getContext(), R.color.white);
        mNumberFormat = initNumberFormatter();
        initEmptyValue();

        // This registers the view itself with the real listener slot. The overridden
        // setOnKeyListener below only stores an outer listener, so outside callers can never
        // displace this one.
        super.setOnKeyListener(this);
        initTextWatcher();
        addTextChangedListener(mTextWatcher);

    }

    /**
     * Permet d'initialiser la norme de formatage pour l'affichage des montant dans l'EditText.
     *
     * @return le DecimalFormat par défaut.
     */
    @NonNull
    public final DecimalFormat initNumberFormatter() {
        char espaceInsecable = ' ';
        DecimalFormatSymbols decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.FRANCE);
        decimalFormatSymbols.setGroupingSeparator(espaceInsecable);
        decimalFormatSymbols.setCurrencySymbol("");

        DecimalFormat numberFormat = new DecimalFormat();
        numberFormat.setDecimalFormatSymbols(decimalFormatSymbols);
        numberFormat.setGroupingUsed(true);
        numberFormat.setGroupingSize(3);
        // No fraction and at least two integer digits. For example, 0 gives "00", 5 gives "05" and
        // 42 gives "42".
        numberFormat.setMaximumFractionDigits(0);
        numberFormat.setMinimumFractionDigits(0);
        numberFormat.setMinimumIntegerDigits(2);
        return numberFormat;
    }

    /**
     * Permet d'initialiser une valeur zéro par défaut.
     */
    public final void initEmptyValue() {
        updateTextColor(mColorHint);
        Editable editable = getText();
        // Starts at "00" in the hint colour.
        editable.replace(0, editable.length(), mNumberFormat.format(0));
    }

    /**
     * Permet de convertir le texte présent dans l'EditText en un entier ( 0 si le format ne convient pas )
     *
     * @param text le String à convertir
     * @return l'entier correspondant, 0 si la conversion échoue
     */
    public final int convertTextToDouble(String text) {
        // Non-digits are dropped, empty becomes 0, and a value too large for int is logged and
        // gives 0.
        String res = text.replaceAll("[^\\d]", "");
        if (TextUtils.isEmpty(res)) {
            res = "0";
        }

        int result;
        try {
            result = Integer.parseInt(res);
        } catch (NumberFormatException e) {
            GlobalLogger.log(e);
            result = 0;
        }
        return result;
    }

    @Override
    public void setOnKeyListener(View.OnKeyListener l) {
        //Attention de bien appeler cette méthode APRES avoir appel super.setOnKeyListener(this)
        mOnKeyListener = l;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Remembers whether the last key was DEL for the text watcher. With no outer listener the
        // key is not consumed.
        isDeleteAction = keyCode == KeyEvent.KEYCODE_DEL;
        return mOnKeyListener != null && mOnKeyListener.onKey(v, keyCode, event);
    }

    public final void updateTextColor(@ColorInt int color) {
        // Skips both the recolour and the callback when the colour is unchanged.
        if (getCurrentTextColor() == color) {
            return;
        }
        setTextColor(color);
        if (mTextColorListener != null) {
            mTextColorListener.onTextChangeColor(color);
        }
    }

    public void setTextColorListener(onTextColorListener textColorListener) {
        mTextColorListener = textColorListener;
    }

    public interface onTextColorListener {
        void onTextChangeColor(@ColorInt int color);
    }

    /**
     * Permet d'initaliser le TextWatcher de l'EditText.
     * Reformate la saisie sur deux chiffres et met à jour la couleur du texte selon la valeur.
     */
    public final void initTextWatcher() {
        mTextWatcher = new LightTextWatcher() {
            public int mCursorPosition;
            public String mBeforeTextChangeValue;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mBeforeTextChangeValue = s == null ? "" : s.toString();
                //Position du curseur bornée entre 0 et 2
                mCursorPosition = start + after;
                if (mCursorPosition > 2) {
                    mCursorPosition = 2;
                }
                if (mCursorPosition < 0) {
                    mCursorPosition = 0;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int result;
                Editable text = getText();
                String editableString = text.toString();
                String newValue;
                // A non-empty previous value that differs means a user edit. The watcher is
                // removed while the text is rewritten so the rewrite does not re-enter it, and it
                // is re-added afterwards.
                if (!TextUtils.isEmpty(mBeforeTextChangeValue)
                        && !mBeforeTextChangeValue.equals(s.toString())) {
                    //Cas d'une modification de la valeur par action utilisateur
                    removeTextChangedListener(mTextWatcher);

                    if (isDeleteAction) {
                        //Effacement d'une valeur par action utilsateur, on complète avec un zero
                        newValue = start == 0 && editableString.length() < mBeforeTextChangeValue.length()
                                ? "0" + editableString
                                : updateZeroValueAfterDelete(editableString, mBeforeTextChangeValue);
                    } else {
                        //Ajout d'une valeur via action utilisateur
                        newValue = editableString;
                    }


                    String toValue = newValue;
                    // Only the first two characters are kept, so typing behaves like overwriting.
                    // For example, typing '7' before "05" gives "705", then "70".
                    if (newValue.length() >= 2) {
                        toValue = newValue.substring(0, 2);
                    }
                    result = convertTextToDouble(toValue);
                    // Text colour for a value > 0, hint colour for zero.
                    updateTextColor(result > 0 ? mColorText : mColorHint);

                    if (mNumberFormat == null) {
                        mNumberFormat = initNumberFormatter();
                    }
                    text.replace(0, text.length(), mNumberFormat.format(result));

                    //Gestion du déplacement cursor selon les cas
                    setSelection(mCursorPosition);
                    addTextChangedListener(mTextWatcher);

                } else {
                    //Cas d'une modification de la valeur par initialisation
                    newValue = editableString;
                    String toValue = newValue;
                    if (newValue.length() >= 2) {
                        //On ne garde que les deux premiers chiffres
                        toValue = newValue.substring(0, 2);
                    }

                    result = convertTextToDouble(toValue);
                    updateTextColor(result > 0 ? mColorText : mColorHint);
                }
            }
        };
    }

    /**
     * Permet de corriger la valeur en cas de suppresion, afin d'éviter un "shift" du zero de la partie décimale dans la partie integer
     *
     * @param newValue      la valeur nouvelle (après effacement)
     * @param previousValue l'ancienne valeur (avant effacement)
     * @return le String de la correction.
     */
    @NonNull
    public final String updateZeroValueAfterDelete(@NonNull String newValue, @NonNull String previousValue) {
        if (newValue.length() < previousValue.length()) {

            // If the new value is a prefix of the old, the deletion was at the end, so a zero is
            // appended: "42" becomes "4", then "40". Otherwise a zero is prepended: "42" becomes
            // "2", then "02". Values of equal length come back unchanged.
            if (previousValue.indexOf(newValue) == 0) {
                newValue = newValue + "0";
            } else {
                newValue = "0" + newValue;
            }
        }
        return newValue;
    }

    public void setColorTextHint(@ColorInt int textColor, @ColorInt int textColorHint) {
        mColorHint = textColorHint;
        mColorText = textColor;
        // Setting the same text takes the watcher's non-user branch, which recolours with the new
        // colours without reformatting.
        setText(getText());
    }
}
