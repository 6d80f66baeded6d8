// Stand-in for the strong-authentication SDK's AppSettingsResources (not in the tree): settings the
// app may define as resources of its own package, looked up by name.
package morpho.ccmid.android.sdk.util;

import android.content.Context;
import android.content.res.Resources;

public final class AppSettingsResources {

    private AppSettingsResources() {
    }

    /** The app's integer resource of that name; NotFoundException when the app defines none. */
    public static int getInteger(Context context, String name) throws Resources.NotFoundException {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "integer", context.getPackageName());
        if (id == 0) {
            throw new Resources.NotFoundException("No integer resource " + name);
        }
        return resources.getInteger(id);
    }
}
