/*
 * Opens the real-estate project screen for a logged-in mock user, waits until its view flipper
 * leaves its first child, and checks that the child then shown is the web view.
 */
package fr.caldetro.android.customerarea.activities.immoproject;

import static fr.caldetro.android.customerarea.ScreenText.waitUntil;
import static org.junit.Assert.assertSame;

import android.app.Application;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The real-estate project space asks for its partner token (mock mode) and shows the partner page it posts. */
@RunWith(RobolectricTestRunner.class)
public class ImmoProjectActivityTest {

    @Test
    public void postsThePartnerPageInItsWebView() throws InterruptedException {
        Application app = MockMode.on();
        LoginSession.logIn();

        ImmoProjectActivity activity = Robolectric.buildActivity(ImmoProjectActivity.class,
                ImmoProjectActivity.createIntent(app)).setup().get();
        // waitUntil polls because the partner token is fetched after setup returns; child 0 is the
        // one shown until that fetch ends.
        waitUntil(() -> activity.mViewFlipper.getDisplayedChild() != 0);

        assertSame(activity.mWebView, activity.mViewFlipper.getCurrentView());
    }
}
