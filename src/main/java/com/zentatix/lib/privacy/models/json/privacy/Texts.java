/*
 * Groups the text blocks used by the configuration: generic strings, popup texts, purposes texts,
 * vendors texts and the custom category titles kept under others, with a map for extra properties.
 * Each block is read and written through its own accessor and stays null until set.
 */
package com.zentatix.lib.privacy.models.json.privacy;

import java.util.HashMap;
import java.util.Map;

/**
 * Data class of Texts.
 */
public class Texts {

    // ---------------------------------------------------------------------------------------------
    // Properties
    // ---------------------------------------------------------------------------------------------

    public Generic generic;
    public Popup popup;
    public Purposes purposes;
    public Vendors vendors;
    /**
     * Titles for custom categories and their vendors, held under the name others.
     */
    public CustomCategoriesTexts others;
    /**
     * setAdditionalProperty adds to this map and overwrites an existing name, while
     * setAdditionalProperties swaps in another map. The getter returns whichever map is current,
     * so setting null leaves it returning null.
     */
    public Map<String, Object> additionalProperties = new HashMap<>();

    // ---------------------------------------------------------------------------------------------
    // Methods
    // ---------------------------------------------------------------------------------------------

    public Generic getGeneric() {
        return generic;
    }

    public void setGeneric(Generic generic) {
        this.generic = generic;
    }

    public Popup getPopup() {
        return popup;
    }

    public void setPopup(Popup popup) {
        this.popup = popup;
    }

    public Purposes getPurposes() {
        return purposes;
    }

    public void setPurposes(Purposes purposes) {
        this.purposes = purposes;
    }

    public Vendors getVendors() {
        return vendors;
    }

    public void setVendors(Vendors vendors) {
        this.vendors = vendors;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public CustomCategoriesTexts getOthers() {
        return others;
    }

    public void setOthers(CustomCategoriesTexts others) {
        this.others = others;
    }

    public void setAdditionalProperties(Map<String, Object> additionalProperties) {
        this.additionalProperties = additionalProperties;
    }
}
