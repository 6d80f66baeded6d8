/*
 * Reads its EligibleViewModel and Paylib flag from the launching Intent, shows which device must
 * validate, starts a timer and hands the request ids to the presenter. The presenter answers
 * through the View methods. A failure opens PendingOperationErrorActivity with an error code, and
 * finalization opens PendingSuccessOperationActivity. The two result launchers then decide what
 * this screen returns.
 */
package fr.caldetro.android.customerarea.dsp2.connexion

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.IntentCompat

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.cloudcard.CloudCardActivity
import fr.caldetro.android.customerarea.dsp2.validation.PendingOperationErrorActivity
import fr.caldetro.android.customerarea.dsp2.validation.PendingSuccessOperationActivity
import fr.caldetro.android.customerarea.utils.TimerUtils

/**
 * Waits while the operation is validated on the trusted device: the presenter polls the status of
 * the strong-authentication request until the trusted device answers or the timer ends. The user
 * may cancel the operation. RESULT_OK is returned once the operation is validated.
 */
class WaitingScreenActivity : CloudCardActivity<WaitingScreenPresenter>(), WaitingScreenContract.View,
    TimerUtils.TimerEventOnEndListener {

    /**
     * Null when the Intent has no EXTRA_ELIGIBLE; every reader then falls back to an empty string
     * or to the generic device label.
     */
    val eligibleViewModel: EligibleViewModel? by lazy {
        IntentCompat.getParcelableExtra(intent, EXTRA_ELIGIBLE, EligibleViewModel::class.java)
    }

    val isPaylib: Boolean by lazy { intent.getBooleanExtra(EXTRA_IS_PAYLIB, false) }

    /**
     * Lazy lookups that must not be read before setContentView, which is why initViews and
     * initListeners run after it.
     */
    val validateOnText: TextView by lazy { findViewById(R.id.waiting_screen_validate_on) }
    val validateNoThanksBtn: Button by lazy { findViewById(R.id.waiting_screen_no_thanks_button) }

    /**
     * Registered as a property initializer so it exists before the activity starts. Only
     * RESULT_CANCELED from the error page closes this screen; any other result leaves it open.
     */
    val pendingOperationError =
        registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_CANCELED) {
                setResult(RESULT_CANCELED)
                finish()
            }
        }

    /**
     * Any result code of the success page is passed on, with the Paylib flag this screen was
     * started with echoed back. For example, the caller gets RESULT_OK plus EXTRA_IS_PAYLIB=true.
     */
    val pendingOperationSuccess =
        registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            setResult(result.resultCode, Intent().putExtra(EXTRA_IS_PAYLIB, isPaylib))
            finish()
        }

    override fun instantiatePresenter(): WaitingScreenPresenter = WaitingScreenPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back does nothing: the operation is either validated, refused or cancelled.
        onBackPressedDispatcher.addCallback(this, true) { }

        setContentView(R.layout.activity_waiting_screen_connexion)
        initBackground(android.R.id.content)
        initToolbar(R.id.toolbar, 0, R.string.dsp2_connexion_waiting_screen_title)
        initViews()
        initListeners()
        // The activity is the timer's end listener, so onTimerEnded forwards the end to the
        // presenter. Polling starts right after, with empty ids when no EligibleViewModel was
        // passed.
        TimerUtils(5, this).start()
        presenter.startGetStatusPollingProcess(eligibleViewModel?.requestId ?: "", eligibleViewModel?.uid ?: "")
    }

    private fun initViews() {
        val deviceName = eligibleViewModel?.deviceName
        // A null, empty or blank name, such as "  ", is replaced by the generic trusted-device
        // label before it goes into the formatted sentence.
        val shownName = if (deviceName.isNullOrBlank()) getString(R.string.dsp2_connexion_waiting_trusted_device) else deviceName
        validateOnText.text = String.format(getString(R.string.dsp2_connexion_waiting_screen_validate_on), shownName)
    }

    private fun initListeners() {
        validateNoThanksBtn.setOnClickListener {
            // Not cancelable, so only yes or no closes it; the tag routes the click to the
            // no-thanks branch of onClick.
            RoundedBottomSheetDialogFragment.Builder()
                .setTitle(getString(R.string.dsp2_reject_operation))
                .setMessage(getString(R.string.dsp2_connexion_waiting_screen_cancel_message))
                .setAnimation(R.raw.compagnon_alert)
                .setPositiveButton(getString(R.string.yes))
                .setNegativeButton(getString(R.string.no))
                .setCancelable(false).create()
                .show(supportFragmentManager, TAG_NO_THANKS)
        }
    }

    /**
     * Every bottom sheet shown here reports through this method. Any tag other than the no-thanks
     * one, that is the generic error dialog's OK, ends the screen with RESULT_CANCELED.
     */
    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        if (dialog.tag == TAG_NO_THANKS) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // The progress dialog stays until one of the display methods hides it. The
                // cancellation is posted with the uid, or an empty one, and a fixed reason.
                showProgressDialog()
                presenter.postAnnulation(eligibleViewModel?.uid ?: "", "ForgottenCredential")
            } else {
                dialog.dismiss()
            }
        } else {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    override fun onTimerEnded() {
        presenter.timerEnded()
    }

    //region WaitingScreenContract.View
    override fun displayGenericErrorMessage() {
        // Hides any progress left over from a pending cancellation; the dialog's OK later ends the
        // screen through onClick.
        hideProgressDialog()
        RoundedBottomSheetDialogFragment.Builder()
            .setTitle(getString(R.string.loading_error_ws_title))
            .setMessage(getString(R.string.loading_error_ws_msg))
            .setCancelable(false)
            .setAnimation(R.raw.compagnon_oups)
            .setPositiveButton(getString(R.string.ok)).create()
            .show(supportFragmentManager, TAG_GENERIC_ERROR)
    }

    override fun displayNotTrustedDeviceMessage() {
        showPendingOperationError(PendingOperationErrorActivity.LOCKED_OPERATION_ERROR)
    }

    override fun displayBlockedDeviceMessage() {
        showPendingOperationError(PendingOperationErrorActivity.BLOCKED_OPERATION_ERROR)
    }

    override fun displayTimeOutErrorMessage() {
        showPendingOperationError(PendingOperationErrorActivity.TIMEOUT_OPERATION_ERROR)
    }

    override fun displayCancelErrorMessage() {
        showPendingOperationError(PendingOperationErrorActivity.CANCELED_OPERATION_ERROR)
    }

    /**
     * Whether it succeeds or fails, user cancellation leads to the same cancelled-operation page
     * as a refusal on the device.
     */
    override fun displayUserCancelSuccess() {
        showPendingOperationError(PendingOperationErrorActivity.CANCELED_OPERATION_ERROR)
    }

    override fun displayUserCancelError() {
        showPendingOperationError(PendingOperationErrorActivity.CANCELED_OPERATION_ERROR)
    }

    override fun onFinalizationSuccess() {
        pendingOperationSuccess.launch(PendingSuccessOperationActivity.newIntentFromUntrustDevice(this))
    }

    override fun showFinalizationError(status: StatusEnum) {
        // UNTREATED, INPROGRESS and VALID have no page of their own and fall back to the generic
        // error dialog.
        when (status) {
            StatusEnum.LOCKED -> displayNotTrustedDeviceMessage()
            StatusEnum.BLOCKED -> displayBlockedDeviceMessage()
            StatusEnum.TIMEOUT -> displayTimeOutErrorMessage()
            StatusEnum.CANCELLED -> displayCancelErrorMessage()
            else -> displayGenericErrorMessage()
        }
    }

    override fun showNoPhoneError() {
        displayGenericErrorMessage()
    }

    override fun showGenericErrorPopup() {
        displayGenericErrorMessage()
    }

    override fun displayWaitingScreen(requestId: String, uid: String, deviceName: String?) {
        // Already on the waiting screen.
    }

    /**
     * With logout set, the session ends through logoutDelegate. Otherwise the generic dialog ends
     * the screen once dismissed.
     */
    override fun showStrongAuthError(logout: Boolean) {
        if (logout) {
            logout()
        } else {
            displayGenericErrorMessage()
        }
    }

    override fun logout() {
        logoutDelegate.logout()
    }
    //endregion

    private fun showPendingOperationError(error: Int) {
        hideProgressDialog()
        pendingOperationError.launch(PendingOperationErrorActivity.newIntent(this, error))
    }

    companion object {
        private const val EXTRA_ELIGIBLE = "EXTRA_ELIGIBLE"
        const val EXTRA_IS_PAYLIB = "EXTRA_IS_PAYLIB"
        private const val TAG_NO_THANKS = "no_thanks"
        private const val TAG_GENERIC_ERROR = "generic_error_tag"

        /**
         * JvmOverloads gives Java callers a two-argument version that passes false for isPaylib.
         */
        @JvmStatic
        @JvmOverloads
        fun newIntent(context: Context, eligibleViewModel: EligibleViewModel, isPaylib: Boolean = false): Intent =
            Intent(context, WaitingScreenActivity::class.java).apply {
                putExtra(EXTRA_ELIGIBLE, eligibleViewModel)
                putExtra(EXTRA_IS_PAYLIB, isPaylib)
            }
    }
}
