// Stand-in for the consent vendor's IAB TCF storage: the IABTCF_* values of the IAB's in-app
// storage convention, in the app's default SharedPreferences, plus the creation time of the
// consent record (epoch ms as text, "" when no record was built).
package com.zentatix.lib.tciab.consent;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public final class TCCMPStorage {

    /** The CMP id this SDK writes into its consent strings (CoreStringBuilder.withCmpID). */
    public static final int CMP_SDK_ID = 90;

    public static final String KEY_CMP_SDK_ID = "IABTCF_CmpSdkID";
    public static final String KEY_TC_STRING = "IABTCF_TCString";
    public static final String KEY_PUBLISHER_RESTRICTIONS = "IABTCF_PublisherRestrictions";
    public static final String KEY_CREATED_DATE = "TCCMP_CreatedDate";

    private TCCMPStorage() {
    }

    public static SharedPreferences preferences(Context context) {
        Context app = context.getApplicationContext();
        return app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static void setCMPSDKID(Context context) {
        preferences(context).edit().putInt(KEY_CMP_SDK_ID, CMP_SDK_ID).apply();
    }

    public static void saveConsentString(Context context, String consentString) {
        preferences(context).edit().putString(KEY_TC_STRING, consentString).apply();
    }

    public static void setCreatedDate(Context context, long createdMillis) {
        preferences(context).edit().putString(KEY_CREATED_DATE, String.valueOf(createdMillis)).apply();
    }

    public static String getCreatedDate(Context context) {
        String value = preferences(context).getString(KEY_CREATED_DATE, "");
        return value == null ? "" : value;
    }

    /** One value per purpose id, under IABTCF_PublisherRestrictions<purposeId>. */
    public static void setPublisherRestrictions(Context context, Map<String, String> restrictions) {
        SharedPreferences.Editor editor = preferences(context).edit();
        for (Map.Entry<String, String> entry : restrictions.entrySet()) {
            editor.putString(KEY_PUBLISHER_RESTRICTIONS + entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    /** Removes the consent record: every IABTCF_ value but the CMP id, and the creation time. */
    public static void resetTCData(Context context) {
        SharedPreferences preferences = preferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith("IABTCF_") && !key.equals(KEY_CMP_SDK_ID)) {
                editor.remove(key);
            }
        }
        editor.remove(KEY_CREATED_DATE);
        editor.apply();
    }
}
