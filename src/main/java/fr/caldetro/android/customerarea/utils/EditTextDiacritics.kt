@file:JvmName("EditTextDiacritics")

package fr.caldetro.android.customerarea.utils

import android.widget.EditText

/**
 * Same as [EditText.setTextDiacriticsInsensitiveAutomatically], with the field as argument.
 */
fun setTextDiacriticsInsensitiveAutomatically(editText: EditText) {
    editText.setTextDiacriticsInsensitiveAutomatically()
}
