package fr.caldetro.android.customerarea.core.network.models.messaging;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

/**
 * Model to store a login response data.
 */
public class MessagingLogin extends BaseResponseWithError {

    /**
     * Expiration date of the session id, in milliseconds.
     */
    private long mExpirationDate;
    @JsonProperty("sessId")
    private String mSessionId;

    public MessagingLogin() {
    }

    /**
     * expirationDate is the expiration instant in epoch milliseconds.
     */
    public MessagingLogin(String sessionId, long expirationDate) {
        mSessionId = sessionId;
        mExpirationDate = expirationDate;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public void setSessionId(String sessionId) {
        mSessionId = sessionId;
    }

    public long getExpirationDate() {
        return mExpirationDate;
    }

    public void setExpirationDate(long expDate) {
        mExpirationDate = expDate;
    }

    /**
     * @return true if the session is still valid
     */
    public boolean isValid() {
        // True only while the current time is strictly before the expiration. An expiration left
        // at 0 always reads as expired.
        return System.currentTimeMillis() - mExpirationDate < 0;
    }
}
