/*
 * Holds the vendor texts: a title, content, a privacy policy link text and four device storage
 * strings, with a map for extra properties. All values are plain strings, stored and returned
 * unchanged and null until set. Nothing here formats them or fills one in from another.
 */
package com.zentatix.lib.privacy.models.json.privacy;

import java.util.HashMap;
import java.util.Map;

public class Vendors {

    // ---------------------------------------------------------------------------------------------
    // Properties
    // ---------------------------------------------------------------------------------------------

    public String title;
    public String content;
    public String privacyPolicyText;

    /**
     * The four device storage fields are independent strings. The cookie lifetime field holds
     * text, not a number, and no value is inserted into it here.
     */
    public String deviceStorageTitle;
    public String deviceStorageCookieLifetime;
    public String deviceStorageOther;
    public String deviceStorageCookies;

    /**
     * Starts empty. getAdditionalProperties hands out this same map, and setAdditionalProperty
     * overwrites any earlier value under the same name.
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

    public String getPrivacyPolicyText() {
        return privacyPolicyText;
    }

    public void setPrivacyPolicyText(String privacyPolicyText) {
        this.privacyPolicyText = privacyPolicyText;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public String getDeviceStorageTitle() {
        return deviceStorageTitle;
    }

    public void setDeviceStorageTitle(String deviceStorageTitle) {
        this.deviceStorageTitle = deviceStorageTitle;
    }

    public String getDeviceStorageCookieLifetime() {
        return deviceStorageCookieLifetime;
    }

    public void setDeviceStorageCookieLifetime(String deviceStorageCookieLifetime) {
        this.deviceStorageCookieLifetime = deviceStorageCookieLifetime;
    }

    public String getDeviceStorageOther() {
        return deviceStorageOther;
    }

    public void setDeviceStorageOther(String deviceStorageOther) {
        this.deviceStorageOther = deviceStorageOther;
    }

    public String getDeviceStorageCookies() {
        return deviceStorageCookies;
    }

    public void setDeviceStorageCookies(String deviceStorageCookies) {
        this.deviceStorageCookies = deviceStorageCookies;
    }

}
