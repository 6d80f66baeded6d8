/*
 * Pairs an accounts response with its deferred-card list and stamps the moment they were wrapped,
 * so callers can judge their age from getUpdateTime.
 */
package fr.caldetro.android.customerarea.core.network.models.accounts;

import java.util.List;

public class AggregAccountsWrapper {
    private AggregAccountsResponse mAccountsResponse;
    private List<AggregDeferredCard> mCardsResponse;

    // Save the time of last update
    private long                    mUpdateTime;

    public AggregAccountsWrapper(AggregAccountsResponse mAccountResponse, List<AggregDeferredCard> mListCardsResponse) {
        this.mAccountsResponse = mAccountResponse;
        this.mCardsResponse = mListCardsResponse;
        // Wall-clock milliseconds since the epoch, taken at construction; the age is
        // System.currentTimeMillis() minus this value.
        this.mUpdateTime = System.currentTimeMillis();
    }

    public AggregAccountsResponse getAccountsResponse() {
        return mAccountsResponse;
    }

    public List<AggregDeferredCard> getCardsResponse() {
        return mCardsResponse;
    }

    public long getUpdateTime() {
        return mUpdateTime;
    }
}
