package fr.caldetro.android.customerarea.core.network.cache.notifications;

import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.network.models.milerix.push.MileRixPushExtra;

/**
 * Holds the last push extra and whether the app is open. clear() drops only the push extra;
 * appOpened keeps its value until setAppOpened is called.
 */
public class NotificationCache {

    public MileRixPushExtra lastPushExtra;
    /**
     * Starts false; only setAppOpened or a direct field write changes it.
     */
    public boolean appOpened = false;

    /**
     * @return true if the cache has a push extra
     */
    public boolean hasPushExtra() {
        return lastPushExtra != null;
    }

    /**
     * @return true if the application is already opened
     */
    public boolean isAppOpened() {
        return appOpened;
    }

    /**
     * Set or reset the value of appOpened
     * @param appOpened
     */
    public void setAppOpened(final boolean appOpened) {
        this.appOpened = appOpened;
    }

    /**
     * @return Push extra or null if it has been destroyed during the process
     */
    @Nullable
    public MileRixPushExtra getLastPushExtra() {
        return lastPushExtra;
    }

    /**
     * Save the push extra locally
     * @param lastPushExtra value to be saved
     */
    public void savePushExtra(final MileRixPushExtra lastPushExtra) {
        this.lastPushExtra = lastPushExtra;
    }

    /**
     * Clear the local cache
     */
    public void clear() {
        lastPushExtra = null;
    }
}
