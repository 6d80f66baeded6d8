/*
 * Logs in under mock mode and stores the profile, picks the extra-app link type on the debug
 * screen, types a link and launches it. It then takes the notification that launch posted, replays
 * its tap through the push dispatcher, and expects the deep-link activity to start next. The
 * profile is stored before any of this because the dispatcher routes a push by the stored profile
 * and the session.
 */
package fr.caldetro.android.customerarea.activities.debug;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioGroup;
import android.widget.TextView;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.common.DeeplinkActivity;
import fr.caldetro.android.customerarea.activities.notconnected.PushDispatcherActivity;
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The debug screen's push test shows a notification whose tap opens the link for the connected profile. */
@RunWith(RobolectricTestRunner.class)
public class DebugDeeplinkActivityTest {

    @Test
    public void thePushTestShowsANotificationThatOpensItsLink() {
        Application app = MockMode.on();
        LoginSession.logIn();
        // persistProfile stores the session's current profile, the one logIn just set; a push
        // reaching the dispatcher is matched against it.
        new EmptyPresenter().getUserSession().persistProfile();

        DebugDeeplinkActivity debug = Robolectric.buildActivity(DebugDeeplinkActivity.class, DebugDeeplinkActivity.newIntent(app)).setup().get();
        ((RadioGroup) debug.findViewById(R.id.activity_testDeeplink_types)).check(R.id.activity_testDeeplink_type_extraapp);
        // the link field says what it takes
        assertEquals("Deeplink", ((TextView) debug.findViewById(R.id.activity_testDeeplink_editText)).getHint().toString());
        ((TextView) debug.findViewById(R.id.activity_testDeeplink_editText)).setText("lcl://cartes");
        TextView launch = debug.findViewById(R.id.activity_testDeeplink_button);
        assertEquals("Launch deeplink", launch.getText().toString());
        launch.performClick();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) takes the first posted notification; if the launch posted none, the call throws
        // and the test fails there.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // getSavedIntent returns the intent the notification's pending intent wraps, which lets
        // the tap be replayed by building the dispatcher activity with it.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        Robolectric.buildActivity(PushDispatcherActivity.class, tap).setup();
        // Idling runs the routing the dispatcher posts to the main looper, so the started activity
        // exists before it is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(DeeplinkActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
