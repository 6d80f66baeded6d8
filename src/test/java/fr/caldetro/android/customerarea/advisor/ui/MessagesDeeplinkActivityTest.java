package fr.caldetro.android.customerarea.advisor.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.core.network.models.authentication.login.LoginResponse;
import fr.caldetro.android.customerarea.fragments.messaging.MessagingWltiActivity;
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J49: the messaging deep link, with the rights the login gives, opens the web messaging with its access. */
@RunWith(RobolectricTestRunner.class)
public class MessagesDeeplinkActivityTest {

    @Test
    public void opensTheWebMessaging() throws InterruptedException {
        Application app = MockMode.on();
        // The rights the login leaves (the contract's operation codes), from the app's mock login answer.
        EmptyPresenter session = new EmptyPresenter();
        LoginResponse login = session.getWsRequestManager().getAuthenticationRequest().getSelectContract("0123456789").blockingGet();
        session.getAccessRightManager().setLoginRightMap(login.getDroitOperationMap());

        Robolectric.buildActivity(MessagesDeeplinkActivity.class, MessagesDeeplinkActivity.newIntentMessages(app)).setup();
        Intent next = null;
        for (int i = 0; i < 40 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
        }

        assertEquals(MessagingWltiActivity.class.getName(), next.getComponent().getClassName());
    }
}
