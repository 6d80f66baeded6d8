package fr.caldetro.android.customerarea.cards;

import static fr.caldetro.android.customerarea.ScreenText.nextStartedActivity;
import static fr.caldetro.android.customerarea.ScreenText.shows;
import static fr.caldetro.android.customerarea.ScreenText.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.ScreenText;
import fr.caldetro.android.customerarea.activities.synthesis.SynthesisActivity;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.fragments.synthesis.card.CardDetailsFragment;
import fr.caldetro.android.customerarea.helpers.DeeplinkHelper;
import fr.caldetro.android.customerarea.models.synthesis.SynthesisPageType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The bottom bar's cards entry and the cards deep links open the cards screen on the customer's card, the options link on
 * its options; the card shows its last digits and expiry, its virtual card sheet a close picture; the deferred-debit card opens its
 * operations, on a white panel, and their month histogram,
 * whose tapped bar lists that day's operation.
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

    /** A finger's tap at the middle of the view, dispatched to root (the synthesis pager's smooth scroll does not run here). */
    private static void tap(View root, View view) {
        int[] at = new int[2];
        int[] origin = new int[2];
        view.getLocationInWindow(at);
        root.getLocationInWindow(origin);
        float x = at[0] - origin[0] + view.getWidth() / 2f;
        float y = at[1] - origin[1] + view.getHeight() / 2f;
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theBottomBarOpensTheCards() throws InterruptedException {
        Application app = MockMode.on();
        // Every right, so the card details show their NFC, remote payment, ceiling and City Explorer rows.
        LoginSession.logIn(AccessRight.values());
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

        // At phone size the card and the SOS button have a height; a tap on the card opens its operations.
        View card = details(cards).mViewPager.findViewWithTag(0);
        assertTrue(card.getHeight() > 0 && details(cards).mSosButton.getHeight() > 0);
        // Its face shows the number, the expiry and the expenses, each with a height, over its background.
        for (int id : new int[] {R.id.card_visual_end_number, R.id.card_visual_expiration_date, R.id.card_expenses_amount}) {
            View text = card.findViewById(id);
            assertTrue(text.getHeight() > 0 && text.getTop() < card.findViewById(R.id.card_visual_background_lottie).getBottom());
        }
        // The virtual card's sheet, as the presenter shows it, has a picture on its close button.
        details(cards).showVirtualCardBottomSheet("123", "11/29", "1234567812345678", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((ImageView) ((DialogFragment) details(cards).getChildFragmentManager().findFragmentByTag("")).requireView()
                .findViewById(R.id.cards_virtual_card_close)).getDrawable());
        tap(details(cards).requireView(), card);
        Activity operations = Robolectric.buildActivity(CardOperationsActivity.class, nextStartedActivity(app)).setup().get();
        assertTrue(waitUntil(() -> shows(operations.getWindow().getDecorView(), "SUPERMARCHE DEMO")));
        // The deferred card's list lies on its white panel, under the rows' dark text.
        assertEquals(Color.WHITE, ((GradientDrawable) operations.findViewById(R.id.activity_operationList_recyclerView).getBackground())
                .getColor().getDefaultColor());
        // The operations answered, so the card error placeholder is not shown.
        assertFalse(operations.findViewById(R.id.activity_operationCardList_errorPlaceHolderView).isShown());
        // The previous operations link is the account's only, and the painted frame holds the whole screen, not a strip.
        assertFalse(operations.findViewById(R.id.activity_operationList_header_link).isShown());
        assertEquals(operations.findViewById(android.R.id.content).getHeight(),
                operations.findViewById(R.id.activity_operationList_coordinatorLayout).getHeight());
        // Its histogram button shows its word; pressed, the histogram offers the days of the card's outstanding answer.
        assertTrue(shows(operations.getWindow().getDecorView(), app.getString(R.string.show_histogram_button)));
        ScreenText.click(operations.getWindow().getDecorView(), app.getString(R.string.show_histogram_button));
        assertTrue(waitUntil(() -> shows(operations.findViewById(R.id.activity_operationList_histogram), "11")));
        // A tapped bar lists that day's operation only.
        ScreenText.click(operations.findViewById(R.id.activity_operationList_histogram), "11");
        assertTrue(waitUntil(() -> !shows(operations.getWindow().getDecorView(), "LIBRAIRIE DEMO")));
        assertTrue(shows(operations.getWindow().getDecorView(), "SUPERMARCHE DEMO"));
    }

    @Test
    public void theOptionsLinkOpensTheCardOnItsOptions() throws InterruptedException {
        Application app = MockMode.on();
        LoginSession.logIn();

        Activity cards = opened(DeeplinkHelper.deeplinkUriToIntent(app, Uri.parse("lcl://cartes_options")));

        assertTrue(shows(cards.getWindow().getDecorView(), app.getString(R.string.card_details_expenditures_title)));
        assertTrue(details(cards).getPresenter().getViewModel().getSelectOptions());
        // The tab bar shows its two tabs' words, the options panel is open; a tap on the settings tab shows its panel instead.
        View view = details(cards).requireView();
        TabLayout tabs = view.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertTrue(shows(tabs, app.getString(R.string.card_details_tab_settings)) && shows(tabs, app.getString(R.string.card_details_tab_options)));
        assertTrue(view.findViewById(R.id.options).isShown() && !view.findViewById(R.id.settings).isShown());
        tabs.getTabAt(0).view.performClick();
        assertTrue(view.findViewById(R.id.settings).isShown() && !view.findViewById(R.id.options).isShown());
    }
}
