/*
 * Decides whether the user session has expired, using login and interaction timestamps kept in
 * SessionTimeCache, and hands out Completables that check global, feature and messaging sessions
 * against a BaseApiService. Builder classes construct those Completables, and each builder
 * receives the same SessionTimeCache. Session errors are exposed as LiveData for observers to
 * watch. The global-session builder is given the same MutableLiveData that postSessionError writes
 * to. A plain boolean flag records whether a legacy session check is wanted.
 */
package fr.caldetro.android.customerarea.core.network.sessions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import fr.caldetro.android.customerarea.core.network.api.BaseApiService;
import fr.caldetro.android.customerarea.core.network.cache.SessionTimeCache;
import fr.caldetro.android.customerarea.core.network.cache.session.AuthorizationCache;
import fr.caldetro.android.customerarea.core.network.cache.session.MessagingCache;
import fr.caldetro.android.customerarea.core.network.exceptions.SessionErrorException;
import fr.caldetro.android.customerarea.core.network.models.cms.CMSNewMandatoryUtils;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;

import io.reactivex.Completable;

public class WSSessionManager {
    /**
     * Both timeouts are in milliseconds: 300000 is 5 minutes of inactivity, 1800000 is 30 minutes
     * since login.
     */
    public static final long INACTIVE_SESSION_TIMEOUT = 300000L;
    public static final long ACTIVE_SESSION_TIMEOUT = 1800000L;
    public final SessionTimeCache sessionTimeCache;
    public final CachesProvider cachesProvider;
    /**
     * Public and mutable, and the same instance is given to CheckGlobalSessionBuilder, so anything
     * holding it can post errors that getSessionError observers will see.
     */
    public final MutableLiveData<SessionErrorException> mSessionError = new MutableLiveData<>();

    public boolean checkLegacySession = false;

    public WSSessionManager(@NonNull SessionTimeCache sessionTimeCache, @NonNull CachesProvider cachesProvider) {
        this.sessionTimeCache = sessionTimeCache;
        this.cachesProvider = cachesProvider;
    }

    public boolean isActiveSessionExpired() {
        // The timeout comes from the CMS mandatory settings, with ACTIVE_SESSION_TIMEOUT passed
        // alongside them.
        long activeExpireAt = CMSNewMandatoryUtils.getSessionTimeout(cachesProvider.getCMSCache().getNewMandatory(), ACTIVE_SESSION_TIMEOUT);
        long lastLogin = sessionTimeCache.getLastUserLogin();
        long now = System.currentTimeMillis();

        // A non-positive timeout or an unset login time of 0 disables the check. Example: with a
        // login at 1000000 and a 1800000 timeout, it is expired only once now exceeds 2800000.
        return activeExpireAt > 0 && lastLogin > 0 && now - lastLogin > activeExpireAt;
    }

    public void setLastUserLogin(long lastLoginInMs) {
        sessionTimeCache.setLastUserLogin(lastLoginInMs);
    }

    public boolean isInactiveSessionExpired() {
        long lastInteraction = sessionTimeCache.getLastUserInteraction();
        long now = System.currentTimeMillis();
        // There is no guard for an unset value: if lastInteraction is 0, now minus 0 is the full
        // epoch time, so the session counts as expired. Otherwise it expires 300001 ms or more
        // after the last interaction.
        return now - lastInteraction > INACTIVE_SESSION_TIMEOUT;
    }

    public void setLastUserInteraction(long lastInteractionInMs) {
        sessionTimeCache.setLastUserInteraction(lastInteractionInMs);
    }

    public Completable getCheckGlobalSessionCompletable(BaseApiService baseApiService) {
        return new CheckGlobalSessionBuilder(baseApiService, mSessionError, sessionTimeCache).build();
    }

    /**
     * This method takes audience before toolsId, but buildV1 receives toolsId first.
     */
    public Completable getCheckFeatureSessionCompletableV1(BaseApiService baseApiService, @Nullable String audience, @Nullable String toolsId, AuthorizationCache authorizationCache) {
        return new CheckFeatureSessionBuilder(baseApiService, authorizationCache, sessionTimeCache).buildV1(toolsId, audience);
    }

    /**
     * Like V1, this method takes audience before toolsId and passes toolsId first to buildV2.
     */
    public Completable getCheckFeatureSessionCompletableV2(BaseApiService baseApiService, @Nullable String audience, @Nullable String toolsId, AuthorizationCache authorizationCache) {
        return new CheckFeatureSessionBuilder(baseApiService, authorizationCache, sessionTimeCache).buildV2(toolsId, audience);
    }

    public Completable getCheckFeatureSessionCompletable(BaseApiService baseApiService, String completeUrl, AuthorizationCache authorizationCache) {
        return new CheckFeatureSessionBuilder(baseApiService, authorizationCache, sessionTimeCache).build(completeUrl);
    }

    public Completable getCheckMessagingSessionCompletable(BaseApiService baseApiService, MessagingCache messagingCache) {
        return new CheckMessagingSessionBuilder(baseApiService, messagingCache, sessionTimeCache).build();
    }

    @NonNull
    public LiveData<SessionErrorException> getSessionError() {
        return mSessionError;
    }

    public void postSessionError(@Nullable SessionErrorException exception) {
        // LiveData.postValue may be called from any thread and delivers on the main thread. If
        // several values are posted before dispatch, only the last is seen. Passing null clears
        // the error for observers.
        mSessionError.postValue(exception);
    }

    public boolean shouldCheckLegacySession() {
        return checkLegacySession;
    }

    public void setCheckLegacySession(boolean checkLegacySession) {
        this.checkLegacySession = checkLegacySession;
    }
}
