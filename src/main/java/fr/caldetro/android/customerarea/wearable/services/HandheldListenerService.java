/*
 * Listens for Wear messages from the paired phone and, for one specific path, posts a notification
 * titled with the app name. onMessageReceived leads to constructAndLaunchNotification, which makes
 * sure the channel exists, builds the notification, adds a wearable extension with a time-of-day
 * background and one content action, then posts it under the fixed id 0. The action opens
 * WearMainActivity in a fresh task with a boolean extra marking that it came from the
 * notification.
 */
package fr.caldetro.android.customerarea.wearable.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.wearable.activities.WearMainActivity;
import fr.caldetro.android.customerarea.wearable.helpers.Constants;
import fr.caldetro.android.customerarea.wearable.helpers.ResourceHelper;

public class HandheldListenerService extends WearableListenerService {
    private static final String BALANCE_CHANNEL_ID = "balance_notification";

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        // Only the path is checked; the message payload is never read and other paths are ignored.
        if(messageEvent.getPath().equals("/account_information_launch_notification")) {
            constructAndLaunchNotification();
        }
    }

    private void constructAndLaunchNotification() {
        Context context = getApplicationContext();
        String title = context.getResources().getString(R.string.app_name);
        String content = getString(R.string.wear_app_balance_notification);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

        // Channels exist only from Android O; re-creating an existing channel id on each message
        // keeps the user's settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(BALANCE_CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT));
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, BALANCE_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher);

        builder.setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true);

        setWearExtendBuilder(context, builder);

        // The fixed id 0 makes each new message replace the previous notification instead of
        // adding another.
        notificationManager.notify(0, builder.build());
    }

    private void setWearExtendBuilder(Context context, NotificationCompat.Builder builder) {
        NotificationCompat.WearableExtender wearableExtender = new NotificationCompat.WearableExtender();
        wearableExtender.setBackground(BitmapFactory.decodeResource(context.getResources(), ResourceHelper.getHourBackgroundResourceId()));
        // Drops any extra wearable pages so only the main card is shown.
        wearableExtender.clearPages();

        // The action has a null title and the empty_icon drawable.
        wearableExtender.addAction(new NotificationCompat.Action.Builder(R.drawable.empty_icon, null, getRedirectIntent(context)).build());

        // Index 0 points at the action added just above, so a tap on the card itself runs it; the
        // action must be added before this call.
        wearableExtender.setContentAction(0);

        builder.extend(wearableExtender);
    }

    private PendingIntent getRedirectIntent(Context context) {
        Intent intent = new Intent(context, WearMainActivity.class);
        intent.putExtra(Constants.WEAR_APP_FROM_NOTIFICATION_BUNDLE_KEY, true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 0, and
        // FLAG_IMMUTABLE is mandatory when targeting Android 12 or later.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
