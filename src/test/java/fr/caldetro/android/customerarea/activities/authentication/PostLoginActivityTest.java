/*
 * Checks the post-login step in mock mode with a logged-in session. Building PostLoginActivity
 * must lead to the synthesis screen. The presenter's pre-connection list must be empty both with
 * its default card setup and with two active cloud cards. The second test replaces the presenter's
 * card provider and manager fields between its two calls, so the second call sees only what those
 * replacements supply.
 */
package fr.caldetro.android.customerarea.activities.authentication;

import static fr.caldetro.android.customerarea.ScreenText.nextStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.activities.synthesis.SynthesisActivity;
import fr.caldetro.android.customerarea.cloudcard.CloudCardData;
import fr.caldetro.android.customerarea.cloudcard.CloudCardManager;
import fr.caldetro.android.customerarea.cloudcard.CloudCardProviderMock;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.PostLoginPresenter;

import io.reactivex.Single;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import morpho.ccmid.sdk.model.Keyring;
import morpho.ccmid.sdk.model.KeyringStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** After a login (the session the login leaves), the post-login warm-up opens the synthesis. */
@RunWith(RobolectricTestRunner.class)
public class PostLoginActivityTest {

    @Test
    public void warmUpOpensTheSynthesis() throws InterruptedException {
        Application app = MockMode.on();
        LoginSession.logIn();

        // The activity is only built here; the started intent is then polled for, because the
        // warm-up starts the synthesis after background answers.
        Robolectric.buildActivity(PostLoginActivity.class, PostLoginActivity.newIntent(app, "123456")).setup();
        Intent next = nextStartedActivity(app);

        assertNotNull("the post-login opened no screen", next);
        assertEquals(SynthesisActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The pending notifications of every active cloud card come as one list: empty with no card, or two cards without any. */
    @Test
    public void pendingNotificationsOfNoneOrTwoActiveCards() {
        MockMode.on();
        LoginSession.logIn();
        PostLoginPresenter presenter = new PostLoginPresenter();
        // With only mock mode and the session, the presenter's own collaborators must give an
        // empty list; blockingGet waits for the Single on the test thread.
        assertTrue(presenter.getAFPreconnexionSingle().blockingGet().isEmpty());

        // Two card ids each get ACTIVE data in the provider mock and a matching ACTIVE keyring, so
        // provider and manager agree on two active cards.
        CloudCardProviderMock cards = new CloudCardProviderMock();
        cards.setServerUrl("https://ccmid.example");
        List<Keyring> keyrings = new ArrayList<>();
        for (String id : new String[] {"12345678", "87654321"}) {
            cards.setData(id, new CloudCardData("https://ccmid.example", "keyring-" + id, KeyringStatus.ACTIVE.name(), "correlation-" + id));
            keyrings.add(new Keyring("keyring-" + id, "https://ccmid.example", KeyringStatus.ACTIVE));
        }
        presenter.cloudCardProvider = cards;
        // This dynamic proxy answers every CloudCardManager method, whatever its name, with a
        // Single of the two keyrings. Any manager call the presenter makes therefore sees both
        // cards.
        presenter.cloudCardManager = (CloudCardManager) Proxy.newProxyInstance(CloudCardManager.class.getClassLoader(),
                new Class<?>[] {CloudCardManager.class}, (proxy, method, args) -> Single.just(keyrings));
        // Even with two active cards the list must be empty, as the test's comment says for cards
        // without pending notifications.
        assertTrue(presenter.getAFPreconnexionSingle().blockingGet().isEmpty());
    }
}
