/*
 * Selectable entry with mutable text, hint, gravity and checked state, an arbitrary payload, and
 * optional stroke and tint colors.
 */
package fr.caldetro.simba.view

import androidx.annotation.ColorInt

data class SelectionItem(
    var text: CharSequence? = null,
    var hint: CharSequence? = null,
    var gravity: Int = 0,
    var isChecked: Boolean = false,
    val item: Any? = null,
    @ColorInt val strokeColor: Int? = null,
    @ColorInt val checkIconTint: Int? = null
)
