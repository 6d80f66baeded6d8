/*
 * Opens the transfer options screen under mock data at phone size, with the options right granted.
 * It waits for the countries text to fill, then compares both descriptions with the mock values.
 * It then clicks the countries container and builds the edition screen from the intent the options
 * screen recorded. Once that screen's list shows a country, its height is compared with the
 * window's.
 */
package fr.caldetro.android.customerarea.transfers.options.activities;

import static fr.caldetro.android.customerarea.ScreenText.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.ScreenText;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The transfer options screen shows the customer's ceiling and allowed countries loaded from the options service,
 * and no old ones while nothing is changed; the countries open their edition, whose list takes the phone's height.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TransferOptionsChoiceActivityTest {

    @Test
    public void showsLoadedCeilingAndCountries() throws InterruptedException {
        Application app = MockMode.on();
        LoginSession.logIn(AccessRight.TRANSFER_OPTIONS);

        TransferOptionsChoiceActivity activity = Robolectric.buildActivity(TransferOptionsChoiceActivity.class,
                TransferOptionsChoiceActivity.newIntent(app)).setup().get();
        TextView ceiling = activity.findViewById(R.id.activity_transfer_options_choice_ceiling_description);
        TextView countries = activity.findViewById(R.id.activity_transfer_options_choice_countries_description);
        // Only the countries text is waited on; the ceiling is read afterwards without a wait of
        // its own.
        waitUntil(() -> countries.getText().length() > 0);

        // Formatting may separate thousands with a no-break or a narrow no-break space, so both
        // become plain spaces before the comparison with 5 000 €.
        assertEquals("5 000 €", ceiling.getText().toString().replace('\u00a0', ' ').replace('\u202f', ' '));
        assertEquals("Allemagne", countries.getText().toString().trim());
        // nothing changed yet: the old ceiling and countries are hidden with their containers
        assertFalse(activity.findViewById(R.id.activity_transfer_options_choice_old_ceiling_description).isShown());
        assertFalse(activity.findViewById(R.id.activity_transfer_options_choice_old_countries_description).isShown());

        // The click records a start on the options activity, which builds the edition screen next.
        activity.findViewById(R.id.countries_container).performClick();
        TransferOptionsCountriesEditionActivity edition = Robolectric.buildActivity(TransferOptionsCountriesEditionActivity.class,
                ScreenText.nextStartedActivity(activity)).setup().get();
        View list = edition.findViewById(R.id.activity_transfer_settings_viewFlipper);
        // The list is filled after setup, so the test waits for a country to show before
        // measuring.
        waitUntil(() -> ScreenText.shows(list, "Allemagne"));
        // Under the w411dp-h891dp qualifier the window has a fixed phone size, and more than half
        // its height is the bar for the list.
        assertTrue(list.getHeight() > edition.getWindow().getDecorView().getHeight() / 2);
    }
}
