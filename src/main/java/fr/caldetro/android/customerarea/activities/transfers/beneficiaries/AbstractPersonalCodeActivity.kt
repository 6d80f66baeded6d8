/*
 * Base keypad screen for a personal code checked by strong authentication on this device. The
 * transaction and the init response are read lazily from the intent. The three-argument
 * onPasswordFilled forwards to a two-argument hook that subclasses fill in. The error callbacks
 * hide the progress dialog and reset the keypad where the user can retry; otherwise they close the
 * screen or unenrol the device when the code is blocked. Progress uses a single
 * AuthenticationDialogFragment kept in a field.
 */
package fr.caldetro.android.customerarea.activities.transfers.beneficiaries

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.authentication.activities.NewAbstractPasswordActivity
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse
import fr.caldetro.android.customerarea.dsp2.AuthenticationDialogFragment
import fr.caldetro.android.customerarea.dsp2.connexion.StatusEnum
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.listeners.RunnableListener
import fr.caldetro.android.customerarea.utils.DialogUtils

import morpho.ccmid.api.error.exceptions.CcmidException
import morpho.ccmid.sdk.data.Transaction

/**
 * Personal code typed on the keypad to validate an operation (transfer, paylib transfer, cheque
 * book) by strong authentication on this device. The transaction and the init response of the
 * strong authentication come in the intent; subclasses validate the code and go on once the
 * operation is finalised.
 */
abstract class AbstractPersonalCodeActivity : NewAbstractPasswordActivity<PersonalCodeStrongAuthPresenter>(),
    PersonalCodeStrongAuthContract.View {

    companion object {
        /**
         * 5 × 60 × 1000 = 300,000 ms, that is five minutes.
         */
        const val TIMEOUT_IN_MILLIS: Long = 5 * 60 * 1000
        const val EXTRA_TRANSACTION = "extra_transaction"
        const val EXTRA_INIT_RESPONSE = "extra_init_response"
    }

    /**
     * Read on first access; a missing extra or one of the wrong type throws at that moment, not in
     * onCreate.
     */
    val mTransaction: Transaction by lazy { intent.getSerializableExtra(EXTRA_TRANSACTION) as Transaction }
    val mInitResponse: InitResponse by lazy { intent.getSerializableExtra(EXTRA_INIT_RESPONSE) as InitResponse }

    private var progressDialog: AuthenticationDialogFragment? = null

    override fun instantiatePresenter() = PersonalCodeStrongAuthPresenter()

    override fun getDescription(): String =
        getString(R.string.fill_pwd_profil_name, presenter.userSession.currentProfile?.name.orEmpty())

    /**
     * Screens that only need the code itself override this form.
     */
    override fun onPasswordFilled(password: String, encryptedPwd: String, loginType: Int) {
        // The encrypted form is dropped; subclasses receive the plain code and the login type.
        onPasswordFilled(password, loginType)
    }

    open fun onPasswordFilled(password: String, loginType: Int) {
    }

    /**
     * Dismissing the dialog returns RESULT_CANCELED to the caller and closes the screen.
     */
    fun showTimeoutPopUp() {
        DialogUtils.showGenericDialogErrorWithIcon(this, getString(R.string.dsp2_validation_timeout_mesg)) {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    override fun displayWaitingScreen(requestId: String, uid: String, deviceName: String?) {
        // The code is validated on this device: there is no waiting screen.
    }

    override fun showStrongAuthError(logout: Boolean) {
        hideProgressDialog()
        DialogUtils.showGenericDialogErrorWithIcon(
            this,
            getString(if (logout) R.string.dsp2_error_2_code_mpin else R.string.error_eligible)
        ) {
            // With logout, confirming shows progress and asks the presenter to unenrol with the
            // reason mob_mpin_blocked; without it, the screen just closes.
            if (logout) {
                showProgressDialog()
                presenter.unEnroll("mob_mpin_blocked")
            } else {
                finish()
            }
        }
    }

    override fun logout() {
        hideProgressDialog()
        logoutDelegate.logout()
    }

    override fun showNoPhoneError() {
        hideProgressDialog()
        DialogManager().showNoPhoneError(this, "OtpNoPhoneDialog", null)
    }

    override fun showGenericErrorPopup() {
        hideProgressDialog()
        resetPassword()
        onNetworkError(Throwable(), WSErrorMsgSource.CMS_DEFAULT)
    }

    override fun showFinalizationError(status: StatusEnum) {
        hideProgressDialog()
        when (status) {
            StatusEnum.TIMEOUT -> DialogUtils.showGenericDialogErrorWithIcon(this, getString(R.string.dsp2_validation_timeout_mesg)) { finish() }
            StatusEnum.BLOCKED -> DialogUtils.showGenericDialogErrorWithIcon(this, getString(R.string.error_eligible)) { finish() }
            StatusEnum.CANCELLED -> DialogUtils.showGenericDialogErrorWithIcon(this, getString(R.string.operation_refuse_success)) { finish() }
            // LOCKED takes the same blocked-code path as showStrongAuthError(true), which ends in
            // unenrolment.
            StatusEnum.LOCKED -> showStrongAuthError(true)
            else -> showGenericErrorPopup()
        }
    }

    /**
     * Whatever the listener, dismissing the error lets the user type the code again.
     */
    override fun showCloudCardError(error: CcmidException, operation: Int, listener: RunnableListener?) {
        hideProgressDialog()
        // The call resolves to the overload that takes a Runnable; the listener passed in is
        // ignored.
        showCloudCardError(error, operation, Runnable { resetPassword() })
    }

    override fun showNetworkError(throwable: Throwable) {
        // The keypad is cleared before the error, so the user types the whole code again.
        resetPassword()
        super.showNetworkError(throwable)
    }

    override fun showProgressDialog() {
        // Only one dialog exists at a time; a second call while one is showing does nothing.
        if (progressDialog == null) {
            progressDialog = AuthenticationDialogFragment.newInstance().also {
                it.show(supportFragmentManager, null)
            }
        }
    }

    override fun hideProgressDialog() {
        progressDialog?.dismiss()
        // Cleared so that the next showProgressDialog creates a new dialog.
        progressDialog = null
    }

    /**
     * Only the paylib transfer screen executes a transfer after the code.
     */
    override fun displayPaylibTransferConfirmation() {
    }

    override fun getPasswordTitle(): Int = R.string.fill_pwd_transfer_title_generic

    override fun hideForgottenPassword(): Boolean = true

    /**
     * Fingerprint is offered here, whereas AbstractTransferPasswordActivity returns false.
     */
    override fun showFingerprint(): Boolean = true
}
