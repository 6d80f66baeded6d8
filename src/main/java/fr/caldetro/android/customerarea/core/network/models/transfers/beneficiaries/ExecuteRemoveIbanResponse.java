/*
 * Wraps the result of an IBAN removal, read by Jackson from the resultSupprIban key. It is not
 * Parcelable, so only the nested ExecuteRemoveIbanWS can go through a Parcel.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers.beneficiaries;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

/**
 * @brief ExecuteRemoveIban response base
 */
public class ExecuteRemoveIbanResponse extends BaseResponseWithError {

    @JsonProperty("resultSupprIban")
    private ExecuteRemoveIbanWS mResult;

    public ExecuteRemoveIbanWS getResult() {
        return mResult;
    }
}
