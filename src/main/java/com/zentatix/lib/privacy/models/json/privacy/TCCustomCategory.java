/*
 * Describes a custom category: an id, name, description, privacy policy URL and text, nested
 * subcategories, the ids of related vendors and an optional parent. getId returns the ID field
 * declared here. getCategoryType always returns 4, which IABVendor.containsCategory matches to
 * none of its lists. Custom vendors decide membership by looking up their own id in
 * related_vendors.
 */
package com.zentatix.lib.privacy.models.json.privacy;

import com.zentatix.lib.privacy.models.json.iab.TCCategory;

import java.util.List;

/**
 * Data class of TCCustomCategory
 */
public class TCCustomCategory extends TCCategory {

    public Integer ID;
    public String privacy_policy_url;
    public String privacy_policy_text;
    public List<TCCustomCategory> subcategories;
    /**
     * Ids of the vendors that belong to this category. TCCustomVendor.containsCategory tests its
     * own id against this list, and a null list means no vendor matches.
     */
    public List<Integer> related_vendors;

    // ---------------------------------------------------------------------------------------------
    // Methods
    // ---------------------------------------------------------------------------------------------

    public List<Integer> getRelated_vendors() {
        return related_vendors;
    }

    public void setRelated_vendors(List<Integer> related_vendors) {
        this.related_vendors = related_vendors;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public Integer getId() {
        return ID;
    }

    public void setID(Integer id) {
        this.ID = id;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public List<TCCustomCategory> getSubcategories() {
        return subcategories;
    }

    public boolean isSubCategory() {
        // True only once setParentCategory has stored a non-null parent. Appearing in another
        // category's subcategories list does not set this.
        return this.parentCategory != null;
    }

    public TCCustomCategory getParentCategory() {
        return parentCategory;
    }

    public void setParentCategory(TCCustomCategory parentCategory) {
        this.parentCategory = parentCategory;
    }

    /**
     * Null for a top-level category. This link and the subcategories list are filled independently
     * of each other.
     */
    public TCCustomCategory parentCategory;

    // TCCategory implementation

    public static final int type = 4;

    @Override
    public int getCategoryType() {
        return type;
    }
}
