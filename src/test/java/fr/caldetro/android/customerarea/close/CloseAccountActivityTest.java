/*
 * Opens the account closing screen in mock mode with a logged-in session and checks the CMS texts,
 * which buttons are visible, and where they lead. One test rotates the screen to make sure the
 * texts come back. Another pushes an error state to check the fallback buttons and the drawer
 * opened by the schedule button.
 */
package fr.caldetro.android.customerarea.close;

import static fr.caldetro.android.customerarea.ScreenText.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.advisor.ui.AdvisorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Closing an account shows its CMS texts and, for a contract without the appointment right, offers only to contact the advisor. */
@RunWith(RobolectricTestRunner.class)
public class CloseAccountActivityTest {

    @Test
    public void withoutAppointmentRightLeadsToTheAdvisor() {
        Application app = MockMode.on();
        // Each test turns mock mode on, then logs in, then builds the screen, in that order.
        LoginSession.logIn();

        CloseAccountActivity activity = Robolectric.buildActivity(CloseAccountActivity.class,
                CloseAccountActivity.newIntent(app)).setup().get();
        // Lets the loaded state reach the screen before texts and buttons are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shows(activity.getWindow().getDecorView(), "Avant de partir"));
        assertTrue(shows(activity.getWindow().getDecorView(), "Fermer votre compte"));
        // The mocked contract lacks the appointment right, so the schedule button is gone and the
        // primary button leads to the advisor.
        assertEquals(View.GONE, activity.getScheduleMeetingButton().getVisibility());
        activity.getContactMyAdvisorButtonAsPrimary().performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        // The intent is read right after the click, with no idle. The start is expected to be
        // recorded synchronously.
        assertEquals(AdvisorActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void textsStayAfterRotation() {
        Application app = MockMode.on();
        LoginSession.logIn();

        ActivityController<CloseAccountActivity> controller = Robolectric.buildActivity(CloseAccountActivity.class,
                CloseAccountActivity.newIntent(app)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Rebuilding the screen must bring the texts back, either from kept state or from a new
        // load.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shows(controller.get().getWindow().getDecorView(), "Avant de partir"));
        assertTrue(shows(controller.get().getWindow().getDecorView(), "Fermer votre compte"));
    }

    @Test
    public void failedAccessCheckOffersTheScheduleButtonAndItsErrorDrawer() {
        Application app = MockMode.on();
        LoginSession.logIn();

        CloseAccountActivity activity = Robolectric.buildActivity(CloseAccountActivity.class,
                CloseAccountActivity.newIntent(app)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Pushes the error state directly, as if the access check had failed, without going
        // through the network.
        activity.handleUiState(new CloseAccountViewModel.CloseAccountFromUiState.Error(new RuntimeException("down")));

        // When the right cannot be checked, both buttons stay visible, so the user can still try
        // to schedule or contact the advisor.
        assertEquals(View.VISIBLE, activity.getScheduleMeetingButton().getVisibility());
        assertEquals(View.VISIBLE, activity.getContactMyAdvisorButton().getVisibility());
        activity.getScheduleMeetingButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking schedule in this state opens the error drawer under its tag rather than a
        // booking screen.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("TAG_CLOSE_ACCOUNT_DRAWER"));
    }
}
