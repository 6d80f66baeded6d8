/*
 * Builds City Explorer view models from mocked offer and package answers, as the card details
 * screen does, and opens the advantages screen in each state. Without a package, the screen shows
 * the price and an activate button that leads to the personal code screen. With packages, the
 * renewal date appears in the deactivation text.
 */
package fr.caldetro.android.customerarea.cityexplorer;

import static fr.caldetro.android.customerarea.ScreenText.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.network.requests.cityexplorer.CityExplorerRequest;
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.CardDetailsPresenter.CityExplorerState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The travel option of a card without it offers its activation at its price, which asks the personal code; with it, its renewal date. */
@RunWith(RobolectricTestRunner.class)
public class CityExplorerAdvantagesActivityTest {

    @Test
    public void deactivatedOfferAsksThePersonalCodeToActivate() {
        Application app = MockMode.on();
        // As the card details do: the eligible offer of the card, without package (answer A004).
        CityExplorerRequest request = new EmptyPresenter().getWsRequestManager().getCityExplorerRequest();
        // Passing null packages builds the offer the way the card details screen does for a card
        // without the option.
        CityExplorerDataViewModel offer = request.getCityExplorerEligibleOffer("card-1").map(data -> CityExplorerDataViewModel.build(data, null, "card-1")).blockingGet();

        // The state passed here, DEACTIVATED, decides which price text and button label the screen
        // shows.
        Intent intent = CityExplorerAdvantagesActivity.newIntent(app, offer, CityExplorerState.DEACTIVATED, false);
        CityExplorerAdvantagesActivity activity = Robolectric.buildActivity(CityExplorerAdvantagesActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The mocked offer's price shows as "5" inside the package amount text.
        assertTrue(shows(activity.getWindow().getDecorView(), app.getString(R.string.city_explore_advantages_package_amount, "5")));

        // The bottom sticky button is the screen's single action, and in this state its label is
        // the activate text.
        Button action = activity.findViewById(R.id.btn_bottom_sticky);
        assertEquals(app.getString(R.string.city_explore_advantages_activate_button), action.getText().toString());
        action.performClick();

        // Activating must go through the personal code screen first, so the started intent's
        // component is checked by class name.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(CityExplorerPersonalCodeActivity.class.getName(), next.getComponent().getClassName());

        // A card with the option (its package has a renewal date) shows that date.
        CityExplorerDataViewModel active = request.getCityExplorerEligibleOffer("card-1")
                .zipWith(request.getCityExplorerPackages("card-1"), (data, packages) -> CityExplorerDataViewModel.build(data, packages, "card-1")).blockingGet();
        // zipWith waits for both the offer and the packages, then builds one view model from them.
        // The packages carry the renewal date that the ACTIVATED screen formats into its text.
        Activity activated = Robolectric.buildActivity(CityExplorerAdvantagesActivity.class,
                CityExplorerAdvantagesActivity.newIntent(app, active, CityExplorerState.ACTIVATED, false)).setup().get();
        assertTrue(shows(activated.getWindow().getDecorView(), app.getString(R.string.city_explore_deactivation_desc, "15 January 2027")));
    }
}
