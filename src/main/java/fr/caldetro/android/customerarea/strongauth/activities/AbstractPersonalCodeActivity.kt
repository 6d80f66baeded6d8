/*
 * Drives the personal-code entry screen of a strong-authentication flow: it plugs a
 * PersonalCodeStrongAuthPresenter into the password-entry screen and answers the presenter's view
 * callbacks. The transaction and the init response are read lazily from the launching intent, so
 * both extras must be present before either property is first read. One progress dialog is tracked
 * while work runs, and it is dismissed before a finalization error or a logout is handled. Each
 * finalization status gets its own dialog, while network errors first reset the typed code.
 */
package fr.caldetro.android.customerarea.strongauth.activities

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.authentication.activities.NewAbstractPasswordActivity
import fr.caldetro.android.customerarea.core.network.exceptions.LogoutErrorException
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse
import fr.caldetro.android.customerarea.dsp2.AuthenticationDialogFragment
import fr.caldetro.android.customerarea.dsp2.connexion.StatusEnum
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.strongauth.presentations.contracts.BaseStrongAuthContract
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.PersonalCodeStrongAuthPresenter
import fr.caldetro.android.customerarea.utils.DialogUtils
import morpho.ccmid.api.error.exceptions.CcmidException
import morpho.ccmid.sdk.data.Transaction

abstract class AbstractPersonalCodeActivity : NewAbstractPasswordActivity<PersonalCodeStrongAuthPresenter>(), BaseStrongAuthContract.BaseStrongAuthView {

    companion object {
        /**
         * 5 * 60 * 1000 = 300000 milliseconds, that is five minutes.
         */
        const val TIMEOUT_IN_MILLIS: Long = 5 * 60 * 1000
        const val EXTRA_TRANSACTION = "extra_transaction"
        const val EXTRA_INIT_RESPONSE = "extra_init_response"
    }

    /**
     * The cast runs on first access and throws if the extra is absent or holds another type; the
     * same holds for mInitResponse below.
     */
    val mTransaction: Transaction by lazy { intent.getSerializableExtra(EXTRA_TRANSACTION) as Transaction }
    val mInitResponse: InitResponse by lazy { intent.getSerializableExtra(EXTRA_INIT_RESPONSE) as InitResponse }

    private var progressDialog: AuthenticationDialogFragment? = null

    override fun instantiatePresenter(): PersonalCodeStrongAuthPresenter {
        return PersonalCodeStrongAuthPresenter()
    }

    override fun getDescription(): String {
        // With no current profile, the profile name becomes an empty string rather than null.
        return getContext().getString(
            R.string.fill_pwd_profil_name,
            presenter.userSession.currentProfile?.name.orEmpty()
        )
    }

    fun showTimeoutPopUp() {
        DialogUtils.showGenericDialogErrorWithIcon(
            getContext(),
            getString(R.string.dsp2_validation_timeout_mesg)
        ) {
            // RESULT_CANCELED tells the calling screen the operation did not complete; the
            // finalization timeout below finishes without setting a result.
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    override fun showFinalizationError(
        statusFinalisation: StatusEnum,
        throwable: Throwable
    ) {
        hideProgressDialog()
        // TIMEOUT, BLOCKED and CANCELLED close the screen once their dialog is dismissed, and any
        // other status falls through to the generic network error handling.
        when (statusFinalisation) {
            StatusEnum.TIMEOUT ->
                DialogUtils.showGenericDialogErrorWithIcon(
                    getContext(),
                    getString(R.string.dsp2_validation_timeout_mesg)
                ) {
                    finish()
                }

            StatusEnum.BLOCKED -> DialogUtils.showGenericDialogErrorWithIcon(
                getContext(), getString(R.string.error_eligible)
            ) { finish() }

            StatusEnum.LOCKED ->
                DialogUtils.showGenericDialogErrorWithIcon(
                    getContext(),
                    getString(R.string.dsp2_error_2_code_mpin)
                ) {
                    // The progress dialog was hidden above, so it is shown again while the
                    // presenter unenrolls with the "mob_mpin_blocked" reason.
                    showProgressDialog()
                    presenter.unEnroll("mob_mpin_blocked")
                }

            StatusEnum.CANCELLED ->
                DialogUtils.showGenericDialogErrorWithIcon(
                    getContext(),
                    getString(R.string.operation_refuse_success)
                ) {
                    finish()
                }

            else -> super.onNetworkError(throwable, WSErrorMsgSource.CMS_DEFAULT)
        }
    }

    override fun logout() {
        hideProgressDialog()
        logoutDelegate.logout()
    }

    override fun showStrongAuthError(logout: Boolean, wsMessage: String?) {
        // Default implementation, override if needed
    }

    override fun showCloudCardError(
        error: CcmidException,
        operation: Int,
        listener: Runnable?
    ) {
        // The callback handed on clears the entered code once the cloud card error has been
        // handled.
        super.showCloudCardError(error, operation) {
            resetPassword()
        }
    }

    override fun showNetworkError(throwable: Throwable) {
        // The code is cleared before the error is shown, so the user retypes it after the failure.
        resetPassword()
        super.showNetworkError(throwable)
    }

    override fun showSpecificError(error: Throwable) {
        if (error is LogoutErrorException) {
            // A logout error goes to the logout path with a new empty Throwable; every other error
            // goes to showNetworkError, which also resets the code.
            super.onErrorLogout(Throwable(), WSErrorMsgSource.CMS_DEFAULT)
        } else {
            showNetworkError(error)
        }
    }

    override fun showProgressDialog() {
        // The null check stops a second call from stacking another dialog on top of the one
        // already shown.
        if (progressDialog == null) {
            progressDialog = AuthenticationDialogFragment.newInstance().also {
                it.show(supportFragmentManager, null)
            }
        }
    }

    override fun hideProgressDialog() {
        progressDialog?.dismiss()
        // Clearing the field lets the next showProgressDialog create a fresh dialog, and makes a
        // repeated hide do nothing.
        progressDialog = null
    }

    override fun displayWaitingScreen(
        requestId: String,
        uid: String,
        paylibId: String?,
        operationType: BaseStrongAuthPresenter.OperationType,
        deviceName: String?
    ) {
        // Default implementation, override if needed
    }

    override fun getPasswordTitle(): Int {
        return R.string.fill_pwd_transfer_title_generic
    }

    /**
     * Returning true hides the forgotten-code link on this screen.
     */
    override fun hideForgottenPassword(): Boolean {
        return true
    }

    /**
     * Returning true lets fingerprint entry be offered alongside the typed code.
     */
    override fun showFingerprint(): Boolean {
        return true
    }
}
