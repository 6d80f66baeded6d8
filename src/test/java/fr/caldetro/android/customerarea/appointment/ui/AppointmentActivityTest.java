package fr.caldetro.android.customerarea.appointment.ui;

import static fr.caldetro.android.customerarea.ScreenText.shows;
import static fr.caldetro.android.customerarea.ScreenText.waitUntil;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The appointments listing opens in mock mode, shows that none is booked and offers to take one. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentActivityTest {

    @Test
    public void showsTheEmptyListingWithTheBookingButton() throws InterruptedException {
        Application app = MockMode.on();
        // The CMS texts the start loads (the listing reads its subtitle from them).
        new EmptyPresenter().getWsRequestManager().getCMSRequest().getAllCMS().blockingAwait();

        Activity activity = Robolectric.buildActivity(AppointmentActivity.class,
                AppointmentActivity.newIntent(app, "", true, "", false)).setup().get();
        View screen = activity.getWindow().getDecorView();
        String empty = app.getString(R.string.advisor_appointment_list_empty);
        assertTrue(waitUntil(() -> shows(screen, empty)));
        assertTrue(shows(screen, app.getString(R.string.appointment_take_appointment_button)));
    }
}
