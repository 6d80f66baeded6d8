package fr.caldetro.android.customerarea.cards;

import static fr.caldetro.android.customerarea.ScreenText.nextStartedActivity;
import static fr.caldetro.android.customerarea.ScreenText.shows;
import static fr.caldetro.android.customerarea.ScreenText.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.ScreenText;
import fr.caldetro.android.customerarea.activities.synthesis.SynthesisActivity;
import fr.caldetro.android.customerarea.fragments.synthesis.card.CardDetailsFragment;
import fr.caldetro.android.customerarea.helpers.DeeplinkHelper;
import fr.caldetro.android.customerarea.models.synthesis.SynthesisPageType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J42: the bottom bar's cards entry and the cards deep links open the cards screen on the customer's card, the options link on
 * its options; the card shows its last digits and expiry; the deferred-debit card opens its operations and their month histogram (J41).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CardsActivityTest {

    private static Activity opened(Intent intent) throws InterruptedException {
        Activity cards = Robolectric.buildActivity(CardsActivity.class, intent).setup().get();
        waitUntil(() -> shows(cards.getWindow().getDecorView(), cards.getString(R.string.card_details_expenditures_title)));
        return cards;
    }

    /** The card details the cards page shows. */
    private static CardDetailsFragment details(Activity cards) {
        Fragment page = ((CardsActivity) cards).synthesisAdapter.getItem(SynthesisPageType.CARDS.ordinal());
        return (CardDetailsFragment) page.getChildFragmentManager().findFragmentById(R.id.fragment_synthesis_content_container);
    }

    @Test
    public void theBottomBarOpensTheCards() throws InterruptedException {
        Application app = MockMode.on();
        LoginSession.logIn();
        Activity synthesis = Robolectric.buildActivity(SynthesisActivity.class, SynthesisActivity.createIntent(app, false)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ScreenText.click(synthesis.findViewById(R.id.bottom_navigation), app.getString(R.string.drawer_tab_cards));
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CardsActivity.class.getName(), next.getComponent().getClassName());

        Activity cards = opened(next);
        assertTrue(shows(cards.getWindow().getDecorView(), app.getString(R.string.cards_toolbar_title)));
        assertTrue(shows(cards.getWindow().getDecorView(), app.getString(R.string.card_details_expenditures_title)));
        assertFalse(details(cards).getPresenter().getViewModel().getSelectOptions());
        // The card shows its last four digits and its expiry month.
        assertTrue(shows(cards.getWindow().getDecorView(), app.getString(R.string.hidden_card_number, "1234")));
        assertTrue(shows(cards.getWindow().getDecorView(), "11/29"));

        // The deferred-debit card opens its operations.
        details(cards).mViewPager.findViewWithTag(0).performClick();
        Activity operations = Robolectric.buildActivity(CardOperationsActivity.class, nextStartedActivity(app)).setup().get();
        assertTrue(waitUntil(() -> shows(operations.getWindow().getDecorView(), "SUPERMARCHE DEMO")));
        // The operations answered, so the card error placeholder is not shown.
        assertFalse(operations.findViewById(R.id.activity_operationCardList_errorPlaceHolderView).isShown());
        // Its histogram button shows its word; pressed, the histogram offers the days of the card's outstanding answer.
        assertTrue(shows(operations.getWindow().getDecorView(), app.getString(R.string.show_histogram_button)));
        ScreenText.click(operations.getWindow().getDecorView(), app.getString(R.string.show_histogram_button));
        assertTrue(waitUntil(() -> shows(operations.findViewById(R.id.activity_operationList_histogram), "31")));
    }

    @Test
    public void theOptionsLinkOpensTheCardOnItsOptions() throws InterruptedException {
        Application app = MockMode.on();
        LoginSession.logIn();

        Activity cards = opened(DeeplinkHelper.deeplinkUriToIntent(app, Uri.parse("lcl://cartes_options")));

        assertTrue(shows(cards.getWindow().getDecorView(), app.getString(R.string.card_details_expenditures_title)));
        assertTrue(details(cards).getPresenter().getViewModel().getSelectOptions());
    }
}
