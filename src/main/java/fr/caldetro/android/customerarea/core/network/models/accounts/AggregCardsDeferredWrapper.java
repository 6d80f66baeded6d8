/*
 * Holder that bundles a list of deferred cards with a boolean error flag; both are set only
 * through the constructor, and there are no setters.
 */
package fr.caldetro.android.customerarea.core.network.models.accounts;

import java.util.List;

public class AggregCardsDeferredWrapper {

    private List<AggregDeferredCard> cardsResponse;
    private boolean aggregCardsError;

    public AggregCardsDeferredWrapper(List<AggregDeferredCard> cardsResponse, boolean aggregCardsError) {
        this.cardsResponse = cardsResponse;
        this.aggregCardsError = aggregCardsError;
    }

    public boolean isAggregCardsError() {
        return aggregCardsError;
    }

    public List<AggregDeferredCard> getCardsResponse() {
        return cardsResponse;
    }
}
