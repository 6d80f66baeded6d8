// Stand-in for the consent vendor's core SDK storage: string values in one private
// SharedPreferences file; a key never saved reads as "".
package com.zentatix.lib.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class TCSharedPreferences {

    public static final String PREFERENCES_NAME = "TCPrivacy";

    private TCSharedPreferences() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static String retrieveInfoFromSharedPreferences(String key, Context context) {
        String value = preferences(context).getString(key, "");
        return value == null ? "" : value;
    }

    public static void saveInfoToSharedPreferences(String key, String value, Context context) {
        preferences(context).edit().putString(key, value).apply();
    }
}
