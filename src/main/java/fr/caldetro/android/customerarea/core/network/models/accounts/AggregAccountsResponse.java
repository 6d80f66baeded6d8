/*
 * Result of an accounts aggregation, holding the connection list and the overall balance read from
 * JSON. Three error flags, set through their setters, record which part of the aggregation failed.
 * hasConnections gives a null-safe emptiness check to use before iterating getConnections, which
 * may return null.
 */
package fr.caldetro.android.customerarea.core.network.models.accounts;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class AggregAccountsResponse {
    @JsonProperty("connexions")  private List<AggregSynthesisConnection> connections;
    @JsonProperty("solde_total") private AggregAmount totalAmount;

    // Technique Data
    private boolean aggregAccountsError;
    private boolean aggregInsurancesError;
    private boolean aggregSavingsError;

    public AggregAmount getTotalAmount() {
        return totalAmount;
    }
    public List<AggregSynthesisConnection> getConnections() {
        return connections;
    }

    /**
     * True only when the list exists and has at least one element; a missing "connexions" key and
     * an empty array both give false.
     */
    public boolean hasConnections(){
        return (connections != null && !connections.isEmpty());
    }

    public boolean isAggregAccountsError() {
        return aggregAccountsError;
    }

    public void setAggregAccountsError(boolean _aggregAccountsError) {
        this.aggregAccountsError = _aggregAccountsError;
    }

    public boolean isAggregInsurancesError() {
        return aggregInsurancesError;
    }

    public void setAggregInsurancesError(boolean aggregInsurancesError) {
        this.aggregInsurancesError = aggregInsurancesError;
    }

    public boolean isAggregSavingsError() {
        return aggregSavingsError;
    }

    public void setAggregSavingsError(boolean aggregSavingsError) {
        this.aggregSavingsError = aggregSavingsError;
    }
}
