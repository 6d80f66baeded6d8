/*
 * Abstract base shared by CreditDetail, CreditDetailResponse and CreditFundsResponse, adding the
 * "contexte" string to what BaseResponseWithError carries.
 */
package fr.caldetro.android.customerarea.core.network.models.credit;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

public abstract class CreditGenericResponse extends BaseResponseWithError {
    /**
     * Protected so that subclasses can read it directly.
     */
    @JsonProperty("contexte")
    protected String mTechnicalContext;

    public String getTechnicalContext() {
        return mTechnicalContext;
    }
}
