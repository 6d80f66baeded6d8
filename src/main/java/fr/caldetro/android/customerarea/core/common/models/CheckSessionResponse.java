package fr.caldetro.android.customerarea.core.common.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

/**
 * Answer of the server session check: 0 when the session has ended, any other value when it is
 * still valid.
 */
public class CheckSessionResponse extends BaseResponseWithError {

    @JsonProperty("checkSession")
    private int mCheckSession;

    public CheckSessionResponse() {
    }

    public CheckSessionResponse(int checkSession) {
        mCheckSession = checkSession;
    }

    public int getCheckSession() {
        return mCheckSession;
    }

    public void setCheckSession(int checkSession) {
        mCheckSession = checkSession;
    }
}
