/*
 * Drives the SOS card and opposition screens in mock mode with a logged-in session. Fragments and
 * form state appear asynchronously, so the tests poll with `waitUntil` instead of asserting at
 * once. Started activities are built by hand from the next started intent. One test recreates the
 * opposition activity through its controller to check that the keypad destination survives.
 */
package fr.caldetro.android.customerarea.soscards;

import static fr.caldetro.android.customerarea.ScreenText.shows;
import static fr.caldetro.android.customerarea.ScreenText.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.ScreenText;
import fr.caldetro.android.customerarea.activities.documents.DocumentsListActivity;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.fragments.soscards.SOSCardFragment;
import fr.caldetro.android.customerarea.helpers.DeeplinkHelper;
import fr.caldetro.android.customerarea.opposition.CardOppositionActivity;
import fr.caldetro.android.customerarea.opposition.SOSCardOppositionFragment;
import fr.caldetro.android.customerarea.opposition.deeplink.OppositionDeeplinkActivity;
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.CardDetailViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The SOS card screen, opened as from the drawer (no card given), shows the card help screen; opened for an opposable card, the opposition, whose row opens the opposition sheet, then its form (date and time fields labelled, a picked date readable); lcl://documents_moyens_paiement opens the payment means' documents. */
@RunWith(RobolectricTestRunner.class)
public class SOSCardsActivityTest {

    @Test
    public void drawerEntryShowsCardHelpScreen() throws InterruptedException {
        Application app = MockMode.on();

        SOSCardsActivity activity = Robolectric.buildActivity(SOSCardsActivity.class, SOSCardsActivity.createIntent(app)).setup().get();
        // The fragment is attached asynchronously, so the test polls until the container holds
        // one.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.sos_cards_container) != null);

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.sos_cards_container);
        // The message includes the fragment actually shown, to help when the assertion fails.
        assertTrue("shown: " + shown, shown instanceof SOSCardFragment);
    }

    @Test
    public void opposableCardOpensTheOpposition() throws InterruptedException {
        Application app = MockMode.on();
        // Grants the card opposition right for this session.
        LoginSession.logIn(AccessRight.OPPO_CARD);
        CardDetailViewModel card = new CardDetailViewModel();
        card.setId("CARTE0001");

        SOSCardsActivity activity = Robolectric.buildActivity(SOSCardsActivity.class,
                SOSCardsActivity.createIntent(app, 0, false, card)).setup().get();
        // Waits for the opposition fragment itself, not just any fragment in the container.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.sos_cards_container) instanceof SOSCardOppositionFragment);
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.sos_cards_container);

        assertTrue("shown: " + shown, shown instanceof SOSCardOppositionFragment);

        // the opposition row opens the sheet that asks to confirm it
        shown.requireView().findViewById(R.id.action_opposition_card).performClick();
        // The sheet is a child fragment of the opposition fragment and is looked up by its tag
        // once it appears.
        waitUntil(() -> shown.getChildFragmentManager().findFragmentByTag("TAG_DIALOG_CARD_OPPOSITION") != null);
        DialogFragment sheet = (DialogFragment) shown.getChildFragmentManager().findFragmentByTag("TAG_DIALOG_CARD_OPPOSITION");
        assertNotNull(sheet);
        assertTrue(shows(sheet.requireDialog().getWindow().getDecorView(), app.getString(R.string.card_opposition_dialog_message)));
        // Going on opens the form, whose date and time fields say what goes there.
        ScreenText.click(sheet.requireDialog().getWindow().getDecorView(), app.getString(R.string.card_opposition_dialog_positif_button));
        // Builds the form from the intent started by the sheet's positive button.
        Activity form = Robolectric.buildActivity(CardOppositionActivity.class, ScreenText.nextStartedActivity(app)).setup().get();
        assertTrue(waitUntil(() -> shows(form.getWindow().getDecorView(), app.getString(R.string.card_opposition_form_date))));
        assertTrue(shows(form.getWindow().getDecorView(), app.getString(R.string.card_opposition_form_date_hint)));
        assertTrue(shows(form.getWindow().getDecorView(), app.getString(R.string.card_opposition_form_time_hint)));
        // The two answer lists wrap their answers (one row each), not half the free height each.
        for (int id : new int[] {R.id.opposition_card_form_lost_or_stole, R.id.opposition_card_form_code_lost_or_stole}) {
            RecyclerView list = form.findViewById(id);
            // Each answer list should hold exactly two child views.
            assertEquals(2, list.getChildCount());
            // The second child's bottom matching the list's height shows the list wraps its
            // content instead of stretching.
            assertEquals(list.getChildAt(1).getBottom(), list.getHeight());
        }
        // A picked date reads dark on the light form, not in the UI kit's white.
        form.findViewById(R.id.opposition_card_form_date).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The form's state is worked out on a background dispatcher, then shown on the main thread.
        assertTrue(waitUntil(() -> !shows(form.getWindow().getDecorView(), app.getString(R.string.card_opposition_form_date_hint))));
        // The value text sits inside the date field's own layout.
        TextView date = form.findViewById(R.id.opposition_card_form_date).findViewById(R.id.label_text_view_value);
        assertNotEquals(Color.WHITE, date.getCurrentTextColor());
    }

    @Test
    public void paymentMeansLinkOpensTheirDocuments() throws InterruptedException {
        Application app = MockMode.on();
        // Logs in with no extra right, which is all the document link needs.
        LoginSession.logIn();

        Robolectric.buildActivity(OppositionDeeplinkActivity.class,
                DeeplinkHelper.deeplinkUriToIntent(app, Uri.parse("lcl://documents_moyens_paiement"))).setup();
        // The documents list is expected to be the next activity started from the application.
        assertEquals(DocumentsListActivity.class.getName(), ScreenText.nextStartedActivity(app).getComponent().getClassName());
    }

    @Test
    public void theOppositionKeypadStaysWhenItsScreenIsRecreated() throws InterruptedException {
        Application app = MockMode.on();
        LoginSession.logIn(AccessRight.OPPO_CARD);
        // The controller is kept so the activity can be recreated later.
        ActivityController<CardOppositionActivity> controller = Robolectric.buildActivity(CardOppositionActivity.class,
                new Intent(app, CardOppositionActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // a new card was asked for and the form is checked: the flow goes on to the keypad
        controller.get().getViewModel().getData().setNewCardRequested("O");
        // Only the first value, the card id, is non-empty.
        controller.get().getViewModel().checkForms("CARTE0001", "", "", "");
        assertTrue(waitUntil(() -> keypadShown(controller.get())));

        // Recreation destroys the activity and builds a new one. `controller.get()` then returns
        // the new instance, which is why the checks call it each time.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(waitUntil(() -> keypadShown(controller.get())));
    }

    /**
     * Looks up the opposition navigation host in the given activity and checks whether its current
     * destination is the keypad.
     */
    private static boolean keypadShown(CardOppositionActivity activity) {
        NavController navigation = Navigation.findNavController(activity, R.id.oppo_fragment_navigation);
        // The current destination can be null, for example before the graph is set, so it is
        // checked before its id is read.
        return navigation.getCurrentDestination() != null && navigation.getCurrentDestination().getId() == R.id.oppositionKeypad;
    }
}
