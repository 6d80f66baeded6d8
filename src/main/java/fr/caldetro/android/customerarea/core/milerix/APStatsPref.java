/*
 * Keeps per-news read and clicked flags in one preferences file. Read flags are keyed by the
 * in-app id alone, and clicked flags by CLICKED_ followed by the id; missing keys read as false.
 */
package fr.caldetro.android.customerarea.core.milerix;

import android.content.Context;

import fr.caldetro.android.customerarea.core.common.utils.PreferenceUtil;

public class APStatsPref {

    public static final String APPS_PANEL_TAG_FILE = "apps_panel_tag_file";
    /**
     * Typed as Object, so concatenation with the id uses its string value "CLICKED_".
     */
    public static final Object CLICKED_KEY = "CLICKED_";

    /**
     * Marks the id as read by storing true under the bare id; nothing in this class clears the
     * flag again.
     */
    public static void addNewsToAlreadyRead(Context context, String inAppId) {
        PreferenceUtil.editor(context, APPS_PANEL_TAG_FILE).putBoolean(inAppId, true).apply();
    }

    public static boolean isNewsRead(Context context, String inAppId) {
        return PreferenceUtil.with(context, APPS_PANEL_TAG_FILE).getBoolean(inAppId, false);
    }

    /**
     * For an id of "42", looks up the key "CLICKED_42", which is written by
     * addNewsToAlreadyClicked below.
     */
    public static boolean isNewsHasAlreadyBeenClicked(Context context, String inAppId) {
        return PreferenceUtil.with(context, APPS_PANEL_TAG_FILE).getBoolean(CLICKED_KEY + inAppId, false);
    }

    public static void addNewsToAlreadyClicked(Context context, String inAppId) {
        PreferenceUtil.editor(context, APPS_PANEL_TAG_FILE).putBoolean(CLICKED_KEY + inAppId, true).apply();
    }
}
