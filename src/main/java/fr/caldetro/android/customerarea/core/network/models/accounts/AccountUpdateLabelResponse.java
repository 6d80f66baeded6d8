/*
 * Jackson response model that reads the JSON "data" member as a boolean result and keeps the error
 * fields inherited from its base class.
 */
package fr.caldetro.android.customerarea.core.network.models.accounts;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

public class AccountUpdateLabelResponse  extends BaseResponseWithError {

    /**
     * Represents the result of the update
     */
    @JsonProperty("data")
    private boolean mUpdateOk;

    /**
     * False both when the server sends false and when "data" is absent, because a primitive
     * boolean defaults to false.
     */
    public boolean isUpdateOk() {
        return mUpdateOk;
    }

    public void setUpdateOk(boolean updateOk) {
        this.mUpdateOk = updateOk;
    }
}
