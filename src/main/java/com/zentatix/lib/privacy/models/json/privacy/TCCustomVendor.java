/*
 * Describes a vendor defined in the custom configuration by its ID, description and privacy policy
 * link, and maps the id and policy getters onto these fields. It belongs to a custom category when
 * that category's related vendor ids contain its id, and it reports view type 4.
 */
package com.zentatix.lib.privacy.models.json.privacy;

/**
 * Data class of TCCustomVendor
 */
public class TCCustomVendor extends TCVendor {

    public Integer ID;
    public String description;
    public String privacy_policy;

    // ---------------------------------------------------------------------------------------------
    //  Methods
    // ---------------------------------------------------------------------------------------------

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public Integer getId() {
        return ID;
    }

    @Override
    public String getPolicyUrl() {
        return privacy_policy;
    }

    /**
     * Return TRUE if this vendor is in the context of given CustomCategory, FALSE otherwise
     */
    public boolean containsCategory(TCCustomCategory category) {
        // Returns false for a null category or a null related list. For example, related_vendors
        // [3, 7] with ID 7 gives true, and with ID 5 gives false.
        return category != null && category.getRelated_vendors() != null && category.getRelated_vendors().contains(getId());
    }

    // ---------------------------------------------------------------------------------------------
    // TCVendor implementation
    // ---------------------------------------------------------------------------------------------

    @Override
    public int getViewType() {
        return 4;
    }
}
