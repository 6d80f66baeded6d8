/*
 * In mock mode, pressing the offer's access button starts the stock exchange space. That intent is
 * then built into the space activity. Its first fragment is the stock exchange page, and its web
 * view is polled until a URL is loaded, which must be the mock's stock exchange home page.
 */
package fr.caldetro.android.customerarea.bourse;

import static fr.caldetro.android.customerarea.ScreenText.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.synthesis.StockExchangeSpaceActivity;
import fr.caldetro.android.customerarea.fragments.synthesis.StockExchangeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The stock exchange offer opens the stock exchange space, which loads the customer's stock exchange page. */
@RunWith(RobolectricTestRunner.class)
public class PromoteBourseActivityTest {

    @Test
    public void opensTheStockExchangeSpace() throws InterruptedException {
        Application app = MockMode.on();

        Activity offer = Robolectric.buildActivity(PromoteBourseActivity.class, PromoteBourseActivity.newIntent(app)).setup().get();
        offer.findViewById(R.id.promote_bourse_access_button).performClick();
        // The shadow application keeps intents started from it in a queue; this takes the one the
        // button started.
        Intent space = shadowOf(app).getNextStartedActivity();
        assertEquals(StockExchangeSpaceActivity.class.getName(), space.getComponent().getClassName());

        StockExchangeSpaceActivity activity = Robolectric.buildActivity(StockExchangeSpaceActivity.class, space).setup().get();
        // The cast assumes the space's first fragment is the stock exchange page; another fragment
        // first would fail here with a ClassCastException.
        StockExchangeFragment fragment = (StockExchangeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The page loads after the screen is set up, so the shadow web view is polled until it
        // records a loaded URL.
        waitUntil(() -> shadowOf(fragment.mWebView).getLastLoadedUrl() != null);
        assertEquals("https://www.example.com/bourse/accueil", shadowOf(fragment.mWebView).getLastLoadedUrl());
    }
}
