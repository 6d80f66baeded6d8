/*
 * Screen where the user types the SMS one-time code for a new transfer, built on
 * AbstractSmsOtpActivity with a TakeSmsOtpPresenter created by instantiatePresenter. Callers start
 * it through newIntent, which hands the phone, reference, first-try flag and operation type to the
 * base class's applyExtra. All eight strong-auth result callbacks are empty here, so this class
 * adds no handling of its own for those events.
 */
package fr.caldetro.android.customerarea.transfers.activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.strongauth.activities.AbstractSmsOtpActivity
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.TakeSmsOtpPresenter

class EnterOtpCodeActivity : AbstractSmsOtpActivity<TakeSmsOtpPresenter>() {
    override fun instantiatePresenter(): TakeSmsOtpPresenter =
        TakeSmsOtpPresenter()

    override fun getToolbarTitle(): String = getString(R.string.new_transfer)

    /**
     * The base class handles the click first; after that, only the positive button of the dialog
     * tagged "popupCancelNewTransferTag" (the same tag FlyBeneficiaryIbanActivity uses for its
     * stop-transfer popup) sends the user back to the transfer home screen.
     */
    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)
        if (which == DialogInterface.BUTTON_POSITIVE &&
            dialog.tag == "popupCancelNewTransferTag") {
            TransferHomeActivity.backToActivity(this)
        }
    }

    /**
     * Empty overrides: nothing happens in this class when these strong-auth events arrive.
     */
    override fun onComparePinSuccess(password: String) {}

    override fun onGetOtpCodeError(error: Throwable) {}

    override fun onPollingError(error: Throwable) {}

    override fun onGetOtpCodeSuccess(code: String) {}

    override fun onPollingSuccess() {}

    override fun showMpinError(errorMessage: String?) {}

    override fun onActivationSuccess() {}

    override fun onActivationError(error: Throwable) {}

    companion object {
        fun newIntent(context: Context, phone: String, referenceId: String?, isFirstTry: Boolean, operationType: BaseStrongAuthPresenter.OperationType): Intent {
            val intent: Intent = Intent(context, EnterOtpCodeActivity::class.java)
            // A null referenceId is turned into an empty string before the extras are written.
            return AbstractSmsOtpActivity.applyExtra(intent, phone, referenceId ?: "", isFirstTry, operationType)
        }
    }
}
