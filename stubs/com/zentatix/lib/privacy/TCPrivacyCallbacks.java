// Stand-in for the consent vendor's privacy callback interface, registered on TCPrivacy.
package com.zentatix.lib.privacy;

import java.util.Map;

public interface TCPrivacyCallbacks {

    void consentUpdated(Map<String, String> consent);

    void consentOutdated();

    void consentCategoryChanged();

    void significantChangesInPrivacy();
}
