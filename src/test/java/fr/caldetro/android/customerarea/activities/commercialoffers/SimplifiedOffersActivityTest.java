package fr.caldetro.android.customerarea.activities.commercialoffers;

import static fr.caldetro.android.customerarea.ScreenText.find;
import static fr.caldetro.android.customerarea.ScreenText.shows;
import static fr.caldetro.android.customerarea.ScreenText.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.managers.CMSManager;
import fr.caldetro.android.customerarea.presentations.presenters.common.DeeplinkPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** After the start's CMS load (mock), an offer card shows and its details button opens the detailed offer, whose action shows on its bar. */
@RunWith(RobolectricTestRunner.class)
public class SimplifiedOffersActivityTest {

    @Test
    public void theOfferCardLeadsToItsDetailedOffer() throws InterruptedException {
        Application app = MockMode.on();
        // The CMS load the splash runs at start fills the cache the offers are read from.
        new CMSManager(app, new DeeplinkPresenter().getWsRequestManager()).loadWsCMSifNeeded().blockingAwait();

        Activity offers = Robolectric.buildActivity(SimplifiedOffersActivity.class, SimplifiedOffersActivity.createIntent(app, "1")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(offers.getWindow().getDecorView(), "Carte bancaire"));
        // The close control, which the code gives no picture, shows one.
        assertNotNull(((ImageView) offers.findViewById(R.id.simplified_offers_close_page)).getDrawable());

        offers.findViewById(R.id.simplified_offers_go_details_button).performClick();
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(DetailedOfferActivity.class.getName(), details.getComponent().getClassName());

        Activity detailed = Robolectric.buildActivity(DetailedOfferActivity.class, details).setup().get();
        String title = "Carte bancaire : le détail";
        assertTrue(waitUntil(() -> shows(detailed.getWindow().getDecorView(), title)));
        // The actions bar paints its words white: it lies on a colour they show on.
        TextView contact = (TextView) find(detailed.getWindow().getDecorView(), "Nous contacter");
        ColorDrawable bar = (ColorDrawable) detailed.findViewById(R.id.detailed_offer_action_layout).getBackground();
        assertNotEquals(contact.getCurrentTextColor(), bar.getColor());
    }
}
