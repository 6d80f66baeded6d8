package com.zentatix.lib.privacy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zentatix.lib.TCPredefinedVariables;
import com.zentatix.lib.ZentaTix;
import com.zentatix.lib.core.ETCPrivacyState;
import com.zentatix.lib.core.ITCEventListener;
import com.zentatix.lib.core.TCConfigurationFile;
import com.zentatix.lib.core.TCConfigurationFileFactory;
import com.zentatix.lib.core.TCCoreInitialisation;
import com.zentatix.lib.core.TCCoreVariables;
import com.zentatix.lib.core.TCLogger;
import com.zentatix.lib.core.TCSharedPreferences;
import com.zentatix.lib.privacy.models.json.iab.IABPurpose;
import com.zentatix.lib.privacy.models.json.iab.IABSpecialFeature;
import com.zentatix.lib.privacy.models.json.iab.IABVendor;
import com.zentatix.lib.privacy.models.json.privacy.TCCustomCategory;
import com.zentatix.lib.privacy.models.json.privacy.TCCustomVendor;
import com.zentatix.lib.tciab.consent.TCCMPStorage;
import com.zentatix.lib.tciab.consent.implementation.v2.builders.CoreStringBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TCPrivacy extends BroadcastReceiver implements ITCEventListener {

    public static volatile TCPrivacy INSTANCE;

    public Context appContext;
    public int siteID;
    public int privacyID;

    public String userID;
    public ETCPrivacyState privacyState;

    public TCPrivacyCallbacks callback;
    public String consentURL = "https://privacy.tracker-host.example/privacy-consent/?tc_firsttime=1";
    public String consentVersion = "001";

    public int continueBrowsing = 0;
    public TCPrivacyJsonParser jsonParser;

    public ZentaTix tcInstance;

    // IAB TCF Section
    public Boolean enableIAB;
    public Boolean generatePublisherTC;
    public static final String IAB_TRANSLATE_FILE_PREFIX = "purposes-";
    public int vendorListVersion;
    public int maxVendorID = 0;


    // GDPR / CCPA Section
    public Boolean switchDefaultState;
    public boolean deactivateBackButton;
    public String consentLanguage;
    public float consentDuration;
    public boolean consentExpired;

    /**
     * A private constructor to prevent the use of "new"
     */
    private TCPrivacy() {
        consentLanguage = null;
        consentDuration = 0;
        deactivateBackButton = false;
        maxVendorID = 0;
        vendorListVersion = 146;
        switchDefaultState = Boolean.TRUE;
        enableIAB = generatePublisherTC =  Boolean.FALSE;

        TCLogger.getInstance().logMessage("Sample Co Privacy module init with version: " + "4.8.1", Log.INFO);

        // Enable IAB only if the IAB consent module is present
        try {
            // IAB support depends only on whether this class can be loaded. Every TCCMPStorage
            // call is guarded by enableIAB so the module can be left out.
            Class.forName("com.zentatix.lib.tciab.consent.TCCMPStorage");
            enableIAB = Boolean.TRUE;
        }
        catch (ClassNotFoundException e) {

        }
    }

    /**
     * The entry point used to get the instance on TCPrivacy
     */
    public static TCPrivacy getInstance() {
        // Double-checked locking. INSTANCE is volatile, so another thread never sees a partly
        // built instance.
        if (INSTANCE == null) {
            synchronized (TCPrivacy.class) {
                if (INSTANCE == null) {
                    INSTANCE = new TCPrivacy();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Retrieves both the saved categories and vendors and merges them in one list for easier usage
     *
     */
    public static List<String> getSavedCategoriesAndVendors(Context context) {
        List<String> resultList = new ArrayList<>();

        // Get saved categories
        String savedCategories = TCSharedPreferences.retrieveInfoFromSharedPreferences("SAVED_CATEGORIES", context);
        if (!savedCategories.equals("")) {
            String[] tempCategoriesArray = savedCategories.split(";");
            for (String cat : tempCategoriesArray) {
                if (!cat.equals(";")) resultList.add(cat);
            }
        }

        // Get IAB special features
        String savedFeatures = TCSharedPreferences.retrieveInfoFromSharedPreferences("SAVED_FEATURES", context);
        if (!savedFeatures.equals("")) {
            String[] tempCategoriesArray = savedFeatures.split(";");
            for (String cat : tempCategoriesArray) {
                if (!cat.equals(";")) resultList.add(cat);
            }
        }

        // Get vendors
        String savedVendors = TCSharedPreferences.retrieveInfoFromSharedPreferences("SAVED_VENDORS", context);
        if (!savedVendors.equals("")) {
            String[] tempVendorsArray = savedVendors.split(";");
            for (String ven : tempVendorsArray) {
                if (!ven.equals(";")) resultList.add(ven);
            }
        }

        return resultList;
    }

    // Set publisher ID, app ID, context and, optionally, VC pointer
    public final void genericInitialisation(int publisherID, int appID, int appType, Context context, ZentaTix tcInstance) {
        new TCCoreInitialisation(context);

        siteID = publisherID;
        privacyID = appID;
        this.tcInstance = tcInstance;
        // Keeps the application context rather than the caller's, so the singleton does not hold
        // on to an Activity.
        appContext = context.getApplicationContext();

        // appContext was set just above, so this call leaves it as is.
        registerBroadcastReceiver(context);

        String shouldDisplayPCM = TCSharedPreferences.retrieveInfoFromSharedPreferences("TCShouldDisplayPrivacyCenter", context);
        TCConfigurationFileFactory.getInstance().initWith(publisherID, appType, context);
        loadIAB(appContext);

        // An empty value means no earlier run stored a flag, so the privacy center is marked to be
        // shown.
        if (shouldDisplayPCM.isEmpty()) {
            TCSharedPreferences.saveInfoToSharedPreferences("TCShouldDisplayPrivacyCenter", "1", context);
        }

        //Initialising core data from ZentaTix VC
        checkSavedConsent();
    }

    public void setConsentDuration(float duration) {
        consentDuration = duration;
    }

    /**
     * \~english
     * Set the tag commander site ID and locale ID with the current environnement and VC pointer set to the default. This method should be used wisely to avoid double calls
     * @param publisherID ZentaTix publisher ID
     * @param localeID ZentaTix locale ID
     * @param context application context
     * @param tcInstance VC pointer
     */
    public void initWithCustomPCMAndTCInstance(int publisherID, int localeID, int appID, Context context, ZentaTix tcInstance) {
        // Arguments shift position: localeID becomes privacyID and appID becomes appType inside
        // genericInitialisation.
        genericInitialisation(publisherID, localeID, appID, context, tcInstance);
        checkConsentValidity();
    }

    /**
     *\~english
     * Set the tag commander site ID and app ID with the current environnement and VC pointer set to the default. This method should be used wisely to avoid double calls
     * @param publisherID ZentaTix publisher ID
     * @param localeID ZentaTix locale ID
     * @param context application context
     */
    public void initWithCustomPCM(int publisherID, int localeID, Context context) {
       initWithCustomPCMAndTCInstance(publisherID, localeID, 0, context, null);
    }

    /*
     * \~english
     * Set the ZentaTix site ID and locale ID with the current environnement and VC pointer
     * @param publisherID ZentaTix publisher ID
     * @param appID ZentaTix app ID
     * @param appType ZentaTix app type
     * @param context application context
     * @param tcInstance VC pointer
     */
    public void setSiteIDPrivacyIDAppContextTCInstance(int publisherID, int appType, int appID, Context context, ZentaTix tcInstance) {

        //Start the intent listener
        LocalBroadcastManager.getInstance(context).registerReceiver(this, new IntentFilter("TCNotification: Configuration changed" + "privacy"));

        genericInitialisation(publisherID, appID, appType, context, tcInstance);

        // The privacy configuration is registered with this object as listener, and jsonParser is
        // created only on this path.
        TCPrivacyConfiguration privacyFile = new TCPrivacyConfiguration(publisherID, appID, "privacy", appContext);
        TCConfigurationFileFactory.getInstance().addConfigurationFile("privacy", privacyFile, this);

        jsonParser = new TCPrivacyJsonParser(context);

        checkConsentValidity();
    }

    public final void loadIAB(Context c) {
        if (enableIAB) {
            TCCMPStorage.setCMPSDKID(c);
            TCConfigurationFileFactory.getInstance().addConfigurationFile("vendor-list", "vendorListVersion", "https://cdn.tracker-host.example/iab-v2/" + "vendor-list" + ".json");
        }
    }

    public void useCustomPublisherRestrictions() {
        TCConfigurationFileFactory.getInstance().addConfigurationFile("TCIABPublisherRestrictions", "version");
    }

    /**
     * \~english
     * Set the tag commander site ID and app ID with the current environnement and VC pointer set to the default
     * @param publisherID ZentaTix publisher ID
     * @param appID ZentaTix app ID
     * @param context application context
     * @param tcInstance VC pointer from app
     */
    public void setSiteIDPrivacyIDAppContextTCInstance(int publisherID, int appID, Context context, ZentaTix tcInstance) {
        setSiteIDPrivacyIDAppContextTCInstance(publisherID, 0, appID, context, tcInstance);
    }

     /**
     * \~english
     * Set the tag commander site ID and app ID with the current environnement and VC pointer not set
     * @param publisherID ZentaTix publisher ID
     * @param appID ZentaTix app ID
     * @param context application context
     */
    public void setSiteIDPrivacyIDAppContext(int publisherID, int appID, Context context) {
        setSiteIDPrivacyIDAppContextTCInstance(publisherID, appID, context, null);
    }

    /**
     *\~english
     * Set the tag commander site ID and app ID with the current environnement and VC pointer not set
     * @param publisherID ZentaTix publisher ID
     * @param appType ZentaTix app type
     * @param appID ZentaTix app ID
     * @param context application context
     */
    public void setSiteIDPrivacyIDAppContext(int publisherID, int appType, int appID, Context context) {
        setSiteIDPrivacyIDAppContextTCInstance(publisherID, appType, appID, context, null);
    }

    /**
     * \~english
     * Set user ID
     * @param ID ID used to identify the user
     */
    public void setUserID(String ID) {
        this.userID = ID;
    }

    /**
     * \~english
     * Returns the ID for this user depending on user input and SDK values
     */
    public String resolveUserID() {
        // userID is first treated as a variable name: permanent data, then predefined variables
        // (both only with a ZentaTix instance), then core variables. Only if all of these are
        // null is userID itself used.
        String resolvedID = null;

        if (userID != null) {
            if (tcInstance != null) {
                resolvedID = tcInstance.getPermanentData(userID);

                if (resolvedID == null) {
                    resolvedID = TCPredefinedVariables.getInstance().getData(userID);
                }
            }

            if (resolvedID == null ) {
                resolvedID = TCCoreVariables.getInstance().getData(userID);
            }

            if (resolvedID == null) {
                resolvedID = userID;
            }
        }

        // With no userID set, the SDK ID variable is the fallback, and it may itself be null.
        if (resolvedID == null) {
            // Fallback #TC_SDK_ID# value
            resolvedID = TCCoreVariables.getInstance().getData("#TC_SDK_ID#");
        }

        return resolvedID;
    }

    /**
     * \~english
     * Disabling the SDK
     */
     public void disableSDK() {
        // Returning early avoids a second stop broadcast and preference write. Without an app
        // context, the state is left unchanged.
        if (privacyState == ETCPrivacyState.DISABLED) {
            // No need to do anything, the SDK is already disabled
            return;
        }

        if (checkAppContext()) {
            privacyState = ETCPrivacyState.DISABLED;

            Intent intent = new Intent("TCNotification: " +"Stopping SDK");
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);

            TCSharedPreferences.saveInfoToSharedPreferences("PRIVACY_CONSENT", "0", appContext);
        }
     }

    /**
     * \~english
     * Enabling the SDK and preparing the agregated partial post data
     */
     public void enableSDK() {
        // Same early return as disableSDK, so a repeated enable sends no second start broadcast.
        if (privacyState == ETCPrivacyState.ENABLED) {
            // No need to do anything, the SDK is already enabled
            return;
        }

        if (checkAppContext()) {
            privacyState = ETCPrivacyState.ENABLED;

            Intent intent = new Intent("TCNotification: " +"Starting SDK");

            String postData = categoriesToStartWith(); // Call this before broadcasting the intent as we send it over.
            if (!postData.equals("")) intent.putExtra("POSTData", postData);

            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
            TCSharedPreferences.saveInfoToSharedPreferences("PRIVACY_CONSENT", "1", appContext);

       }
     }

    /**
     * Builds "&KEY=value" for every saved key, for example "&PRIVACY_CAT_1=1&PRIVACY_VEN_5=0". The
     * result is empty when nothing is saved, and then enableSDK attaches no POSTData.
     */
    public String categoriesToStartWith() {
        String returnCategoriesStarting = "";
        List<String> categoriesAndVendors = getSavedCategoriesAndVendors(appContext);

        StringBuilder builder = new StringBuilder();
        for (String entry: categoriesAndVendors) {
            String entryValueToProcess = TCSharedPreferences.retrieveInfoFromSharedPreferences(entry, appContext);
            builder.append("&").append(entry).append("=").append(entryValueToProcess);
        }
        returnCategoriesStarting = builder.toString();

        return returnCategoriesStarting;
    }


    /**
     * \~english
     * Check if the APP context has been set properly
     */
     public final Boolean checkAppContext() {
        if (appContext == null) {
            TCLogger.getInstance().logMessage("Application context is needed for the Privacy module to work properly. Please call setSiteIDAppContext first.", Log.ERROR);
            return false;
        }
        return true;
    }

    /**
     * \~english
     * Enabling or disabling SDKs based on a Categories - YesNo Map. This also sets permanent data if the SDKs were enabled and calls back the user
     * @param selectedCategories The list of categories that the user might have accepted or denied.
     */
    public void propagateConsent(Map<String, String> selectedCategories) {
        if (selectedCategories != null) {
            // The SDK is enabled only if at least one prefixed entry equals "1". Saving happens
            // first, so enableSDK reads the new lists when building its POSTData.
            if (saveInSharedPreferences(selectedCategories)) {
                this.enableSDK();
            }
            else {
                this.disableSDK();
            }

            saveTimeOfConsent();

            if (tcInstance != null) {
                saveConsentInSDK(selectedCategories);
            }

            if (callback != null) {
                callback.consentUpdated(selectedCategories);
            }
        }
        else {
            // We refuse all categories
            this.disableSDK();
            resetSavedConsent();

            if (callback != null) {
                callback.consentUpdated(new ArrayMap<>());
            }
        }

        saveTimeOfConsent();
    }

    /**
     * \~english
     * Save the consent from the different privacy UI
     * @param selectedCategories The list of categories that the user might have accepted or denied.
     * @param typeOfAction the type of action that the user did through the privacy UI.
     */
    public void saveConsentWithTypeAction(Map<String, String> selectedCategories, String typeOfAction) {

        // Without an app context, nothing is saved and no hit is sent.
        if (!checkAppContext()) return;

        checkPrefixes(selectedCategories);
        propagateConsent(selectedCategories);

        // The IAB consent string is built only for a non-null map and only when the IAB module is
        // present.
        if (enableIAB && selectedCategories != null) unwrapConsentAndSaveConsentString(selectedCategories);

        // Any save marks the privacy center as handled until a reset, expiry or significant change
        // sets the flag back to "1".
        TCSharedPreferences.saveInfoToSharedPreferences("TCShouldDisplayPrivacyCenter", "0", appContext);
        // Sent after propagation, so privacy_action carries the PRIVACY_CONSENT value just
        // written.
        sendConsentHitToTC("2", typeOfAction);
    }

    public void saveConsent(Map<String, String> selectedCategories) {
        saveConsentWithTypeAction(selectedCategories, "pc_save");
    }

    public void saveConsentFromPopUp(Map<String, String> selectedCategories) {
        saveConsentWithTypeAction(selectedCategories, "banner_button");
    }

    /**
     * \~english
     * Method used to register a user's visualization of the consent tool. This will send an V to TC
     */
    @Deprecated
    public void viewConsent() {
        if (!checkAppContext()) return;
        sendConsentHitToTC("V", "pc");
    }

    /**
     * \~english
     * Method used to trigger a hit regarding "User has viewed the privacy center and goes to vendors"
     */
    public void statEnterPCToVendorScreen() {
        statViewPrivacyCenter();
        statShowVendorScreen();
    }

    /**
     * \~english
     * Method used to trigger a hit regarding "User has viewed the vendors"
     */
    public void statShowVendorScreen() {
        if (!checkAppContext()) return;
        sendConsentHitToTC("V", "pc_vendors");
    }

    /**
     * \~english
     * Method used to trigger a hit regarding the access to the privacy policies from the banner
     */
    public void statViewPrivacyPoliciesFromBanner() {
        if (!checkAppContext()) return;
        sendConsentHitToTC("C", "banner_link_not_pc");
    }

    /**
     * \~english
     * Method used to trigger a hit regarding the access to the privacy policies from the privacy center
     */
    public void statViewPrivacyPoliciesFromPrivacyCenter() {
        if (!checkAppContext()) return;
        sendConsentHitToTC("C", "pc_link_not_pc");
    }

    /**
     * \~english
     * Method used to trigger a hit regarding "User has viewed the privacy center"
     */
    public void statViewPrivacyCenter() {
        if (!checkAppContext()) return;
        sendConsentHitToTC("V", "pc");
    }

    public void statViewBanner() {
        if (!checkAppContext()) return;
        sendConsentHitToTC("V", "banner");
    }

    /**
     * \~english
     * Method used to register a user has closed the consent banner
     * @param continueBrowsing A list of categories accepted or refused.
     */
    public void continueBrowsing(Map<String, String> continueBrowsing) {
        propagateConsent(continueBrowsing);
        // Consent is propagated first, so the hit reads the updated PRIVACY_CONSENT.
        sendConsentHitToTC("" + this.continueBrowsing, "browse");
    }

    /**
     * \~english
     * The method used to save the categories given by the SDK in an internal format that supports refactoring in categories
     * @param selectedCategories The list of categories that the user might have accepted or denied.
     */
    public Boolean saveInSharedPreferences(Map<String, String> selectedCategories) {

        Boolean atLeastOneCategory = getCustomCategories(selectedCategories, "PRIVACY_CAT_");
        Boolean atLeastOneVendor = getCustomCategories(selectedCategories, "PRIVACY_VEN_");

        Boolean atLeastOneFeature = getCustomCategories(selectedCategories, "PRIVACY_FEAT_");

        return (atLeastOneCategory || atLeastOneVendor || atLeastOneFeature);
    }

    /**
     * Only logs keys without a known prefix. Such keys are kept in the map but ignored by every
     * save step.
     */
    public void checkPrefixes(Map<String, String> selectedCategories) {
        if (selectedCategories == null) return;

        for (Map.Entry<String, String> entry : selectedCategories.entrySet()) {
            String key = entry.getKey();
            if (key == null) continue;

            if (!key.startsWith("PRIVACY_CAT_") && !key.startsWith("PRIVACY_VEN_") && !key.startsWith("PRIVACY_FEAT_")) {
                TCLogger.getInstance().logMessage("Error in category format, it should start with either" + "PRIVACY_CAT_" + " or " + "PRIVACY_VEN_" + ". Received: " + key + "/" + entry.getValue(), Log.ERROR);

            }
        }
    }

    /**
     * \~english
     * The method used to save the categories and vendors given by the SDK in an internal SharedPreferences format
     * @param categories The list of categories or vendors that the user might have accepted or denied.
     * @param siteCategoryPrefix The prefix added to the categories to detect if they should be enabled or not
     * @return If at least one category was set to YES
     */
    public Boolean getCustomCategories(Map<String, String> categories, String siteCategoryPrefix) {
        // Stores each prefixed value under its own key, then overwrites the matching SAVED_ list
        // with just the keys present in this map. Keys left out of the map drop from the list
        // although their values stay stored. If no key has the prefix, the list is left unchanged.
        ArrayList<String> listOfCustomCategories = new ArrayList<>();
        Boolean atLeastOneCategorySetToYES = false;

        for (Map.Entry<String, String> entry : categories.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();

            // Entries with a null key or value are neither stored nor counted.
            if (key == null || value == null) {
                continue;
            }

            if (key.startsWith(siteCategoryPrefix)) {
                if (!listOfCustomCategories.contains(key)) {
                    listOfCustomCategories.add(key);
                }

                if (value.equals("1")) {
                    atLeastOneCategorySetToYES = true;
                }
                TCSharedPreferences.saveInfoToSharedPreferences(key, value, appContext);
            }
        }

        if (listOfCustomCategories.size() > 0) {
            StringBuilder concatenater = new StringBuilder();
            for (String category : listOfCustomCategories) {
                concatenater.append(category);
                concatenater.append(";");
            }

            if (siteCategoryPrefix.equals("PRIVACY_CAT_")) {
                TCSharedPreferences.saveInfoToSharedPreferences("SAVED_CATEGORIES", concatenater.toString(), appContext);
            }
            else if (siteCategoryPrefix.equals("PRIVACY_VEN_")) {
                TCSharedPreferences.saveInfoToSharedPreferences("SAVED_VENDORS", concatenater.toString(), appContext);
            } else if (siteCategoryPrefix.equals("PRIVACY_FEAT_")) {
                TCSharedPreferences.saveInfoToSharedPreferences("SAVED_FEATURES", concatenater.toString(), appContext);
            }
        }

        return atLeastOneCategorySetToYES;
    }

    /**
     * \~english
     * Save categories in SDK. This will create or update the associated permanent data
     * @param selectedCategories The list of categories that the user might have accepted or denied.
     */
    public void saveConsentInSDK(Map<String, String> selectedCategories) {
        // Only prefixed keys become permanent data, with their values passed as given.
        for (Map.Entry<String, String> entry : selectedCategories.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();

            if (key != null && (key.startsWith("PRIVACY_CAT_") || key.startsWith("PRIVACY_VEN_") || key.startsWith("PRIVACY_FEAT_"))) {
                tcInstance.addPermanentData(key, value);
            }
        }
    }

    /** \~english
     * Saving the time of the user's consent (or acceptation of the cookie notice) in the TC internal memory. It is used to check whether the consent has expired.
     */
    public void saveTimeOfConsent() {
        // Epoch milliseconds, read back by checkConsentValidity with Long.parseLong.
        long unixTime = System.currentTimeMillis();
        TCSharedPreferences.saveInfoToSharedPreferences("TIMESTAMP", String.valueOf(unixTime), appContext);
    }

    /**
     * \~english
     * Building the post data header containing informations requested in the stat system
     */
     public final String getPostDataHeader() {
        String postDataHeader = null;
        TCConfigurationFile privacyFile = TCConfigurationFileFactory.getInstance().getConfigurationFile("privacy");
        // While still at its "001" default, consentVersion takes the privacy file's version. Once
        // replaced, the new value is kept for all later hits.
        if (privacyFile != null && consentVersion.equals("001")) {
            consentVersion = "" + privacyFile.version;
        }

        postDataHeader = "{\"privacyBeacon\":{";
        // id_tc is always sent as "0".
        postDataHeader += "\"id_tc\":\"" + "0" + "\",";
        postDataHeader += "\"id_privacy\":" + privacyID + ",";
        postDataHeader += "\"site\":" + siteID + ",";
        postDataHeader += "\"version\":\"" + consentVersion + "\",";

        return postDataHeader;
    }

    /**
     * \~english
     * Sending required informations to TC
     * @param action The action to perform regarding the stats (V, C, 2 or the continue browsing value)
     * @param type The string representing the type (see each stats methods):
     *      pc_save: Save the Privacy Center
     *      pc_vendors: User enters the vendors screen
     *      pc: standard Privacy Center action
     *      pc_link_not_pc / banner_link_not_pc: Show the Privacy Policies
     *      banner_button: Accept/Deny button on the first page
     *      banner: standard Banner action
     *      browse: User continues browsing
     */
    public final void sendConsentHitToTC(String action, String type) {
        try {
            String urlHit = consentURL;

            String postDataString = getPostDataHeader();

            if (action.equals("V")) {
                postDataString += "\"privacy_action\":\"V\",";
            }
            else {
                // For every action except "V", the argument is not sent: privacy_action carries
                // the stored PRIVACY_CONSENT value ("1", "0" or empty). So the value passed by
                // continueBrowsing never reaches the hit.
                postDataString += "\"privacy_action\":\"" + TCSharedPreferences.retrieveInfoFromSharedPreferences("PRIVACY_CONSENT", appContext) + "\",";
            }

            if (type.equals("banner_button") || type.equals("pc_save")) {
                String listCat = addToHit("SAVED_CATEGORIES");
                String listFeat = addToHit("SAVED_FEATURES");
                if (!listFeat.equals("")) {
                    // Accepted feature IDs are reported inside list_categories, not in a field of
                    // their own.
                    listCat += "," + listFeat;
                }

                postDataString += "\"list_categories\":\"" + listCat + "\",";

                String listVendors = addToHit("SAVED_VENDORS");
                postDataString += "\"list_vendors\":\"" + listVendors + "\",";
            }

            postDataString += "\"type_action\":\"" + type + "\",";

            TCCoreVariables coreVariables = TCCoreVariables.getInstance();

            String tcpid = resolveUserID();
            postDataString += "\"tcpid\":\"" + tcpid + "\",";

            String tcua = coreVariables.getData("#TC_USER_AGENT#");
            // Fields are joined with trailing commas starting from the header. tcua is last and
            // has none, so any field added after it needs a comma before it.
            postDataString += "\"tcua\":\"" + tcua + "\"";

            // Close the whole string
            postDataString += "}}";

            Intent intent = new Intent("TCNotification: " + "HTTP Request");
            intent.putExtra("url", urlHit);
            intent.putExtra("POSTData", postDataString);
            intent.putExtra("HTTPURLResponse", "Consent");

            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);

        }
        catch (Exception e) {
            TCLogger.getInstance().logMessage("Error in encoding consent hit : " + e.getMessage(), Log.ASSERT);
        }
    }

    /**
     * \~english
     * Invoked when we are about to add Categories or VendorIDs to the TC Hit
     * @param source The SharedPreferences key to use to retrieve the values to add to the consent string
     */
     public String addToHit(String source) {
        String prefix;

        if (source.equals("SAVED_VENDORS")) {
            prefix = "PRIVACY_VEN_";
        }
        else if (source.equals("SAVED_FEATURES")) {
            prefix = "PRIVACY_FEAT_";
        }
        else {
            prefix = "PRIVACY_CAT_";
        }

        // We get the recorded items
        String tempAllCategories = TCSharedPreferences.retrieveInfoFromSharedPreferences(source, appContext);
        String[] tempCategoriesArray = tempAllCategories.split(";");

        // We compute a reduced list
        List<String> tempReturnList = new ArrayList<>();

        for (String cat : tempCategoriesArray) {
            if (cat.equals(";")) continue;
            String valueToProcess = TCSharedPreferences.retrieveInfoFromSharedPreferences(cat, appContext);

            // The prefix check also filters out keys stored under another list's prefix.
            if (valueToProcess.equals("1") && cat.startsWith(prefix)) {
                cat = cat.replace(prefix, "");
                tempReturnList.add(cat);
            }
        }

        // We rebuild the string
        String returnCategoriesYes = "";
        int count = tempReturnList.size();
        if (count > 0) {
            StringBuilder listTemp = new StringBuilder();
            for (int i = 0; i < count; i++) {
                listTemp.append(tempReturnList.get(i));
                if (i < count - 1) {
                    listTemp.append(",");
                }
            }
            returnCategoriesYes = listTemp.toString();
        }

        return returnCategoriesYes;
    }

    /**
     * \~english
     * Retrieves saved consent as a JSON. This is used to know which vendors and categories the user has actively enabled.
     */
    public String getConsentAsJson() {
        // Returns "{}" when no consent decision is stored. Accepted features are listed under
        // "categories".
        JSONObject jsonObject = new JSONObject();
        if (!TCSharedPreferences.retrieveInfoFromSharedPreferences("PRIVACY_CONSENT", appContext).equals("")) {
            JSONArray finalCategoriesArray = new JSONArray();
            JSONArray finalVendorsArray = new JSONArray();
            List<String> categoriesAndVendors = getSavedCategoriesAndVendors(appContext);

            for (String entry: categoriesAndVendors) {
                String entryValueToProcess = TCSharedPreferences.retrieveInfoFromSharedPreferences(entry, appContext);
                if (entryValueToProcess != null && entryValueToProcess.equals("1")) {
                    if (entry.startsWith("PRIVACY_VEN_")) {
                        entry = entry.replace("PRIVACY_VEN_", "");
                        finalVendorsArray.put(entry);
                    } else if (entry.startsWith("PRIVACY_CAT_")) {
                        entry = entry.replace("PRIVACY_CAT_", "");
                        finalCategoriesArray.put(entry);
                    } else if (entry.startsWith("PRIVACY_FEAT_")) {
                        entry = entry.replace("PRIVACY_FEAT_", "");
                        finalCategoriesArray.put(entry);
                    }
                }
            }
            try {
                jsonObject.put("vendors", finalVendorsArray);
                jsonObject.put("categories", finalCategoriesArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return jsonObject.toString();
    }

    /**
     * \~english
     * Restores the saved consent, enables or disables the SDK accordingly and notifies the callback.
     */
    public void checkSavedConsent() {
        // An empty PRIVACY_CONSENT means no decision yet. "1" or "0" restores the SDK state, and
        // any other value leaves it as it was.
        String previouslyConsented = TCSharedPreferences.retrieveInfoFromSharedPreferences("PRIVACY_CONSENT", appContext);
        if (previouslyConsented.equals("")) {
            privacyState = ETCPrivacyState.WAITING_FOR_CONSENT;
        }
        else {
            List<String> categoriesAndVendors = getSavedCategoriesAndVendors(appContext);
            Map<String, String> toSend = new ArrayMap<>();

            for (String entry: categoriesAndVendors) {
                String entryValueToProcess = TCSharedPreferences.retrieveInfoFromSharedPreferences(entry, appContext);
                // Only non-empty stored values are restored into permanent data and the callback
                // map.
                if (!entryValueToProcess.equals("")) {
                    toSend.put(entry, entryValueToProcess);
                    if (tcInstance != null) {
                        tcInstance.addPermanentData(entry, entryValueToProcess);
                    }
                }
            }
            if (previouslyConsented.equals("1")) {
                this.enableSDK();
            }
            else if (previouslyConsented.equals("0")){
                this.disableSDK();
            }
            // Fires only for a callback registered before initialisation, since this runs from
            // genericInitialisation.
            if (callback != null) callback.consentUpdated(toSend);
        }
    }

    /**
     * \~english
     * Checks whether the saved consent is older than the configured consent duration.
     */
    public void checkConsentValidity() {
        consentExpired = false;
        // Checking in TC shared prefs
        String time = TCSharedPreferences.retrieveInfoFromSharedPreferences("TIMESTAMP", appContext);
        if (!time.equals("")) {
            long actualTime = System.currentTimeMillis();
            long savedTime = Long.parseLong(time);

            // Durations are in months, one month being 2628000000 ms
            long configDuration = 34128000000L;

            if (consentDuration != 0) {
                // consentDuration is in months, multiplied as a float. For 6 months that is 6 *
                // 2.628E9 = 1.5768E10 ms.
                configDuration = (long) (consentDuration * 2.628E9F);
            }

            // A privacy file with information.consentDurationInMonths overrides both
            // setConsentDuration and the fallback. On a JSONException the earlier value stays.
            try { // Check if we have a duration in the privacy file
                TCConfigurationFile config = TCConfigurationFileFactory.getInstance().getConfigurationFile("privacy");

                if (config != null) {
                    JSONObject privacyFile = new JSONObject(config.getFullJson());
                    long duration = privacyFile.getJSONObject("information").getLong("consentDurationInMonths");
                    configDuration = duration * 2628000000L;
                }

            } catch (JSONException e) {}

            // Expiry is strict: an elapsed time equal to configDuration is still valid. Nothing
            // happens when no TIMESTAMP has been saved.
            consentExpired = (actualTime-savedTime) > configDuration;
            if (consentExpired) {
                // Overrides whatever state checkSavedConsent restored, and forces the privacy
                // center to be shown again.
                privacyState = ETCPrivacyState.WAITING_FOR_CONSENT;
                TCSharedPreferences.saveInfoToSharedPreferences("TCShouldDisplayPrivacyCenter", "1", appContext);
                if (callback != null) callback.consentOutdated();
            }
        }
    }

    /**
     * \~english
     * Reset the saved consent
     */
    public void resetSavedConsent() {
        privacyState = ETCPrivacyState.WAITING_FOR_CONSENT;
        // Read before clearing: per-key values and permanent data are removed only when a decision
        // was stored. The three lists are always emptied.
        String previouslyConsentedWhole = TCSharedPreferences.retrieveInfoFromSharedPreferences("PRIVACY_CONSENT", appContext);
        TCSharedPreferences.saveInfoToSharedPreferences("PRIVACY_CONSENT", "", appContext);

        if (!previouslyConsentedWhole.equals("")) {
            List<String> categoriesAndVendors = getSavedCategoriesAndVendors(appContext);

            for (String entry: categoriesAndVendors) {
                TCSharedPreferences.saveInfoToSharedPreferences(entry, "", appContext);
                if (tcInstance != null) tcInstance.removePermanentData(entry);
            }
        }

        TCSharedPreferences.saveInfoToSharedPreferences("SAVED_CATEGORIES", "", appContext);
        TCSharedPreferences.saveInfoToSharedPreferences("SAVED_VENDORS", "", appContext);
        TCSharedPreferences.saveInfoToSharedPreferences("SAVED_FEATURES", "", appContext);

        if (enableIAB) {
            TCCMPStorage.saveConsentString(appContext, "");
            TCCMPStorage.resetTCData(appContext);
        }
    }

    /**
     * \~english
     * Handler for the "TCNotification: Configuration changed", triggered by the proper download and extraction of configuration files
     * @param context Context allowing the use of this broadcastreceiver
     * @param intent Intent object containing important information
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A new version of a configuration file is available
        if (action != null && action.startsWith("TCNotification: Configuration changed")) {
            // A resetSave extra forces the privacy center to be shown again and wipes all stored
            // consent.
            if (intent.getStringExtra("resetSave") != null) {
                TCSharedPreferences.saveInfoToSharedPreferences("TCShouldDisplayPrivacyCenter", "1", appContext);
                resetSavedConsent();
            }

            // Significant changes are flagged only when a callback is registered. Without one, the
            // display flag is not set.
            if (this.callback != null) {
                if (intent.getStringExtra("significantChanges") != null) {
                    TCSharedPreferences.saveInfoToSharedPreferences("TCShouldDisplayPrivacyCenter", "1", appContext);
                    this.callback.significantChangesInPrivacy();
                }
                this.callback.consentCategoryChanged();
            }
        }
    }

    /**
     * \~english
     * Set a listener in order to listen to consent / view consent events. This is not implementing the ITCEventListener interface.
     * @param callback TCPrivacyCallbacks object used to be notified of consent changes.
     */
    public void registerCallback(TCPrivacyCallbacks callback) {
        this.callback = callback;
    }

    /**
     * \~english
     * Method used to keep the application context if it hasnt been set before
     * @param context context of the application
     */
    @Override
    public void registerBroadcastReceiver(Context context) {
        // Keeps the first context given. Later calls with a different context do not replace it.
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    public void setLanguage(String languageCode) {
        // Do nothing if the language is not one of the supported translations
        List<String> listOLang = new ArrayList<String>(Arrays.asList("es", "ca", "da", "el", "fi", "lt", "mt", "no", "pt", "ru", "sl", "bg", "cs", "de", "et", "hu", "lv", "nl", "pl", "ro", "sk", "sv", "fr", "it"));
        boolean foundInList = listOLang.contains(languageCode);

        if (!foundInList) return;

        // The translation file name and its URL share the purposes- prefix, for example
        // "purposes-fr".
        String fileName = IAB_TRANSLATE_FILE_PREFIX + languageCode;
        consentLanguage = languageCode;
        String url = "https://cdn.tracker-host.example/iab-v2/" + fileName + ".json";
        TCConfigurationFileFactory.getInstance().addConfigurationFile(fileName, "vendorListVersion", url);

        // Reparse the gathered vendor list, which initWithCustomPCM never builds
        if (jsonParser != null) jsonParser.parseTranslatedItems();
    }

    public void unwrapConsentAndSaveConsentString(Map<String, String> consentMap) {
        Set<Integer> consentedVendors = new HashSet<>(), consentedPurpose = new HashSet<>(), consentedPurposeLi = new HashSet<>(), specialFeatures = new HashSet<>();
        int newVendorID, newPurposeID;

        for (String key: consentMap.keySet()) {

            if ( (consentMap.get(key) == null) || !(consentMap.get(key).equals("1")) ) continue;

            if (key.startsWith("PRIVACY_VEN_")) {
                // The suffix after the prefix must be numeric, or Integer.parseInt throws
                // NumberFormatException out of this method.
                newVendorID = Integer.parseInt(key.replace("PRIVACY_VEN_", ""));
                if (newVendorID % 2 == 1 && newVendorID > TCPrivacyConstants.TC_VENDOR_OFFSET) {
                    // Inverts the key layout built in fullConsent: the key offset + 2*id - 1
                    // decodes back to id. For id 3 that key is offset + 5, and (offset + 5 -
                    // offset + 1) / 2 = 3. Only odd keys above the offset count; the paired key
                    // (offset + 2*id) is dropped here.
                    newVendorID = (newVendorID - TCPrivacyConstants.TC_VENDOR_OFFSET + 1) / 2;
                    consentedVendors.add(newVendorID);
                }
            }
            else if (key.startsWith("PRIVACY_CAT_")) {
                newPurposeID = Integer.parseInt(key.replace("PRIVACY_CAT_", ""));
                if (newPurposeID % 2 == 1 && newPurposeID > TCPrivacyConstants.TC_PURPOSE_OFFSET) {
                    // Same layout as vendors: only odd keys above TC_PURPOSE_OFFSET decode, so
                    // offset + 2*id - 1 gives back purpose id.
                    newPurposeID = (newPurposeID - TCPrivacyConstants.TC_PURPOSE_OFFSET + 1) / 2;
                    consentedPurpose.add(newPurposeID);
                    if (newPurposeID != 1) consentedPurposeLi.add(newPurposeID); // Purpose 1 gets no legitimate interest
                }
            }
            else if (key.startsWith("PRIVACY_FEAT_")) {
                // Special features use a plain offset with no parity filter: key offset + id
                // decodes to id, so every accepted feature key counts.
                newVendorID = Integer.parseInt(key.replace("PRIVACY_FEAT_", "")) - TCPrivacyConstants.TC_SPE_FEATURE_OFFSET;
                specialFeatures.add(newVendorID);
            }
        }


        buildAndSaveConsentString(consentedVendors, consentedVendors, consentedPurpose, consentedPurposeLi, specialFeatures);
    }

    /**
     * \~english
     * Build a consent string from the gathered informations and save it
     */
    public void buildAndSaveConsentString(Set<Integer> consentedVendors, Set<Integer> consentedVendorsLi, Set<Integer> consentedPurpose, Set<Integer> consentedPurposeLi, Set<Integer> specialFeatures) {

        CoreStringBuilder coreStringBuilder = new CoreStringBuilder(appContext);

        int vLVer = TCConfigurationFileFactory.getInstance().getConfigurationFile("vendor-list").version;
        // A vendor-list version of 0 means the downloaded version is not known, so the field
        // default set in the constructor is used.
        coreStringBuilder.withVendorListVersion(vLVer == 0 ? vendorListVersion : vLVer);

        String createdDate = TCCMPStorage.getCreatedDate(appContext);
        // The creation date is kept from the stored record so updates do not reset it. Only the
        // first consent string uses now.
        if (!createdDate.isEmpty()) coreStringBuilder.withConsentRecordCreatedOn(new Date(Long.parseLong(createdDate)));
        else coreStringBuilder.withConsentRecordCreatedOn(new Date());

        coreStringBuilder.withConsentRecordLastUpdatedOn(new Date());

            // Consent and legitimate-interest maximums are computed separately from their own
            // sets.
            int numberOfConsent = 0, numberOfLi = 0;
            // Each max vendor ID is the largest ID in its set, or 0 when the set is empty.
            if (!consentedVendors.isEmpty()) numberOfConsent = Collections.max(consentedVendors);
            if (!consentedVendorsLi.isEmpty()) numberOfLi = Collections.max(consentedVendorsLi);
        coreStringBuilder.withVendorConsentSectionMaxVendorId(numberOfConsent);
        coreStringBuilder.withVendorLegitimateInterestSectionMaxVendorId(numberOfLi);

        coreStringBuilder.withPurposesConsent(consentedPurpose);
        coreStringBuilder.withPurposesLITransparency(consentedPurposeLi);

        coreStringBuilder.withVendorConsentSectionBitField(consentedVendors);
        coreStringBuilder.withVendorLegitimateInterestSectionBitField(consentedVendorsLi);

        coreStringBuilder.withSpecialFeatureOptInts(specialFeatures);

        coreStringBuilder.withCmpID(90);
        coreStringBuilder.isServiceSpecific(1);
        coreStringBuilder.withTcfPolicyVersion(2);

        // Derived from the library version string: "4.8.1" gives "8.1", then "81", so 81.
        coreStringBuilder.withCmpVersion(Integer.parseInt(("4.8.1".replace("4.", "")).replace(".", "")));

        // "en" is the default for both fields and is replaced only when setLanguage has accepted a
        // language.
        coreStringBuilder.withConsentLanguage("en");
        coreStringBuilder.withPublisherCC("en");
        coreStringBuilder.withConsentScreenID(1);

        if (consentLanguage != null) {
            coreStringBuilder.withConsentLanguage(consentLanguage);
            coreStringBuilder.withPublisherCC(consentLanguage);
        }

        // generatePublisherTC is false unless set elsewhere.
        coreStringBuilder.build(generatePublisherTC);
    }

    /**
     * \~english
     * Method used to accept all vendors and categories
     */
    public void acceptAllConsent() {
        // Accept and refuse from the banner are both reported as banner_button, and from the
        // privacy center as pc_save.
        saveConsentWithTypeAction(fullConsent("1"), "banner_button");
    }

    public void refuseAllConsent() {
        saveConsentWithTypeAction(fullConsent("0"), "banner_button");
    }

    /**
     * \~english
     * Method used to accept all vendors and categories in the privacy center
     */
    public void acceptAllConsentFromPrivacyCenter() {
        saveConsentWithTypeAction(fullConsent("1"), "pc_save");
    }
    public void refuseAllConsentFromPrivacyCenter() {
        saveConsentWithTypeAction(fullConsent("0"), "pc_save");
    }

    /**
     * \~english
     * A map containing all entities and activities of the IAB and custom configurations, all set to the given value
     */
    public Map<String, String> fullConsent(String yesNo) {
        // Reads from jsonParser, which only setSiteIDPrivacyIDAppContextTCInstance creates. Each
        // list that is null is skipped, so the map can be empty.
        Map<String, String> toReturn =  new HashMap<>();

        if (jsonParser.getIabVendors() != null) {
            for (IABVendor iabVendor : jsonParser.getIabVendors()) {

                // Each IAB vendor gets two keys, offset + 2*id - 1 and offset + 2*id.
                // unwrapConsentAndSaveConsentString decodes the odd one of the pair, so both
                // formulas must change together.
                int actualVendorID = (iabVendor.getId() * 2) + TCPrivacyConstants.TC_VENDOR_OFFSET;
                toReturn.put("PRIVACY_VEN_" + (actualVendorID-1), yesNo);
                toReturn.put("PRIVACY_VEN_" + actualVendorID, yesNo);
            }
        }

        if (jsonParser.getPurposesIAB() != null) {
            for (IABPurpose iabPurpose : jsonParser.getPurposesIAB()) {

                int actualPurpID = (iabPurpose.getId() * 2) + TCPrivacyConstants.TC_PURPOSE_OFFSET;
                toReturn.put("PRIVACY_CAT_" + (actualPurpID-1), yesNo);

                // Purpose 1 gets only its first key, matching the purpose-1 rule in
                // unwrapConsentAndSaveConsentString.
                if (iabPurpose.getId() != 1) toReturn.put("PRIVACY_CAT_" + actualPurpID, yesNo);

            }
        }

        if (jsonParser.getSpecialFeaturesIAB() != null) {
            for (IABSpecialFeature iabSpecFeature : jsonParser.getSpecialFeaturesIAB()) {
                // Must stay the inverse of the subtraction in unwrapConsentAndSaveConsentString.
                int actualFeatureID = iabSpecFeature.getId() + TCPrivacyConstants.TC_SPE_FEATURE_OFFSET;
                toReturn.put("PRIVACY_FEAT_" + actualFeatureID, yesNo);
            }
        }

        // Custom categories and vendors use their raw IDs with no offset. Only one level of
        // subcategories is added.
        if (jsonParser.getClientCustomCategories() != null) {
            for (TCCustomCategory customCategory : jsonParser.getClientCustomCategories()) {
                toReturn.put("PRIVACY_CAT_" + customCategory.getId(), yesNo);

                if (customCategory.getSubcategories() != null && customCategory.getSubcategories().size() > 0) {
                    for (TCCustomCategory customSubCategory : customCategory.getSubcategories()) {
                        toReturn.put("PRIVACY_CAT_" + customSubCategory.getId(), yesNo);
                    }
                }
            }
        }

        if (jsonParser.getClientCustomVendors() != null) {
            for (TCCustomVendor customVendor : jsonParser.getClientCustomVendors()) {
                toReturn.put("PRIVACY_VEN_" + customVendor.getId(), yesNo);
            }
        }

        return toReturn;
    }

    public TCPrivacyJsonParser getJsonParser() {return this.jsonParser;}
}
