/*
 * Builds a card's ceilings the way the card details screen does, from the mock card-details and
 * card-limit answers, and opens the ceilings screen on them. It checks the formatted current
 * ceiling, the height of the raise arrow and the three withdrawal labels. Then it clicks the
 * current ceiling's title and expects the raise screen to be started.
 */
package fr.caldetro.android.customerarea.fragments.synthesis.ceiling;

import static fr.caldetro.android.customerarea.ScreenText.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.synthesis.card.RaiseCeilingActivity;
import fr.caldetro.android.customerarea.core.common.helper.AmountHelper;
import fr.caldetro.android.customerarea.core.network.models.card.BankCardDetailModel;
import fr.caldetro.android.customerarea.core.network.models.card.CardCeilingWrapper;
import fr.caldetro.android.customerarea.core.network.requests.card.CardRequestApollo;
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter;
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.CardDetailViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The card's ceilings screen shows the current ceiling with its arrow to the raise and each withdrawal
 * ceiling under its label, and, with higher thresholds, opens the raise.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CeilingActivityTest {

    @Test
    public void showsTheCeilingAndOpensTheRaise() {
        // The Application returned here is used both to build the intent and to read the activity
        // that is started next.
        Application app = MockMode.on();
        // As the card details do: the ceilings of the card's details, updated by its limit answer.
        CardRequestApollo cards = new EmptyPresenter().getWsRequestManager().getCardRequestApollo();
        // The wrapper is built from the card details first. The limit answer is then applied to
        // it, in the same order the card details screen uses. Applying the limit first would have
        // it overwritten by the details.
        CardCeilingWrapper ceiling = CardDetailViewModel.buildCardCeilingWrapper(
                new BankCardDetailModel(cards.getCardDetails("CARTE0001").blockingGet()));
        CardDetailViewModel.updateCeilingWrapper(ceiling, cards.getCardLimit("CARTE0001", false).blockingGet());

        // The index 0 and the ready-made wrapper go into the intent, so the screen makes no
        // request of its own for its ceilings.
        CeilingActivity activity = Robolectric.buildActivity(CeilingActivity.class,
                CeilingActivity.newIntent(app, "CARTE0001", 0, ceiling)).setup().get();
        // Runs the work posted to the main thread during setup, so the views are laid out and
        // filled before they are measured and searched.
        shadowOf(Looper.getMainLooper()).idle();

        // Uses the screen's own formatting helper to build the expected text, so the match does
        // not depend on how spaces and the currency are written.
        assertTrue(shows(activity.getWindow().getDecorView(), AmountHelper.formatAmountSpaceWithoutDecimals("1500", "EUR")));
        // the raise's arrow takes its own height, not the screen's free space
        View arrow = activity.findViewById(R.id.ceiling_reached_container_next);
        // The arrow must be taller than zero but shorter than three title heights. A layout that
        // stretched the arrow over the screen's free space would fail the upper bound.
        assertTrue(arrow.getHeight() > 0 && arrow.getHeight() < activity.findViewById(R.id.ceiling_reached_actual_title).getHeight() * 3);
        for (int label : new int[] {R.string.cards_ceiling_withdrawal_own_title, R.string.cards_ceiling_withdrawal_other_title,
                R.string.cards_ceiling_withdrawal_abroad_title}) {
            assertTrue(shows(activity.getWindow().getDecorView(), activity.getString(label)));
        }
        // Clicking the current ceiling's title is what opens the raise.
        activity.findViewById(R.id.ceiling_reached_actual_title).performClick();

        // Reads, from the application's shadow, the next activity that was started. It is null
        // when no activity was started, which the next assertion catches.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(RaiseCeilingActivity.class.getName(), next.getComponent().getClassName());
    }
}
