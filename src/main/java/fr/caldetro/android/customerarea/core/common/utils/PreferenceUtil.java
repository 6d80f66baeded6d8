/*
 * Thin accessors for the app's default preferences and for named private preference files, opened
 * from the given context.
 */
package fr.caldetro.android.customerarea.core.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public class PreferenceUtil {

    public static SharedPreferences getDefault(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SharedPreferences with(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor editor(Context context, String name) {
        // Returns a new editor on each call, and its changes take effect only after the caller
        // calls apply or commit on it.
        return with(context, name).edit();
    }
}
