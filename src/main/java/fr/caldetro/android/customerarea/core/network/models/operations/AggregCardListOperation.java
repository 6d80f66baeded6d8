/*
 * Pairs a page of aggregated card operations with its pagination data, and adds an error flag that
 * is kept apart from both.
 */
package fr.caldetro.android.customerarea.core.network.models.operations;

import fr.caldetro.android.customerarea.core.network.models.Pagination;

import java.util.List;

public class AggregCardListOperation {

    private List<AggregCardOperation> aggregationCardOperations;
    private Pagination pagination;
    /**
     * The constructor does not set this, so it stays false until setAggregOperationsError(true) is
     * called.
     */
    private boolean aggregOperationsError;

    /**
     * Stores the list and pagination exactly as passed, with no copy and no null check.
     */
    public AggregCardListOperation(List<AggregCardOperation> aggregationCardOperations, Pagination pagination) {
        this.aggregationCardOperations = aggregationCardOperations;
        this.pagination = pagination;
    }

    public List<AggregCardOperation> getAggregationCardOperations() {
        return aggregationCardOperations;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public boolean isAggregOperationsError() {
        return aggregOperationsError;
    }

    public void setAggregOperationsError(boolean aggregOperationsError) {
        this.aggregOperationsError = aggregOperationsError;
    }
}
