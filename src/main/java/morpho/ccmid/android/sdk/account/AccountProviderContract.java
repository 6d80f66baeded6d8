/*
 * Supplies the authority, content URIs, MIME types and column projections that callers and
 * AccountProvider use to reach the account tables. The authority is found at runtime by searching
 * the app's own manifest for the provider whose class is AccountProvider, and is then cached
 * statically. Every nested contract class builds its URI and MIME strings from that authority on
 * first use and caches them, so the first call must come with a valid context. Each table name
 * here must match the name AccountProvider registers and queries.
 */
package morpho.ccmid.android.sdk.account;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * {@link AccountProvider} contract.
 */
public class AccountProviderContract {

    /**
     * Cached for the life of the process once found. Every URI and MIME string below derives from
     * it.
     */
    private static String authority;
    private static Uri    contentUri;

    private static Uri getContentUri(Context context) {
        if (contentUri == null) {
            contentUri = Uri.parse("content://" + getAuthority(context));
        }
        return contentUri;
    }

    /**
     * Returns the provider authority.
     */
    public static String getAuthority(Context context) {
        // Lookup happens only on the first call. After that the static value is returned without
        // touching the package manager.
        if (authority == null) {
            try {
                Context applicationContext = context.getApplicationContext();
                PackageManager packageManager = applicationContext.getPackageManager();
                // GET_PROVIDERS asks the package manager to fill in the providers declared by this
                // app's own package.
                PackageInfo packageInfo = packageManager.getPackageInfo(applicationContext.getPackageName(), PackageManager.GET_PROVIDERS);
                ProviderInfo[] providers = packageInfo.providers;

                // providers is null when the package declares no providers, in which case the loop
                // is skipped and the exception below follows.
                if (providers != null) {
                    for (ProviderInfo provider : providers) {
                        // Compares against the fully qualified class name, so only a manifest
                        // entry naming AccountProvider itself matches.
                        if (provider.name.equals(AccountProvider.class.getName())) {
                            authority = provider.authority;
                            return authority;
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException exc) {
            }
            // Reached when the manifest has no matching provider. Callers such as
            // AccountProvider.getUriMatcher propagate this RuntimeException.
            if (authority == null) {
                throw new RuntimeException("Provider not found");
            }
        }
        return authority;
    }

    /**
     * List of external ids.
     */
    public static final class ExternalIdContract implements BaseColumns {
        /**
         * Columns of the external_ids table as exposed to callers.
         */
        public static final String[] projection  = {_ID, "external_id"};
        /**
         * Filled on the first getDirType or getItemType call. Unlike in the other contracts, these
         * two fields are public.
         */
        public static String         dirType;
        public static String         itemType;
        private static Uri           uri;

        public static Uri getUri(Context context) {
            if (uri == null) {
                uri = Uri.withAppendedPath(getContentUri(context), "external_ids");
            }
            return uri;
        }

        /**
         * Gives "vnd.android.cursor.dir/vnd.<authority>.external_ids"; the item variant below
         * differs only in "item" in place of "dir". AccountProvider.getType returns these strings.
         */
        public static String getDirType(Context context) {
            if (dirType == null) {
                dirType = "vnd.android.cursor.dir/vnd." + getAuthority(context) + ".external_ids";
            }
            return dirType;
        }

        public static String getItemType(Context context) {
            if (itemType == null) {
                itemType = "vnd.android.cursor.item/vnd." + getAuthority(context) + ".external_ids";
            }
            return itemType;
        }
    }

    /**
     * List of templates.
     */
    public static final class TemplateContract implements BaseColumns {
        /**
         * Template rows are stored per external_id and mean_of_authentication.
         */
        public static final String[] projection = {_ID, "external_id", "mean_of_authentication", "template"};
        private static Uri uri;
        private static String dirType;
        private static String itemType;

        public static Uri getUri(Context context) {
            if (uri == null) {
                uri = Uri.withAppendedPath(getContentUri(context), "templates");
            }
            return uri;
        }

        public static String getDirType(Context context) {
            if (dirType == null) {
                dirType = "vnd.android.cursor.dir/vnd." + getAuthority(context) + ".templates";
            }
            return dirType;
        }

        public static String getItemType(Context context) {
            if (itemType == null) {
                itemType = "vnd.android.cursor.item/vnd." + getAuthority(context) + ".templates";
            }
            return itemType;
        }
    }

    /**
     * List of public keys for PIN homomorphic encryption.
     */
    public static final class PinHomomorphicContract implements BaseColumns {
        /**
         * Public-key rows are stored per external_id and mean_of_authentication, matching the
         * template columns apart from the last one.
         */
        public static final String[] projection = {_ID, "external_id", "mean_of_authentication", "public_key"};
        private static Uri uri;
        private static String dirType;
        private static String itemType;

        public static Uri getUri(Context context) {
            if (uri == null) {
                uri = Uri.withAppendedPath(getContentUri(context), "pin_homomorphic");
            }
            return uri;
        }

        public static String getDirType(Context context) {
            if (dirType == null) {
                dirType = "vnd.android.cursor.dir/vnd." + getAuthority(context) + ".pin_homomorphic";
            }
            return dirType;
        }

        public static String getItemType(Context context) {
            if (itemType == null) {
                itemType = "vnd.android.cursor.item/vnd." + getAuthority(context) + ".pin_homomorphic";
            }
            return itemType;
        }
    }

    /**
     * List of devices.
     */
    public static final class DeviceContract implements BaseColumns {
        /**
         * Device rows carry external_id and a set of device descriptors, including notification
         * id, expiration time and provider name.
         */
        public static final String[] projection = {_ID, "external_id", "device_id", "device_name", "device_model", "device_type", "device_notification_id", "device_notification_expiration_time", "device_notification_provider_name", "device_firmware", "device_unique_id", "device_os", "device_app_version"};
        private static Uri uri;
        private static String dirType;
        private static String itemType;

        public static Uri getUri(Context context) {
            if (uri == null) {
                uri = Uri.withAppendedPath(getContentUri(context), "devices");
            }
            return uri;
        }

        public static String getDirType(Context context) {
            if (dirType == null) {
                dirType = "vnd.android.cursor.dir/vnd." + getAuthority(context) + ".devices";
            }
            return dirType;
        }

        public static String getItemType(Context context) {
            if (itemType == null) {
                itemType = "vnd.android.cursor.item/vnd." + getAuthority(context) + ".devices";
            }
            return itemType;
        }
    }

    /**
     * List of devices' means of authentication.
     */
    public static final class DeviceMeanOfAuthenticationContract implements BaseColumns {
        /**
         * Unlike the other tables, these rows have no external_id column; they are keyed by
         * device_internal_id.
         */
        public static final String[] projection = {_ID, "device_internal_id", "mean_of_authentication", "is_valid"};
        private static Uri uri;
        private static String dirType;
        private static String itemType;

        /**
         * Each nested contract follows the same lazy pattern with its own table segment, and each
         * segment must match a path registered in AccountProvider's matcher.
         */
        public static Uri getUri(Context context) {
            if (uri == null) {
                uri = Uri.withAppendedPath(getContentUri(context), "devices_means_of_authentication");
            }
            return uri;
        }

        public static String getDirType(Context context) {
            if (dirType == null) {
                dirType = "vnd.android.cursor.dir/vnd." + getAuthority(context) + ".devices_means_of_authentication";
            }
            return dirType;
        }

        public static String getItemType(Context context) {
            if (itemType == null) {
                itemType = "vnd.android.cursor.item/vnd." + getAuthority(context) + ".devices_means_of_authentication";
            }
            return itemType;
        }
    }

    /**
     * List of servers settings
     */
    public static final class ServerSettingsContract implements BaseColumns {
        /**
         * Server settings rows are stored per external_id and url_type.
         */
        public static final String[] projection = {_ID, "external_id", "url_type", "server_url"};
        private static Uri uri;
        private static String dirType;
        private static String itemType;

        public static Uri getUri(Context context) {
            if (uri == null) {
                uri = Uri.withAppendedPath(getContentUri(context), "server_settings");
            }
            return uri;
        }

        public static String getDirType(Context context) {
            if (dirType == null) {
                dirType = "vnd.android.cursor.dir/vnd." + getAuthority(context) + ".server_settings";
            }
            return dirType;
        }

        /**
         * The item type is built only on first request and then cached statically, like every
         * other contract string.
         */
        public static String getItemType(Context context) {
            if (itemType == null) {
                itemType = "vnd.android.cursor.item/vnd." + getAuthority(context) + ".server_settings";
            }
            return itemType;
        }
    }
}
