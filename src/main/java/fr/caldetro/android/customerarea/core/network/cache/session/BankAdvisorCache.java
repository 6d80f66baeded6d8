/*
 * Holds the advisor contact response and the agency information in memory so they can be reused.
 * Both are null until their setter runs.
 */
package fr.caldetro.android.customerarea.core.network.cache.session;

import fr.caldetro.android.customerarea.core.network.models.advisor.ContactResponse;
import fr.caldetro.android.customerarea.core.network.models.cms.CMSAgencyInfo;

public class BankAdvisorCache {
    private ContactResponse mResponse;
    private CMSAgencyInfo   mAgencyInfo;

    public ContactResponse getResponse() {
        return mResponse;
    }

    public void setResponse(ContactResponse _response) {
        // Keeps the reference exactly as given; a later call replaces it, and passing null clears
        // it.
        mResponse = _response;
    }

    public CMSAgencyInfo getAgencyInfo() {
        return mAgencyInfo;
    }

    public void setAgencyInfo(CMSAgencyInfo _agencyInfo) {
        mAgencyInfo = _agencyInfo;
    }
}
