/*
 * Holds the status code that CreditFundsResponse.isOk compares against "0000".
 */
package fr.caldetro.android.customerarea.core.network.models.credit;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CreditUnblockingFunds {
    @JsonProperty("code")
    private String mCode;

    public String getCode() {
        return mCode;
    }
}
