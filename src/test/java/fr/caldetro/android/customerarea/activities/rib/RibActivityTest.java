/*
 * Builds the RIB screens in mock mode. The account chooser's title must appear once its background
 * load answers. The details screen, opened for one account, must show its RIB fragment and owner,
 * and sharing must hand out a PDF URI under the app's FileProvider.
 */
package fr.caldetro.android.customerarea.activities.rib;

import static fr.caldetro.android.customerarea.ScreenText.nextStartedActivity;
import static fr.caldetro.android.customerarea.ScreenText.shows;
import static fr.caldetro.android.customerarea.ScreenText.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.fragments.rib.RibDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The RIB screen opens in mock mode on its account chooser fragment. */
@RunWith(RobolectricTestRunner.class)
public class RibActivityTest {

    @Test
    public void showsItsScreenInMockMode() throws InterruptedException {
        Application app = MockMode.on();

        Activity activity = Robolectric.buildActivity(RibActivity.class, new Intent(app, RibActivity.class)).setup().get();
        String title = app.getString(R.string.iban_choose_account);
        // The RIB list is read on a background thread: wait for its answer on the main looper.
        assertTrue(waitUntil(() -> shows(activity.getWindow().getDecorView(), title)));
    }

    /** An account's IBAN quick action opens the RIB details, whose PDF is shared through the app's FileProvider. */
    @Test
    public void ibanQuickActionShowsTheRibAndSharesItsPdf() throws InterruptedException {
        Application app = MockMode.on();
        // Logged in after mock mode is on, so the details screen finds a session profile.
        LoginSession.logIn();

        RibDetailsActivity activity = Robolectric.buildActivity(RibDetailsActivity.class,
                RibDetailsActivity.createIntent(app, "00000123514B", false)).setup().get();
        TextView owner = activity.findViewById(R.id.iban_account_owner);
        // Up to 50 rounds of 100 ms, about 5 s. The view is looked up again each round, because
        // the fragment holding it can be attached after setup.
        for (int i = 0; i < 50 && (owner == null || owner.length() == 0); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            owner = activity.findViewById(R.id.iban_account_owner);
        }
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container_frame_fragment) instanceof RibDetailsFragment);
        // Owner name from the mock data.
        assertEquals("M JEAN DUPONT", owner.getText().toString());

        activity.findViewById(R.id.share_rib).performClick();
        Intent chooser = nextStartedActivity(app);
        // The share intent is wrapped in a chooser under EXTRA_INTENT, and the PDF's content URI
        // is its EXTRA_STREAM.
        Uri pdf = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority must match the FileProvider's, or the share target could not open the URI.
        assertEquals("fr.caldetro.android.customerarea.FileProvider", pdf.getAuthority());
    }
}
