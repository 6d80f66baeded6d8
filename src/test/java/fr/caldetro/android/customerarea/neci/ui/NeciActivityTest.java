/*
 * Signs in through the mock login so the session holds an access token. It then opens the
 * real-estate web space and checks that the posted payload carries that token and the
 * "/immobilier" origin, each encoded in the same way.
 */
package fr.caldetro.android.customerarea.neci.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter;
import fr.caldetro.android.customerarea.webview.ui.WebViewUiState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The real-estate web space posts the customer's session to the portal's "/immobilier" page once. */
@RunWith(RobolectricTestRunner.class)
public class NeciActivityTest {

    @Test
    public void postsTheSessionToTheRealEstatePage() throws Exception {
        Application app = MockMode.on();
        LoginSession.logIn();
        // The login screen's sign-in: its answer's access token is the one the web space posts.
        new EmptyPresenter().getWsRequestManager().getAuthenticationRequestApollo().login("12345678", "", "", "", null).blockingGet();

        NeciActivity activity = Robolectric.buildActivity(NeciActivity.class, NeciActivity.newIntent(app)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        WebViewUiState.Success state = (WebViewUiState.Success) activity.getViewModel().getUiState().getValue();
        // A consumed state marks that the post has already been made, so it is not sent again.
        assertTrue(state.getConsumed());
        // Encodes in Base64 with the URL alphabet, then URL-encodes the result. "/immobilier" is
        // 11 bytes, which gives 16 Base64 characters ending in one "=", and that "=" becomes %3D.
        String from = URLEncoder.encode(Base64.getUrlEncoder().encodeToString("/immobilier".getBytes(StandardCharsets.UTF_8)), "UTF-8");
        // "demo-access-token-0001" is 22 bytes, which gives 32 Base64 characters ending in "==",
        // both of which are escaped.
        String at = URLEncoder.encode(Base64.getUrlEncoder().encodeToString("demo-access-token-0001".getBytes(StandardCharsets.UTF_8)), "UTF-8");
        // Only the first and last fields are checked; anything between them may vary. On failure,
        // the whole payload is the message.
        assertTrue(state.getPayload(), state.getPayload().startsWith("at=" + at + "&") && state.getPayload().endsWith("&from=" + from));
    }
}
