package fr.caldetro.android.customerarea.appointment.ui;

import static fr.caldetro.android.customerarea.ScreenText.shows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import fr.caldetro.android.customerarea.MockMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J50 booking: taking an appointment opens in mock mode on its first step, the choice among the reasons' natures. */
@RunWith(RobolectricTestRunner.class)
public class TakeAppointmentActivityTest {

    @Test
    public void startsOnTheNaturesOfTheReasons() throws InterruptedException {
        Application app = MockMode.on();

        Activity activity = Robolectric.buildActivity(TakeAppointmentActivity.class,
                TakeAppointmentActivity.Companion.newIntent(app, "demo-wsagd-context")).setup().get();
        View screen = activity.getWindow().getDecorView();
        for (int i = 0; i < 40 && !shows(screen, "Comptes et cartes"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(shows(screen, "Comptes et cartes"));
    }
}
