/*
 * Holds one unpaid-details response for the session.
 */
package fr.caldetro.android.customerarea.core.network.cache.session;

import fr.caldetro.android.customerarea.core.common.models.unpaid.UnpaidDetailsResponse;

public class UnpaidCache {

    public UnpaidDetailsResponse mUnpaidDetailList;

    public UnpaidDetailsResponse getUnpaidList() {
        return mUnpaidDetailList;
    }

    public void setUnpaidDetailList(UnpaidDetailsResponse unpaidDetailList) {
        mUnpaidDetailList = unpaidDetailList;
    }

    /**
     * True for any stored response, even an empty one. Storing null makes it false again.
     */
    public boolean isCached() {
        return mUnpaidDetailList != null;
    }
}
