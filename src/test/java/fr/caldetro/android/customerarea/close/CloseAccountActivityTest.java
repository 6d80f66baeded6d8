package fr.caldetro.android.customerarea.close;

import static fr.caldetro.android.customerarea.ScreenText.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.activities.common.DeeplinkActivity;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J33: closing an account shows its CMS texts, asks the advisor service for appointment access (mock: open) and books the closing meeting through the appointment deep link. */
@RunWith(RobolectricTestRunner.class)
public class CloseAccountActivityTest {

    @Test
    public void withAppointmentAccessOffersToBookTheClosingMeeting() {
        Application app = MockMode.on();
        LoginSession.logIn(AccessRight.APPOINTMENT);
        new EmptyPresenter().getCachesProvider().getCMSCache().saveInfoGroup(
                "{\"textes_parametrables\":[{\"type\":\"fermer_compte_titre_1\",\"texte\":\"Avant de partir\"}]}");

        CloseAccountActivity activity = Robolectric.buildActivity(CloseAccountActivity.class,
                CloseAccountActivity.newIntent(app)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shows(activity.getWindow().getDecorView(), "Avant de partir"));
        assertEquals(View.VISIBLE, activity.getScheduleMeetingButton().getVisibility());
        activity.getScheduleMeetingButton().performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(DeeplinkActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(CloseAccountActivity.TAKE_MEETING_URI, next.getData());
    }
}
