/*
 * Holds the popup texts: a title, content, and one heading each for purposes, special purposes,
 * features and special features, with a map that collects extra properties. Each string is stored
 * and returned unchanged and stays null until set. No field falls back to another when it is
 * missing.
 */
package com.zentatix.lib.privacy.models.json.privacy;

import java.util.HashMap;
import java.util.Map;

/**
 * Data class of Popup.
 */
public class Popup {

    public String title;
    public String content;
    public String purposeTitle;
    public String specialPurposeTitle;
    public String featureTitle;
    public String specialFeatureTitle;

    /**
     * Starts empty. getAdditionalProperties hands out this same instance, so callers can add to it
     * directly, and setAdditionalProperty replaces any value under an existing name.
     */
    public Map<String, Object> additionalProperties = new HashMap<>();

    // ---------------------------------------------------------------------------------------------
    // Methods
    // ---------------------------------------------------------------------------------------------

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPurposeTitle() {
        return purposeTitle;
    }

    public void setPurposeTitle(String purposeTitle) {
        this.purposeTitle = purposeTitle;
    }

    public String getSpecialPurposeTitle() {
        return specialPurposeTitle;
    }

    public void setSpecialPurposeTitle(String specialPurposeTitle) {
        this.specialPurposeTitle = specialPurposeTitle;
    }

    public String getFeatureTitle() {
        return featureTitle;
    }

    public void setFeatureTitle(String featureTitle) {
        this.featureTitle = featureTitle;
    }

    public String getSpecialFeatureTitle() {
        return specialFeatureTitle;
    }

    public void setSpecialFeatureTitle(String specialFeatureTitle) {
        this.specialFeatureTitle = specialFeatureTitle;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
