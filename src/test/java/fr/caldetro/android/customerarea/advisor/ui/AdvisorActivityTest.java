package fr.caldetro.android.customerarea.advisor.ui;

import static fr.caldetro.android.customerarea.ScreenText.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.appointment.ui.AppointmentActivity;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J48: the advisor screen opens in mock mode on the advisor and agency card, and leads to the appointments. */
@RunWith(RobolectricTestRunner.class)
public class AdvisorActivityTest {

    @Test
    public void showsTheAdvisorAndTheAgency() throws InterruptedException {
        Application app = MockMode.on();

        Activity activity = Robolectric.buildActivity(AdvisorActivity.class, AdvisorActivity.createIntent(app, 1, false)).setup().get();
        View screen = activity.getWindow().getDecorView();
        // The card is read in a coroutine: wait for its answer on the main looper.
        for (int i = 0; i < 40 && !shows(screen, "Agence Centre-ville"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(shows(screen, "Claire Martin"));
        assertTrue(shows(screen, "Agence Centre-ville"));
    }

    @Test
    public void appointmentButtonOpensTheAppointments() throws InterruptedException {
        Application app = MockMode.on();
        LoginSession.logIn(AccessRight.APPOINTMENT);

        Activity activity = Robolectric.buildActivity(AdvisorActivity.class, AdvisorActivity.createIntent(app, 1, false)).setup().get();
        View button = activity.findViewById(R.id.button_appointment);
        // The access is read in a coroutine; the button has no action while it loads.
        for (int i = 0; i < 40 && !button.hasOnClickListeners(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        button.performClick();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AppointmentActivity.class.getName(), next.getComponent().getClassName());
    }
}
