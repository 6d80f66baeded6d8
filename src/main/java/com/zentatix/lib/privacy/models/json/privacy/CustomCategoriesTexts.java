/*
 * Holds two titles as plain strings, one for purposes and one for vendors. Both stay null until
 * set, and their getters and setters keep the underscored names of the fields.
 */
package com.zentatix.lib.privacy.models.json.privacy;

/**
 * Data class of CustomCategoriesTexts
 */
public class CustomCategoriesTexts {

    public String title_purpose;
    public String title_vendors;

    // ---------------------------------------------------------------------------------------------
    // Methods
    // ---------------------------------------------------------------------------------------------

    public String getTitle_purpose() {
        return title_purpose;
    }

    public void setTitle_purpose(String title_purpose) {
        this.title_purpose = title_purpose;
    }

    public String getTitle_vendors() {
        return title_vendors;
    }

    public void setTitle_vendors(String title_vendors) {
        this.title_vendors = title_vendors;
    }

}
