package fr.caldetro.android.customerarea.utils

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * Joins the two texts with the separator; a null or blank text is left out (an empty string when
 * both are).
 */
fun concat(first: String?, second: String?, separator: String): String =
    listOfNotNull(first, second).filter { it.isNotBlank() }.joinToString(separator)

/**
 * The text read as HTML.
 */
fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/**
 * The card number in groups of four digits ("1234 5678 ...").
 */
fun getFormatedCardNumber(cardNumber: String): String =
    cardNumber.replace(" ", "").chunked(4).joinToString(" ")
