// Stand-in for the strong-authentication SDK's AccountSettingsDAO (not in the tree): per-server and
// per-keyring settings kept in a private preferences file. With no server in this build,
// fetchServerVersion answers the version stored for the URL, or the latest version when none is.
package morpho.ccmid.android.sdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

import morpho.ccmid.android.sdk.util.VersionUtils;

public class AccountSettingsDAO {

    private static final String PREFS_NAME = "ccmid.account_settings";
    /** API version used in the paths of a server that has no stored one. */
    public static final String DEFAULT_API_VERSION = "v1";
    /** Version of a server whose version was never stored (the oldest known). */
    public static final int UNKNOWN_SERVER_VERSION = VersionUtils.ServerVersion.SERVER_VERSION_V4.getValue();

    private static final AccountSettingsDAO INSTANCE = new AccountSettingsDAO();

    private AccountSettingsDAO() {
    }

    public static AccountSettingsDAO getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public int getServerVersion(Context context, String serverUrl) {
        return prefs(context).getInt("serverVersion." + serverUrl, UNKNOWN_SERVER_VERSION);
    }

    public void setServerVersion(Context context, String serverUrl, int serverVersion) {
        prefs(context).edit().putInt("serverVersion." + serverUrl, serverVersion).commit();
    }

    public int fetchServerVersion(Context context, String serverUrl) {
        return prefs(context).getInt("serverVersion." + serverUrl, VersionUtils.ServerVersion.latest().getValue());
    }

    public String getApiVersion(Context context, String serverUrl) {
        return prefs(context).getString("apiVersion." + serverUrl, DEFAULT_API_VERSION);
    }

    public void setApiVersion(Context context, String serverUrl, String apiVersion) {
        prefs(context).edit().putString("apiVersion." + serverUrl, apiVersion).commit();
    }

    public boolean isEnhancedKeyEncryption(Context context, String keyringId) {
        return prefs(context).getBoolean("enhancedKeyEncryption." + keyringId, false);
    }

    public void setEnhancedKeyEncryption(Context context, String keyringId, boolean enhancedKeyEncryption) {
        prefs(context).edit().putBoolean("enhancedKeyEncryption." + keyringId, enhancedKeyEncryption).commit();
    }
}
