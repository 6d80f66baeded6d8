/*
 * Checks two transfer rules without going through a full flow. The first is the IBAN length bounds
 * of the on-the-fly beneficiary presenter. The second is where the hub's options button leads
 * depending on access rights. For each login, clickOptions builds a fresh hub, clicks its options
 * button and returns the activity the application was asked to start, or null.
 */
package fr.caldetro.android.customerarea.transfers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo;
import fr.caldetro.android.customerarea.paylib.PaylibOptionsChoiceListActivity;
import fr.caldetro.android.customerarea.transfers.activities.TransferHomeActivity;
import fr.caldetro.android.customerarea.transfers.presentations.presenters.FlyBeneficiaryIbanPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules the transfer hub and the on-the-fly IBAN entry rest on. */
@RunWith(RobolectricTestRunner.class)
public class TransferRulesTest {

    @Test
    public void ibanLengthIsFifteenToThirtyFourCharacters() {
        FlyBeneficiaryIbanPresenter presenter = new FlyBeneficiaryIbanPresenter(new TempTransferInfo());

        // The four strings bracket the bounds: 14 characters is refused, 15 accepted, 34 accepted
        // and 35 refused, so both ends are inclusive.
        assertFalse(presenter.isIbanValidLength("NO938601111794"));
        assertTrue(presenter.isIbanValidLength("NO9386011117947"));
        assertTrue(presenter.isIbanValidLength("MT84MALT011000012345MTLCAST001S123"));
        assertFalse(presenter.isIbanValidLength("MT84MALT011000012345MTLCAST001S1234"));
    }

    @Test
    public void hubOptionsGoToPaylibFirstAndNowhereWithoutRight() {
        Application app = MockMode.on();
        // With both PAYLIB and TRANSFER_OPTIONS granted, the options button opens the Paylib
        // choice list.
        LoginSession.logIn(AccessRight.PAYLIB, AccessRight.TRANSFER_OPTIONS);
        assertEquals(PaylibOptionsChoiceListActivity.class.getName(), clickOptions(app).getComponent().getClassName());

        // After logging in with no rights, the click starts nothing, so the recorded next activity
        // is null.
        LoginSession.logIn();
        assertNull(clickOptions(app));
    }

    private static Intent clickOptions(Application app) {
        TransferHomeActivity hub = Robolectric.buildActivity(TransferHomeActivity.class,
                TransferHomeActivity.createIntent(app)).setup().get();
        // Idling runs work posted during setup before the click. Clearing the started activities
        // drops anything the hub launched by itself, so only what the click starts is returned.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).clearNextStartedActivities();
        hub.findViewById(R.id.activity_transfer_home_options_list_button).performClick();
        // The click's navigation may be posted rather than immediate, so the looper is idled again
        // before the result is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }
}
