/*
 * Delivers an FCM data message to the messaging service as a raw MESSAGING_EVENT intent and
 * follows the notification it posts. The message's hashed id is the one of a profile that the test
 * stores. The notification's content intent must target the push dispatcher, and running that
 * dispatcher must start the splash screen.
 */
package fr.caldetro.android.customerarea.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessagingService;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.activities.notconnected.PushDispatcherActivity;
import fr.caldetro.android.customerarea.activities.notconnected.SplashScreenActivity;
import fr.caldetro.android.customerarea.core.common.models.Profile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A push for a stored profile is shown as a notification; its tap, app closed, restarts from the splash for that profile. */
@RunWith(RobolectricTestRunner.class)
public class LclFirebaseMessagingServiceTest {

    @Test
    public void tapOnPushForStoredProfileOpensTheSplash() {
        Application app = MockMode.on();
        // A profile is stored but no session is logged in; its hash id goes into the push data so
        // that the message matches this profile.
        Profile profile = LoginSession.storeProfile(app);

        // The FCM data form: aps and data travel as JSON text.
        Intent push = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("id", "7").putExtra("sender", "apnl")
                .putExtra("aps", "{\"alert\":{\"body\":\"Nouveau message\"}}")
                .putExtra("data", "{\"destination\":\"lcl://messagerie\",\"id_hashed\":\"" + profile.getHashId() + "\"}");
        // create() then startCommand(0, 1) hands the intent to the service the way the platform
        // does, with no flags and start id 1.
        Robolectric.buildService(LclFirebaseMessagingService.class, push).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) expects the push to have posted at least one notification; with none, the list
        // access fails before any assertion.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The content intent is a PendingIntent, and its shadow gives back the Intent saved in it,
        // which is what a tap would launch.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(PushDispatcherActivity.class.getName(), tap.getComponent().getClassName());

        // setup() runs the dispatcher's lifecycle, and the looper is idled so that any start it
        // posts has happened before the check.
        Robolectric.buildActivity(PushDispatcherActivity.class, tap).setup();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the tap opened no screen", next);
        assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
    }
}
