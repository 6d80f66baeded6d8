// Stand-in for the strong-authentication SDK's PrefHelper (not in the tree): a preference key that
// reads its own value from the SharedPreferences or from the manifest meta-data (SdkPrefs).
package morpho.ccmid.android.sdk.constants;

import android.content.SharedPreferences;
import android.os.Bundle;

public interface PrefHelper<T> {

    /** The value in the preferences, or null when absent. */
    T retrieve(SharedPreferences prefs);

    /** The value in the meta-data bundle, or null when absent or the bundle is null. */
    T retrieve(Bundle metaData);
}
