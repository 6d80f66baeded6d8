/*
 * Logs in a mock-mode customer who holds the web mail access right and builds the messages
 * deep-link activity. It then checks by class name that the next started screen is the web
 * messaging activity.
 */
package fr.caldetro.android.customerarea.advisor.ui;

import static fr.caldetro.android.customerarea.ScreenText.nextStartedActivity;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.fragments.messaging.MessagingWltiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The messaging deep link, for a customer with the messaging right, opens the web messaging with its access. */
@RunWith(RobolectricTestRunner.class)
public class MessagesDeeplinkActivityTest {

    @Test
    public void opensTheWebMessaging() throws InterruptedException {
        Application app = MockMode.on();
        // The right is put into the session before the activity is built, so it is already in
        // place when setup runs.
        LoginSession.logIn(AccessRight.WEB_MAIL_ACCESS);

        Robolectric.buildActivity(MessagesDeeplinkActivity.class, MessagesDeeplinkActivity.newIntentMessages(app)).setup();
        // The helper is used because the start may come after setup returns; it can throw
        // InterruptedException, which the test declares.
        Intent next = nextStartedActivity(app);

        assertEquals(MessagingWltiActivity.class.getName(), next.getComponent().getClassName());
    }
}
