package fr.caldetro.android.customerarea.activities.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.activities.commercialoffers.SimplifiedOffersActivity;
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J04: an lcl:// link given to the deep-link router opens its screen (its parameters as extras), unless the contract lacks the screen's right. */
@RunWith(RobolectricTestRunner.class)
public class DeeplinkActivityTest {

    private Application app;
    private DeeplinkActivity router;

    private Intent routed(String link) throws InterruptedException {
        app = MockMode.on();
        router = Robolectric.buildActivity(DeeplinkActivity.class, DeeplinkActivity.createIntent(app, Uri.parse(link))).setup().get();
        Intent next = null;
        for (int i = 0; i < 30 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(100);
            }
        }
        return next;
    }

    @Test
    public void anLclLinkOpensItsScreenWithItsParameters() throws InterruptedException {
        Intent next = routed("lcl://fiche_light?ID=1");

        assertEquals(SimplifiedOffersActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra(SimplifiedOffersActivity.DEEPLINK_ID_KEY));
    }

    @Test
    public void aLinkToAScreenTheContractHasNoRightToOpensNothing() throws InterruptedException {
        // No login rights: the activity feed (right ACTU) is refused; the router stays on its access-right alert.
        assertNull(routed("lcl://fil_activite"));
        assertFalse(router.isFinishing());
        assertTrue(router.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RoundedBottomSheetDialogFragment));
    }
}
