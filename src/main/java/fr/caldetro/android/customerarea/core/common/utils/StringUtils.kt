/*
 * Provides null-tolerant string helpers for capitalizing, removing accents, comparing, checking
 * emptiness and Base64 encoding.
 */
package fr.caldetro.android.customerarea.core.common.utils

import android.util.Base64
import java.nio.charset.StandardCharsets
import java.text.Normalizer
import java.util.Locale

object StringUtils {

    /**
     * Capitalize the first letter of each word separated by a space
     * Example: John doe -> John Doe
     *
     * @param text
     * @return String
     */
    @JvmStatic
    fun capitalizeFirstLetterOfEachWord(text: String?): String? {
        return if (text.isNullOrEmpty()) {
            text
        } else {
            // Splitting on a single space keeps the empty pieces between doubled spaces. For
            // example, "jean  DUPONT" becomes "Jean  Dupont", and only trailing empty pieces are
            // dropped.
            val words = text.split(" ").dropLastWhile { it.isEmpty() }.toTypedArray()
            words.map { capitalizeFirstLetter(it) }.joinToString(" ").trim()
        }
    }

    @JvmStatic
    fun capitalizeFirstLetter(text: String?): String? {
        val locale = Locale.getDefault()
        // Lowercasing first turns "DUPONT" into "Dupont" rather than leaving it unchanged.
        return text?.lowercase(locale)?.capitalize(locale)
    }

    @JvmStatic
    fun capitalizeOnlyFirstLetter(text: String?): String? {
        // Unlike capitalizeFirstLetter, the rest is kept as is, so "éCOLE" becomes "ÉCOLE".
        return text?.let { if (it.isEmpty()) it else "${it.first().uppercaseChar()}${it.subSequence(1, text.length)}" };
    }

    @JvmStatic
    fun stripAccents(textInput: String?): String {
        // NFD splits "é" into "e" plus a combining mark, and the regex then deletes the mark. Null
        // input gives "".
        val text = Normalizer.normalize(textInput ?: "", Normalizer.Form.NFD)
        return Regex("[\\p{InCombiningDiacriticalMarks}]").replace(text, "")
    }

    @JvmStatic
    fun equals(s1: String?, s2: String?): Boolean {
        // True when both are null or both are equal.
        return s1 != null && s1 == s2 || s1 == null && s2 == null
    }

    @JvmStatic
    fun isNullOrEmpty(vararg charSequences: CharSequence?) = charSequences.any { it.isNullOrEmpty() }

    @JvmStatic
    fun areNullOrEmpty(vararg charSequences: CharSequence?) = charSequences.all { it.isNullOrEmpty() }

    @JvmStatic
    fun transformToBase64(textCode: String?): String {
        return if (textCode != null) {
            // Uses the URL-safe alphabet with no "=" padding and no line breaks. Null input gives
            // "".
            Base64.encodeToString(
                textCode.toByteArray(StandardCharsets.UTF_8),
                Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
            ).trim()
        } else {
            ""
        }
    }

    @JvmStatic
    fun transformToBase64(textCode: String?, flags: Int): String {
        return if (textCode != null) {
            Base64.encodeToString(
                textCode.toByteArray(StandardCharsets.UTF_8),
                flags
            ).trim()
        } else {
            ""
        }
    }
}
