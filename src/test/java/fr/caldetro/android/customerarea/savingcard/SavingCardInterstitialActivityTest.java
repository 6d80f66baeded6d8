/*
 * Follows the round-up savings flow across three screens that Robolectric does not chain by
 * itself. Each next activity is built by hand from the intent the previous one started, and the
 * rounding screen's result is fed back to the settings screen. The card's savings data comes from
 * the mock request manager. A second test checks that the rounding presenter's injector fills
 * every base field.
 */
package fr.caldetro.android.customerarea.savingcard;

import static fr.caldetro.android.customerarea.InjectedFields.assertBaseFieldsFilled;
import static fr.caldetro.android.customerarea.ScreenText.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioGroup;

import java.util.Collections;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.network.models.card.savingsystem.CardSavingResponse;
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter;
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.CardDetailViewModel;
import fr.caldetro.android.customerarea.views.card.CardVisualView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The round-up savings interstitial's activate button opens the settings screen of the card, where
 * the 5-euro rounding chosen on the rounding screen is the one shown.
 */
@RunWith(RobolectricTestRunner.class)
public class SavingCardInterstitialActivityTest {

    @Test
    public void activateOpensSettings() {
        Application app = MockMode.on();

        CardDetailViewModel card = new CardDetailViewModel();
        // Fetches savings option "1" synchronously through the mock request layer, so the card
        // holds data before the intent is built.
        card.mCardSaving = CardSavingResponse.build(new EmptyPresenter().getWsRequestManager().getCardRequestApollo()
                .getSavingsSystemOption("1").blockingGet());
        card.mVisualInfo = new CardVisualView.Info();
        card.mVisualInfo.setName("Visa");
        card.mVisualInfo.setNumber("4970 XXXX XXXX 1234");
        // The two lists are empty and the last argument is 1.
        Intent intent = SavingCardInterstitialActivity.newIntent(app, card,
                Collections.emptyList(), Collections.emptyList(), 1);
        SavingCardInterstitialActivity activity = Robolectric.buildActivity(SavingCardInterstitialActivity.class, intent).setup().get();
        // Lets the interstitial finish its posted set-up before the button is clicked.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.activate).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The settings intent is read from the application's record, then used to build the
        // settings screen.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SavingCardSettingsActivity.class.getName(), next.getComponent().getClassName());

        Activity settings = Robolectric.buildActivity(SavingCardSettingsActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking the rounding row starts the rounding screen for a result.
        settings.findViewById(R.id.activity_saving_card_round).performClick();
        Intent roundIntent = shadowOf(settings).getNextStartedActivityForResult().intent;
        Activity round = Robolectric.buildActivity(SavingCardSettingsRoundActivity.class, roundIntent).setup().get();
        ((RadioGroup) round.findViewById(R.id.cards_saving_round_group)).check(R.id.cards_saving_round_5);
        round.findViewById(R.id.cards_saving_round_validate).performClick();
        // Hands the rounding screen's result intent back to the settings screen as RESULT_OK,
        // because Robolectric does not deliver it between hand-built activities.
        shadowOf(settings).receiveResult(roundIntent, Activity.RESULT_OK, shadowOf(round).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The settings screen should now show the 5-euro rounding label.
        assertTrue(shows(settings.getWindow().getDecorView(), app.getString(R.string.card_saving_round_5_euros)));
    }

    /** The rounding presenter's injector fills the base presenter's twelve fields, the session manager, cloud card and appointment delegate among them. */
    @Test
    public void roundInjectorFillsEveryBaseField() {
        MockMode.on();
        SavingCardSettingsRoundPresenter made = new SavingCardSettingsRoundPresenter();
        // The suppliers read `made`'s fields lazily and are passed by position, so their order
        // must match the parameters of `create`.
        assertBaseFieldsFilled(made, new SavingCardSettingsRoundPresenter(), SavingCardSettingsRoundPresenter_MembersInjector.create(
                () -> made.context, () -> made.wsSessionManager,
                () -> made.wsRequestManager, () -> made.userSession, () -> made.accessRightManager,
                () -> made.cmsResourceManager, () -> made.sharedPreferencesProvider, () -> made.cachesProvider,
                () -> made.xitiManager, () -> made.cloudCardProvider, () -> made.cloudCardManager,
                () -> made.appointmentDelegate));
    }
}
