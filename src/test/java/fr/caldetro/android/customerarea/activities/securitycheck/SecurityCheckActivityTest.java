/*
 * Opens the security check as a connected screen, starts a scan, and polls the screen until the
 * no-malware message shows, within a bounded time.
 */
package fr.caldetro.android.customerarea.activities.securitycheck;

import static fr.caldetro.android.customerarea.ScreenText.shows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The device scan runs through the device-security SDK and, with no risky app found, tells the device is clean. */
@RunWith(RobolectricTestRunner.class)
public class SecurityCheckActivityTest {

    @Test
    public void scanFindsNoMalware() throws InterruptedException {
        Application app = MockMode.on();

        SecurityCheckActivity activity = Robolectric.buildActivity(SecurityCheckActivity.class,
                new Intent(app, SecurityCheckActivity.class).putExtra("isConnectedActivity", true)).setup().get();
        activity.findViewById(R.id.security_scan_start_analysis).performClick();
        String clean = app.getString(R.string.security_scan_no_malwares_found);
        boolean shown = false;
        // At most 40 rounds: each sleeps 100 ms of real time for background work, then moves the
        // looper clock 500 ms ahead. That comes to 4 s real and 20 s of looper time.
        for (int i = 0; i < 40 && !shown; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            shown = shows(activity.getWindow().getDecorView(), clean);
        }
        assertTrue(shown);
    }
}
