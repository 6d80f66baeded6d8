package com.zentatix.lib.privacy;

/**
 * Public constants file used for TC Privacy Management
 */
public final class TCPrivacyConstants {

    /**
     * View type codes for the element kinds; each value must stay distinct so the kinds cannot be
     * confused.
     */
    public static final int CATEGORY_ELEMENT_VIEW_TYPE = 0;
    public static final int CONSENT_ELEMENT_VIEW_TYPE = 1;
    public static final int SIMPLE_LABEL_ELEMENT_VIEW_TYPE = 2;
    public static final int VENDOR_ELEMENT_VIEW_TYPE = 3;
    public static final int CUSTOM_VENDOR_ELEMENT_VIEW_TYPE = 4;


    /**
     * Each key string here must stay unchanged, because it is the value written to and read from
     * intents and storage.
     */
    public static final String kTCPC_START_SCREEN = "kTCPC_START_SCREEN";
    /// Consent key constants
    /// Saved categories
    public static final String kTCSavedCategories = "SAVED_CATEGORIES";
    /// Saved vendor consents
    public static final String kTCSavedVendors = "SAVED_VENDORS";
    /// Saved feature consents
    public static final String kTCSavedFeatures = "SAVED_FEATURES";
    /// Consent timestamp
    public static final String kTCConsentTime = "TIMESTAMP";
    /// Main consent dictionary
    public static final String kTCPrivacyConsent = "PRIVACY_CONSENT";
    /// Open the purpose screen first
    public static final String kTCStartWithPurposeScreen = "startWithPurposeScreen";
    /// Open the vendor screen first
    public static final String kTCStartWithVendorScreen = "startWithVendorScreen";
    /// Custom title Intent extra
    public static final String kTCIntentExtraCustomTitle = "TC_Custom_Title";

    /**
     * Section names looked up in the vendor-list JSON and in its "purposes-<language>"
     * translation.
     */
    public static final String IAB_JSON_PURPOSES_NAME = "purposes";
    public static final String IAB_JSON_SPECIAL_PURPOSES_NAME = "specialPurposes";
    public static final String IAB_JSON_FEATURES_NAME = "features";
    public static final String IAB_JSON_SPECIAL_FEATURES_NAME = "specialFeatures";
    public static final String IAB_JSON_VENDORS_NAME = "vendors";

    /* Used constants for purposes offset */
    public static int TC_PURPOSE_OFFSET = 10000;
    /**
     * These offsets are not final, so any code can reassign them at runtime.
     */
    public static int TC_SPE_FEATURE_OFFSET = 13000;
    public static int TC_VENDOR_OFFSET = 1000;

}
