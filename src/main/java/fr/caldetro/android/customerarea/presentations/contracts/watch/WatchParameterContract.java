/*
 * Declares the watch settings contract. The view learns whether a watch is connected, and the
 * presenter toggles glance and daily notifications and changes the notification hour.
 */
package fr.caldetro.android.customerarea.presentations.contracts.watch;

import fr.caldetro.android.customerarea.activities.settings.SettingsWatchActivity;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

import java.util.Date;

/**
 * Because the interface extends BaseContract, the nested view can name BaseView unqualified.
 */
public interface WatchParameterContract extends BaseContract {

    interface WatchParameterView extends BaseView {
        void onWatchNotification(boolean isWatchConnected);
    }

    interface WatchParameterPresenter {

        /**
         * Callers must handle two outcomes: a boolean result or a thrown
         * SettingsWatchActivity.WatchAlreadyActivatedException.
         */
        boolean canActivateWatchDirectly() throws SettingsWatchActivity.WatchAlreadyActivatedException;

        void enableGlanceOnWatch(boolean enable);

        void enableDailyNotifOnWatch(boolean enable, Date notificationHour);

        void changeNotifHour(Date nextHour);

    }

}
