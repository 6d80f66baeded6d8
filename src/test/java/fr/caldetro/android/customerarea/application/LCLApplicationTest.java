package fr.caldetro.android.customerarea.application;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import fr.caldetro.android.customerarea.activities.notconnected.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J01: the application builds the DI component at start, and the launcher's presenter is injected
 * through it with the shared data layer.
 */
@RunWith(RobolectricTestRunner.class)
public class LCLApplicationTest {

    @Test
    public void startInjectsTheLauncherThroughTheComponent() {
        LCLApplication app = (LCLApplication) RuntimeEnvironment.getApplication();
        assertNotNull(LCLApplication.getAppComponent());

        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();

        assertNotNull(splash.getPresenter().wsRequestManager);
        assertSame(app, splash.getPresenter().context.getApplicationContext());
    }
}
