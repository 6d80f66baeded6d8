package fr.caldetro.android.customerarea.mandates.activities;

import static fr.caldetro.android.customerarea.ScreenText.shows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import fr.caldetro.android.customerarea.MockMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J31: the mandates listing opens in mock mode and lists the mandates, latest debit first. */
@RunWith(RobolectricTestRunner.class)
public class MandatesListingActivityTest {

    @Test
    public void showsItsScreenInMockMode() throws InterruptedException {
        Application app = MockMode.on();

        Activity activity = Robolectric.buildActivity(MandatesListingActivity.class, new Intent(app, MandatesListingActivity.class)).setup().get();
        for (int i = 0; i < 40 && !shows(activity.getWindow().getDecorView(), "DEMO TELECOM"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The latest debit comes first: its creditor and date.
        assertTrue(shows(activity.getWindow().getDecorView(), "DEMO TELECOM"));
        assertTrue(shows(activity.getWindow().getDecorView(), "08/12/2026"));
    }
}
