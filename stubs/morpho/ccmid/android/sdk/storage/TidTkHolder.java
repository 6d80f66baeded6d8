// Stand-in for the strong-authentication SDK's TidTkHolder (not in the tree): the terminal id
// (one per server URL) and the terminal key of this app install, each drawn at random on first use
// and then kept in a private preferences file.
package morpho.ccmid.android.sdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;
import java.util.UUID;

import morpho.ccmid.utils.HexUtils;

public class TidTkHolder {

    private static final String PREFS_NAME = "ccmid.tidtk";
    private static TidTkHolder instance;

    private final SharedPreferences prefs;

    private TidTkHolder(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized TidTkHolder getInstance(Context context) {
        if (instance == null) {
            instance = new TidTkHolder(context);
        }
        return instance;
    }

    public synchronized String getTid(String serverUrl) {
        String key = "tid." + serverUrl;
        String tid = prefs.getString(key, null);
        if (tid == null) {
            tid = UUID.randomUUID().toString();
            prefs.edit().putString(key, tid).commit();
        }
        return tid;
    }

    /** 32 random bytes as hex. */
    public synchronized String getTk() {
        String tk = prefs.getString("tk", null);
        if (tk == null) {
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            tk = HexUtils.toHexFormat(bytes);
            prefs.edit().putString("tk", tk).commit();
        }
        return tk;
    }
}
