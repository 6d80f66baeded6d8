/*
 * Jackson-bound response that extends CreditGenericResponse with the contract list read from
 * restitContrats. The list is null when that key is absent.
 */
package fr.caldetro.android.customerarea.core.network.models.credit;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CreditsResponse extends CreditGenericResponse {

    @JsonProperty("restitContrats")
    private CreditList mCreditList;

    public CreditsResponse() {
        super();
    }

    public CreditList getCreditList() {
        return mCreditList;
    }

}
