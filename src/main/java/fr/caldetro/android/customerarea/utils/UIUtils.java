package fr.caldetro.android.customerarea.utils;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Measures of the screen.
 */
public final class UIUtils {

    private UIUtils() {
    }

    /**
     * The width of the screen in pixels.
     */
    public static int getScreenWidth(@NonNull Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
