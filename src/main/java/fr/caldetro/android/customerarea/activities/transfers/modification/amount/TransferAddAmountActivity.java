/*
 * Amount step of a new transfer. Opened through newIntent with the transfer so far, it starts with
 * the continue button disabled. Once the presenter accepts the amount, it moves on to
 * TransferAddMotifActivity or to TransferRecapActivity, depending on the beneficiary area. It adds
 * Paylib page tracking to what the base screen sends. Its close button tracks the interruption
 * pop-in before showing the stop-new-transfer dialog.
 */
package fr.caldetro.android.customerarea.activities.transfers.modification.amount;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.transfers.TransferRecapActivity;
import fr.caldetro.android.customerarea.activities.transfers.modification.motifs.TransferAddMotifActivity;
import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo;
import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo.BeneficiaryArea;
import fr.caldetro.android.customerarea.helpers.DialogManager;

/**
 * Allows to input amount for add transfer
 */
public class TransferAddAmountActivity extends TransferBaseAmountActivity
{
    /* ************************************************************************************************
     *
     * CONSTRUCTORS
     *
     *************************************************************************************************/
    public static Intent newIntent(Context context, TempTransferInfo transferInfo) {
        return createIntent(context, transferInfo, TransferAddAmountActivity.class);
    }

    /* ************************************************************************************************
     *
     * LIFECYCLE
     *
     *************************************************************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate has already inflated the views, so the button exists here; it stays
        // disabled until the presenter enables it through enableContinueButton.
        enableContinueButton(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The base onResume covers the two SEPA areas; this adds the page for PAYLIB.
        if (tempTransferInfo.beneficiaryArea == BeneficiaryArea.PAYLIB) {
            getXitiManager().sendPage(this, "Operations::Virement::Paylib::Saisie_montant");
        }
    }

    /* ************************************************************************************************
     *
     * INTERNAL METHODS
     *
     *************************************************************************************************/

    @Override
    protected int getToolbarTitle() {
        // Reads tempTransferInfo, which initViews sets before the base class builds the toolbar.
        return tempTransferInfo.beneficiaryArea == BeneficiaryArea.PAYLIB ? R.string.paylib_toolbar_title : R.string.transfer_add_screen_title;
    }

    @Override
    public void returnUpdateInfo(@NonNull TempTransferInfo updateTransferInfo) {
        // OUTSIDE_SEPA and PAYLIB transfers go to TransferAddMotifActivity first; for example, a
        // PAYLIB transfer opens it with the Paylib title. Every other area goes straight to the
        // recap.
        if (updateTransferInfo.beneficiaryArea == BeneficiaryArea.OUTSIDE_SEPA || updateTransferInfo.beneficiaryArea == BeneficiaryArea.PAYLIB) {
            startActivity(TransferAddMotifActivity.newIntent(this, updateTransferInfo,
                    updateTransferInfo.beneficiaryArea == BeneficiaryArea.PAYLIB ? R.string.paylib_toolbar_title : R.string.transfer_add_screen_title));
        } else {
            startActivity(TransferRecapActivity.newIntent(this, updateTransferInfo));
        }
    }

    @Override
    public void sendStats(TempTransferInfo transferInfo) {
        // The external check comes first, so an external beneficiary gets the external page
        // whatever its area, PAYLIB included; getBeneficiary must not return null here.
        if (transferInfo.getBeneficiary().isExternal()) {
            getXitiManager().sendPage(this, "Operations::Virement_Externe::Saisie_Montant");
        } else {
            if (transferInfo.beneficiaryArea == BeneficiaryArea.PAYLIB) {
                getXitiManager().sendPage(this, "Operations::Virement::Paylib::Saisie_montant");
            } else {
                getXitiManager().sendPage(this, "Operations::Virement::Saisie_Montant");
            }
        }
    }

    @Override
    protected void onToolbarCloseClickAction() {
        getXitiManager().sendPage(this, "Operations::Virement::PopIn_Interruption");
        final DialogManager dialogManager = new DialogManager();
        dialogManager.showStopNewTransferDialog(this);
    }

    @Override
    protected boolean showToolbarCloseButton() {
        // Always true, so this screen gets toolbar type 3, with both back and close buttons.
        return true;
    }
}
