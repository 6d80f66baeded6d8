/*
 * Loads the privacy configuration and, when IAB support is on, the IAB vendor list, turning both
 * into model lists for the consent screens. The constructor parses the privacy JSON with Gson,
 * overlays translated texts for consentLanguage, then parses the vendor list. IAB lists come from
 * parseIABObjects, which reads purposes and features from iabJsonTranslationObject when a
 * purposes-<language> file parsed and from iabJsonObject otherwise, then loads vendors, applies
 * publisher restrictions to them and prunes categories no kept vendor uses. Vendors must be loaded
 * before those last two steps, since both read iabVendors.
 */
package com.zentatix.lib.privacy;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.zentatix.lib.core.TCConfigurationFile;
import com.zentatix.lib.core.TCConfigurationFileFactory;
import com.zentatix.lib.core.TCLogger;
import com.zentatix.lib.privacy.models.json.iab.IABFeature;
import com.zentatix.lib.privacy.models.json.iab.IABPurpose;
import com.zentatix.lib.privacy.models.json.iab.IABSpecialFeature;
import com.zentatix.lib.privacy.models.json.iab.IABSpecialPurpose;
import com.zentatix.lib.privacy.models.json.iab.IABVendor;
import com.zentatix.lib.privacy.models.json.privacy.PrivacyJson;
import com.zentatix.lib.privacy.models.json.privacy.TCCustomCategory;
import com.zentatix.lib.privacy.models.json.privacy.TCCustomVendor;
import com.zentatix.lib.privacy.models.json.privacy.Texts;
import com.zentatix.lib.tciab.consent.TCCMPStorage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class TCPrivacyJsonParser {

    /**
     * Needed to store publisher restrictions through TCCMPStorage.
     */
    public final Context appContext;

    /**
     * Parsed privacy configuration
     */
    public PrivacyJson mPrivacyJson;

    /*
     IAB Objects
    */

    public List<IABPurpose> purposesIAB;
    public List<IABSpecialPurpose> specialPurposesIAB;
    public List<IABFeature> featuresIAB;
    public List<IABSpecialFeature> specialFeaturesIAB;
    /**
     * Built from the same purposes section as purposesIAB, as a separate list.
     */
    public List<IABPurpose> legInterestsIAB;
    public List<IABVendor> iabVendors;
    /**
     * Raw vendor-list JSON; vendors are read from it even when a translation supplies the purpose
     * texts.
     */
    public JSONObject iabJsonObject;

    /*
     Custom categories and vendors
    */

    public List<TCCustomCategory> clientCustomCategories;
    public List<TCCustomVendor> clientCustomVendors;

    public TCPrivacyJsonParser(Context iAppContext) {
        appContext = iAppContext;
        TCPrivacy mPrivacy = TCPrivacy.getInstance();

        // Lists start empty so the getters return empty lists rather than null when IAB is off or
        // its parse fails before a list is replaced.
        purposesIAB = new ArrayList<IABPurpose>();
        specialPurposesIAB = new ArrayList<IABSpecialPurpose>();
        featuresIAB = new ArrayList<IABFeature>();
        specialFeaturesIAB = new ArrayList<IABSpecialFeature>();
        legInterestsIAB = new ArrayList<IABPurpose>();
        iabVendors = new ArrayList<IABVendor>();

        parsePrivacyJson();

        // enableIAB is read only here at construction; with it off the IAB lists stay empty.
        if (mPrivacy.enableIAB) {
            parseIABJson();
        }
    }

    public void parsePrivacyJson() {
        TCConfigurationFile configuration = TCConfigurationFileFactory.getInstance().getConfigurationFile("privacy");
        String sJsonFromCache = configuration.getFullJson();
        // Gson maps the whole cached privacy JSON onto PrivacyJson; custom vendors and categories
        // are then taken straight from that model.
        mPrivacyJson = new Gson().fromJson(sJsonFromCache, PrivacyJson.class);

        clientCustomVendors = mPrivacyJson.getCustomVendors();
        clientCustomCategories = mPrivacyJson.getCategories();
        // Must follow the assignment of mPrivacyJson, because it replaces that model's texts.
        parsePrivacyTranslatedItems();
    }


    public void parseIABJson() {

        TCConfigurationFile configuration = TCConfigurationFileFactory.getInstance().getConfigurationFile("vendor-list");
        try {
            // Stored before the translation attempt, since parseIABVendors and the fallback below
            // read it.
            iabJsonObject = new JSONObject(configuration.getFullJson());
            // A successful translation has already run parseIABObjects, so the untranslated pass
            // runs only when no translation was used or it failed.
            if (!parseIABTranslableItems()) {
                parseIABObjects();
            }

        } catch (JSONException e) {
            // An unparseable vendor list leaves the IAB lists as they were, empty after
            // construction.
            e.printStackTrace();
        }
    }

    public List<IABVendor> parseIABVendors() {

        List<IABVendor> mIabVendors = new ArrayList<IABVendor>();
        try {
            Gson managerGson = new Gson();
            JSONObject json = iabJsonObject.getJSONObject(TCPrivacyConstants.IAB_JSON_VENDORS_NAME);
                Iterator vendorIterator = json.keys();
                // An empty or missing vendor list in the privacy information shows every vendor;
                // otherwise only vendors whose JSON key is in that list, compared as strings.
                List<String> vendorIds = mPrivacyJson.getInformation().getVendorList();
                if (vendorIds == null || vendorIds.isEmpty()) {
                    while (vendorIterator.hasNext()) {
                        String vendorID = (String) vendorIterator.next();
                        IABVendor vendor = managerGson.fromJson(json.getString(vendorID),IABVendor.class);
                        // Vendors carrying a deletedDate are skipped in both branches.
                        if(vendor.getDeletedDate() == null) {
                            mIabVendors.add(vendor);
                        }
                    }
                } else {
                    while (vendorIterator.hasNext()) {
                        String vendorID = (String) vendorIterator.next();
                        if (vendorIds.contains(vendorID)) {
                            IABVendor vendor = managerGson.fromJson(json.getString(vendorID),IABVendor.class);
                            if(vendor.getDeletedDate() == null) {
                                mIabVendors.add(vendor);
                            }
                        }
                    }
                }
                // Sorted by IABVendor's own ordering; on JSONException the vendors gathered so far
                // are returned without sorting.
                Collections.sort(mIabVendors);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mIabVendors;

    }

    public void parsePublisherRestrictions() {
        TCConfigurationFile fPublisherRestrictions = TCConfigurationFileFactory.getInstance().getConfigurationFile("TCIABPublisherRestrictions");

        if (fPublisherRestrictions != null) {
            try {
                // Expects publisher.restrictions keyed by purpose ID, each value an object mapping
                // vendor ID to a restriction number.
                JSONObject jPurposes = new JSONObject(fPublisherRestrictions.getFullJson()).getJSONObject("publisher").getJSONObject("restrictions");
                Iterator<String> purposeIDs = jPurposes.keys();
                HashMap<String, String> hmRestrictions = new HashMap<>();
                while (purposeIDs.hasNext()) {
                    String sPurposeId = purposeIDs.next();
                    int iPurposeId = Integer.parseInt(sPurposeId);
                    JSONObject jVendors = jPurposes.getJSONObject(sPurposeId);
                    Iterator<String> sVendorsIDs = jVendors.keys();
                    while (sVendorsIDs.hasNext()) {
                        String sVendorID = sVendorsIDs.next();
                        int iVendorID = Integer.parseInt(sVendorID);

                        // Restrictions for vendors absent from iabVendors are dropped, both on the
                        // model and in storage.
                        IABVendor vendor = getVendorByID(iVendorID);
                        if (vendor != null) {
                            vendor.applyPublisherRestriction(iPurposeId, jVendors.getInt(sVendorID));

                            // Character.forDigit turns the number into one decimal digit, so
                            // restriction 2 becomes '2'; values outside 0 to 9 give the null
                            // character.
                            addVendorRestriction(hmRestrictions, sPurposeId, iVendorID, Character.forDigit(jVendors.getInt(sVendorID), 10));
                        }
                    }

                }
                // Saved only after every purpose is walked; a JSONException is logged and nothing
                // is stored.
                TCCMPStorage.setPublisherRestrictions(appContext, hmRestrictions);
            } catch (JSONException e) {
                TCLogger.getInstance().logMessage("Error parsing publisher restrictions: " + e.getMessage(), Log.ERROR);
            }
        }
    }


    /**
     * Linear scan returning the first vendor with a matching ID, or null when none matches or the
     * list is null.
     */
    public IABVendor getVendorByID(int iVendorID) {
        if (this.iabVendors != null) {
            for (IABVendor vendor : this.iabVendors) {
                if (vendor.getId().intValue() == iVendorID) {
                    return vendor;
                }
            }
        }

        return null;
    }

    /**
     * Modifies StringBuilder to add a vendor restriction.
     * If Stringbuilder does not contain the required index, we add 1 till we reach iVendorID index
     * If Stringbuilder contains the required index, we change the required index
     *
     * @param iVendorID number of vendor in json
     * @param cRestriction restriction digit
     */
    public static void addVendorRestriction(HashMap<String, String> hmRestrictions, String sPurposeId, int iVendorID, char cRestriction) {
        // Each purpose maps to a string with one character per vendor, at index ID minus 1, gaps
        // padded with '1'. Example: empty entry, vendor 3, restriction '0': padding gives 111,
        // then index 2 is set, giving 110; a later vendor 2 with '2' only overwrites index 1,
        // giving 120. iVendorID must be at least 1, since 0 makes the index -1.
        StringBuilder sbBuilder = new StringBuilder();

        if (hmRestrictions.get(sPurposeId) != null) {
            sbBuilder = new StringBuilder(hmRestrictions.get(sPurposeId));
        }

        int iDiff = iVendorID - sbBuilder.length();

        if (iDiff > 0) {
            for (int i = 0; i < iDiff; i++) {
                sbBuilder.append("1");
            }
        }
        sbBuilder.setCharAt(iVendorID - 1, cRestriction);
        hmRestrictions.put(sPurposeId, sbBuilder.toString());
    }

    public void parseIABObjects() throws JSONException {
        // Vendors must be loaded before restrictions are applied to them and before categories are
        // filtered by them. Each list is replaced only when its parse succeeds, so a JSONException
        // part-way leaves the later lists unchanged.
        purposesIAB = parseIABPurposes();
        specialPurposesIAB = parseIABSpecialPurposes();
        featuresIAB = parseIABFeatures();
        specialFeaturesIAB = parseIABSpecialFeatures();
        legInterestsIAB = parseIABLegInterests();
        iabVendors = parseIABVendors();
        parsePublisherRestrictions();
        filterCategoriesByVendors();
    }

    public List<IABSpecialFeature> parseIABSpecialFeatures() throws JSONException {
        JSONObject translableJsonObject;
        // When set, the translation must contain every section; a missing one throws, and
        // parseIABTranslableItems then falls back to the untranslated vendor list.
        if(iabJsonTranslationObject != null) {
            translableJsonObject = iabJsonTranslationObject.getJSONObject(TCPrivacyConstants.IAB_JSON_SPECIAL_FEATURES_NAME);
        } else {
            translableJsonObject = this.iabJsonObject.getJSONObject(TCPrivacyConstants.IAB_JSON_SPECIAL_FEATURES_NAME);
        }
        // Key order is not relied on; the list is sorted afterwards by the model's ordering.
        Iterator i = translableJsonObject.keys();

        List<IABSpecialFeature> list = new ArrayList<>();

        while (i.hasNext()) {

            String next = (String) i.next();
            JSONObject val = translableJsonObject.getJSONObject(next);

            IABSpecialFeature specialFeat = parseIABSpecialFeature(val);

            list.add(specialFeat);
        }
        Collections.sort(list);
        return list;
    }

    /**
     * Same source choice and sorting as special features, for the features section.
     */
    public List<IABFeature> parseIABFeatures() throws JSONException {
        JSONObject translableJsonObject;
        if(iabJsonTranslationObject != null) {
            translableJsonObject = iabJsonTranslationObject.getJSONObject(TCPrivacyConstants.IAB_JSON_FEATURES_NAME);
        } else {
            translableJsonObject = this.iabJsonObject.getJSONObject(TCPrivacyConstants.IAB_JSON_FEATURES_NAME);
        }
        Iterator i = translableJsonObject.keys();

        List<IABFeature> list = new ArrayList<>();

        while (i.hasNext()) {
            String next = (String) i.next();
            JSONObject val = translableJsonObject.getJSONObject(next);
            IABFeature feature = parseIABFeature(val);

            list.add(feature);

        }
        Collections.sort(list);
        return list;
    }

    /**
     * Same pattern for the special purposes section.
     */
    public List<IABSpecialPurpose> parseIABSpecialPurposes() throws JSONException {
        JSONObject translableJsonObject;
        if(iabJsonTranslationObject != null) {
            translableJsonObject = iabJsonTranslationObject.getJSONObject(TCPrivacyConstants.IAB_JSON_SPECIAL_PURPOSES_NAME);
        } else {
            translableJsonObject = this.iabJsonObject.getJSONObject(TCPrivacyConstants.IAB_JSON_SPECIAL_PURPOSES_NAME);
        }
        Iterator i = translableJsonObject.keys();

        List<IABSpecialPurpose> list = new ArrayList<>();

        while (i.hasNext()) {

            String next = (String) i.next();
            JSONObject val = translableJsonObject.getJSONObject(next);

            IABSpecialPurpose specialPurpose = parseIABSpecialPurpose(val);

            list.add(specialPurpose);
        }
        Collections.sort(list);
        return list;
    }

    /**
     * Same pattern for the purposes section.
     */
    public List<IABPurpose> parseIABPurposes() throws JSONException {
        JSONObject translableJsonObject;
        if(iabJsonTranslationObject != null) {
            translableJsonObject = iabJsonTranslationObject.getJSONObject(TCPrivacyConstants.IAB_JSON_PURPOSES_NAME);
        } else {
            translableJsonObject = this.iabJsonObject.getJSONObject(TCPrivacyConstants.IAB_JSON_PURPOSES_NAME);
        }
        Iterator i = translableJsonObject.keys();

        List<IABPurpose> list = new ArrayList<>();

        while (i.hasNext()) {

            String next = (String) i.next();
            JSONObject val = translableJsonObject.getJSONObject(next);
            IABPurpose entry = parseIABPurpose(val);

            list.add(entry);

        }
        Collections.sort(list);
        return list;
    }

    /**
     * Reads the same purposes section as parseIABPurposes and yields an equal but separate list.
     */
    public List<IABPurpose> parseIABLegInterests() throws JSONException {
        JSONObject translableJsonObject;
        if(iabJsonTranslationObject != null) {
            translableJsonObject = iabJsonTranslationObject.getJSONObject(TCPrivacyConstants.IAB_JSON_PURPOSES_NAME);
        } else {
            translableJsonObject = this.iabJsonObject.getJSONObject(TCPrivacyConstants.IAB_JSON_PURPOSES_NAME);
        }
        Iterator i = translableJsonObject.keys();

        List<IABPurpose> list = new ArrayList<>();

        while (i.hasNext()) {

            String next = (String) i.next();
            JSONObject val = translableJsonObject.getJSONObject(next);

            IABPurpose leg_interest = parseIABPurpose(val);

            list.add(leg_interest);


        }
        Collections.sort(list);
        return list;
    }

    /*
     IAB Entities
    */

    public IABPurpose parseIABPurpose(JSONObject purpose) throws JSONException {

        // Every entry must carry id, name, description and descriptionLegal; one missing key
        // throws and aborts the whole list being built.
        return new IABPurpose(purpose.getInt("id"),
                purpose.getString("name"),
                purpose.getString("description"),
                purpose.getString("descriptionLegal")
        );
    }

    /**
     * Takes the same four fields as a purpose.
     */
    public IABSpecialPurpose parseIABSpecialPurpose(JSONObject specialFeature) throws JSONException {
        return new IABSpecialPurpose(specialFeature.getInt("id"),
                specialFeature.getString("name"),
                specialFeature.getString("description"),
                specialFeature.getString("descriptionLegal")
        );
    }

    public IABFeature parseIABFeature(JSONObject feature) throws JSONException {

        return new IABFeature(feature.getInt("id"),
                feature.getString("name"),
                feature.getString("description"),
                feature.getString("descriptionLegal")
        );
    }

    public IABSpecialFeature parseIABSpecialFeature(JSONObject feature) throws JSONException {

        return new IABSpecialFeature(feature.getInt("id"),
                feature.getString("name"),
                feature.getString("description"),
                feature.getString("descriptionLegal")
        );
    }

    /**
     * Filters IAB categories by active vendors
     */
    public void filterCategoriesByVendors() {
        // Pruning happens only when the privacy information limits the vendor list; without one
        // every IAB category is kept.
        List<String> customVendorList = mPrivacyJson.getInformation().getVendorList();
        if (customVendorList != null && !customVendorList.isEmpty()) {
            Set<Integer> purposes = new HashSet<>();
            Set<Integer> specialPurposes = new HashSet<>();
            Set<Integer> features = new HashSet<>();
            Set<Integer> specialFeatures = new HashSet<>();

            for (IABVendor vendor : iabVendors) {
                // Consent and legitimate-interest purposes share one set, so a purpose used either
                // way by any kept vendor survives.
                purposes.addAll(vendor.getComputedPurposes());
                purposes.addAll(vendor.getLegIntPurposes());
                specialPurposes.addAll(vendor.getSpecialPurposes());
                features.addAll(vendor.getFeatures());
                specialFeatures.addAll(vendor.getSpecialFeatures());
            }

            // Iterator.remove deletes in place without a ConcurrentModificationException. Example:
            // kept vendors use purposes 1 and 3, so [1, 2, 3] becomes [1, 3].
            Iterator<IABPurpose> iterPurposes = purposesIAB.iterator();
            while (iterPurposes.hasNext()) {
                if (!purposes.contains(iterPurposes.next().getId())) {
                    iterPurposes.remove();
                }
            }

            Iterator<IABSpecialPurpose> iterSpecialPurposes = specialPurposesIAB.iterator();
            while (iterSpecialPurposes.hasNext()) {
                if (!specialPurposes.contains(iterSpecialPurposes.next().getId())) {
                    iterSpecialPurposes.remove();
                }
            }

            Iterator<IABFeature> iterFeatures = featuresIAB.iterator();
            while (iterFeatures.hasNext()) {
                if (!features.contains(iterFeatures.next().getId())) {
                    iterFeatures.remove();
                }
            }

            Iterator<IABSpecialFeature> iterSpecialFeatures = specialFeaturesIAB.iterator();
            while (iterSpecialFeatures.hasNext()) {
                if (!specialFeatures.contains(iterSpecialFeatures.next().getId())) {
                    iterSpecialFeatures.remove();
                }
            }
        }
    }

    /*
     Getters
    */


    public PrivacyJson getPrivacyJson() {
        // The getters return the live fields, so a caller's changes to a list affect this parser.
        return mPrivacyJson;
    }

    public List<IABPurpose> getPurposesIAB() {
        return purposesIAB;
    }

    public List<IABSpecialPurpose> getSpecialPurposesIAB() {
        return specialPurposesIAB;
    }

    public List<IABSpecialFeature> getSpecialFeaturesIAB() {
        return specialFeaturesIAB;
    }

    public List<IABFeature> getFeaturesIAB() {
        return featuresIAB;
    }

    public List<IABVendor> getIabVendors() {
        return iabVendors;
    }

    public List<TCCustomCategory> getClientCustomCategories() {
        return clientCustomCategories;
    }

    public List<TCCustomVendor> getClientCustomVendors() {
        return clientCustomVendors;
    }

    /**
     * Set only by parseIABTranslableItems; non-null switches the purpose and feature parsers to
     * the translated JSON.
     */
    public JSONObject iabJsonTranslationObject;
    /**
     * Checks if privacyJSON has translated texts in it. And if these translated texts override current texts
     */
    public void parsePrivacyTranslatedItems() {
        TCConfigurationFile configuration = TCConfigurationFileFactory.getInstance().getConfigurationFile("privacy");
        String sJsonFromCache = configuration.getFullJson();
        // No language or English keeps the default texts.
        String sLanguage = TCPrivacy.getInstance().consentLanguage;


        if (sLanguage != null && !sLanguage.equals("en")) {
            Gson gson = new Gson();
            try {
                JSONObject jObject = new JSONObject(sJsonFromCache);
                // Example: consentLanguage fr reads key texts_fr. A missing key or bad JSON throws
                // and is swallowed, keeping the existing texts.
                String translatedTexts = jObject.getString("texts_" + sLanguage);
                Texts texts = gson.fromJson(translatedTexts, Texts.class);
                mPrivacyJson.setTexts(texts);
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Check if vendorListconfiguration has translated texts in it.
     * If current language has an associated language, we return true else we return false
     * @return translated items found
     */
    public boolean parseIABTranslableItems() {
        // Cleared first so a translation from an earlier language is never reused in this pass.
        iabJsonTranslationObject = null;
        String sLanguage = TCPrivacy.getInstance().consentLanguage;
        if (sLanguage != null && !sLanguage.equals("en") && TCPrivacy.getInstance().enableIAB) {
            // Translations come from a separate configuration file named purposes- plus the
            // language.
            TCConfigurationFile fTranslatedItems = TCConfigurationFileFactory.getInstance().getConfigurationFile("purposes-" + sLanguage);

            // if the translation cannot be parsed, the original purposes will be used
            if (fTranslatedItems != null) {
                try {
                    JSONObject jTranslatedItems = new JSONObject(fTranslatedItems.getFullJson());
                    iabJsonTranslationObject = jTranslatedItems;
                    // Runs the full IAB parse against the translation; a JSONException from any
                    // section lands in the catch, which clears the translation so the caller's
                    // fallback reads untranslated data.
                    parseIABObjects();
                    return true;
                } catch (JSONException jsone) {
                    iabJsonTranslationObject = null;
                    return false;
                }
            }
        }

        return false;
    }

    /**
     * Reapplies both translation overlays for the current consentLanguage. The IAB step rebuilds
     * every IAB list, from the translation when one parses.
     */
    public void parseTranslatedItems() {
        // Rebuilds mPrivacyJson, its custom lists and its translated texts before the IAB step.
        parsePrivacyJson();
        // The untranslated fallback needs iabJsonObject, which exists only if the vendor list was
        // parsed at construction.
        if (!parseIABTranslableItems() && iabJsonObject != null) {
            try {
                parseIABObjects();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
