/*
 * Starts the self-care web activity under Robolectric with mock mode and a logged-in session, then
 * drains the main looper so posted work finishes before any check. One test reads which child the
 * view flipper shows and expects the web view. The other presses back before the page has loaded
 * and expects the activity to finish.
 */
package fr.caldetro.android.customerarea.ctcselfcare.ui;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The self-care web space builds its sign-in payload from the session and shows its web page, not the error. */
@RunWith(RobolectricTestRunner.class)
public class CtcSelfCareWebActivityTest {

    @Test
    public void showsItsWebPageForTheLoggedInCustomer() {
        Application app = MockMode.on();
        LoginSession.logIn();

        CtcSelfCareWebActivity activity = Robolectric.buildActivity(CtcSelfCareWebActivity.class,
                CtcSelfCareWebActivity.newIntent(app)).setup().get();
        // Without idling the main looper, work posted during setup would not have run yet when the
        // flipper is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(activity.getWebView(), activity.getViewFlipper().getCurrentView());
    }

    @Test
    public void backLeavesTheWebSpaceWhileItsPageIsNotLoaded() {
        Application app = MockMode.on();
        LoginSession.logIn();

        CtcSelfCareWebActivity activity = Robolectric.buildActivity(CtcSelfCareWebActivity.class,
                CtcSelfCareWebActivity.newIntent(app)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Back goes through the OnBackPressedDispatcher, so any registered callbacks run before
        // the activity's default handling.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
