/*
 * Pairs one page of aggregated account operations with its Pagination data. It is built only
 * through the constructor, carries no Jackson annotations and is read back through two getters.
 */
package fr.caldetro.android.customerarea.core.network.models.operations;

import fr.caldetro.android.customerarea.core.network.models.Pagination;

import java.util.List;

public class AggregAccountListOperation {

    private List<AggregAccountOperation> aggregationAccountOperations;
    private Pagination pagination;

    /**
     * Stores both references as given, without copying or null checks.
     */
    public AggregAccountListOperation(List<AggregAccountOperation> aggregationAccountOperations, Pagination pagination) {
        this.aggregationAccountOperations = aggregationAccountOperations;
        this.pagination = pagination;
    }

    public List<AggregAccountOperation> getAggregationAccountOperations() {
        return aggregationAccountOperations;
    }

    public Pagination getPagination() {
        return pagination;
    }

}
