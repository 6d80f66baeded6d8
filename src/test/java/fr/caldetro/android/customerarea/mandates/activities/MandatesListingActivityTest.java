package fr.caldetro.android.customerarea.mandates.activities;

import static fr.caldetro.android.customerarea.ScreenText.shows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J31: the mandates listing opens in mock mode and shows its list area (empty-list text). */
@RunWith(RobolectricTestRunner.class)
public class MandatesListingActivityTest {

    @Test
    public void showsItsScreenInMockMode() throws InterruptedException {
        Application app = MockMode.on();

        Activity activity = Robolectric.buildActivity(MandatesListingActivity.class, new Intent(app, MandatesListingActivity.class)).setup().get();
        String empty = app.getString(R.string.mandates_listing_empty_list);
        for (int i = 0; i < 40 && !shows(activity.getWindow().getDecorView(), empty); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(shows(activity.getWindow().getDecorView(), empty));
    }
}
