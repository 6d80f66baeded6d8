/*
 * Reschedules or forwards the daily watch notification, depending on which broadcast action
 * arrives. On device boot or the custom alarm-launch action, it works out the next notification
 * date and hands it to AlarmManagerHelper to set the alarm again. On the watch-notification
 * action, it asks the Wearable node client for connected nodes and sends each one a message on a
 * fixed path with an empty payload. The user session is injected at the start of every onReceive,
 * before any branch reads it. Wearable calls are asynchronous, so their results arrive in
 * OnCompleteListener callbacks after onReceive has returned.
 */
package fr.caldetro.android.customerarea.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.helper.WatchHelper;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.helpers.AlarmManagerHelper;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class BootReceiver extends BroadcastReceiver
{

    public static final String TAG = BootReceiver.class.getSimpleName();
    /**
     * Custom action that re-arms the alarm; when it is received, the date carried in the intent
     * extra replaces the one computed from the session.
     */
    public final static String ACTION_LAUNCH_ALARM_MANAGER = "fr.caldetro.android.customerarea.action.LAUNCH_ALARM_MANAGER";
    /**
     * Custom action that sends the message to connected watches instead of rescheduling anything.
     */
    public final static String ACTION_WATCH_NOTIFICATION = "fr.caldetro.android.customerarea.action.WATCH_NOTIFICATION";

    /**
     * Set by BootReceiver_MembersInjector through the app component; it stays null until onReceive
     * calls inject, because the system creates receivers without the injector.
     */
    @Inject
    UserSession mUserSession;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Must run before WatchHelper reads mUserSession, on every broadcast.
        LCLApplication.getAppComponent().inject(this);
        Date notifDate;
        String intentAction = intent.getAction();
        // Boot and the alarm-launch action share one path; any action other than these and the
        // watch action is ignored.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intentAction) || ACTION_LAUNCH_ALARM_MANAGER.equals(intentAction)) {
            // Récupération de la prochaine heure de notification
            notifDate = WatchHelper.getDailyHourWatchNotification(mUserSession);
            // on lit la date retournée par la notif
            if (ACTION_LAUNCH_ALARM_MANAGER.equals(intentAction)) {
                // For the alarm-launch action, the serialized Date from the extra wins, even
                // though the session-based lookup has already run just above.
                notifDate = (Date) intent.getSerializableExtra("fr.caldetro.android.customerarea.bundlekey.alarm.daily.notif.date");
            }
            // on relance le plannificateur
            AlarmManagerHelper.setMyAlarmManager(context, notifDate);
        } else if (ACTION_WATCH_NOTIFICATION.equals(intentAction)) {
            sendMsgForWatchNotification(context);
        }
    }

    /**
     * Method that send message to wearable devices
     *
     * @param context the application context
     */
    private void sendMsgForWatchNotification(final Context context) {
        // getConnectedNodes returns a Task at once; the node list is only readable inside the
        // listener.
        Task<List<Node>> nodes = Wearable.getNodeClient(context).getConnectedNodes();
        nodes.addOnCompleteListener(new OnCompleteListener<List<Node>>() {
            @Override
            public void onComplete(Task<List<Node>> task) {
                // When the node lookup fails, nothing is sent and no retry is made.
                if (task.isSuccessful()) {
                    // Each connected node gets its own message; an empty node list sends nothing.
                    for (Node node : task.getResult()) {
                        sendMessage(context, node.getId(), "/account_information_launch_notification", "");
                    }
                }
            }
        });
    }

    /**
     * Method that send message to wearable devices
     *
     * @param context     the application context
     * @param nodeId      the node id
     * @param path        the path
     * @param messageData the message data
     */
    private void sendMessage(Context context, String nodeId, String path, String messageData) {
        // A null messageData leaves data null; the empty string passed by
        // sendMsgForWatchNotification gives a zero-length array using the platform default
        // charset.
        byte[] data = null;
        if (messageData != null)
            data = messageData.getBytes();
        Task<Integer> messageResult = Wearable.getMessageClient(context).sendMessage(nodeId, path, data);
        messageResult.addOnCompleteListener(new OnCompleteListener<Integer>() {
            @Override
            public void onComplete(Task<Integer> task) {
            }
        });
    }
}
