// Stand-in for the strong-authentication SDK's string preference keys (not in the tree); each key
// is stored and declared in meta-data under its constant name.
package morpho.ccmid.android.sdk.constants;

import android.content.SharedPreferences;
import android.os.Bundle;

public enum StringPreferences implements PrefHelper<String> {
    PREFERENCE_ACCOUNT_TYPE;

    @Override
    public String retrieve(SharedPreferences prefs) {
        return prefs == null ? null : prefs.getString(name(), null);
    }

    @Override
    public String retrieve(Bundle metaData) {
        return metaData == null ? null : metaData.getString(name());
    }
}
