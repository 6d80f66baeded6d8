/*
 * Screen where the user enters an SMS one-time code during the virtual card flow. It is built on
 * the shared SMS OTP activity, with a TakeSmsOtpPresenter and the virtual card toolbar title. The
 * activation, polling and PIN callbacks are left empty. Its only added behaviour is closing the
 * screen when the stop dialog is confirmed. Callers build its launch intent through newIntent.
 */
package fr.caldetro.android.customerarea.cards.virtualcards

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.strongauth.activities.AbstractSmsOtpActivity
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.TakeSmsOtpPresenter

class VirtualCardEnterOtpCodeActivity: AbstractSmsOtpActivity<TakeSmsOtpPresenter>(){

    override fun instantiatePresenter(): TakeSmsOtpPresenter = TakeSmsOtpPresenter()

    override fun getToolbarTitle() = getString(R.string.virtual_card_title)

    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)
        // The tag is the one VirtualCardSelectOtpActivity gives its stop dialog. A positive answer
        // on any other dialog gets only the base handling.
        if (which == DialogInterface.BUTTON_POSITIVE && dialog.tag == "popupCancelNewTransferTag") {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Left empty: this screen takes no action of its own on activation, polling or PIN results.
     */
    override fun onActivationSuccess() {}

    override fun onActivationError(error: Throwable) {}

    override fun onPollingSuccess() {}

    override fun onPollingError(error: Throwable) {}

    override fun showMpinError(errorMessage: String?) {}

    override fun onComparePinSuccess(password: String) {}


    companion object{
        fun newIntent(
            context: Context,
            phone: String,
            referenceId: String?,
            isFirstTry: Boolean,
            operationType: BaseStrongAuthPresenter.OperationType
        ): Intent {
            val intent = Intent(context, VirtualCardEnterOtpCodeActivity::class.java)
            // A null referenceId is passed on as an empty string, so the extras always receive a
            // non-null value.
            return applyExtra(
                intent,
                phone,
                referenceId ?: "",
                isFirstTry,
                operationType
            )
        }
    }
}
