/*
 * Holds the top-level information block: update and version strings, content, a comma-separated
 * vendors string, a save button label, a privacy policy URL and text, and a consent duration in
 * months. getVendorList turns the vendors string into a list. The two duration setters take an
 * Integer or a String and store the value as a Long.
 */
package com.zentatix.lib.privacy.models.json.privacy;

import java.util.Arrays;
import java.util.List;

/**
 * Data class of Information
 */
public class Information {

    // ---------------------------------------------------------------------------------------------
    // Properties
    // ---------------------------------------------------------------------------------------------

    public String update;
    public String version;
    public String content;
    public String vendors;
    public String saveButton;
    public String privacy_policy_url;
    public String privacy_policy_text;
    /**
     * Stored as a Long whichever setter filled it, and null until set.
     */
    public Long consentDurationInMonths;

    // ---------------------------------------------------------------------------------------------
    // Methods
    // ---------------------------------------------------------------------------------------------

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVendors() {
        return vendors;
    }

    public void setVendors(String vendors) {
        this.vendors = vendors;
    }

    public List<String> getVendorList() {
        // Splits on commas without trimming. "a,b" gives [a, b] and "a, b" gives [a, " b"]. A
        // trailing comma adds nothing, since split drops trailing empty strings. Null or empty
        // input returns null rather than an empty list. The list comes from Arrays.asList, so it
        // has a fixed size.
        return (vendors != null && !vendors.isEmpty()) ? Arrays.asList(vendors.split(",")) : null;
    }

    public String getSaveButton() {
        return saveButton;
    }

    public void setSaveButton(String saveButton) {
        this.saveButton = saveButton;
    }

    public String getPrivacy_policy_url() {
        return privacy_policy_url;
    }

    public void setPrivacy_policy_url(String privacy_policy_url) {
        this.privacy_policy_url = privacy_policy_url;
    }

    public String getPrivacy_policy_text() {
        return privacy_policy_text;
    }

    public void setPrivacy_policy_text(String privacy_policy_text) {
        this.privacy_policy_text = privacy_policy_text;
    }

    public Long getConsentDurationInMonths() {
        return consentDurationInMonths;
    }

    public void setConsentDurationInMonths(Integer consentDurationInMonths) {
        // Widens the Integer into a Long, so 6 becomes 6L.
        this.consentDurationInMonths = Long.valueOf(consentDurationInMonths);
    }

    public void setConsentDurationInMonths(String consentDurationInMonths) {
        // Long.valueOf parses decimal text, so "12" gives 12, and text that is not a number throws
        // NumberFormatException.
        this.consentDurationInMonths = Long.valueOf(consentDurationInMonths);
    }
}
