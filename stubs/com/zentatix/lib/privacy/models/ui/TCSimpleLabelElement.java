// Stand-in for the consent vendor's privacy-center title row: a plain text.
package com.zentatix.lib.privacy.models.ui;

import com.zentatix.lib.privacy.TCPrivacyConstants;

public class TCSimpleLabelElement implements TCSettingsViewElement {

    public final String text;

    public TCSimpleLabelElement(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public int getViewType() {
        return TCPrivacyConstants.SIMPLE_LABEL_ELEMENT_VIEW_TYPE;
    }
}
