/*
 * Drives a personal-code screen for validating one pending transaction. It reads the transaction
 * and user id from intent extras and sends the entered code to the presenter. Each outcome from
 * the presenter becomes an activity result for the caller, followed by finish(). A main-looper
 * handler runs the expiry timer, and `timeoutRemoved` records when that timer was dropped so
 * `onResume` can post it again. `progressDialog` holds this screen's own blocking dialog, and
 * `hideProgressDialog` dismisses it together with the base-class one.
 */
package fr.caldetro.android.customerarea.dsp2.validation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.authentication.activities.NewAbstractPasswordActivity
import fr.caldetro.android.customerarea.dsp2.AuthenticationDialogFragment
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.utils.DialogUtils
import morpho.ccmid.api.error.exceptions.CcmidException
import morpho.ccmid.sdk.data.Transaction

class ValidationPersonalCodeActivity :
    NewAbstractPasswordActivity<ValidationPersonalCodePresenter>(),
    ValidationPersonalCodeContract.View {

    companion object {
        /**
         * The extra keys written here must match the ones read back in onCreate,
         * instantiatePresenter, onPasswordFilled and showTimeoutPopUp.
         */
        fun newIntent(
            context: Context,
            transaction: Transaction,
            userId: String,
            isConnectedActivity: Boolean,
        ): Intent {
            return Intent(context, ValidationPersonalCodeActivity::class.java).apply {
                putExtra("extra_transaction", transaction)
                putExtra("extra_user_id", userId)
                putExtra("isConnectedActivity", isConnectedActivity)
            }
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the activity is
     * constructed, as the Activity Result API requires before the activity is started.
     */
    val launchSuccessOperation: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onResultSuccessOperation(result)
        }

    lateinit var transaction: Transaction
    val handler = Handler(Looper.getMainLooper())
    /**
     * Is true from onSaveInstanceState until the next onResume, and tells onResume that the timer
     * must be posted again.
     */
    private var timeoutRemoved = false
    /**
     * Is null whenever the dialog is not showing; showProgressDialogBis sets it and
     * hideProgressDialog clears it.
     */
    var progressDialog: AuthenticationDialogFragment? = null

    /**
     * Falls back to an empty name when the session has no current profile.
     */
    override fun getDescription(): String {
        return context.getString(
            R.string.fill_pwd_profil_name,
            presenter.userSession.currentProfile?.name.orEmpty(),
        )
    }

    override fun instantiatePresenter(): ValidationPersonalCodePresenter {
        // Switches the session to the profile whose id was passed in; if no profile matches, the
        // current profile is left as it is.
        return ValidationPersonalCodePresenter().also { presenter ->
            presenter.userSession.getProfileById(intent.getStringExtra("extra_user_id").orEmpty())?.let {
                presenter.userSession.setCurrentProfile(it, false)
            }
        }
    }

    override fun getPasswordTitle(): Int = R.string.fill_pwd_transfer_title_generic

    override fun hideForgottenPassword(): Boolean = true

    override fun showFingerprint(): Boolean = true

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The extra must be present, because casting null to the non-null Transaction type throws.
        transaction = intent.getSerializableExtra("extra_transaction") as Transaction

        super.onCreate(savedInstanceState)
        initToolbar(R.id.toolbar, 2, R.string.dsp2_pending_operations_validate_title)
        // The validation expires after five minutes
        handler.postDelayed({ showTimeoutPopUp() }, 300000L)
    }

    override fun onResume() {
        super.onResume()
        // Sends an analytics action that includes the transaction's sender name on every resume.
        xitiManager.sendAction(String.format("Mon_Profil::operations_en_attente::%1\$s::DSP2_code_perso", transaction.senderName))
        // Posts only after the timer was removed, so a plain pause and resume keeps the original
        // timer instead of adding a second one.
        if (timeoutRemoved) {
            timeoutRemoved = false
            handler.postDelayed({ showTimeoutPopUp() }, 300000L)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Once state is saved the timer is dropped. A recreated activity posts a fresh timer in
        // onCreate; otherwise onResume posts it again.
        handler.removeCallbacksAndMessages(null)
        timeoutRemoved = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending timeout so the popup cannot be posted against a destroyed activity.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPasswordFilled(password: String, encryptedPwd: String, loginType: Int) {
        // Shows the blocking dialog first; presenter callbacks later close it through
        // hideProgressDialog.
        showProgressDialogBis()
        presenter.validateAuthenticationFactor(transaction, password, false, intent.getStringExtra("extra_user_id").orEmpty())
    }

    /**
     * Once the user acknowledges the popup, the pending list is reloaded; the result arrives in
     * showPendingTransactions, or in showSettings on error.
     */
    fun showTimeoutPopUp() {
        DialogUtils.showGenericDialogErrorWithIcon(
            context,
            getString(R.string.dsp2_validation_timeout_mesg),
        ) {
            showProgressDialog()
            presenter.retrievePendingTransactions(intent.getStringExtra("extra_user_id").orEmpty())
        }
    }

    override fun showSuccess(operationType: String?) {
        launchSuccessOperation.launch(
            PendingSuccessOperationActivity.newIntent(context, operationType == null, transaction.senderName).apply {
                putExtra("isConnectedActivity", isConnectedActivity())
            },
        )
    }

    override fun showErrorAndLogout() {
        // Sends an empty Throwable down the base logout path with the default message source.
        super.onErrorLogout(Throwable(), WSErrorMsgSource.CMS_DEFAULT)
    }

    override fun showPendingTransactions(transactions: List<Transaction>) {
        hideProgressDialog()
        // Hands the refreshed list back to the caller with RESULT_OK and closes this screen.
        setResult(RESULT_OK, PendingDetailOperationActivity.newIntent(context, ArrayList(transactions)))
        finish()
    }

    override fun showPendingDetailTransaction(transaction: Transaction) {
        hideProgressDialog()
        setResult(RESULT_OK, PendingDetailOperationActivity.newIntent(context, transaction))
        finish()
    }

    override fun showSettings() {
        // RESULT_CANCELED is the result for every path that ends in showSettings, including a
        // pending-list error and a non-OK result from the success screen.
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun logout() {
        logoutDelegate.logout()
    }

    override fun showCloudCardError(error: CcmidException, operation: Int, listener: Runnable?) {
        // Clears the entered code before the error is shown, so the user types it again.
        resetPassword()
        super.showCloudCardError(error, operation, listener)
    }

    fun showProgressDialogBis() {
        // The null check keeps repeated submissions from stacking a second dialog.
        if (progressDialog == null) {
            progressDialog = AuthenticationDialogFragment.newInstance().also {
                it.show(supportFragmentManager, null)
            }
        }
    }

    fun onResultSuccessOperation(result: ActivityResult) {
        // Passes the success screen's data up on RESULT_OK; any other code, including a back press
        // there, is handled like showSettings.
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK, result.data)
            finish()
        } else {
            showSettings()
        }
    }

    override fun hideProgressDialog() {
        super.hideProgressDialog()
        progressDialog?.dismiss()
        progressDialog = null
    }
}
