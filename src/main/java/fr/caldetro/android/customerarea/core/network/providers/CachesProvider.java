package fr.caldetro.android.customerarea.core.network.providers;

import android.content.Context;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.network.cache.balanceoneclick.BalanceOneClickCache;
import fr.caldetro.android.customerarea.core.network.cache.cms.CMSCache;
import fr.caldetro.android.customerarea.core.network.cache.notifications.NotificationCache;
import fr.caldetro.android.customerarea.core.network.cache.session.SessionCache;

/**
 * Holds the app's caches: the CMS cache, the one-click balance cache and the notification cache
 * live as long as the provider; the session cache holds the data of the connected user and is
 * replaced by an empty one when the session is cleared.
 */
public class CachesProvider {

    @NonNull
    private final Context context;
    @NonNull
    private final CMSCache cmsCache;
    @NonNull
    private final BalanceOneClickCache oneClickBalanceCache;
    @NonNull
    private final NotificationCache notificationCache;
    @NonNull
    private SessionCache sessionCache;

    public CachesProvider(@NonNull Context context) {
        this.context = context;
        cmsCache = new CMSCache(context);
        oneClickBalanceCache = new BalanceOneClickCache(context);
        notificationCache = new NotificationCache();
        sessionCache = new SessionCache();
    }

    @NonNull
    public SessionCache getSessionCache() {
        return sessionCache;
    }

    /**
     * Drops every session cache at once: the next getSessionCache() returns a new, empty one.
     */
    public void clearSessionCache() {
        sessionCache = new SessionCache();
    }

    @NonNull
    public CMSCache getCMSCache() {
        return cmsCache;
    }

    @NonNull
    public BalanceOneClickCache getOneClickBalanceCache() {
        return oneClickBalanceCache;
    }

    @NonNull
    public NotificationCache getNotificationCache() {
        return notificationCache;
    }
}
