/*
 * Root object that ties the configuration together: the information, texts, customisation and
 * components blocks, the custom category and custom vendor lists, a global consent field and a map
 * of extra properties. Each part is reached through its own getter and setter, and nothing is
 * derived or checked here, so a missing part stays null. Unlike the other blocks, this map can be
 * replaced as a whole through setAdditionalProperties.
 */
package com.zentatix.lib.privacy.models.json.privacy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  Data class of PrivacyJson
 */
public class PrivacyJson {

    // ---------------------------------------------------------------------------------------------
    // Properties
    // ---------------------------------------------------------------------------------------------

    public Information information;
    public Texts texts;
    public Customisation customisation;
    public Components components;
    /**
     * Top-level custom categories. Any nesting lives in each category's own subcategories list.
     */
    public List<TCCustomCategory> categories;
    /**
     * Read through getCustomVendors and written through setVendors; both refer to this field.
     */
    public List<TCCustomVendor> vendors;
    public Map<String, Object> additionalProperties = new HashMap<>();
    public JsonGlobalConsentField global_consent;

    // ---------------------------------------------------------------------------------------------
    // Methods
    // ---------------------------------------------------------------------------------------------


    public Information getInformation() {
        return information;
    }

    public void setInformation(Information information) {
        this.information = information;
    }

    public Texts getTexts() {
        return texts;
    }

    public void setTexts(Texts texts) {
        this.texts = texts;
    }

    public Customisation getCustomisation() {
        return customisation;
    }

    public void setCustomisation(Customisation customisation) {
        this.customisation = customisation;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Replaces the map reference itself. A null argument leaves getAdditionalProperties returning
     * null, and this object no longer sees the earlier map.
     */
    public void setAdditionalProperties(Map<String, Object> additionalProperties){
        this.additionalProperties = additionalProperties;
    }

    public Components getComponents() {
        return components;
    }

    public void setComponents(Components components) {
        this.components = components;
    }

    public List<TCCustomCategory> getCategories() {
        return categories;
    }

    public void setCategories(List<TCCustomCategory> categories) {
        this.categories = categories;
    }

    public JsonGlobalConsentField getGlobal_consent() {
        return global_consent;
    }

    public void setGlobal_consent(JsonGlobalConsentField global_consent) {
        this.global_consent = global_consent;
    }

    public List<TCCustomVendor> getCustomVendors() {
        return vendors;
    }

    public void setVendors(List<TCCustomVendor> vendors) {
        this.vendors = vendors;
    }
}
