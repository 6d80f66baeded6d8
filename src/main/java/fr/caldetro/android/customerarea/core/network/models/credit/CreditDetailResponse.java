/*
 * Response carrying a CreditDetail read from "detailContrat", null if that key is absent; only
 * parsing fills it.
 */
package fr.caldetro.android.customerarea.core.network.models.credit;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CreditDetailResponse extends CreditGenericResponse {
    @JsonProperty("detailContrat")
    private CreditDetail mCreditDetail;

    public CreditDetail getCreditDetail() {
        return mCreditDetail;
    }
}
