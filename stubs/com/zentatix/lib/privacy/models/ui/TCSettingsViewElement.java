// Stand-in for the consent vendor's privacy-center row model: every row (label, category, consent,
// vendor) tells its view type, one of TCPrivacyConstants' *_VIEW_TYPE codes.
package com.zentatix.lib.privacy.models.ui;

public interface TCSettingsViewElement {

    int getViewType();
}
