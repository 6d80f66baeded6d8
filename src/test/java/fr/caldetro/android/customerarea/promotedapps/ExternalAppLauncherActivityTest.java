/*
 * Starts the external app launcher for one promoted app and checks what happens in two cases. When
 * the package is absent, it opens the app's store page and finishes with RESULT_OK. When the
 * package is installed but has no launch screen, it finishes with RESULT_CANCELED. The main looper
 * is drained after setup so that work posted during start-up runs before the assertions.
 */
package fr.caldetro.android.customerarea.promotedapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import fr.caldetro.android.customerarea.MockMode;

/**
 * A promoted partner app that is not installed opens its store page, and the launcher ends
 * with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class ExternalAppLauncherActivityTest {

    @Test
    public void notInstalledAppOpensItsStorePage() {
        Application app = MockMode.on();

        // `setup()` drives the activity through create, start and resume, and then the activity is
        // returned.
        Activity activity = Robolectric.buildActivity(ExternalAppLauncherActivity.class,
                ExternalAppLauncherActivity.newIntent(app, PromotedExternalApps.LCL_BOURSE)).setup().get();
        // Runs anything posted to the main thread during start-up, such as the launch decision.
        shadowOf(Looper.getMainLooper()).idle();

        // The store intent is read from the application's record of started activities.
        Intent store = shadowOf(app).getNextStartedActivity();
        assertNotNull(store);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + PromotedExternalApps.LCL_BOURSE.getPackageName(), store.getDataString());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void installedAppWithoutALaunchScreenEndsCanceled() {
        Application app = MockMode.on();
        // Registers the package with no activities, so the package manager has no launch intent to
        // offer for it.
        PackageInfo installed = new PackageInfo();
        installed.packageName = PromotedExternalApps.LCL_BOURSE.getPackageName();
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = installed.packageName;
        shadowOf(app.getPackageManager()).installPackage(installed);

        Activity activity = Robolectric.buildActivity(ExternalAppLauncherActivity.class,
                ExternalAppLauncherActivity.newIntent(app, PromotedExternalApps.LCL_BOURSE)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Because there is no screen to open, the launcher ends canceled instead of going to the
        // store.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
