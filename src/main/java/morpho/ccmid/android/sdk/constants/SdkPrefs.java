/*
 * Resolves SDK settings from two sources in order: the app's default SharedPreferences first, then
 * meta-data entries from the application manifest, with a caller default used when both yield
 * null. Each key is an enum constant that also implements PrefHelper, and PrefHelper does the
 * actual reading from each source. Manifest meta-data is loaded once and cached in a static field
 * shared by every instance.
 */
package morpho.ccmid.android.sdk.constants;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

public class SdkPrefs {

    private static final String TAG = SdkPrefs.class.getSimpleName();
    private Context context;
    private SharedPreferences prefs;
    /**
     * Static cache of the manifest meta-data, filled by the first constructor call and reused by
     * later instances.
     */
    private static Bundle metaBundle;


    public SdkPrefs(Context context) {
        this.context = context.getApplicationContext();
        // Only the first instance queries the PackageManager; later instances keep the cached
        // bundle.
        metaBundle = metaBundle != null ? metaBundle : getApplicationMetaData();
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public <V extends Enum<V> & PrefHelper<Enum>> Enum getPrefEnum(V prefEnum, Enum defaultValue) {
        return getPref(prefEnum, defaultValue);
    }

    /**
     * A value saved in SharedPreferences overrides the manifest value, and defaultValue is
     * returned only when both lookups give null.
     */
    public <V extends Enum<V> & PrefHelper<T>, T> T getPref(V prefEnum, T defaultValue) {
        PrefHelper<T> pEnum = prefEnum;
        T value = pEnum.retrieve(prefs);
        value = value != null ? value : pEnum.retrieve(metaBundle);
        return value != null ? value : defaultValue;
    }

    public <V extends Enum<V> & PrefHelper<T>, T> T getPref(V prefEnum) {
        return getPref(prefEnum, null);
    }

    /**
     * Get prefs set in meta-data inside AndroidManifest.xml
     *
     * @return bundle with data, or null if the application info is unavailable.
     */
    private Bundle getApplicationMetaData() {
        Log.d(TAG, "getApplicationMetaData");
        ApplicationInfo appInfo;
        PackageManager pm;
        pm = context.getPackageManager();
        String packageName = context.getPackageName();
        try {
            appInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            // The checked exception is rethrown unchecked, so the SdkPrefs constructor fails with
            // it.
            throw new RuntimeException(e);
        }
        return appInfo != null ? appInfo.metaData : null;
    }

}
