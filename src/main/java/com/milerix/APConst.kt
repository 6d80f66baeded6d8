/*
 * Holds the SDK's shared string constants: keys for stored preferences, intent extra names, and
 * web service paths with the statistic type values that go with them. Stored data is looked up by
 * these keys, so changing a value leaves anything saved under the old value unreachable.
 */
package com.milerix

object APConst {

    const val SDK_PLATFORM = "android"

    // Preferences
    const val PREFS_SESSION_ID = "PREFS_SESSION_ID"
    const val PREFS_DEVICE = "PREFS_DEVICE"
    const val PREFS_DEVICEUID = "PREFS_DEVICEUID" // unique UUID
    const val PREFS_LOCAL_CONF = "PREFS_LOCAL_CONF"
    const val PREFS_CONFIGURATION = "PREFS_CONFIGURATION"
    const val PREFS_TEXTMANAGER_CONTENT = "PREFS_TEXTMANAGER_CONTENT"
    const val PREFS_TEXTMANAGER_COUNT = "PREFS_TEXTMANAGER_COUNT"
    const val PREFS_LAST_INTERSTITIAL = "PREFS_LAST_INTERSTITIAL"
    const val PREFS_NEED_ASK_PERMISSIONS = "PREFS_NEED_ASK_PERMISSIONS"
    const val PREFS_PUSH_OPENED = "PREFS_PUSH_OPENED"
    /**
     * These two keys are stored with an AP_ prefix that their constant names lack, so code must
     * use the constants rather than their names.
     */
    const val PREFS_LANGUAGE = "AP_PREFS_LANGUAGE"
    const val PREFS_COUNTRY = "AP_PREFS_COUNTRY"

    const val PUSH_ENABLE = "PUSH_ENABLE"//push enabled
    const val PUSH_TOKEN = "PUSH_TOKEN"
    const val PREF_DEBUGGABLE = "PREF_DEBUGGABLE"

    /**
     * The stored values of these keys differ from their constant names, so their data is found
     * only under these values.
     */
    const val PREFS_COMPTEUR_LANCEMENT = "cpt_lancement"
    const val PREFS_A_NOTE = "aVoter"

    //push
    const val PREFS_PUSH_SON_NOTIF = "appush_sonNotif"
    const val PREFS_PUSH_TYPE_NOTIF = "appush_typeNotif"

    //intents
    const val EXTRA_PUSH_PAYLOAD = "EXTRA_PUSH_PAYLOAD"
    const val EXTRA_PUSH_CANCELED = "EXTRA_PUSH_CANCELED"

    // WS action constantes
    const val ACTION_BASE = "/sdk/" //prefix parent for application path
    /**
     * Each path is ACTION_BASE plus a segment, joined at compile time; for example ACTION_STAT
     * becomes "/sdk/statistics".
     */
    const val ACTION_STAT = ACTION_BASE + "statistics" //stats webservice
    const val ACTION_INTERSTITIAL = ACTION_BASE + "interstitials"
    /**
     * Unlike the paths around them, these type values have no ACTION_BASE prefix.
     */
    const val ACTION_STAT_TYPE_PUSH_APPOPEN = "appopen"
    const val ACTION_STAT_TYPE_PUSH_APPCLOSED = "appclosed"
    const val ACTION_STAT_TYPE_PUSH_URLOAD = "urload"
    const val ACTION_STAT_TYPE_PUSH_OPENAPPOPEN = "openappopen"
    const val ACTION_STAT_TYPE_PUSH_OPEN = "open"
    const val ACTION_TEXTMANAGER = ACTION_BASE + "texts"
    const val ACTION_CONFIGURATION = ACTION_BASE + "configuration"
    const val ACTION_DEVICE = ACTION_BASE + "devices"
    const val ACTION_DIALOG = ACTION_BASE + "dialog"


    //KPI constantes
    const val PREFS_KPI_PUSHES = "PREFS_KPI_PUSHES"

    //local (WS) cache constantes
    const val PREFS_WS_LOCAL_CACHE_CONTENT = "PREFS_WS_LOCAL_CACHE_CONTENT"
    /**
     * These four keys share the PREFS_WS_LOCAL_CACHE_ prefix.
     */
    const val PREFS_WS_LOCAL_CACHE_CONTENT_MD5 = "PREFS_WS_LOCAL_CACHE_CONTENT_MD5"
    const val PREFS_WS_LOCAL_CACHE_TIMESTAMP = "PREFS_WS_LOCAL_CACHE_TIMESTAMP"
    const val PREFS_WS_LOCAL_CACHE_IV = "PREFS_WS_LOCAL_CACHE_IV"

    /**
     * The stop, start and old view keys store under short lowercase values, while the array keys
     * store under values equal to their names.
     */
    const val PREFS_STATS_STOP                  = "stop_timestamp"
    const val PREFS_STATS_START                 = "start_timestamp"
    const val PREFS_STATS_ARRAY                 = "PREFS_STATS_ARRAY"
    const val PREFS_STATS_SESSION_ARRAY         = "PREFS_STATS_SESSION_ARRAY"
    const val PREFS_STATS_KPI_ARRAY             = "PREFS_STATS_KPI_ARRAY"
    const val PREFS_STATS_OLD_VIEW              = "old_view"

    const val PREFS_DEVICE_LAST_PATCH           = "PREFS_DEVICE_LAST_PATCH"
    const val PREFS_DEVICE_LAST_PATCH_ERROR           = "PREFS_DEVICE_LAST_PATCH_ERROR"

    const val PREFS_LAST_REQUEST                = "PREFS_LAST_REQUEST"



}
