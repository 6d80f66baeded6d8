package fr.caldetro.android.customerarea.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.milerix.APModuleManagerBase;
import com.milerix.APSDK;

import fr.caldetro.android.customerarea.activities.notconnected.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The application builds the DI component at start, and the launcher's presenter is injected
 * through it with the shared data layer; the engagement SDK, whose secret the sources leave out,
 * builds no request when the first screen resumes and runs on its shipped default configuration.
 */
@RunWith(RobolectricTestRunner.class)
public class LCLApplicationTest {

    @Test
    public void startInjectsTheLauncherThroughTheComponent() throws InterruptedException {
        LCLApplication app = (LCLApplication) RuntimeEnvironment.getApplication();
        assertNotNull(LCLApplication.getAppComponent());

        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // What the process lifecycle tells the SDK when the first screen resumes (its startup provider is not in the
        // manifest here); run aside, so that a resume that never ends fails the test instead of holding the run.
        Thread resume = new Thread(APSDK.INSTANCE::onResume);
        resume.setDaemon(true);
        resume.start();
        resume.join(20000);
        assertFalse("resuming the first screen hangs", resume.isAlive());

        assertNotNull(splash.getPresenter().wsRequestManager);
        assertSame(app, splash.getPresenter().context.getApplicationContext());
        assertEquals(30, APModuleManagerBase.Companion.getOnlineConfiguration().getTimeout());
    }
}
