/*
 * Holds one vendor entry of an IAB vendor list: id lists for purposes, legitimate-interest
 * purposes, special purposes, features and special features, plus a deletion date, a non-cookie
 * access value and a cookie lifetime. The id, name and policy URL live in inherited fields and are
 * exposed through overrides. applyPublisherRestriction edits the purposes list in place.
 * containsCategory checks a category against the list chosen by its category type, so restrictions
 * applied first change later type 0 matches. getViewType returns 3, unlike the 4 returned by
 * custom vendors.
 */
package com.zentatix.lib.privacy.models.json.iab;

import com.zentatix.lib.privacy.models.json.privacy.TCVendor;

import java.util.ArrayList;
import java.util.List;

/**
 * Data class of IAB vendor
 */
public class IABVendor extends TCVendor {

    /**
     * Each id list stays null until it is filled. containsCategory treats a null list as
     * containing nothing.
     */
    public List<Integer> purposes = null;
    public List<Integer> specialPurposes = null;
    public List<Integer> features = null;
    public List<Integer> specialFeatures = null;
    public List<Integer> legIntPurposes = null;

    public String deletedDate;
    public String usesNonCookieAccess;
    public Long cookieMaxAgeSeconds;

    // ---------------------------------------------------------------------------------------------
    // Methods
    // ---------------------------------------------------------------------------------------------

    @Override
    public Integer getId() {
        return id;
    }

    @Override
    public void setId(Integer id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Return computed Purposes list.
     */
    public List<Integer> getComputedPurposes() {
        // Builds a new list that holds the current purposes, so callers can change the result
        // without changing this vendor's own list.
        List<Integer> allPurposes = new ArrayList<Integer>();

        allPurposes.addAll(purposes); // TODO: check null?

        return allPurposes;
    }

    public List<Integer> getPurposes() {
        return purposes;
    }

    public void setPurposes(List<Integer> purposes) {
        this.purposes = purposes;
    }

    public List<Integer> getSpecialPurposes() {
        return specialPurposes;
    }

    public void setSpecialPurposes(List<Integer> specialPurposes) {
        this.specialPurposes = specialPurposes;
    }

    public List<Integer> getFeatures() {
        return features;
    }

    public void setFeatures(List<Integer> features) {
        this.features = features;
    }

    public List<Integer> getSpecialFeatures() {
        return specialFeatures;
    }

    public void setSpecialFeatures(List<Integer> specialFeatures) {
        this.specialFeatures = specialFeatures;
    }

    @Override
    public String getPolicyUrl() {
        return policyUrl;
    }

    @Override
    public void setPolicyUrl(String policyUrl) {
        this.policyUrl = policyUrl;
    }

    public String getDeletedDate() {
        return deletedDate;
    }

    public void setDeletedDate(String deletedDate) {
        this.deletedDate = deletedDate;
    }

    public List<Integer> getLegIntPurposes() {
        return legIntPurposes;
    }

    public Long getCookieMaxAgeSeconds() {
        return cookieMaxAgeSeconds;
    }

    public void setCookieMaxAgeSeconds(Long cookieMaxAgeSeconds) {
        this.cookieMaxAgeSeconds = cookieMaxAgeSeconds;
    }

    public String getUsesNonCookieAccess() {
        return usesNonCookieAccess;
    }

    public void setUsesNonCookieAccess(String usesNonCookieAccess) {
        this.usesNonCookieAccess = usesNonCookieAccess;
    }

    /**
     * Apply publisher restriction to this vendor given ID and restriction type.
     */
    public void applyPublisherRestriction(int purposeId, int restrictionType) {
        // Types 0 and 2 remove the purpose and type 1 adds it if it is absent. Any other type
        // leaves the list as it is, and legIntPurposes is not changed by any type. For example,
        // purposes [1, 3, 4] with purposeId 3 and type 2 becomes [1, 4], and with purposeId 7 and
        // type 1 it becomes [1, 3, 4, 7]. The list must allow add and remove.
        switch(restrictionType) {
            case 0: // Not allowed
            case 2: // Require legitimate interest
                if(purposes.contains(purposeId)) {
                    // Removes by position, because remove(int) on a List<Integer> would treat
                    // purposeId itself as an index. indexOf finds the first match, and only that
                    // entry is removed.
                    purposes.remove(purposes.indexOf(purposeId));
                }
                break;
            case 1: // Require consent
                if(!purposes.contains(purposeId)) {
                    purposes.add(purposeId);
                }
                break;
        }
    }

    /**
     * Return TRUE if this vendor is in the context of given Category, FALSE otherwise.
     */
    public boolean containsCategory(TCCategory category) {
        // Chooses the list by category type: 0 checks purposes and then legitimate-interest
        // purposes, 1 checks special purposes, 2 checks features and 3 checks special features.
        // Any other type, such as the 4 of a custom category, returns false. For example, a type 0
        // category with id 2 matches a vendor whose legIntPurposes is [2] even when purposes is
        // null.
        switch(category.getCategoryType()) {
            case 0:
                if(purposes != null && purposes.contains(category.getId()) ||
                        legIntPurposes != null && legIntPurposes.contains(category.getId())) {
                    return true;
                }
                break;
            case 1:
                if(specialPurposes != null && specialPurposes.contains(category.getId())) {
                    return true;
                }
                break;
            case 2:
                if(features != null && features.contains(category.getId())) {
                    return true;
                }
                break;
            case 3:
                if(specialFeatures != null && specialFeatures.contains(category.getId())) {
                    return true;
                }
                break;
        }
        return false;
    }

    // ---------------------------------------------------------------------------------------------
    // TCVendor implementation
    // ---------------------------------------------------------------------------------------------

    @Override
    public int getViewType() {
        // Fixed view type 3, which custom vendors do not share because they return 4.
        return 3;
    }
}
