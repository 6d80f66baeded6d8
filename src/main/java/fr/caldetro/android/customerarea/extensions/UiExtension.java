package fr.caldetro.android.customerarea.extensions;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

/**
 * Small UI shortcuts.
 */
public final class UiExtension {

    private UiExtension() {
    }

    /**
     * Shows the text in a toast.
     *
     * @param duration {@link Toast#LENGTH_SHORT} or {@link Toast#LENGTH_LONG}
     */
    public static void toast(@Nullable CharSequence text, @NonNull Context context, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    /**
     * Shows the string resource in a toast.
     */
    public static void toast(@StringRes int textRes, @NonNull Context context, int duration) {
        Toast.makeText(context, textRes, duration).show();
    }
}
