/*
 * Builds the launcher activity with no partner app installed, then checks the intent recorded on
 * the shadow application. That intent must be a view action on the partner's store page, and the
 * launcher must already be finishing.
 */
package fr.caldetro.android.customerarea.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import fr.caldetro.android.customerarea.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * With the partner-insurance app not installed, the launcher opens its store page and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class PacificaLauncherActivityTest {

    @Test
    public void opensStorePageWhenPartnerAppMissing() {
        Application app = RuntimeEnvironment.getApplication();

        PacificaLauncherActivity launcher = Robolectric.buildActivity(PacificaLauncherActivity.class).setup().get();

        // getNextStartedActivity removes the intent it returns and gives null if nothing was
        // started, so a launcher that opened nothing fails on the next line.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // The expected data is the market details scheme followed by the value of the
        // pacifica_part_uri string resource.
        assertEquals("market://details?id=" + app.getString(R.string.pacifica_part_uri), next.getDataString());
        assertTrue(launcher.isFinishing());
    }
}
