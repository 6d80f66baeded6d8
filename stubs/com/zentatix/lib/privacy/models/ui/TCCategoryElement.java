// Stand-in for the consent vendor's privacy-center group label row (purposes, features, ...).
package com.zentatix.lib.privacy.models.ui;

import com.zentatix.lib.privacy.TCPrivacyConstants;

public class TCCategoryElement implements TCSettingsViewElement {

    public final String name;

    public TCCategoryElement(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public int getViewType() {
        return TCPrivacyConstants.CATEGORY_ELEMENT_VIEW_TYPE;
    }
}
