/*
 * Static string helpers for HTML text: fromHtml builds a Spanned in legacy mode, and the others
 * return null or the input unchanged for null or empty strings, unescaping entities and stripping
 * whitespace.
 */
package fr.caldetro.android.customerarea.utils;

import android.text.Spanned;

import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import org.apache.commons.text.StringEscapeUtils;

public class AppTextUtils {

    public static Spanned fromHtml(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    @Nullable
    public static String trim(@Nullable final String str) {
        // Only an empty or null input returns null; a string of spaces trims to "" and is returned
        // as such.
        if (str == null || str.isEmpty()) {
            return null;
        }
        return str.trim();
    }

    @Nullable
    public static String trimAllSpace(@Nullable final String str) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        // Removes every whitespace character, so "12 34\n5" becomes "12345". Java's \s does not
        // match U+00A0 by default, so non-breaking spaces remain.
        return str.replaceAll("\\s*", "");
    }

    @Nullable
    public static String unescapeHTML(@Nullable final String str) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        // Entities are decoded first so that &nbsp; turns into U+00A0 and is then collapsed to a
        // single space.
        return StringEscapeUtils.unescapeHtml4(str)
                // remplacement des espaces invisibles
                .replaceAll("[\\u00A0\\u2007\\u202F]+"," ");
    }

    @Nullable
    public static String unescapeHTMLAndTrim(@Nullable String str) {
        // Example: "&nbsp;abc&nbsp;" unescapes to " abc " and trims to "abc".
        str = unescapeHTML(str);
        return trim(str);
    }
}
