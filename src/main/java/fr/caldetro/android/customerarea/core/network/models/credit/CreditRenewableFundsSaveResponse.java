/*
 * Response extending BaseResponseWithError that wraps the saved result under the result key.
 */
package fr.caldetro.android.customerarea.core.network.models.credit;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

public class CreditRenewableFundsSaveResponse extends BaseResponseWithError {

    @JsonProperty("result")
    private CreditRenewableFundsSave mSave;

    public CreditRenewableFundsSaveResponse() {
        super();
    }

    /**
     * True only when the result object is present and its reference id is non-null. A missing
     * result or a missing id both yield false.
     */
    public boolean isOk() {
        return mSave != null && mSave.getReferenceId() != null;
    }

    public void setSave(CreditRenewableFundsSave save) {
        this.mSave = save;
    }
}
