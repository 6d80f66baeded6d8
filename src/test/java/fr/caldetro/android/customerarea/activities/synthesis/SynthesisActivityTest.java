package fr.caldetro.android.customerarea.activities.synthesis;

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

/** J20: the synthesis dashboard opens in mock mode with its tabs (its fragments' loading animations load). */
@RunWith(RobolectricTestRunner.class)
public class SynthesisActivityTest {

    @Test
    public void showsItsScreenInMockMode() {
        Application app = MockMode.on();

        Activity activity = Robolectric.buildActivity(SynthesisActivity.class, new Intent(app, SynthesisActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shows(activity.getWindow().getDecorView(), app.getString(R.string.synthesis_tab_accounts)));
    }
}
