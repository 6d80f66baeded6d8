/*
 * Builds and drives the in-memory state behind the privacy settings screens: a flat list of
 * category rows (IAB purposes, special purposes, features and special features, plus client custom
 * categories) and a per-category vendor list, both seeded from shared preferences. Changing a
 * category switch cascades to vendors: granting enables linked vendors, and refusing drops vendors
 * left with no enabled category. For custom categories the change also cascades to subcategories
 * and the parent. Whether a list is currently built decides if changes land on the row objects or
 * are written straight to preferences under PRIVACY_CAT_, PRIVACY_FEAT_ and PRIVACY_VEN_ keys.
 * onSaveClick collects everything into one key-value map, clears both lists and hands the map to
 * the shared TCPrivacy instance.
 */
package com.zentatix.lib.privacy;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import com.zentatix.lib.core.TCSharedPreferences;
import com.zentatix.lib.privacy.models.json.iab.IABFeature;
import com.zentatix.lib.privacy.models.json.iab.IABPurpose;
import com.zentatix.lib.privacy.models.json.iab.IABSpecialFeature;
import com.zentatix.lib.privacy.models.json.iab.IABSpecialPurpose;
import com.zentatix.lib.privacy.models.json.iab.IABVendor;
import com.zentatix.lib.privacy.models.json.iab.TCCategory;
import com.zentatix.lib.privacy.models.json.privacy.PrivacyJson;
import com.zentatix.lib.privacy.models.json.privacy.TCCustomCategory;
import com.zentatix.lib.privacy.models.json.privacy.TCCustomVendor;
import com.zentatix.lib.privacy.models.json.privacy.TCVendor;
import com.zentatix.lib.privacy.models.json.privacy.Texts;
import com.zentatix.lib.privacy.models.ui.TCCategoryElement;
import com.zentatix.lib.privacy.models.ui.TCConsentElement;
import com.zentatix.lib.privacy.models.ui.TCSettingsViewElement;
import com.zentatix.lib.privacy.models.ui.TCSimpleLabelElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * IAB and custom vendor rows are the parser's own vendor objects, not wrappers, so switch states
 * set here stay on those objects until onSaveClick; category rows are new TCConsentElement
 * wrappers around the parser's categories.
 */
public class TCPrivacyUIManager {

    /**
     * Parser taken from TCPrivacy; every list used here (IAB purposes, special purposes, features,
     * special features and vendors, client custom categories and vendors) is fetched from it at
     * each use instead of being cached in this class.
     */
    public final TCPrivacyJsonParser jsonParser;
    public Context appContext;
    public TCPrivacy privacy;
    /**
     * Must be set before any custom subcategory switch is changed, because
     * recheckRelatedCategories calls refreshConsentViews on it.
     */
    public TCPurposesFragment mManagePurposesFragment;
    public TCVendorsFragment mManageVendorsFragment;
    public TCPopUpFragment mHomeFragment;

    /**
     * Null until getConsentCategoriesViewsElements builds it, and again after onSaveClick; while
     * non-null, the collect methods read category consent from the row switches instead of from
     * preferences.
     */
    public List<TCSettingsViewElement> consentCategoriesViewsElements;
    /**
     * Besides holding rows, its non-null state tells the accept and recheck methods to change
     * vendor switches in memory, while null makes them write "0" or "1" straight to preferences.
     */
    public List<TCSettingsViewElement> vendorsViewsElements;

    /**
     * Index in consentCategoriesViewsElements of each block's first data row, past its labels; set
     * while that list is built and used by getIabCatViewElement and getCustomCategoryElement to
     * map a category to its row, so they are only meaningful once the list exists.
     */
    public int purposesOffset = 0;
    public int specialPurposesOffset = 0;
    public int featuresOffset = 0;
    public int specialFeaturesOffset = 0;
    public int customCategoriesOffset = 0;

    /**
     * The IAB JSON is parsed here only when IAB is enabled on the TCPrivacy instance; otherwise
     * the parser's IAB lists are left as they are.
     */
    public TCPrivacyUIManager(Context context) {
        this.appContext = context;
        this.privacy = TCPrivacy.getInstance();
        this.jsonParser = privacy.getJsonParser();
        if (privacy.enableIAB) {
            jsonParser.parseIABJson();
        }
    }

    /**
     * Builds the rows once and returns the same list until onSaveClick clears it; each branch sets
     * the starting offset of the block it is about to add, so the add methods can count on from
     * there.
     */
    public List<TCSettingsViewElement> getConsentCategoriesViewsElements() {
        if (consentCategoriesViewsElements == null) {
            consentCategoriesViewsElements = new ArrayList<>();
            List<String> customisationOrder = jsonParser.getPrivacyJson().getCustomisation().getOrder();
            // Example: an order whose first entry is "Custom" puts custom rows first, because the
            // entry is lowercased before the test; a null or empty order, or any other first
            // entry, puts the IAB rows first.
            if (customisationOrder != null && customisationOrder.size() > 0 && customisationOrder.get(0).toLowerCase().equals("custom")) {
                customCategoriesOffset = 0;
                addCustomCategoriesViewsElements();
                // The IAB block starts right after all custom rows; addIABCategoriesViewsElements
                // then moves this offset past its own title and label.
                purposesOffset = consentCategoriesViewsElements.size();
                addIABCategoriesViewsElements();
            } else {
                purposesOffset = 0;
                addIABCategoriesViewsElements();
                // Custom rows start after the last IAB row; the custom title, if added, moves this
                // offset on by one.
                customCategoriesOffset = consentCategoriesViewsElements.size();
                addCustomCategoriesViewsElements();
            }
        }
        return consentCategoriesViewsElements;
    }

