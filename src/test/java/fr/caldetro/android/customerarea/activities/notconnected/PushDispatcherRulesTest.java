/*
 * Builds a stored, connected profile from the mock login answer, then replays push taps into the
 * dispatcher, each with a JSON payload naming a destination and a hashed profile id. A push for
 * the connected profile starts the deep-link activity. After a disconnect, a push naming an
 * unknown hash starts nothing and the dispatcher finishes. A strong-auth link on an untrusted
 * device shows an error dialog and starts nothing. loggedInProfile has to run first in each test,
 * because it sets the app and session fields that tap and the assertions use.
 */
package fr.caldetro.android.customerarea.activities.notconnected;

import static fr.caldetro.android.customerarea.ScreenText.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.common.DeeplinkActivity;
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Rules: where a push tap goes by the profile it names and the session, and a strong-auth push on an untrusted device. */
@RunWith(RobolectricTestRunner.class)
public class PushDispatcherRulesTest {

    /**
     * Both fields are set by loggedInProfile and stay null until it runs.
     */
    private Application app;
    private UserSession session;

    /** Stores a profile as the login and the memorise offer do; the session stays connected on it. */
    private Profile loggedInProfile() {
        app = MockMode.on();
        EmptyPresenter presenter = new EmptyPresenter();
        Profile profile = new Profile();
        // The profile is filled from the mock login answer for the given identifier.
        profile.updateNewProfile(app, presenter.getWsRequestManager().getAuthenticationRequestApollo()
                .login("1000000000", "", "", "", null).blockingGet().getLogin());
        profile.setContractNumber("0000000001");
        session = presenter.getUserSession();
        session.setCurrentProfile(profile, true);
        // Storing the profile lets the dispatcher find it by the hash the push names.
        session.persistProfile();
        return profile;
    }

    private Activity tap(String destination, String hashedId) {
        // Destination and hash are spliced into the JSON as they are, so they must hold no double
        // quote or backslash.
        Intent intent = new Intent(app, PushDispatcherActivity.class).putExtra("appush",
                "{\"idPush\":3,\"datas\":{\"destination\":\"" + destination + "\",\"id_hashed\":\"" + hashedId + "\"}}");
        Activity activity = Robolectric.buildActivity(PushDispatcherActivity.class, intent).setup().get();
        // Idling runs the dispatch posted to the main looper before the activity is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void pushForTheConnectedProfileOpensItsPage() {
        Profile profile = loggedInProfile();

        tap("lcl://messagerie", profile.getHashId());

        assertEquals(DeeplinkActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushForAProfileNotOnThisDeviceOpensNothing() {
        loggedInProfile();
        // The profile stays stored, but the session is no longer connected when the push arrives.
        session.disconnect();

        Activity activity = tap("lcl://messagerie", "another-profile");

        assertNull(shadowOf(app).getNextStartedActivity());
        // A finishing dispatcher with no started intent shows the push was dropped.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void strongAuthPushWithoutTrustedDeviceShowsTheError() throws InterruptedException {
        Profile profile = loggedInProfile();

        FragmentActivity activity = (FragmentActivity) tap("lcl://authentification_forte?requestId=R1&idCorrel=C1", profile.getHashId());
        String message = app.getString(R.string.entry_push_error_untrusted_device);
        // waitUntil polls because the error dialog appears after the dispatch, not during setup.
        assertTrue(waitUntil(() -> dialogShows(activity, message)));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Scans every fragment for a bottom sheet whose dialog is showing and whose message argument
     * has the same characters as the text; contentEquals compares the content, so a styled message
     * still matches.
     */
    private static boolean dialogShows(FragmentActivity activity, String message) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RoundedBottomSheetDialogFragment && ((DialogFragment) fragment).getDialog().isShowing()
                    && message.contentEquals(fragment.requireArguments().getCharSequence(RoundedBottomSheetDialogFragment.KEY_MESSAGE))) {
                return true;
            }
        }
        return false;
    }
}
