/*
 * Response with a single flag read from isOverQuota, plus the inherited error fields; the flag
 * stays false when the JSON omits it.
 */
package fr.caldetro.android.customerarea.core.network.models.messaging;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

/**
 * Model telling whether the messaging quota is exceeded.
 */
public class MessagingQuota extends BaseResponseWithError {
    @JsonProperty("isOverQuota")
    private boolean mIsOverQuota;

    public boolean isOverQuota() {
        return mIsOverQuota;
    }

    public void setIsOverQuota(boolean isOverQuota) {
        mIsOverQuota = isOverQuota;
    }
}
