/*
 * Holds a server response that Jackson fills from JSON. Besides whatever BaseResponseWithError
 * adds, it carries one boolean read from the key isBP, which stays false when that key is absent.
 */
package fr.caldetro.android.customerarea.core.network.models.authentication;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

public class LogoutResponse extends BaseResponseWithError {
    @JsonProperty("isBP")
    private boolean mIsBP;

    public boolean isBP() {
        return mIsBP;
    }

    public void setIsBP(boolean isBP) {
        this.mIsBP = isBP;
    }
}
