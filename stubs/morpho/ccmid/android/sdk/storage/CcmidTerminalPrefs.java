// Stand-in for the strong-authentication SDK's CcmidTerminalPrefs (not in the tree): the terminal's
// SRP key settings in a private preferences file — an optional custom key that replaces the one
// of the crypto context, and the key the server is known to hold.
package morpho.ccmid.android.sdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class CcmidTerminalPrefs {

    private static final String PREFS_NAME = "ccmid.terminal";
    private static CcmidTerminalPrefs instance;

    private final SharedPreferences prefs;

    private CcmidTerminalPrefs(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized CcmidTerminalPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new CcmidTerminalPrefs(context);
        }
        return instance;
    }

    public boolean isCustomSrpKeyEnabled() {
        return prefs.getBoolean("customSrpKeyEnabled", false);
    }

    public String getCustomSrpKey() {
        return prefs.getString("customSrpKey", null);
    }

    public void setCustomSrpKey(String srpKey, boolean enabled) {
        prefs.edit().putString("customSrpKey", srpKey).putBoolean("customSrpKeyEnabled", enabled).commit();
    }

    /** The SRP key last saved as known by the server, or null. */
    public String getKnownSrpKey() {
        return prefs.getString("knownSrpKey", null);
    }

    /** Saves the key as the current one and, when knownByServer, as the one the server holds. */
    public void saveSrpKey(Context context, String srpKey, boolean knownByServer) {
        SharedPreferences.Editor editor = prefs.edit().putString("srpKey", srpKey);
        if (knownByServer) {
            editor.putString("knownSrpKey", srpKey);
        }
        editor.commit();
    }
}
