/*
 * Runs the personal-code step of enrolment on a password-entry screen. A filled code goes to the
 * presenter for checking. On success the activity asks for activation with the transaction, the
 * code and the phone name, then polls the same transaction, then opens the success screen. When
 * that screen returns OK, this activity passes OK back and finishes. Errors either let the user
 * retry the code or, when the code is blocked, abandon the enrolment. Back is ignored, and the
 * close button abandons only after confirmation.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.annotation.StringRes

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.authentication.AbstractPasswordActivity
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.listeners.AlertDialogListener
import fr.caldetro.android.customerarea.listeners.RunnableListener
import fr.caldetro.android.customerarea.utils.DialogUtils

import java.util.Locale

import morpho.ccmid.api.error.exceptions.CcmidException
import morpho.ccmid.sdk.data.RegistrationTransaction

class PersonalCodeEnrolmentActivity : AbstractPasswordActivity<PersonalCodeEnrolmentPresenter>(), PersonalCodeContract.View {

    override fun instantiatePresenter(): PersonalCodeEnrolmentPresenter {
        return PersonalCodeEnrolmentPresenter()
    }

    /**
     * Read from the extras in onCreate and reused for both activation and polling, so it must be
     * set before any presenter callback arrives.
     */
    private lateinit var transaction: RegistrationTransaction

    private lateinit var phoneName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These keys must match the ones written in newIntent.
        transaction = intent.getSerializableExtra("extra_transaction") as RegistrationTransaction
        phoneName = intent.getStringExtra("extra_phone_name")
        initToolBar()
    }

    private fun initToolBar() {
        // The positive answer shows progress while the presenter abandons the flow. The negative
        // answer does nothing, so enrolment goes on.
        val listener = object: AlertDialogListener {
            override fun onClickPositive() {
                showProgressDialog()
                presenter.giveUp("Abandon parcours")
            }

            override fun onClickNegative() {//fermer
            }
        }
        initToolbar(R.id.activity_check_password_toolbar, 7,
                0).setCloseButtonListener {
            DialogManager().showDisconnectStrongAuthentication(this,
                    listener)
        }

    }

    /**
     * The login type is ignored, and every entry goes through the same presenter check.
     */
    override fun onPasswordFilled(password: String, loginType: Int) {
        showProgressDialog()
        presenter.checkPassword(password)
    }

    /**
     * The checked code is passed on to activation, and the phone name is read again from the
     * intent extras.
     */
    override fun onComparePinSuccess(password: String) {
        showProgressDialog()
        val phoneName = intent.getStringExtra("extra_phone_name")
        presenter.startActivation(transaction, password, phoneName)
    }

    override fun onActivationSuccess() {
        showProgressDialog()
        presenter.startPolling(transaction)
    }

    /**
     * The message key is upper-cased with the root locale before the lookup. For example, "abc"
     * becomes "ABC" under the generic failure title, while the blocked key is replaced by "BLOQUE"
     * under the three-failures title.
     */
    override fun showSpecificError(messageKey: String) {
        val title: String
        val key: String
        hideProgressDialog()
        if ("bloqué" == messageKey) {
            title = getString(R.string.transfer_change_three_fails_title)
            key = "BLOQUE"
        } else {
            key = messageKey.toUpperCase(Locale.ROOT)
            title = getString(R.string.transfer_change_fail_title)
        }
        DialogUtils.showGenericDialogErrorWithIconAndTitle(
                context,
                title,
                wsAlertDelegate.getErrorCMSMessageFromCode(key.toUpperCase(Locale.ROOT), R.string.error_retry_later),
                Runnable {
                        // A blocked code ends the enrolment, any other error lets the user retry
                        if ("bloqué" == messageKey) {
                            showProgressDialog()
                            presenter.giveUp( "Nombre essai saisie code personnel depasse")
                        } else {
                            resetPassword()
                        }
                })
    }

    /**
     * Activation and polling failures share the generic network error display.
     */
    override fun onActivationError(error: Throwable) {
        showNetworkError(error);
    }

    /**
     * Wraps the listener in a Runnable, or passes null when there is none, and hands it to the
     * overload that takes a Runnable.
     */
    override fun showCloudCardError(error: CcmidException, operation: Int, listener: RunnableListener?) {
        showCloudCardError(error, operation, listener?.let { Runnable { it.run() } })
    }

    override fun onPollingSuccess() {
        showSuccess()
    }

    override fun onPollingError(error: Throwable) {
        showNetworkError(error)
    }

    override fun showLogoutError() {
        hideProgressDialog()
        onErrorLogout(Throwable(), WSErrorMsgSource.CMS_DEFAULT)
    }

    override fun showSuccess() {
        // Request code 1 is the one checked in onActivityResult.
        startActivityForResult(EnrolementSuccessActivity.newIntent(this, phoneName), 1)
    }

    override fun logoutNow() {
        logoutDelegate.logout()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result leaves the user on this screen.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            setResult(resultCode)
            finish()
        }
    }

    @StringRes
    override fun getFingerPrintDescription(): Int {
        return R.string.use_fingerprint_enrolment_title;
    }

    @StringRes
    override fun getPasswordDescription(): Int {
        return R.string.fill_pwd_enrolment_title
    }

    /**
     * These overrides hide forgotten-password, allow fingerprint entry and hide the DSP2 view on
     * the base screen.
     */
    override fun hideForgottenPassword(): Boolean {
        return true
    }

    override fun showFingerprint(): Boolean {
        return true
    }

    override fun showDsp2View(): Boolean {
        return false
    }

    override fun onBackPressed() {
        // Back is ignored during enrolment
    }

    companion object {
        /**
         * The transaction has to be Serializable, because onCreate reads it back with
         * getSerializableExtra.
         */
        fun newIntent(context: Context, transaction: RegistrationTransaction, friendlyName: String): Intent {
            val intent = Intent(context, PersonalCodeEnrolmentActivity::class.java)
            intent.putExtra("extra_transaction", transaction)
            intent.putExtra("extra_phone_name", friendlyName)
            return intent
        }
    }
}
