/*
 * Shows the amount-entry step when a new transfer is being created, on top of the form logic in
 * TransferBaseAmountActivity. It picks its toolbar title, analytics pages and close behaviour from
 * the presenter's transferInfo, with the PAYLIB beneficiary area taking priority. A caller starts
 * it with startActivityForResult, checks the returned request code with isActivityResult, and then
 * reads the updated TempTransferInfo through onActivityResult.
 */
package fr.caldetro.android.customerarea.transfers.activities.modification.amount

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.transfers.activities.modification.TransferBaseModificationActivity

class TransferAddAmountActivity : TransferBaseAmountActivity() {
    companion object {
        /**
         * isActivityResult matches only this value, so it must stay distinct from the request
         * codes of other screens whose results reach the same caller.
         */
        private const val REQUEST_CODE = 4001

        /**
         * Builds the intent without a request code, so a caller that launches it this way cannot
         * rely on isActivityResult.
         */
        fun newIntent(context: Context, tempInfo: TempTransferInfo): Intent {
            return createIntent(
                context,
                tempInfo,
                TransferAddAmountActivity::class.java
            )
        }

        fun startActivityForResult(context: Activity, tempInfo: TempTransferInfo) {
            context.startActivityForResult(
                createIntent(context, tempInfo, TransferAddAmountActivity::class.java),
                REQUEST_CODE
            )
        }

        /**
         * Unpacking is delegated to the base modification class, so it reads the same format that
         * onBackInvoked writes.
         */
        fun onActivityResult(data: Intent): TempTransferInfo {
            return TransferBaseModificationActivity.onActivityResult(data)
        }

        fun isActivityResult(requestCode: Int): Boolean {
            return requestCode == REQUEST_CODE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run after super.onCreate, because mValidateButton is lateinit and only exists
        // once initViews has run.
        setContinueButtonEnabled(false)
    }

    override val toolbarTitle: Int get() {
        return if (presenter.transferInfo.beneficiaryArea == TempTransferInfo.BeneficiaryArea.PAYLIB) {
            R.string.paylib_toolbar_title
        } else {
            R.string.transfer_add_screen_title
        }
    }

    override fun onResume() {
        super.onResume()

        // Audit page for Paylib transfer
        if (presenter.transferInfo.beneficiaryArea == TempTransferInfo.BeneficiaryArea.PAYLIB) {
            xitiManager.sendPage("Operations::Virement::Paylib::Saisie_montant")
        }
    }

    override fun onToolbarCloseClickAction() {
        xitiManager.sendPage("Operations::Virement::PopIn_Interruption")
        // The interruption popup page is logged before the stop dialog is shown.
        DialogManager().showStopNewTransferDialog(this, "popupCancelNewTransferTag")
    }

    override fun showToolbarCloseButton() = true

    override fun sendStats() {
        // PAYLIB is tested first, so a PAYLIB transfer that is also flagged beneficiaryExternal
        // reports the PAYLIB page.
        when {
            presenter.transferInfo.beneficiaryArea == TempTransferInfo.BeneficiaryArea.PAYLIB ->
                // Audit page for Paylib transfer
                xitiManager.sendPage("Operations::Virement::Paylib::Saisie_montant")
            presenter.transferInfo.beneficiaryExternal -> xitiManager.sendPage(
                "Operations::Virement_Externe::Saisie_Montant"
            )
            else -> xitiManager.sendPage("Operations::Virement::Saisie_Montant")
        }
    }
}
