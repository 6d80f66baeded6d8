package fr.caldetro.android.customerarea.soscards;

import static fr.caldetro.android.customerarea.ScreenText.shows;
import static fr.caldetro.android.customerarea.ScreenText.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.ScreenText;
import fr.caldetro.android.customerarea.activities.documents.DocumentsListActivity;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.fragments.soscards.SOSCardFragment;
import fr.caldetro.android.customerarea.helpers.DeeplinkHelper;
import fr.caldetro.android.customerarea.opposition.SOSCardOppositionFragment;
import fr.caldetro.android.customerarea.opposition.deeplink.OppositionDeeplinkActivity;
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.CardDetailViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J43: the SOS card screen, opened as from the drawer (no card given), shows the card help screen; opened for an opposable card, the opposition, whose row opens the opposition sheet; lcl://documents_moyens_paiement opens the payment means' documents. */
@RunWith(RobolectricTestRunner.class)
public class SOSCardsActivityTest {

    @Test
    public void drawerEntryShowsCardHelpScreen() throws InterruptedException {
        Application app = MockMode.on();

        SOSCardsActivity activity = Robolectric.buildActivity(SOSCardsActivity.class, SOSCardsActivity.createIntent(app)).setup().get();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.sos_cards_container) != null);

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.sos_cards_container);
        assertTrue("shown: " + shown, shown instanceof SOSCardFragment);
    }

    @Test
    public void opposableCardOpensTheOpposition() throws InterruptedException {
        Application app = MockMode.on();
        LoginSession.logIn(AccessRight.OPPO_CARD);
        CardDetailViewModel card = new CardDetailViewModel();
        card.setId("CARTE0001");

        SOSCardsActivity activity = Robolectric.buildActivity(SOSCardsActivity.class,
                SOSCardsActivity.createIntent(app, 0, false, card)).setup().get();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.sos_cards_container) instanceof SOSCardOppositionFragment);
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.sos_cards_container);

        assertTrue("shown: " + shown, shown instanceof SOSCardOppositionFragment);

        // the opposition row opens the sheet that asks to confirm it
        shown.requireView().findViewById(R.id.action_opposition_card).performClick();
        waitUntil(() -> shown.getChildFragmentManager().findFragmentByTag("TAG_DIALOG_CARD_OPPOSITION") != null);
        DialogFragment sheet = (DialogFragment) shown.getChildFragmentManager().findFragmentByTag("TAG_DIALOG_CARD_OPPOSITION");
        assertNotNull(sheet);
        assertTrue(shows(sheet.requireDialog().getWindow().getDecorView(), app.getString(R.string.card_opposition_dialog_message)));
    }

    @Test
    public void paymentMeansLinkOpensTheirDocuments() throws InterruptedException {
        Application app = MockMode.on();
        LoginSession.logIn();

        Robolectric.buildActivity(OppositionDeeplinkActivity.class,
                DeeplinkHelper.deeplinkUriToIntent(app, Uri.parse("lcl://documents_moyens_paiement"))).setup();
        assertEquals(DocumentsListActivity.class.getName(), ScreenText.nextStartedActivity(app).getComponent().getClassName());
    }
}
