/*
 * Handles the phone-number selection step of SMS one-time-code authentication for a new transfer,
 * supplying transfer-specific titles and description to
 * AbstractSelectPhoneNumberStrongAuthActivity. When showSmsOtp receives the MFA init result, it
 * launches EnterOtpCodeActivity through launchEnterOptCode with the selected phone, the reference
 * id, isFirstTry and the operation type. Dialog buttons either dial the advisor number or return
 * to the transfers home.
 */
package fr.caldetro.android.customerarea.transfers.activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.core.network.requests.transfer.InitMfaMutation
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.strongauth.activities.AbstractSelectPhoneNumberStrongAuthActivity
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter.OperationType
import java.util.ArrayList

class SelectOtpActivity : AbstractSelectPhoneNumberStrongAuthActivity() {

    companion object {
        @JvmStatic
        fun newIntent(context: Context, phones: ArrayList<String>, operationInfo: String, operationType: OperationType): Intent {
            return Intent(context, SelectOtpActivity::class.java).applyExtra(phones, operationInfo, operationType)
        }
    }

    override fun getToolbarTitle(): String = getString(R.string.new_transfer)

    override fun getDisplayedTitle(): String = getString(R.string.transfer_otp_title)

    override fun getDescription(): String = getString(R.string.transfer_otp_description)

    override fun onExitClicked() {
        DialogManager().showStopNewTransferDialog(this, "popupCancelNewTransferTag")
    }

    /**
     * referenceId is passed on as is, so it can reach EnterOtpCodeActivity as null when
     * initMfaOperation is null.
     */
    override fun showSmsOtp(data: InitMfaMutation.Data) {
        launchEnterOptCode.launch(
            EnterOtpCodeActivity.newIntent(
                context,
                getSelectedPhone(),
                data.initMfaOperation?.referenceId,
                isFirstTry,
                operationType
            )
        )
    }

    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)
        // The positive button dials the advisor whatever the dialog's tag is. The neutral button
        // acts only for the OtpNoPhoneDialog tag.
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> callAdvisor()
            DialogInterface.BUTTON_NEUTRAL -> when (dialog.tag) {
                "OtpNoPhoneDialog" -> TransferHomeActivity.backToActivity(this)
            }
        }
    }

    private fun callAdvisor() {
        // ACTION_DIAL only opens the dialer with the number filled in. It places no call, so no
        // call permission is needed.
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${context.getString(R.string.default_advisor_phone)}")))
    }
}
