/*
 * Opens the watch settings as a logged-in customer with no watch connected. It waits for the
 * glance switch to turn disabled, then checks the daily-notification switch and both labels.
 */
package fr.caldetro.android.customerarea.activities.settings;

import static fr.caldetro.android.customerarea.ScreenText.shows;
import static fr.caldetro.android.customerarea.ScreenText.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Phone side: with no watch connected, the watch settings show their two switches, named and disabled. */
@RunWith(RobolectricTestRunner.class)
public class SettingsWatchActivityTest {

    @Test
    public void noWatchLeavesTheNamedSwitchesDisabled() throws InterruptedException {
        Application app = MockMode.on();
        // The session must exist before the screen is built.
        LoginSession.logIn();

        SettingsWatchActivity screen = Robolectric.buildActivity(SettingsWatchActivity.class,
                SettingsWatchActivity.createIntent(app)).setup().get();
        View glance = screen.findViewById(R.id.modify_profile_wear_enable_glance_switch);
        // Polls, because the switch state is set after setup rather than during it.
        assertTrue(waitUntil(() -> !glance.isEnabled()));
        // Read once, right after the glance wait, without a wait of its own.
        assertFalse(screen.findViewById(R.id.modify_profile_wear_enable_daily_notif_switch).isEnabled());
        assertTrue(shows(screen.getWindow().getDecorView(), app.getString(R.string.watch_parameters_glance)));
        assertTrue(shows(screen.getWindow().getDecorView(), app.getString(R.string.watch_parameters_daily_notif)));
    }
}
