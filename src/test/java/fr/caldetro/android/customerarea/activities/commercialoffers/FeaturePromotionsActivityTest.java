/*
 * Loads the mock CMS content, opens the promotions screen for promotion id "3", checks that the
 * card shows its button label, then taps the button and checks where the app goes. The CMS load
 * has to finish before the activity is built, because the card is filled from what that load
 * caches. The tap is expected to start the deep-link activity with the card's link as the intent
 * data, not the linked page itself.
 */
package fr.caldetro.android.customerarea.activities.commercialoffers;

import static fr.caldetro.android.customerarea.ScreenText.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.common.DeeplinkActivity;
import fr.caldetro.android.customerarea.core.common.managers.CMSManager;
import fr.caldetro.android.customerarea.presentations.presenters.common.DeeplinkPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Promotions: a promotion card shows its button under its link's label, and the button hands its link to the deep-link router. */
@RunWith(RobolectricTestRunner.class)
public class FeaturePromotionsActivityTest {

    @Test
    public void thePromotionButtonFollowsItsLink() {
        Application app = MockMode.on();
        // blockingAwait holds this thread until the CMS load completes, so the screen built next
        // reads cached content rather than an empty cache.
        new CMSManager(app, new DeeplinkPresenter().getWsRequestManager()).loadWsCMSifNeeded().blockingAwait();

        Activity promotions = Robolectric.buildActivity(FeaturePromotionsActivity.class, FeaturePromotionsActivity.createIntent(app, "3")).setup().get();
        // Idling the main looper runs the posted work that fills the card, so the label check does
        // not run before the card is laid out.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(promotions.getWindow().getDecorView(), "Voir mes alertes"));

        promotions.findViewById(R.id.simplified_offers_go_details_button).performClick();
        // getNextStartedActivity returns the next intent the app started, here the one the
        // button's click produced.
        Intent routed = shadowOf(app).getNextStartedActivity();
        assertEquals(DeeplinkActivity.class.getName(), routed.getComponent().getClassName());
        assertEquals("lcl://mes_alertes", routed.getDataString());
    }
}
