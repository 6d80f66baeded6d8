package fr.caldetro.android.customerarea.activities.rib;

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

/** J32: the RIB screen opens in mock mode on its account chooser fragment. */
@RunWith(RobolectricTestRunner.class)
public class RibActivityTest {

    @Test
    public void showsItsScreenInMockMode() throws InterruptedException {
        Application app = MockMode.on();

        Activity activity = Robolectric.buildActivity(RibActivity.class, new Intent(app, RibActivity.class)).setup().get();
        String title = app.getString(R.string.iban_choose_account);
        // The RIB list is read on a background thread: wait for its answer on the main looper.
        for (int i = 0; i < 50 && !shows(activity.getWindow().getDecorView(), title); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(shows(activity.getWindow().getDecorView(), title));
    }
}
