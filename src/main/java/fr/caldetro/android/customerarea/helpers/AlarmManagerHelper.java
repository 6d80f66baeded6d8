/*
 * Manages a daily repeating alarm that targets BootReceiver. enableAlarmBootCompletedReceiver
 * turns the BootReceiver component on or off. When turning it on, it also broadcasts a
 * LAUNCH_ALARM_MANAGER intent to that receiver, carrying the configured Date. setMyAlarmManager
 * schedules an RTC_WAKEUP alarm that repeats every day and sends the WATCH_NOTIFICATION broadcast.
 * Its first trigger is the configured time moved forward by whole days until it is no longer in
 * the past.
 */
package fr.caldetro.android.customerarea.helpers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import fr.caldetro.android.customerarea.receivers.BootReceiver;

import java.util.Date;

public class AlarmManagerHelper {


    /**
     * Extra key under which the configured notification Date travels in the launch intent.
     */
    public static final String ALARM_NOTIF_DATE_BUNDLE_KEY = "fr.caldetro.android.customerarea.bundlekey.alarm.daily.notif.date";

    public static final long ALARM_INTERVALS = AlarmManager.INTERVAL_DAY;

    /* Private constructor to prevent instantiation */
    private AlarmManagerHelper() {
    }

    public static void enableAlarmBootCompletedReceiver(Context context, boolean enableAlarm, Date alarmNotificationDate) {
        // Enable or disable the boot receiver that restores the alarm
        ComponentName componentName = new ComponentName(context, BootReceiver.class);
        PackageManager packageManager = context.getPackageManager();
        // DONT_KILL_APP keeps the running process alive while the component state changes.
        packageManager.setComponentEnabledSetting(componentName,
                enableAlarm ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);

        if (enableAlarm) {
            // Ask for Alarm Manager
            context.sendBroadcast(AlarmManagerHelper.getAlarmManagerIntent(context, alarmNotificationDate));
        }
    }

    public static PendingIntent getWatchNotificationPendingIntent(Context context) {
        Intent watchNotificationIntent = new Intent(context, BootReceiver.class);
        watchNotificationIntent.setAction("fr.caldetro.android.customerarea.action.WATCH_NOTIFICATION");
        // Request code 0 with the same component and action yields a matching PendingIntent on
        // each call, so a new setRepeating call replaces the earlier alarm instead of adding one.
        return PendingIntent.getBroadcast(context, 0, watchNotificationIntent, 0);
    }

    public static Intent getAlarmManagerIntent(Context context, Date alarmNotificationDate) {
        Intent alarmManagerIntent = new Intent(context, BootReceiver.class);
        alarmManagerIntent.setAction("fr.caldetro.android.customerarea.action.LAUNCH_ALARM_MANAGER");
        // Date is Serializable, so it is stored through the Serializable overload of putExtra.
        alarmManagerIntent.putExtra(ALARM_NOTIF_DATE_BUNDLE_KEY, alarmNotificationDate);

        return alarmManagerIntent;
    }

    public static void setMyAlarmManager(Context context, Date alarmNotificationDate) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // First trigger is the configured date moved forward by whole intervals until it is in the future
        long startupTimeMillis = getLaunchableDateInMs(alarmNotificationDate, AlarmManagerHelper.ALARM_INTERVALS);

        // If the system service is unavailable, nothing is scheduled and no error is raised.
        if (am != null)
            am.setRepeating(AlarmManager.RTC_WAKEUP, startupTimeMillis, AlarmManagerHelper.ALARM_INTERVALS, AlarmManagerHelper.getWatchNotificationPendingIntent(context));
    }

    /**
     * Adds whole intervals until the time is not before now; a time exactly equal to now is kept.
     * Example with a daily interval: a time 50 hours ago becomes 26 hours ago, then 2 hours ago,
     * then 22 hours ahead, which is returned. configuredDate must be non-null.
     */
    private static long getLaunchableDateInMs(Date configuredDate, long daysInMs) {
        long now = new Date().getTime();
        long alarmDate = configuredDate.getTime();
        while (alarmDate < now) {
            alarmDate += daysInMs;
        }
        return alarmDate;
    }
}
