package fr.caldetro.android.customerarea.mandates.activities;

import static fr.caldetro.android.customerarea.ScreenText.shows;
import static fr.caldetro.android.customerarea.ScreenText.waitUntil;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J31: the mandates listing opens in mock mode and lists the mandates, latest debit first, under its heading, each row's date under its heading. */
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
}
