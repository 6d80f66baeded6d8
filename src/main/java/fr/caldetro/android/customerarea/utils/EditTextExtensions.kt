package fr.caldetro.android.customerarea.utils

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import fr.caldetro.android.customerarea.core.common.utils.StringUtils
import java.util.Locale

/**
 * Limits the text to [maxLength] characters (the other input filters stay).
 */
fun EditText.setMaxLength(maxLength: Int) {
    filters = filters.filterNot { it is InputFilter.LengthFilter }.toTypedArray() + InputFilter.LengthFilter(maxLength)
}

/**
 * Limits an IBAN typed in groups of four (see [addIbanTextWatcher]) to [maxLength] characters
 * besides the spaces between the groups.
 */
fun EditText.setMaxLengthIban(maxLength: Int) {
    setMaxLength(maxLength + (maxLength - 1) / IBAN_GROUP)
}

/**
 * Writes the IBAN being typed in upper case, in groups of four characters.
 */
fun EditText.addIbanTextWatcher() {
    addTextChangedListener(object : TextWatcher {
        private var editing = false

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable) {
            if (editing) return
            val formatted = s.toString().replace(" ", "").uppercase(Locale.ROOT)
                .chunked(IBAN_GROUP).joinToString(" ")
            if (formatted != s.toString()) {
                editing = true
                s.replace(0, s.length, formatted)
                editing = false
            }
        }
    })
}

/**
 * Removes the accents of the text as it is typed ("é" becomes "e").
 */
fun EditText.setTextDiacriticsInsensitiveAutomatically() {
    addTextChangedListener(object : TextWatcher {
        private var editing = false

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable) {
            if (editing) return
            val stripped = StringUtils.stripAccents(s.toString())
            if (stripped != s.toString()) {
                editing = true
                s.replace(0, s.length, stripped)
                editing = false
            }
        }
    })
}

private const val IBAN_GROUP = 4
