package fr.caldetro.android.customerarea.activities.chequebook;

import static fr.caldetro.android.customerarea.ScreenText.shows;
import static fr.caldetro.android.customerarea.ScreenText.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.core.content.IntentCompat;
import androidx.fragment.app.DialogFragment;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.ScreenText;
import fr.caldetro.android.customerarea.core.common.models.enums.ChequeBookType;
import fr.caldetro.android.customerarea.core.network.models.authentication.login.AuthentificationForte;
import fr.caldetro.android.customerarea.models.chequebook.ChequeBookOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The cheque book order, opened as from the drawer, loads the account and its first delivery, which its destination chooser
 * shows and opens the destination choice from, takes the quantity and
 * format chosen, then goes to the confirmation, which says how many books, where confirming it (a customer whose strong-authentication flag is set)
 * ends on the order's success.
 */
@RunWith(RobolectricTestRunner.class)
public class ChequeBookActivityTest {

    @Test
    public void loadsTheOrderAndConfirmsIt() throws InterruptedException {
        Application app = MockMode.on();
        LoginSession.logIn().setStrongAuthData(new AuthentificationForte(true, null, null, null, false));

        ChequeBookActivity activity = Robolectric.buildActivity(ChequeBookActivity.class, ChequeBookActivity.createIntent(app)).setup().get();
        View screen = activity.getWindow().getDecorView();
        String delivery = app.getString(R.string.cheque_destination_home_title);
        // The accounts and the account's deliveries are read on background threads.
        assertTrue(waitUntil(() -> shows(screen, delivery)));
        // Each delivery's price is followed by its own CMS text (ids 1-3).
        assertTrue(shows(screen, app.getString(R.string.cheque_destination_simple_letter_title) + "\n0,00 € par envoi"));
        assertEquals("6,50 € par envoi", activity.getPresenter().getDestinationViewModels().get(1).getDeliveryBill());
        assertEquals("Gratuit, à retirer dans votre agence", activity.getPresenter().getDestinationViewModels().get(2).getDeliveryBill());
        // the destination chooser shows the chosen delivery, and a tap on it opens the destination choice
        ScreenText.click(activity.findViewById(R.id.chequebook_destination_chooser), delivery);
        assertEquals(ChequeBookSelectDestinationActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        ScreenText.find(screen, app.getString(R.string.chequebook_number_two_books)).performClick();
        ScreenText.find(screen, app.getString(R.string.chequebook_type_wallet)).performClick();
        activity.findViewById(R.id.chequebook_validate_button).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ChequeBookConfirmationActivity.class.getName(), next.getComponent().getClassName());
        ChequeBookOrder order = IntentCompat.getParcelableExtra(next, "order", ChequeBookOrder.class);
        assertEquals(2, order.getQuantity());
        assertEquals(ChequeBookType.WALLET, order.getChequeBookType());

        ChequeBookConfirmationActivity confirmation = Robolectric.buildActivity(ChequeBookConfirmationActivity.class, next).setup().get();
        // the summary says how many books are ordered
        String quantity = app.getString(R.string.number_books, 2);
        assertTrue(quantity, quantity.contains("2") && shows(confirmation.getWindow().getDecorView(), quantity));
        confirmation.findViewById(R.id.chequebook_confirmation_confirm_button).performClick();
        waitUntil(() -> confirmation.getSupportFragmentManager().findFragmentByTag("ChequeBookOrderSuccessDialog") != null);
        DialogFragment success = (DialogFragment) confirmation.getSupportFragmentManager().findFragmentByTag("ChequeBookOrderSuccessDialog");
        assertNotNull(success);
        assertTrue(shows(success.requireDialog().getWindow().getDecorView(), app.getString(R.string.confirm_chequebook_title)));
    }
}