    /**
     * Appends the IAB block: a title, then for each non-empty list a category label followed by
     * one row per item, in the parser's list order. Each offset starts from the previous one and
     * grows per row, so it ends on the first data row of its block. Example from start 0 with 10
     * purposes, 2 special purposes, 3 features and 2 special features: purposes sit at 2..11,
     * specialPurposesOffset is 13, featuresOffset 16, specialFeaturesOffset 20.
     */
    public final void addIABCategoriesViewsElements() {
        Texts texts = jsonParser.getPrivacyJson().getTexts();
        // we add a "special" title view element
        try {
            consentCategoriesViewsElements.add(new TCSimpleLabelElement(texts.getPurposes().getTitle()));
            purposesOffset++;

            // first we add each purposes with consent
            if (!jsonParser.getPurposesIAB().isEmpty()) {
                // we add a "special" category label (with a different graphic rendering) element
                consentCategoriesViewsElements.add(new TCCategoryElement(texts.getGeneric().getPurposeDef()));
                purposesOffset++;
            }
            specialPurposesOffset = purposesOffset;
            for (IABPurpose purpose : jsonParser.getPurposesIAB()) {
                TCConsentElement element = new TCConsentElement(purpose,true);
                // A purpose switch starts checked only when the value stored under PRIVACY_CAT_ +
                // (id * 2 + TC_PURPOSE_OFFSET - 1) is exactly "1". For id 3 that is key
                // TC_PURPOSE_OFFSET + 5, the lower of the two keys that
                // collectIABCatAndVendorsUiConsents writes.
                element.setConsentSwitchChecked(
                        TCSharedPreferences.retrieveInfoFromSharedPreferences(
                                "PRIVACY_CAT_"
                                + (element.getCategory().getId() * 2 + TCPrivacyConstants.TC_PURPOSE_OFFSET - 1),
                                appContext).equals("1"));
                consentCategoriesViewsElements.add(element);
                
                specialPurposesOffset ++;
            }

            // then we add each special purposes (whitout possibility to refuse consent)
            // first we add a "special" category label element
            if (!jsonParser.getSpecialPurposesIAB().isEmpty()) {
                consentCategoriesViewsElements.add(new TCCategoryElement(texts.getGeneric().getSpecialPurposeDef()));
                specialPurposesOffset++;
            }
            featuresOffset = specialPurposesOffset;
            for (IABSpecialPurpose specialPurpose : jsonParser.getSpecialPurposesIAB()) {
                // Special purpose rows read no stored switch state and are created with false,
                // unlike purpose rows.
                consentCategoriesViewsElements.add(new TCConsentElement(specialPurpose,false));
                featuresOffset ++;
            }
            // we add a "special" category label (with a different graphic rendering) element
            if (!jsonParser.getFeaturesIAB().isEmpty()) {
                consentCategoriesViewsElements.add(new TCCategoryElement(texts.getGeneric().getFeatureDef()));
                featuresOffset++;
            }
            specialFeaturesOffset = featuresOffset;
            // then we add each features (whitout possibility to refuse consent)
            for (IABFeature feature : jsonParser.getFeaturesIAB()) {
                consentCategoriesViewsElements.add(new TCConsentElement(feature, false));
                specialFeaturesOffset ++;
            }

            // then we add each special features with possibility to refuse consent
            // first we add a "special" category label element
            if (!jsonParser.getSpecialFeaturesIAB().isEmpty()) {
                consentCategoriesViewsElements.add(new TCCategoryElement(texts.getGeneric().getSpecialFeatureDef()));
                specialFeaturesOffset++;
            }

            for (IABSpecialFeature specialFeature : jsonParser.getSpecialFeaturesIAB()) {
                TCConsentElement element = new TCConsentElement(specialFeature,true);
                // Special features use one key, PRIVACY_FEAT_ + (id + TC_SPE_FEATURE_OFFSET), both
                // here and when collected; only "1" checks the switch.
                element.setConsentSwitchChecked(
                        TCSharedPreferences.retrieveInfoFromSharedPreferences(
                                "PRIVACY_FEAT_"
                                + (element.getCategory().getId() + TCPrivacyConstants.TC_SPE_FEATURE_OFFSET),
                                appContext).equals("1"));
                consentCategoriesViewsElements.add(element);
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
    
    /**
     * Adds the custom block only when the parser holds at least one client custom category: a
     * title, then one row per top-level category from the privacy JSON's categories. Subcategories
     * get no rows of their own; they hang under their parent row as sub-elements, which is why
     * lookups for them go through the parent.
     */
    public final void addCustomCategoriesViewsElements() {
        if (jsonParser.getClientCustomCategories() != null && jsonParser.getClientCustomCategories().size() > 0) {
            // we add a "special" title view element
            consentCategoriesViewsElements.add(new TCSimpleLabelElement(this.getPrivacyJson().getTexts().getOthers().getTitle_purpose()));
            // Moves past the title, so customCategoriesOffset names the first custom category row.
            // getCustomCategoryElement adds each category's index in the parser's client custom
            // category list to it, so that list and the rows must follow the same order.
            customCategoriesOffset++;

            // we add each category
            for (TCCustomCategory customCategory : this.getPrivacyJson().getCategories()) {
                TCConsentElement element = new TCConsentElement(customCategory,true);

                // Custom category and subcategory keys are PRIVACY_CAT_ + the plain id, with none
                // of the doubling or offset used for IAB purposes.
                element.setConsentSwitchChecked(
                        TCSharedPreferences.retrieveInfoFromSharedPreferences(
                                "PRIVACY_CAT_"
                                        + element.getCategory().getId(),
                                appContext).equals("1"));

                if (customCategory.getSubcategories() != null) {
                    for (TCCustomCategory subCategory : customCategory.getSubcategories()) {
                        TCConsentElement subElement = new TCConsentElement(subCategory,true);
                        subElement.setConsentSwitchChecked(
                                TCSharedPreferences.retrieveInfoFromSharedPreferences(
                                        "PRIVACY_CAT_"
                                                + subCategory.getId(),
                                        appContext).equals("1"));

                        element.addSubElement(subElement);
                    }
                }
                consentCategoriesViewsElements.add(element);
            }
        }
    }

    /**
     * Returns all vendors when category is null; otherwise returns a title plus the vendors tied
     * to that category. Type 4 marks a custom category, which is matched against the client custom
     * vendors; any other type is matched against IAB vendors through containsCategory. The row
     * list is rebuilt on every call, but the vendor objects and their switch states carry over
     * between calls.
     */
    public List<TCSettingsViewElement> generateVendorsViewElements(TCCategory category) {
        Texts texts = jsonParser.getPrivacyJson().getTexts();

        // Must run before the list is recreated, because it loads switch states only while
        // vendorsViewsElements is still null: on the first call after construction or after
        // onSaveClick. Later calls keep in-memory edits made on other categories.
        initVendorViewsFromSharedPreferences();

        vendorsViewsElements = new ArrayList<>();
        if (category == null) {
            generateAllVendorsViewsElements();
        } else if (category.getCategoryType() == 4) {
            // we add a "special" category label (with a different graphic rendering) element
            vendorsViewsElements.add(new TCSimpleLabelElement(texts.getOthers().getTitle_vendors()));

            // then we add the vendor in relation to the client vendor list on the current category
            if (jsonParser.getClientCustomVendors() != null && jsonParser.getClientCustomVendors().size() > 0) {
                for (TCCustomVendor customVendor : jsonParser.getClientCustomVendors()) {
                    if (customVendor.containsCategory((TCCustomCategory) category)) {
                        vendorsViewsElements.add(customVendor);
                    }
                }
            }
        } else {
            // we add a "special" category label (with a different graphic rendering) element
            vendorsViewsElements.add(new TCSimpleLabelElement(texts.getVendors().getTitle()));
            // then we add the vendor in relation to the vendor list on the current category
            for (IABVendor iabVendor : jsonParser.getIabVendors()) {
                if (iabVendor.containsCategory(category)) {
                    vendorsViewsElements.add(iabVendor);
                }
            }
        }


        return vendorsViewsElements;
    }

    /**
     * Adds each vendor group, preceded by its title, only when the group has entries; the same
     * first customisation order entry that orders the category blocks decides which group comes
     * first. Example: order ["custom"] with 2 custom and 5 IAB vendors gives the custom title, 2
     * custom rows, the IAB title and 5 IAB rows.
     */
    public final void generateAllVendorsViewsElements() {
        Texts texts = jsonParser.getPrivacyJson().getTexts();
        List<String> customisationOrder = jsonParser.getPrivacyJson().getCustomisation().getOrder();
        if (customisationOrder != null && customisationOrder.size() > 0 && customisationOrder.get(0).toLowerCase().equals("custom")) {
            // we add a "special" category label (with a different graphic rendering) element
            if (jsonParser.getClientCustomVendors() != null && jsonParser.getClientCustomVendors().size() > 0) {
                vendorsViewsElements.add(new TCSimpleLabelElement(texts.getOthers().getTitle_vendors()));
                vendorsViewsElements.addAll(jsonParser.getClientCustomVendors());
            }

            // we add a label before the first vendors
            if (jsonParser.getIabVendors() != null && jsonParser.getIabVendors().size() > 0) {
                // we add a "special" category label (with a different graphic rendering) element
                vendorsViewsElements.add(new TCSimpleLabelElement(texts.getVendors().getTitle()));
                vendorsViewsElements.addAll(jsonParser.getIabVendors());
            }
        } else {
            // we add a label before the first vendors
            if (jsonParser.getIabVendors() != null && jsonParser.getIabVendors().size() > 0) {
                // we add a "special" category label (with a different graphic rendering) element
                vendorsViewsElements.add(new TCSimpleLabelElement(texts.getVendors().getTitle()));
                vendorsViewsElements.addAll(jsonParser.getIabVendors());
            }

            if (jsonParser.getClientCustomVendors() != null && jsonParser.getClientCustomVendors().size() > 0) {
                // we add a "special" category label (with a different graphic rendering) element
                vendorsViewsElements.add(new TCSimpleLabelElement(texts.getOthers().getTitle_vendors()));
                vendorsViewsElements.addAll(jsonParser.getClientCustomVendors());
            }
        }
    }

    /**
     * Loads vendor switch states from preferences and collapses each vendor's details, but only
     * while vendorsViewsElements is null. IAB vendors read PRIVACY_VEN_ + (id * 2 +
     * TC_VENDOR_OFFSET - 1), custom vendors PRIVACY_VEN_ + id; only "1" checks the switch.
     */
    public final void initVendorViewsFromSharedPreferences() {
        if (vendorsViewsElements == null) {
            if (jsonParser.getIabVendors() != null) {
                for (IABVendor vendor : jsonParser.getIabVendors()) {
                    String spVendorValue = TCSharedPreferences.retrieveInfoFromSharedPreferences("PRIVACY_VEN_" + (vendor.getId() * 2 + TCPrivacyConstants.TC_VENDOR_OFFSET - 1), appContext);
                    vendor.setDetailsShown(false);
                    vendor.setConsentSwitchChecked(spVendorValue.equals("1"));
                }
            }
            if (jsonParser.getClientCustomVendors() != null) {
                for (TCCustomVendor vendor : jsonParser.getClientCustomVendors()) {
                    String spVendorValue = TCSharedPreferences.retrieveInfoFromSharedPreferences("PRIVACY_VEN_" + vendor.getId(), appContext);
                    vendor.setDetailsShown(false);
                    vendor.setConsentSwitchChecked(spVendorValue.equals("1"));
                }
            }
        }
    }

    /**
     * Entry point for a category switch change: granting enables every vendor linked to the
     * category, and refusing switches off vendors left with no enabled category of the same kind
     * (IAB or custom). The change then spreads through the custom category hierarchy.
     */
    public void setAndRecheckCategoryConsentState(boolean consentGranted, TCConsentElement categoryViewElement) {
        // Set first, because recheckVendorsConsent gathers enabled categories from the row
        // switches and must see this row's new state.
        categoryViewElement.setConsentSwitchChecked(consentGranted);
        if (consentGranted) {
            acceptRelatedVendorsFor(categoryViewElement.getCategory());
        } else {
            recheckVendorsConsent(categoryViewElement.getCategory().isIabCategory());
        }
        recheckRelatedCategories(consentGranted, categoryViewElement);
    }

    /**
     * Does nothing for IAB categories. A custom change goes down to every subcategory through
     * setAndRecheckCategoryConsentState, so each child repeats the full cascade. It goes up
     * through setCategoryConsentState, which leaves children alone; cascading down from the parent
     * here would call back into each child and back up without end.
     */
    public final void recheckRelatedCategories(boolean consentGranted, TCConsentElement categoryViewElement) {
        TCCategory category = categoryViewElement.getCategory();
        if (category.isIabCategory()) {
            return;
        }

        TCCustomCategory customCategory = (TCCustomCategory) category;

        List<TCConsentElement> subCats = categoryViewElement.getSubElements();
        if (subCats != null) {
            for (TCConsentElement subCatViewElement : subCats) {
                setAndRecheckCategoryConsentState(consentGranted, subCatViewElement);
            }
        }

        if (customCategory.getParentCategory() == null) {
            return;
        }

        TCConsentElement parentViewElement = getCatViewElement(customCategory.getParentCategory());
        boolean needToChange = true;
        // Refusing turns the parent off only when no other subcategory is still checked; granting
        // turns it on at once. Example: a parent with subs A and B both on, then A refused: B is
        // still checked, so the parent stays on.
        if (!consentGranted) {
            for (TCConsentElement subElement : parentViewElement.getSubElements()) {
                if (subElement.isConsentSwitchChecked() && !subElement.getCategory().getId().equals(customCategory.getId())) {
                    needToChange = false;
                    break;
                }
            }
            if (needToChange) {
                setCategoryConsentState(consentGranted, parentViewElement);
            }
        } else {
            setCategoryConsentState(consentGranted, parentViewElement);
        }
        // Reached only for subcategories, since IAB and top-level categories return earlier; a
        // parent change triggers it once per child.
        mManagePurposesFragment.refreshConsentViews();
    }

    /**
     * Updates the row and its vendors like setAndRecheckCategoryConsentState, without touching
     * subcategories or the parent; used for the upward step of the cascade.
     */
    public void setCategoryConsentState(boolean consentGranted, TCConsentElement categoryViewElement) {
        categoryViewElement.setConsentSwitchChecked(consentGranted);
        if (consentGranted) {
            acceptRelatedVendorsFor(categoryViewElement.getCategory());
        } else {
            recheckVendorsConsent(categoryViewElement.getCategory().isIabCategory());
        }
    }

    /**
     * Only the vendor kind matching the changed category is rechecked. IAB vendors are checked
     * against the ids of checked purpose and special feature rows; custom vendors are checked
     * against the ids of checked custom categories and subcategories.
     */
    public final void recheckVendorsConsent(boolean isIABCategory) {
        if (isIABCategory) {
            List<Integer> activePurposeCategoriesId = new ArrayList<>();
            List<Integer> activeSpecialFeatCategoriesId = new ArrayList<>();

            getCurrentlyEnabledIABCategories(activePurposeCategoriesId, activeSpecialFeatCategoriesId);

            recheckIabVendorsConsent(activePurposeCategoriesId, activeSpecialFeatCategoriesId);
        } else {
            List<Integer> customCategoriesIds = new ArrayList<>();

            getCurrentlyEnabledCustomCategories(customCategoriesIds);

            recheckCustomVendorsConsent(customCategoriesIds);
        }
    }

    /**
     * Fills customCategoriesIds with the ids of checked type 4 rows and of their checked
     * subcategories. The exact class test skips label rows and any subclass of TCConsentElement. A
     * row whose own switch is off is still scanned when it has subcategories, so a checked child
     * keeps its vendors active under an unchecked parent.
     */
    public final void getCurrentlyEnabledCustomCategories(List<Integer> customCategoriesIds) {
        for (TCSettingsViewElement settingElement : consentCategoriesViewsElements) {
            if (settingElement.getClass() != TCConsentElement.class) {
                continue;
            }
            TCConsentElement consentViewElement = (TCConsentElement) settingElement;
            TCCategory category = consentViewElement.getCategory();
            if (category.getCategoryType() != 4
                    || (!consentViewElement.isConsentSwitchChecked() && consentViewElement.getSubElements().size() <= 0)) {
                continue;
            }
            if (consentViewElement.isConsentSwitchChecked()){
                customCategoriesIds.add(category.getId());
            }

            for (TCConsentElement subViewElement : consentViewElement.getSubElements()) {
                if (subViewElement.isConsentSwitchChecked()){
                    customCategoriesIds.add(subViewElement.getCategory().getId());
                }
            }
        }
    }

    /**
     * Collects ids from checked rows only, split into purposes (type 0) and special features (type
     * 3); special purpose and feature rows are skipped, matching what recheckIabVendorsConsent
     * compares against.
     */
    public final void getCurrentlyEnabledIABCategories(List<Integer> activePurposeCategoriesId, List<Integer> activeSpecialFeatCategoriesId) {
        for (TCSettingsViewElement settingElement : consentCategoriesViewsElements) {
            if (settingElement.getClass() != TCConsentElement.class) {
                continue;
            }
            TCConsentElement consentViewElement = (TCConsentElement) settingElement;
            if (!consentViewElement.isConsentSwitchChecked()) {
                continue;
            }
            TCCategory category = consentViewElement.getCategory();
            if (category.getCategoryType() == 0) {
                activePurposeCategoriesId.add(category.getId());
            } else if (category.getCategoryType() == 3) {
                activeSpecialFeatCategoriesId.add(category.getId());
            }
        }
    }

    /**
     * A custom vendor is left as it is if any category or subcategory listing it among related
     * vendors is enabled. Otherwise it is turned off in memory when the vendor list is loaded, or
     * its preference is set to "0". Vendors are never turned on here. Example: a vendor related to
     * categories 2 and 5 stays with enabled ids [5] and is turned off with [].
     */
    public final void recheckCustomVendorsConsent(List<Integer> customCategoriesIds) {
        if (jsonParser.getClientCustomVendors() != null) {
            for (TCCustomVendor customVendor : jsonParser.getClientCustomVendors()) {
                // CHECK AGAINST CUSTOM PURPOSES IDs
                boolean canStayActive = false;

                List<TCCustomCategory> relatedCategories = getCustomCategoriesByVendor(customVendor);
                for (TCCustomCategory relatedCategory : relatedCategories) {
                    if (customCategoriesIds.contains(relatedCategory.getId())) {
                        canStayActive = true;
                        break;
                    }
                }

                if (!canStayActive) {
                    if (vendorsViewsElements != null) {
                        customVendor.setConsentSwitchChecked(false);
                    } else {
                        TCSharedPreferences.saveInfoToSharedPreferences("PRIVACY_VEN_" + customVendor.getId(), "0", appContext);
                    }
                }
            }
        }
    }

    /**
     * An IAB vendor stays if one of its purposes is among the active purpose ids or one of its
     * special features is among the active special feature ids. Only getPurposes is checked here,
     * not getLegIntPurposes, which acceptRelatedVendorsFor also counts.
     */
    public final void recheckIabVendorsConsent(List<Integer> activePurposeCategoriesId, List<Integer> activeSpecialFeatCategoriesId) {

        for (IABVendor iabVendor : jsonParser.getIabVendors()) {
            // CHECK AGAINST PURPOSES IDs
            boolean canStayActive = false;

            // check agains GDPR Purpose ids
            for (Integer vendorPurposeId : iabVendor.getPurposes()) {
                if (activePurposeCategoriesId.contains(vendorPurposeId)) {
                    canStayActive = true;
                    break;
                }
            }
            // check agains GDPR Special feature ids
            if (!canStayActive) {
                for (Integer vendorSpecFeatureesId : iabVendor.getSpecialFeatures()) {
                    if (activeSpecialFeatCategoriesId.contains(vendorSpecFeatureesId)) {
                        canStayActive = true;
                        break;
                    }
                }
            }

            if (!canStayActive) {
                if (vendorsViewsElements != null) {
                    iabVendor.setConsentSwitchChecked(false);
                } else {
                    // Written to the lower of the vendor's two keys, the one
                    // initVendorViewsFromSharedPreferences and the collector read back.
                    TCSharedPreferences.saveInfoToSharedPreferences("PRIVACY_VEN_" + (iabVendor.getId() * 2 + TCPrivacyConstants.TC_VENDOR_OFFSET - 1), "0", appContext);
                }
            }
        }
    }

    /**
     * Turns on every vendor linked to the category, in memory while the vendor list is loaded, or
     * as "1" in preferences otherwise. Purposes (type 0) match a vendor's getPurposes or
     * getLegIntPurposes, special features (type 3) its special features, and a custom category
     * (type 4) its related vendor ids. Other types change nothing, and no vendor is turned off
     * here.
     */
    public final void acceptRelatedVendorsFor(TCCategory category) {
        if (category.getCategoryType() == 0) {
            for (IABVendor vendor : jsonParser.getIabVendors()) {
                // A copy, so adding getLegIntPurposes to it leaves the vendor's own purposes list
                // unchanged.
                List<Integer> legIntPurposesIds = new ArrayList<>(vendor.getPurposes());
                legIntPurposesIds.addAll(vendor.getLegIntPurposes());

                for (Integer allPurposesIds : legIntPurposesIds) {
                    if (category.getId() != null && category.getId().equals(allPurposesIds)) {
                        if (vendorsViewsElements != null) {
                            vendor.setConsentSwitchChecked(true);
                        } else {
                            TCSharedPreferences.saveInfoToSharedPreferences("PRIVACY_VEN_" + (vendor.getId() * 2 + TCPrivacyConstants.TC_VENDOR_OFFSET - 1), "1", appContext);
                        }
                        // One match is enough; stop scanning this vendor's ids.
                        break;
                    }
                }
            }
        } else if (category.getCategoryType() == 3) {
            for (IABVendor vendor : jsonParser.getIabVendors()) {
                for (Integer specFeatureIds : vendor.getSpecialFeatures()) {
                    if (category.getId() != null && category.getId().equals(specFeatureIds)) {
                        if (vendorsViewsElements != null) {
                            vendor.setConsentSwitchChecked(true);
                        } else {
                            TCSharedPreferences.saveInfoToSharedPreferences("PRIVACY_VEN_" + (vendor.getId() * 2 + TCPrivacyConstants.TC_VENDOR_OFFSET - 1), "1", appContext);
                        }
                        break;
                    }
                }
            }
        } else if (category.getCategoryType() == 4) {
            List<Integer> relatedVendorsId = ((TCCustomCategory) category).getRelated_vendors();
            if (relatedVendorsId != null) {
                for (Integer relVendorId : relatedVendorsId) {
                    // Related ids with no matching client custom vendor are skipped.
                    TCCustomVendor currCustomVendor = getCustomVendorByID(relVendorId);
                    if (currCustomVendor == null) {
                        continue;
                    }
                    if (vendorsViewsElements != null) {
                        currCustomVendor.setConsentSwitchChecked(true);
                    } else {
                        TCSharedPreferences.saveInfoToSharedPreferences("PRIVACY_VEN_" + currCustomVendor.getId(), "1", appContext);
                    }
                }
            }
        }
    }

    /**
     * Looks the vendor up by id in the parser's list of its kind and sets the switch on the stored
     * object, so a passed-in instance with the same id still updates the one that the screens and
     * collectors read. An unknown id changes nothing.
     */
    public void setVendorConsentState(boolean consentGranted, TCVendor vendor) {
        int index = getVendorIndexById(vendor);
        if (index != -1) {
            if (vendor.isCustomVendor()) {
                jsonParser.getClientCustomVendors().get(index).setConsentSwitchChecked(consentGranted);
            } else {
                jsonParser.getIabVendors().get(index).setConsentSwitchChecked(consentGranted);
            }
        }
    }

    /**
     * Linear search by id in the custom or the IAB vendor list, chosen by isCustomVendor; returns
     * -1 when the id is absent.
     */
    public final int getVendorIndexById(TCVendor vendor) {
        if (vendor.isCustomVendor()) {
            for (int i = 0; i < jsonParser.getClientCustomVendors().size(); i++) {
                if (jsonParser.getClientCustomVendors().get(i).getId().equals(vendor.getId())) {
                    return i;
                }
            }
        } else {
            for (int i = 0; i < jsonParser.getIabVendors().size(); i++) {
                if (jsonParser.getIabVendors().get(i).getId().equals(vendor.getId())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Returns the first client custom vendor with this id, or null when there is none or the list
     * is null.
     */
    public TCCustomVendor getCustomVendorByID(int vendorId) {
        if (jsonParser.getClientCustomVendors() != null) {
            for (TCCustomVendor customVendor : jsonParser.getClientCustomVendors()) {
                if (customVendor.getId() == vendorId) {
                    return customVendor;
                }
            }
        }
        return null;
    }

    // Helper functions

    public final TCConsentElement getCatViewElement(TCCategory category) {
        // IAB categories are found from block offsets; custom categories go through a lookup that
        // can also reach subcategories under their parent row.
        if (category.isIabCategory()) {
            return getIabCatViewElement(category);
        }

        return getCustomCatViewElement((TCCustomCategory) category);
    }

    /**
     * A subcategory is found by id among its parent row's sub-elements, with null when the parent
     * row or the child is missing; a top-level category maps directly to a list row.
     */
    public final TCConsentElement getCustomCatViewElement(TCCustomCategory category) {
        if (category.isSubCategory()) {
            TCConsentElement parentConsentElement = getCustomCategoryElement(category.getParentCategory());
            if (parentConsentElement != null) {
                List<TCConsentElement> subCatElements = parentConsentElement.getSubElements();
                for (int i = 0; i < subCatElements.size(); i++) {
                    TCConsentElement subCatElement = subCatElements.get(i);
                    if (subCatElement.getCategory().getId().equals(category.getId())) {
                        return subCatElement;
                    }
                }
            }
            return null;
        } else {
            return getCustomCategoryElement(category);
        }
    }

    /**
     * The row index is the category's position in its parser list plus its block offset. Example
     * with the layout traced in addIABCategoriesViewsElements: the special feature at index 1 maps
     * to row 20 + 1 = 21. Unknown types give -1 + -1 = -2, so null.
     */
    public final TCConsentElement getIabCatViewElement(TCCategory category) {
        int categoryIndex;
        int elementIndex;
        switch (category.getCategoryType()) {
            case 0:
                elementIndex = getPurposeIndexById(category.getId());
                categoryIndex = purposesOffset;
                break;
            case 1:
                elementIndex = getSpecPurposeIndexById(category.getId());
                categoryIndex = specialPurposesOffset;
                break;
            case 2:
                elementIndex = getFeatureIndexByType(category.getId());
                categoryIndex = featuresOffset;
                break;
            case 3:
                elementIndex = getSpecFeatureIndexById(category.getId());
                categoryIndex = specialFeaturesOffset;
                break;
            default:
                elementIndex = -1;
                categoryIndex = -1;
        }

        int categoryViewElementIndex = elementIndex + categoryIndex;
        if (categoryViewElementIndex >= 0) {
            return (TCConsentElement) consentCategoriesViewsElements.get(categoryViewElementIndex);
        }

        return null;
    }

    /**
     * Example: with custom rows first, the title is at row 0 and customCategoriesOffset is 1, so
     * the client custom category at index 2 is row 3. Only top-level categories are found here.
     */
    public final TCConsentElement getCustomCategoryElement(TCCustomCategory category) {
        for (int i = 0; i < jsonParser.getClientCustomCategories().size(); i++) {
            if (jsonParser.getClientCustomCategories().get(i).getId().equals(category.getId())) {
                return (TCConsentElement) consentCategoriesViewsElements.get(i + customCategoriesOffset);
            }
        }
        return null;
    }

    /**
     * A position in the parser list equals the position within its row block, because the rows
     * were added in the same list order; -1 when the id is absent.
     */
    public final int getSpecPurposeIndexById(Integer id) {
        for (int i = 0; i < jsonParser.getSpecialPurposesIAB().size(); i++) {
            if (jsonParser.getSpecialPurposesIAB().get(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    public final int getPurposeIndexById(Integer id) {
        for (int i = 0; i < jsonParser.getPurposesIAB().size(); i++) {
            if (jsonParser.getPurposesIAB().get(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    public final int getSpecFeatureIndexById(Integer id) {
        for (int i = 0; i < jsonParser.getSpecialFeaturesIAB().size(); i++) {
            if (jsonParser.getSpecialFeaturesIAB().get(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same lookup for features; the parameter is compared against feature ids.
     */
    public final int getFeatureIndexByType(Integer type) {
        for (int i = 0; i < jsonParser.getFeaturesIAB().size(); i++) {
            if (jsonParser.getFeaturesIAB().get(i).getId().equals(type)) {
                return i;
            }
        }
        return -1;
    }

    // Getters and consent collection


    public PrivacyJson getPrivacyJson() {
        return jsonParser.getPrivacyJson();
    }

    public List<IABPurpose> getPurposesIAB() {
        return jsonParser.getPurposesIAB();
    }

    public List<IABSpecialPurpose> getSpecialPurposesIAB() {
        return jsonParser.getSpecialPurposesIAB();
    }

    public List<IABSpecialFeature> getSpecialFeaturesIAB() {
        return jsonParser.getSpecialFeaturesIAB();
    }

    public List<IABFeature> getFeaturesIAB() {
        return jsonParser.getFeaturesIAB();
    }

    /**
     * Returns every top-level category and subcategory whose related vendor ids include this
     * vendor, each parent before its own subcategories; a parent and its child may both appear.
     * Empty when there are no client custom categories.
     */
    public List<TCCustomCategory> getCustomCategoriesByVendor(TCCustomVendor customVendor) {
        List<TCCustomCategory> outputCategories = new ArrayList<>();
        if (jsonParser.getClientCustomCategories() != null && jsonParser.getClientCustomCategories().size() > 0) {
            for (TCCustomCategory category : jsonParser.getClientCustomCategories()) {
                // we check against the vendors id related to this category
                if (category.getRelated_vendors() != null && category.getRelated_vendors().contains(customVendor.getId())) {
                    outputCategories.add(category);
                }
                // we check for each sub categories if one of its vendors relates
                if (category.getSubcategories() != null && category.getSubcategories().size() > 0) {
                    for (TCCustomCategory subCategory : category.getSubcategories()) {
                        if (subCategory.getRelated_vendors() != null && subCategory.getRelated_vendors().contains(customVendor.getId())) {
                            outputCategories.add(subCategory);
                        }
                    }
                }
            }
        }
        return outputCategories;
    }

    /**
     * Filters the parser's master purpose list by the vendor's ids, keeping master order, so the
     * result holds full objects; ids the master list lacks are dropped. The other ByVendor methods
     * below work the same way on their own lists.
     */
    public List<IABPurpose> getPurposesByVendor(IABVendor vendor) {
        List<IABPurpose> outputPurposes = new ArrayList<>();
        for (IABPurpose purpose : jsonParser.getPurposesIAB()) {
            if (vendor.getPurposes().contains(purpose.getId())) {
                outputPurposes.add(purpose);
            }
        }
        return outputPurposes;
    }

    public List<IABFeature> getFeaturesByVendor(IABVendor vendor) {
        List<IABFeature> output = new ArrayList<>();
        for (IABFeature feature : jsonParser.getFeaturesIAB()) {
            if (vendor.getFeatures().contains(feature.getId())) {
                output.add(feature);
            }
        }
        return output;
    }

    public List<IABSpecialPurpose> getSpecialPurposesByVendor(IABVendor vendor) {
        List<IABSpecialPurpose> output = new ArrayList<>();
        for (IABSpecialPurpose specPurpose : jsonParser.getSpecialPurposesIAB()) {
            if (vendor.getSpecialPurposes().contains(specPurpose.getId())) {
                output.add(specPurpose);
            }
        }
        return output;
    }

    public List<IABSpecialFeature> getSpecialFeatureByVendor(IABVendor vendor) {
        List<IABSpecialFeature> output = new ArrayList<>();
        for (IABSpecialFeature specFeature : jsonParser.getSpecialFeaturesIAB()) {
            if (vendor.getSpecialFeatures().contains(specFeature.getId())) {
                output.add(specFeature);
            }
        }
        return output;
    }

    /**
     * Purposes whose ids appear in the vendor's getLegIntPurposes, in master list order.
     */
    public List<IABPurpose> getLegInterestsByVendor(IABVendor vendor) {
        List<IABPurpose> output = new ArrayList<>();
        for (IABPurpose purpose : jsonParser.getPurposesIAB()) {
            if (vendor.getLegIntPurposes().contains(purpose.getId())) {
                output.add(purpose);
            }
        }
        return output;
    }

    /**
     * Merges IAB and custom consent into one map; custom values are put last, so they replace IAB
     * values on a shared key. Collecting must come before clearing, because the collectors read
     * on-screen switches while the lists are non-null. Once the lists are cleared, the next screen
     * rebuilds its rows and rereads preferences.
     */
    public void onSaveClick() {
        Map<String, String> finalConsent = new HashMap<>();
        finalConsent.putAll(collectIABCatAndVendorsUiConsents());
        finalConsent.putAll(collectCustomCatAndVendorsUiConsents());

        //clear the lists
        consentCategoriesViewsElements = null;
        vendorsViewsElements = null;

        privacy.saveConsent(finalConsent);
    }

    /**
     * Each purpose writes its value under PRIVACY_CAT_ keys id * 2 + TC_PURPOSE_OFFSET - 1 and id
     * * 2 + TC_PURPOSE_OFFSET, except that purpose 1 gets only the lower key. Each special feature
     * writes one PRIVACY_FEAT_ key, and each IAB vendor writes the same value under both of its
     * PRIVACY_VEN_ keys. Example for purpose 3: keys TC_PURPOSE_OFFSET + 5 and + 6.
     */
    @NonNull
    public final Map<String, String> collectIABCatAndVendorsUiConsents() {
        Map<String, String> finalConsent = new HashMap<>();

        for (IABPurpose purpose : jsonParser.getPurposesIAB()) {
            String consentState = "0";
            if (consentCategoriesViewsElements != null) {
                TCConsentElement consentElement = getCatViewElement(purpose);
                if (consentElement.isConsentSwitchChecked()) {
                    consentState = "1";
                }
            } else {
                // With no rows built, the stored lower key is passed on as it is, and an empty
                // value counts as "0".
                consentState = TCSharedPreferences.retrieveInfoFromSharedPreferences("PRIVACY_CAT_" + (purpose.getId() * 2 + TCPrivacyConstants.TC_PURPOSE_OFFSET - 1), appContext);
                if (consentState.isEmpty()) {
                    consentState = "0";
                }
            }

            int consentSPId = purpose.getId() * 2 + TCPrivacyConstants.TC_PURPOSE_OFFSET;
            if (purpose.getId() != 1) {
                finalConsent.put("PRIVACY_CAT_" + consentSPId, consentState);
            }
            finalConsent.put("PRIVACY_CAT_" + (consentSPId - 1), consentState);
        }

        for (IABSpecialFeature specFeature : jsonParser.getSpecialFeaturesIAB()) {
            String consentState = "0";
            if (consentCategoriesViewsElements != null) {
                TCConsentElement consentElement = getCatViewElement(specFeature);
                if (consentElement.isConsentSwitchChecked()) {
                    consentState = "1";
                }
            } else {
                consentState = TCSharedPreferences.retrieveInfoFromSharedPreferences("PRIVACY_FEAT_" + (specFeature.getId() + TCPrivacyConstants.TC_SPE_FEATURE_OFFSET), appContext);
                if (consentState.isEmpty()) {
                    consentState = "0";
                }
            }

            finalConsent.put("PRIVACY_FEAT_" + (specFeature.getId() + TCPrivacyConstants.TC_SPE_FEATURE_OFFSET), consentState);
        }

        for (IABVendor vendor : jsonParser.getIabVendors()) {
            int consentSPId = vendor.getId() * 2 + TCPrivacyConstants.TC_VENDOR_OFFSET;
            boolean consentState;
            // The switch is used only while the vendor list is loaded; otherwise the stored lower
            // key counts as consent only when it equals "1".
            if (vendorsViewsElements != null) {
                consentState = vendor.isConsentSwitchChecked();
            } else {
                String consentSPState = TCSharedPreferences.retrieveInfoFromSharedPreferences("PRIVACY_VEN_" + (vendor.getId() * 2 + TCPrivacyConstants.TC_VENDOR_OFFSET - 1), appContext);
                consentState = !consentSPState.isEmpty()
                        && consentSPState.equals("1");
            }

            finalConsent.put("PRIVACY_VEN_" + (consentSPId - 1), consentState ? "1" : "0");
            finalConsent.put("PRIVACY_VEN_" + consentSPId, consentState ? "1" : "0");
        }
        return finalConsent;
    }

    /**
     * Writes PRIVACY_CAT_ + id for every custom category and subcategory and PRIVACY_VEN_ + id for
     * each custom vendor. Switch states are read when the matching list is built, and preferences
     * otherwise. An empty stored category value becomes "0", while other stored category values
     * are passed on as they are.
     */
    public final Map<String, String> collectCustomCatAndVendorsUiConsents() {
        Map<String, String> finalConsent = new HashMap<>();

        if (jsonParser.getClientCustomCategories() != null) {
            for (TCCustomCategory category : jsonParser.getClientCustomCategories()) {
                String consentSPId = "PRIVACY_CAT_" + category.getId();
                String consentState;
                if (consentCategoriesViewsElements != null) {
                    TCConsentElement consentElement = getCatViewElement(category);
                    consentState = consentElement.isConsentSwitchChecked() ? "1" : "0";
                } else {
                    consentState = TCSharedPreferences.retrieveInfoFromSharedPreferences(consentSPId, appContext);
                    if (consentState.isEmpty()) {
                        consentState = "0";
                    }
                }
                finalConsent.put(consentSPId, consentState);

                if (category.getSubcategories() != null && category.getSubcategories().size() > 0) {
                    for (TCCustomCategory subCategory : category.getSubcategories()) {
                        String subCatSPId = "PRIVACY_CAT_" + subCategory.getId();
                        // Starts from the stored value; built rows override it with the switch,
                        // and without rows an empty stored value becomes "0".
                        String subCatConsentState = TCSharedPreferences.retrieveInfoFromSharedPreferences(subCatSPId, appContext);
                        if (consentCategoriesViewsElements != null) {
                            TCConsentElement consentElement = getCatViewElement(subCategory);
                            subCatConsentState = consentElement.isConsentSwitchChecked() ? "1" : "0";
                        } else if (TCSharedPreferences.retrieveInfoFromSharedPreferences(subCatSPId, appContext).isEmpty()) {
                            subCatConsentState = "0";
                        }
                        finalConsent.put(subCatSPId, subCatConsentState);
                    }
                }
            }
        }

        if (jsonParser.getClientCustomVendors() != null) {
            for (TCCustomVendor vendor : jsonParser.getClientCustomVendors()) {
                String customVendorId = "PRIVACY_VEN_" + vendor.getId();
                boolean consentState;
                if (vendorsViewsElements != null) {
                    consentState = vendor.isConsentSwitchChecked();
                } else {
                    String storedVendorConsent = TCSharedPreferences.retrieveInfoFromSharedPreferences(customVendorId, appContext);
                    consentState = !storedVendorConsent.isEmpty() && storedVendorConsent.equals("1");
                }
                finalConsent.put(customVendorId, consentState ? "1" : "0");
            }
        }

        return finalConsent;
    }

    /**
     * Delegates to TCPrivacy; the lists held here are not cleared.
     */
    public void onRefuseAll() {
        privacy.refuseAllConsent();
    }

    public void onAcceptAll() {
        privacy.acceptAllConsent();
    }

    /**
     * Resolves colorAccent through the given context's styled attributes; getColor returns 0 when
     * no color is found, and the TypedArray is recycled after reading, as Android requires.
     */
    public int getSystemColorAccent(Context context) {
        TypedValue typedValue = new TypedValue();
        int[] attrId = new int[]{R.attr.colorAccent};
        TypedArray a = context.obtainStyledAttributes(typedValue.data, attrId);
        int color = a.getColor(0, 0);
        a.recycle();
        return color;
    }
}
