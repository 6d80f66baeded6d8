package fr.caldetro.android.customerarea.mandates.activities;

import static fr.caldetro.android.customerarea.ScreenText.shows;
import static fr.caldetro.android.customerarea.ScreenText.waitUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.mandates.viewmodels.MandatePage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The mandates listing opens in mock mode and lists the mandates, latest debit first, under its heading, each row's date under its heading. */
@RunWith(RobolectricTestRunner.class)
public class MandatesListingActivityTest {

    @Test
    public void showsItsScreenInMockMode() throws InterruptedException {
        Application app = MockMode.on();

        Activity activity = Robolectric.buildActivity(MandatesListingActivity.class, new Intent(app, MandatesListingActivity.class)).setup().get();
        waitUntil(() -> shows(activity.getWindow().getDecorView(), "DEMO TELECOM"));

        // The latest debit comes first: its creditor and date.
        assertTrue(shows(activity.getWindow().getDecorView(), "DEMO TELECOM"));
        assertTrue(shows(activity.getWindow().getDecorView(), "08/12/2026"));
        // the list heading and the rows' date heading show their words
        assertTrue(shows(activity.getWindow().getDecorView(), activity.getString(R.string.mandates_listing_list_title)));
        assertTrue(shows(activity.getWindow().getDecorView(), activity.getString(R.string.mandate_last_debit_date_title)));
    }

    @Test
    public void aCancelledMandateStaysGoneWhenTheNextPageLoads() throws InterruptedException {
        Application app = MockMode.on();
        MandatesListingActivity activity = Robolectric.buildActivity(MandatesListingActivity.class, new Intent(app, MandatesListingActivity.class)).setup().get();
        View screen = activity.getWindow().getDecorView();
        waitUntil(() -> shows(screen, "DEMO TELECOM"));

        // DEMO TELECOM's mandate (id 2) is cancelled, then the next page of the listing arrives.
        activity.getPresenter().onRemoveMandateSuccess(activity, true, 2.0);
        activity.getPresenter().onLoadDirectDebitSuccess(activity, new MandatePage(Collections.emptyList(), null));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(waitUntil(() -> !shows(screen, "DEMO TELECOM")));
        assertTrue(shows(screen, "DEMO ENERGIE"));
    }
}
