package fr.caldetro.android.customerarea.transfers.activities;

import static fr.caldetro.android.customerarea.ScreenText.nextStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * An IBAN typed for a new beneficiary (its field labelled, not the other IBAN screen's) is checked (mock answers) and
 * leads to the beneficiary name step, which shows its own toolbar and field only (not those of the other beneficiary name
 * screens), labelled, and the save box's word. On both steps the painted view holds the field, which types white under its white label.
 */
@RunWith(RobolectricTestRunner.class)
public class FlyBeneficiaryIbanActivityTest {

    @Test
    public void checkedFrenchIbanLeadsToTheBeneficiaryName() throws InterruptedException {
        Application app = MockMode.on();
        LoginSession.logIn(AccessRight.TRANSFER_FR_MC_ON_THE_FLY);
        TempTransferInfo transfer = new TempTransferInfo();
        transfer.setDebtorIban("FR7630002000010000123456A78");
        transfer.setOnTheFlyBeneficiary(true);

        FlyBeneficiaryIbanActivity activity = Robolectric.buildActivity(FlyBeneficiaryIbanActivity.class,
                FlyBeneficiaryIbanActivity.Companion.newIntent(app, transfer)).setup().get();
        assertEquals(app.getString(R.string.transfers_beneficiary_iban_label), activity.getIbanEditTextView().getTopLabelText().toString());
        assertNull(activity.findViewById(R.id.iban_text_field)); // the other IBAN screen's field
        assertSame(activity.getIbanEditTextView(), activity.findViewById(R.id.view_container_root).findViewById(R.id.iban_edit_text_view));
        assertEquals(Color.WHITE, activity.getIbanEditTextView().getTextInput().getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) activity.getIbanEditTextView().findViewById(R.id.top_label)).getCurrentTextColor());
        activity.getIbanEditTextView().getTextInput().setText("FR76 3000 4000 0300 0012 3456 789");
        activity.getContinueButton().performClick();
        Intent next = nextStartedActivity(app);

        assertEquals(FlyBeneficiaryNameActivity.class.getName(), next.getComponent().getClassName());
        FlyBeneficiaryNameActivity name = Robolectric.buildActivity(FlyBeneficiaryNameActivity.class, next).setup().get();
        assertNull(name.findViewById(R.id.activity_add_beneficiary_name_toolbar));
        assertNull(name.findViewById(R.id.activity_add_beneficiary_name_input));
        assertEquals(app.getString(R.string.transfers_beneficiary_name_label), name.getEditTextView().getTopLabelText().toString());
        assertEquals(Color.WHITE, ((TextView) name.getEditTextView().findViewById(R.id.top_label)).getCurrentTextColor());
        assertSame(name.getEditTextView(), name.findViewById(R.id.activity_fly_beneficiary_name_root_view)
                .findViewById(R.id.activity_fly_beneficiary_name_edit_text));
        assertEquals(app.getString(R.string.transfers_save_beneficiary), name.getSaveBeneficiaryCheckBox().getText().toString());
    }
}
