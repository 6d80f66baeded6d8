// Stand-in for the consent vendor's privacy-center consent row: one category, whether the user may
// switch it (hasConsentSwitch), the switch state, and the rows of its subcategories. Adding a
// subcategory row makes the row's category the parent of the subcategory.
package com.zentatix.lib.privacy.models.ui;

import com.zentatix.lib.privacy.TCPrivacyConstants;
import com.zentatix.lib.privacy.models.json.iab.TCCategory;
import com.zentatix.lib.privacy.models.json.privacy.TCCustomCategory;

import java.util.ArrayList;
import java.util.List;

public class TCConsentElement implements TCSettingsViewElement {

    public final TCCategory category;
    public final boolean hasConsentSwitch;
    public boolean consentSwitchChecked;
    public final List<TCConsentElement> subElements = new ArrayList<>();

    public TCConsentElement(TCCategory category, boolean hasConsentSwitch) {
        this.category = category;
        this.hasConsentSwitch = hasConsentSwitch;
    }

    public TCCategory getCategory() {
        return category;
    }

    public boolean isConsentSwitchChecked() {
        return consentSwitchChecked;
    }

    public void setConsentSwitchChecked(boolean checked) {
        this.consentSwitchChecked = checked;
    }

    public List<TCConsentElement> getSubElements() {
        return subElements;
    }

    public void addSubElement(TCConsentElement subElement) {
        subElements.add(subElement);
        if (category instanceof TCCustomCategory && subElement.getCategory() instanceof TCCustomCategory) {
            ((TCCustomCategory) subElement.getCategory()).setParentCategory((TCCustomCategory) category);
        }
    }

    @Override
    public int getViewType() {
        return TCPrivacyConstants.CONSENT_ELEMENT_VIEW_TYPE;
    }
}
