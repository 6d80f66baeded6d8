// Stand-in for the consent vendor's vendor model, parsed (Gson) from the IAB vendor list ("id",
// "name", "policyUrl") and extended by the custom vendors of the privacy file. The switch and
// details state belong to the screen and are not parsed. Vendors sort by id.
package com.zentatix.lib.privacy.models.json.privacy;

import com.zentatix.lib.privacy.TCPrivacyConstants;
import com.zentatix.lib.privacy.models.ui.TCSettingsViewElement;

public abstract class TCVendor implements TCSettingsViewElement, Comparable<TCVendor> {

    public Integer id;
    public String name;
    public String policyUrl;

    public transient boolean consentSwitchChecked;
    public transient boolean detailsShown;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPolicyUrl() {
        return policyUrl;
    }

    public void setPolicyUrl(String policyUrl) {
        this.policyUrl = policyUrl;
    }

    public boolean isConsentSwitchChecked() {
        return consentSwitchChecked;
    }

    public void setConsentSwitchChecked(boolean checked) {
        this.consentSwitchChecked = checked;
    }

    public boolean isDetailsShown() {
        return detailsShown;
    }

    public void setDetailsShown(boolean shown) {
        this.detailsShown = shown;
    }

    public boolean isCustomVendor() {
        return getViewType() == TCPrivacyConstants.CUSTOM_VENDOR_ELEMENT_VIEW_TYPE;
    }

    @Override
    public int compareTo(TCVendor other) {
        Integer mine = getId();
        Integer theirs = other.getId();
        if (mine == null || theirs == null) {
            return mine == null ? (theirs == null ? 0 : -1) : 1;
        }
        return mine.compareTo(theirs);
    }
}
