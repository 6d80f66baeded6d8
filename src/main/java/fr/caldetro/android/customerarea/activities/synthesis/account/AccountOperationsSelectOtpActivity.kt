/*
 * Lets the user pick which phone number receives the SMS one-time code for an account-operations
 * check, reusing the parent phone-selection screen. The companion builds the launch intent with
 * the phone labels, operation information and operation type. The overrides supply the screen
 * texts. Once the parent reports that the SMS was sent, showSmsOtp opens the code-entry screen
 * through the parent's launcher, passing on the chosen phone, the reference id, the first-try flag
 * and the operation type.
 */
package fr.caldetro.android.customerarea.activities.synthesis.account

import android.content.Context
import android.content.Intent

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.network.requests.transfer.InitMfaMutation
import fr.caldetro.android.customerarea.strongauth.activities.AbstractSelectPhoneNumberStrongAuthActivity
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter

/**
 * Activité permettant de sélectionner un numéro pour recevoir le code OTP destiné à l'appel spécialisé
 */
class AccountOperationsSelectOtpActivity : AbstractSelectPhoneNumberStrongAuthActivity() {


    companion object {
        @JvmStatic
        fun newIntent(context: Context, phones: ArrayList<String>, operationInfo: String, operationType: BaseStrongAuthPresenter.OperationType): Intent =
            Intent(context, AccountOperationsSelectOtpActivity::class.java).applyExtra(phones, operationInfo, operationType)
    }

    override fun getToolbarTitle(): String = getString(R.string.account_details_title)
    override fun getDisplayedTitle() = getString(R.string.transfer_otp_title)
    override fun getDescription() = getString(R.string.synthesis_account_transactions_otp_description)
    /**
     * No result is set here, so unless one was set elsewhere the caller receives RESULT_CANCELED.
     */
    override fun onExitClicked() {
        finish()
    }

    /**
     * The reference id is null when initMfaOperation is null, and it is passed on unchanged.
     */
    override fun showSmsOtp(data: InitMfaMutation.Data) {
        // on passe à l'écran suivant
        launchEnterOptCode.launch(
            AccountOperationsEnterOtpCodeActivity.newIntent(
                context,
                getSelectedPhone(),
                data.initMfaOperation?.referenceId,
                isFirstTry,
                operationType
            )
        )
    }
}
