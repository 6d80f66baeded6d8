package fr.caldetro.android.customerarea.close;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.activities.common.DeeplinkActivity;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J33: closing an account asks the advisor service for appointment access (mock: open) and offers to book a meeting. */
@RunWith(RobolectricTestRunner.class)
public class CloseAccountActivityTest {

    @Test
    public void withAppointmentAccessOffersAMeeting() {
        Application app = MockMode.on();
        LoginSession.logIn(AccessRight.APPOINTMENT);

        CloseAccountActivity activity = Robolectric.buildActivity(CloseAccountActivity.class,
                CloseAccountActivity.newIntent(app)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, activity.getScheduleMeetingButton().getVisibility());
        activity.getScheduleMeetingButton().performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(DeeplinkActivity.class.getName(), next.getComponent().getClassName());
    }
}
