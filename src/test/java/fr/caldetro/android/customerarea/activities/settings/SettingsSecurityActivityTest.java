/*
 * Waits for the security settings to render, then walks the list's row views. It clicks the one
 * labelled as the device scan and checks that the next started screen is the security check.
 */
package fr.caldetro.android.customerarea.activities.settings;

import static fr.caldetro.android.customerarea.ScreenText.shows;
import static fr.caldetro.android.customerarea.ScreenText.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.securitycheck.SecurityCheckActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The security settings list their entries, and the device scan entry opens the security check. */
@RunWith(RobolectricTestRunner.class)
public class SettingsSecurityActivityTest {

    @Test
    public void scanEntryOpensTheSecurityCheck() throws InterruptedException {
        Application app = MockMode.on();

        SettingsSecurityActivity activity = Robolectric.buildActivity(SettingsSecurityActivity.class,
                SettingsSecurityActivity.createIntent(app)).setup().get();
        // The connection-history title serves as the sign that the list has loaded.
        assertTrue(waitUntil(() -> shows(activity.getWindow().getDecorView(), app.getString(R.string.connection_history_screen_title))));

        ViewGroup list = activity.findViewById(R.id.activity_settings_security_recyclerView);
        // Only rows attached to the RecyclerView are its children, so the scan entry must be laid
        // out within the screen's height to be found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Every row whose text matches is clicked, not only the first.
            if (app.getString(R.string.settings_item_analyze).contentEquals(((TextView) row.findViewById(R.id.item_settings_textView)).getText())) {
                row.performClick();
            }
        }
        // Fails with a null dereference if no row matched, since then nothing was started.
        assertEquals(SecurityCheckActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
