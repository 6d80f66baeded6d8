/*
 * Two login rules run in mock mode. The first types into the identifier field and reads the
 * validate button's enabled state. The second fills a profile from the mock login answer and keeps
 * a push meant for it in the pre-login cache. It then makes that profile current and starts the
 * post-login screen, whose started intents show the push's page above the synthesis. The presenter
 * is used only to reach the request manager, caches and session objects.
 */
package fr.caldetro.android.customerarea.authentication.activities;

import static fr.caldetro.android.customerarea.ScreenText.nextStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.authentication.PostLoginActivity;
import fr.caldetro.android.customerarea.activities.common.DeeplinkActivity;
import fr.caldetro.android.customerarea.activities.synthesis.SynthesisActivity;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.helpers.PushNotificationHelper;
import fr.caldetro.android.customerarea.presentations.presenters.notconnected.PushDispatcherPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Rules: the identifier is ten digits; a push tapped before login opens its page over the synthesis. */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {

    @Test
    public void identifierNeedsTenDigits() {
        Application app = MockMode.on();
        LoginNewProfileActivity activity = Robolectric.buildActivity(LoginNewProfileActivity.class,
                LoginNewProfileActivity.newIntent(app)).setup().get();
        EditText field = activity.getDashedView().findViewById(R.id.edit_text);

        // Nine digits leave the button disabled; the tenth enables it.
        field.setText("100000000");
        assertFalse(activity.getValidateBtn().isEnabled());
        field.setText("1000000000");
        assertTrue(activity.getValidateBtn().isEnabled());
    }

    @Test
    public void pushKeptBeforeLoginOpensOverTheSynthesis() throws InterruptedException {
        Application app = MockMode.on();
        // No screen is involved here; the presenter is just the way into the web service manager
        // and the session caches.
        PushDispatcherPresenter presenter = new PushDispatcherPresenter();
        Profile profile = new Profile();
        // The mock login for this identifier is awaited with blockingGet; filling the profile from
        // its answer gives the hash id the push must carry.
        profile.updateNewProfile(app, presenter.getWsRequestManager().getAuthenticationRequestApollo()
                .login("1000000000", "", "", "", null).blockingGet().getLogin());
        // The push is parsed from an intent extra exactly as a tapped notification would be. Its
        // id_hashed equals this profile's hash, so it belongs to the profile that logs in.
        presenter.getPreLoginSessionCache().savePushExtra(PushNotificationHelper.parsePush(new Intent().putExtra("appush",
                "{\"datas\":{\"destination\":\"lcl://messagerie\",\"id_hashed\":\"" + profile.getHashId() + "\"}}")));
        presenter.getUserSession().setCurrentProfile(profile, true);
        // as the login screen leaves it: else the post-login screen finds the session expired and logs out
        presenter.wsSessionManager.setLastUserInteraction(System.currentTimeMillis());

        // Only setup is needed: the post-login screen starts its next screens while it is created.
        Robolectric.buildActivity(PostLoginActivity.class, PostLoginActivity.newIntent(app, "")).setup();
        Intent top = nextStartedActivity(app);

        // The screens started together come back last first: the push's page on top of the synthesis.
        assertEquals(DeeplinkActivity.class.getName(), top.getComponent().getClassName());
        // The second intent taken from the same queue is the one started first, the synthesis
        // under the push's page.
        assertEquals(SynthesisActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
