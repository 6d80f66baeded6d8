/*
 * Jackson-bound response that extends CreditGenericResponse with the increments object read from
 * the restitTranches key. The object stays null when that key is absent.
 */
package fr.caldetro.android.customerarea.core.network.models.credit;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CreditProFundsIncrementsResponse extends CreditGenericResponse {

    @JsonProperty("restitTranches")
    private CreditProIncrements mCreditSlices;

    public CreditProFundsIncrementsResponse() {
        super();
    }

    public CreditProIncrements getCreditSlices() {
        return mCreditSlices;
    }

}
