/*
 * Gathers the string paths, page tags, error codes, separators, account-information keys and hour
 * bounds that the shared library exposes, as public static final values in a class that cannot be
 * instantiated. There is no logic here: any code that builds or matches these strings must agree
 * on the exact values. Because the String and int fields are compile-time constants, the Java
 * compiler copies their values into each class that reads them, so a changed value only reaches
 * those classes once they are recompiled.
 */
package fr.caldetro.android.customerarea.sharedlibrary;

public final class WearableSharedConstants {

    // Generic paths
    public static final String ERROR_PATH = "/error_path";
    /**
     * Paths start with a slash, while page tags, error codes and keys do not; they are compared as
     * whole strings, so keep that form when adding one.
     */
    public static final String PAGE_TAG_PATH = "/page_tag";
    public static final String ACTION_TAG_PATH = "/action_tag";

    // Page tags
    public static final String TAG_WATCH_OPENED = "Montre_Connectee::Ouverture_Appli";
    public static final String TAG_WATCH_FROM_NOTIFICATION = "Montre_Connectee::Affichage_Infos";

    // Actions paths
    public static final String ACCOUNT_INFO_GET_PATH = "/account_information_get";
    /**
     * The request path and the response path are distinct strings, so a request and its reply can
     * be told apart by path alone.
     */
    public static final String ACCOUNT_INFO_RESPONSE_PATH = "/account_information_response";

    public static final String ACCOUNT_INFO_NOTIFICATION = "/account_information_launch_notification";

    // Error codes
    public static final String ERROR_DEFAULT = "defaultError";
    public static final String ERROR_NO_INTERNET_OR_DEVICE_UNREACHABLE = "deviceOrInternetUnreachable";
    public static final String ERROR_NO_PROFILES_CREATED_IN_APP = "noProfilesCreated";
    public static final String ERROR_NO_PROFILES_LINKED = "noProfilesLinked";
    public static final String ERROR_PROFILE_EXPIRED_TOKEN = "expiredToken";
    public static final String ERROR_SERVICE_UNAVAILABLE = "serviceUnavailable";

    // Class constants
    public static final String OBJECT_SEPARATOR = ";";
    /**
     * Two different single characters, one between objects and one between a key and its value; a
     * value joined with them must not contain ';' or ':' itself if it is to be split back without
     * ambiguity.
     */
    public static final String KEY_VALUE_SEPARATOR = ":";

    // Account information Keys
    public static final String ACCOUNT_BALANCE_KEY = "accountBalance";
    public static final String ACCOUNT_STATE_KEY = "accountState";
    public static final String ACCOUNT_CURRENCY_KEY = "accountCurrency";
    public static final String ACCOUNT_CARDS_GLOBAL_BALANCE_KEY = "accountCardsGlobalBalance";

    /**
     * The hour bounds are ordered MIN_MORNING_HOUR (5) < MIN_DAY_HOUR (9) < MAX_DAY_HOUR (18) <
     * MIN_NIGHT_HOUR (21); keep that order when changing any one of them.
     */
    public static final int MIN_DAY_HOUR = 9;
    public static final int MAX_DAY_HOUR = 18;
    public static final int MIN_MORNING_HOUR = 5;
    public static final int MIN_NIGHT_HOUR = 21;

    // Disabling instantiation of utility class
    private WearableSharedConstants() {

    }
}
