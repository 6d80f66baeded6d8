package fr.caldetro.android.customerarea.core.network.cache.session;

import androidx.annotation.Nullable;

/**
 * Base for the service caches. The token, expiration date and technical context are kept as raw
 * strings, each null until set. Nothing here parses or compares the expiration date, and no method
 * in this class resets these fields.
 */
public abstract class AuthorizationCache {

    public String mAccessToken;
    public String mExpirationDate;
    public String mTechnicalContext;

    /**
     * Getter of access token
     * @return access token
     */
    @Nullable
    public String getAccessToken() {
        return mAccessToken;
    }


    /**
     * Setter access token
     * @param accessToken
     */
    public void setAccessToken(String accessToken) {
        mAccessToken = accessToken;
    }

    /**
     * Getter of expiration date
     * @return expiration date
     */
    public String getExpirationDate() {
        return mExpirationDate;
    }

    /**
     * Setter of expiration date
     * @param expirationDate date
     */
    public void setExpirationDate(String expirationDate) {
        this.mExpirationDate = expirationDate;
    }

    /**
     * Getter of technical context
     * @return technical context
     */
    public String getTechnicalContext() {
        return mTechnicalContext;
    }

    /**
     * Setter of technical context
     * @param technicalContext
     */
    public void setTechnicalContext(String technicalContext) {
        this.mTechnicalContext = technicalContext;
    }

}
