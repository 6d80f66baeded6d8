/*
 * Carries two credit figures, the available reserve and the used credit, which Jackson reads from
 * their keys and which are exposed through plain getters and setters.
 */
package fr.caldetro.android.customerarea.core.network.models.credit;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Both values keep the server's string form under the mapped keys.
 */
public class CreditAmount {
    @JsonProperty("reserveDisponible")
    private String mAmountAvailable;

    /**
     * Null after parsing if the server omits the key.
     */
    @JsonProperty("creditUtilise")
    private String mUsedAmount;

    public String getUsedAmount() {
        return mUsedAmount;
    }

    public String getAmountAvailable() {
        return mAmountAvailable;
    }

    public void setUsedAmount(String usedAmount) {
        this.mUsedAmount = usedAmount;
    }

    public void setAmountAvailable(String amountAvailable) {
        this.mAmountAvailable = amountAvailable;
    }
}
