// Stand-in for the strong-authentication SDK's VersionUtils (not in the tree): which server
// versions offer which device-authentication functions. A server is checked against the version
// last fetched for its URL, an app instance against the version stored when it registered; both
// are read from AccountSettingsDAO.
package morpho.ccmid.android.sdk.util;

import android.content.Context;

import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;

public final class VersionUtils {

    public enum ServerVersion {
        SERVER_VERSION_V4(4), SERVER_VERSION_V5(5), SERVER_VERSION_V6(6);

        private final int value;

        ServerVersion(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static ServerVersion latest() {
            return SERVER_VERSION_V6;
        }
    }

    public enum ServerFunctionality {
        DEVICE_AUTH_SHA256(ServerVersion.SERVER_VERSION_V6),
        DEVICE_AUTH_RSA_PSS(ServerVersion.SERVER_VERSION_V6);

        private final ServerVersion minimumVersion;

        ServerFunctionality(ServerVersion minimumVersion) {
            this.minimumVersion = minimumVersion;
        }

        public ServerVersion getMinimumVersion() {
            return minimumVersion;
        }
    }

    private VersionUtils() {
    }

    public static boolean serverSupportsFunctionality(Context context, String serverUrl, ServerFunctionality functionality) {
        int version = AccountSettingsDAO.getInstance().fetchServerVersion(context, serverUrl);
        return version >= functionality.getMinimumVersion().getValue();
    }

    public static boolean appInstanceSupportsFunctionality(Context context, String serverUrl, ServerFunctionality functionality) {
        int version = AccountSettingsDAO.getInstance().getServerVersion(context, serverUrl);
        return version >= functionality.getMinimumVersion().getValue();
    }
}
