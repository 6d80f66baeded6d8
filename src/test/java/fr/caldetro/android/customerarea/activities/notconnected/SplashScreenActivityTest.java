/*
 * Drives the splash screen in mock mode with both phone permissions granted, polling until it
 * starts another screen and checking that this screen is the become-a-customer one. It also checks
 * that a four-part mandatory version still gives an update type.
 */
package fr.caldetro.android.customerarea.activities.notconnected;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.authentication.BecomeCustomerActivity;
import fr.caldetro.android.customerarea.core.BuildConfig;
import fr.caldetro.android.customerarea.core.network.models.cms.CMSNewMandatory;
import fr.caldetro.android.customerarea.helpers.ForceUpdaterHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * In mock mode, with the phone permissions granted and no stored profile, the splash asks the first-start
 * consent (accepted here), shows the app's version, reads the mandatory-update block, then routes on to the become-a-customer screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void splashRoutesOnWithoutStoredProfile() throws InterruptedException {
        Application app = MockMode.on();
        // Granted on the application before the activity is built, so they are already in place on
        // the splash's first run.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);

        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(app.getString(R.string.splash_version, BuildConfig.AppVersionName),
                ((TextView) splash.findViewById(R.id.activity_splashscreen_text_version)).getText().toString());
        Intent next = null;
        boolean accepted = false;
        // Up to 80 rounds of 200 ms of real sleep, about 16 s, ending as soon as a started intent
        // is read.
        for (int i = 0; i < 80 && next == null; i++) {
            Thread.sleep(200);
            // Advances the main looper's clock by one second so delayed posts come due. The
            // following idle then runs whatever those tasks posted.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
            android.view.View accept = splash.findViewById(R.id.entry_privacy_content_accept);
            // The accept button can appear in any round. The flag keeps it from being clicked
            // again once a click returned true, which performClick does only when a click listener
            // ran.
            if (accept != null && !accepted) {
                accepted = accept.performClick();
            }
        }

        // On failure the message names the two presenter tasks and the attached fragments, to show
        // where the splash stalled.
        assertNotNull("the splash started no screen; tasks privacy=" + splash.getPresenter().isTaskInProgress("should_display_privacy")
                + " tools=" + splash.getPresenter().isTaskInProgress("load_mandatory_tools")
                + " fragments=" + splash.getSupportFragmentManager().getFragments(), next);
        assertEquals(BecomeCustomerActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aFourPartMandatoryVersionDoesNotBreakTheUpdateCheck() {
        CMSNewMandatory mandatory = new CMSNewMandatory();
        // Four dot-separated parts, one more than major.minor.patch; the helper only has to return
        // a non-null type for it.
        mandatory.setVersion("5.15.0.1");
        assertNotNull(ForceUpdaterHelper.getUpdateType(mandatory));
    }
}
