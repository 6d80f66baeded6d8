/*
 * message wraps a path and a payload in a MessageEvent with request id 0 and a fixed source node,
 * so tests can feed the service and the watch activity as if the phone had sent them. The first
 * test follows the whole chain: launch message, posted notification, the intent behind its content
 * action, the watch activity started with that intent, then a balance answer and the text it
 * shows. The other two feed an error path and an empty balance answer to a freshly built
 * WearMainActivity and read its error title.
 */
package fr.caldetro.android.customerarea.wearable.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.wearable.MessageEvent;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.network.models.oneclickbalance.OneClickContent;
import fr.caldetro.android.customerarea.wear.helpers.MessageDataHelper;
import fr.caldetro.android.customerarea.wearable.activities.WearMainActivity;
import fr.caldetro.android.customerarea.wearable.helpers.FormatHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Watch side: the phone's launch message puts up the balance notification; its action opens the
 * watch screen, which shows the balance the phone answers.
 */
@RunWith(RobolectricTestRunner.class)
public class HandheldListenerServiceTest {

    /**
     * The payload array is handed back as given, and the source node is the fixed name "phone".
     */
    private static MessageEvent message(String path, byte[] data) {
        return new MessageEvent() {
            @Override public int getRequestId() { return 0; }
            @Override public String getPath() { return path; }
            @Override public String getSourceNodeId() { return "phone"; }
            @Override public byte[] getData() { return data; }
        };
    }

    @Test
    public void theNotificationOpensTheWatchScreenWithThePhonesBalance() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch message needs no payload, so an empty array is sent.
        Robolectric.setupService(HandheldListenerService.class)
                .onMessageReceived(message("/account_information_launch_notification", new byte[0]));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under id 0.
        Notification notification = shadowOf(manager).getNotification(0);
        // On Android 8 and later a notification whose channel is not registered is not shown, so
        // the channel must exist.
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        NotificationCompat.WearableExtender extender = new NotificationCompat.WearableExtender(notification);
        // The wearable extender's content action index selects the action. The intent saved in its
        // PendingIntent is the one the watch screen would be started with.
        Intent opened = shadowOf(extender.getActions().get(extender.getContentAction()).actionIntent).getSavedIntent();
        assertEquals(WearMainActivity.class.getName(), opened.getComponent().getClassName());

        // The activity is started with that exact intent, so anything the notification put in it
        // reaches the screen.
        WearMainActivity watch = Robolectric.buildActivity(WearMainActivity.class, opened).setup().get();
        OneClickContent balance = new OneClickContent();
        balance.setSigneSolde("+");
        // With a "+" sign, "125000" cents is 1250.0 euros. The expected text is built by
        // FormatHelper from 1250.0 and "€", the same formatter the check compares against.
        balance.setSolde("125000");
        watch.onMessageReceived(message("/account_information_response",
                MessageDataHelper.constructProfileAccountDataForWatch(balance, new Profile())));
        // Running the main looper lets updates posted by onMessageReceived reach the views before
        // the text is read.
        shadowOf(Looper.getMainLooper()).idle();

        TextView shown = watch.findViewById(R.id.watch_account_balance_textview);
        assertEquals(FormatHelper.getFormattedAmount(1250.0, "€"), shown.getText().toString());
    }

    @Test
    public void anExpiredSessionAnswerShowsItsErrorOnTheWatch() {
        Application app = RuntimeEnvironment.getApplication();
        WearMainActivity watch = Robolectric.buildActivity(WearMainActivity.class).setup().get();

        // The error path with the payload "expiredToken" selects the expired-session title rather
        // than the default one.
        watch.onMessageReceived(message("/error_path", "expiredToken".getBytes()));

        TextView title = watch.findViewById(R.id.wear_app_error_title);
        assertEquals(app.getString(R.string.wear_app_errorResponse_expiredToken_title), title.getText().toString());
    }

    @Test
    public void anUnreadableBalanceAnswerShowsTheDefaultErrorOnTheWatch() {
        Application app = RuntimeEnvironment.getApplication();
        WearMainActivity watch = Robolectric.buildActivity(WearMainActivity.class).setup().get();

        // An empty payload cannot be deserialized into account data, so the screen falls back to
        // the default error title.
        watch.onMessageReceived(message("/account_information_response", new byte[0]));
        shadowOf(Looper.getMainLooper()).idle();

        TextView title = watch.findViewById(R.id.wear_app_error_title);
        assertEquals(app.getString(R.string.wear_app_errorResponse_default), title.getText().toString());
    }
}
