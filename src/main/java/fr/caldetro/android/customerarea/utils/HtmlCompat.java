/*
 * Hands the HTML text and its flags straight to the AndroidX HtmlCompat reader and returns the
 * styled text it builds.
 */
package fr.caldetro.android.customerarea.utils;

import android.text.Spanned;

import androidx.annotation.NonNull;

/**
 * Reads HTML text into styled text.
 */
public final class HtmlCompat {

    private HtmlCompat() {
    }

    @NonNull
    public static Spanned fromHtml(@NonNull String source, int flags) {
        return androidx.core.text.HtmlCompat.fromHtml(source, flags);
    }
}
