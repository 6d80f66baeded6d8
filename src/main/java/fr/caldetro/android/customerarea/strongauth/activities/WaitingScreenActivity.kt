/*
 * Shows a screen that waits for an operation to be approved on another device. On creation it
 * reads the eligibility data and operation type from the intent, fills in the device name, starts
 * a TimerUtils timer with 5 and asks the presenter to start polling the status. The presenter
 * reports outcomes through the View callbacks, each of which opens either the success screen or
 * the error screen with an integer code. The results of those screens are passed back to this
 * activity's caller through setResult and finish. A "no thanks" button asks for confirmation and,
 * on yes, has the presenter post a cancellation.
 */
package fr.caldetro.android.customerarea.strongauth.activities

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
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.dsp2.connexion.EligibleViewModel
import fr.caldetro.android.customerarea.dsp2.validation.PendingOperationErrorActivity
import fr.caldetro.android.customerarea.dsp2.validation.PendingSuccessOperationActivity
import fr.caldetro.android.customerarea.strongauth.presentations.contracts.WaitingScreenContract
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter.OperationType
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.WaitingScreenPresenter
import fr.caldetro.android.customerarea.utils.TimerUtils

class WaitingScreenActivity : BaseActivity<WaitingScreenPresenter>(), WaitingScreenContract.View,
    TimerUtils.TimerEventOnEndListener {

    /**
     * Read lazily on first use, which is in onCreate; the cast throws if the extra is missing or
     * is not an OperationType.
     */
    val operationType: OperationType by lazy {
        intent.getSerializableExtra("EXTRA_OPERATION_TYPE") as OperationType
    }

    /**
     * Declared nullable, but onCreate and initViews dereference it with !!, so starting this
     * screen without EXTRA_ELIGIBLE crashes in onCreate.
     */
    val eligibleViewModel: EligibleViewModel? by lazy {
        IntentCompat.getParcelableExtra(
            intent,
            "EXTRA_ELIGIBLE",
            EligibleViewModel::class.java
        )
    }

    val validateOnText: TextView by lazy { findViewById(R.id.waiting_screen_validate_on) }
    val validateNoThanksBtn: Button by lazy { findViewById(R.id.waiting_screen_no_thanks_button) }

    /**
     * Both launchers are registered during construction, because registerForActivityResult must be
     * called before the activity reaches STARTED.
     */
    val pendingOperationError =
        registerForActivityResult(StartActivityForResult()) { it: ActivityResult ->
            pendingOperationErrorActivityResult(it)
        }

    val pendingOperationSuccess =
        registerForActivityResult(StartActivityForResult()) { activityResult: ActivityResult ->
            pendingOperationSuccessActivityResult(activityResult)
        }

    //region View logic override [Lifecycle]
    override fun instantiatePresenter(): WaitingScreenPresenter {
        // May be null if the caller passed no paylib id; it is handed to the presenter unchanged.
        val paylibId = intent.getStringExtra("EXTRA_PAYLIB_ID")
        return WaitingScreenPresenter(paylibId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled and tied to this activity's lifecycle; the handler does nothing, so back presses
        // are consumed.
        onBackPressedDispatcher.addCallback(this, true) {
            onBackInvoked()
        }

        setContentView(R.layout.activity_waiting_screen_connexion)
        initBackground(android.R.id.content)
        initToolbar(R.id.toolbar, 0, R.string.dsp2_connexion_waiting_screen_title)
        initViews()
        initListeners()
        initTimer()
        // A null requestId or uid is sent as an empty string.
        presenter.startGetStatusPollingProcess(
            eligibleViewModel!!.requestId ?: "",
            eligibleViewModel!!.uid ?: "",
            operationType
        )
    }

    fun onBackInvoked() {
        // Back navigation is disabled on this screen
    }

    fun initViews() {
        var deviceName: String? = eligibleViewModel!!.deviceName
        // Only a blank name, such as "" or "  ", is replaced by the generic trusted-device label;
        // a null name is kept as null, because null?.isBlank() yields null, not true.
        if (deviceName?.isBlank() == true) {
            deviceName = getContext().getString(R.string.dsp2_connexion_waiting_trusted_device)
        } else {
            deviceName = eligibleViewModel!!.deviceName
        }
        // The resource string is used as a format pattern with the device name as its single
        // argument.
        val tmpString = String.format(
            getString(R.string.dsp2_connexion_waiting_screen_validate_on),
            deviceName
        )
        validateOnText.text = tmpString
    }

    fun initListeners() {
        validateNoThanksBtn.setOnClickListener {
            // The "no_thanks" tag given to show is what onClick matches to tell this sheet apart
            // from the error sheet.
            RoundedBottomSheetDialogFragment.Builder()
                .setTitle(getString(R.string.dsp2_reject_operation))
                .setMessage(getString(R.string.dsp2_connexion_waiting_screen_cancel_message))
                .setAnimation(R.raw.compagnon_alert)
                .setPositiveButton(getString(R.string.yes))
                .setNegativeButton(getString(R.string.no))
                .setCancelable(false).create()
                .show(supportFragmentManager, "no_thanks")
        }
    }

    fun initTimer() {
        TimerUtils(5, this).start()
    }
    //endregion

    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        // On the "no_thanks" sheet, yes shows progress and posts the cancellation with reason
        // "ForgottenCredential" and false, while no only dismisses. Any other sheet, such as
        // "generic_error_tag", returns RESULT_CANCELED and finishes, whichever button was pressed.
        if (dialog.tag == "no_thanks") {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                showProgressDialog()
                presenter.postAnnulation(eligibleViewModel!!.uid ?: "", "ForgottenCredential", false)
            } else {
                dialog.dismiss()
            }
        } else {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    //region WaitingScreenContract.View implementation
    override fun onTimerEnded() {
        presenter.timerEnded()
    }

    override fun displayGenericErrorMessage() {
        RoundedBottomSheetDialogFragment.Builder()
            .setTitle(getString(R.string.loading_error_ws_title))
            .setMessage(getString(R.string.loading_error_ws_msg))
            .setCancelable(false)
            .setAnimation(R.raw.compagnon_oups)
            .setPositiveButton(getString(R.string.ok)).create()
            .show(this.supportFragmentManager, "generic_error_tag")
    }

    override fun displayNotTrustedDeviceMessage() {
        showPendingOperationError(2)
    }

    override fun displayBlockedDeviceMessage() {
        showPendingOperationError(3)
    }

    override fun displayTimeOutErrorMessage() {
        showPendingOperationError(1)
    }

    override fun displayCancelErrorMessage() {
        showPendingOperationError(0)
    }

    override fun displayFinalizationSuccess(paylibStatus: String?) {
        // Stored before the success screen is launched, so that
        // pendingOperationSuccessActivityResult can attach it once that screen returns.
        this.paylibStatus = paylibStatus
        showPendingOperationSuccess()
    }

    fun showPendingOperationSuccess() {
        val intent = PendingSuccessOperationActivity.newIntentFromUntrustDevice(getContext())
        pendingOperationSuccess.launch(intent)
    }

    fun pendingOperationSuccessActivityResult(activityResult: ActivityResult) {
        val intent = Intent()
        // The status extra is added only when non-null; the success screen's own result code is
        // forwarded unchanged.
        paylibStatus?.let {
            intent.putExtra(EXTRA_PAYLIB_STATUS, it)
        }
        setResult(activityResult.resultCode, intent)
        finish()
    }

    override fun paylibOnFinalizationError() {
        showPendingOperationError(3)
    }

    override fun displayUserCancelSuccess() {
        showPendingOperationError(0)
    }

    override fun displayUserCancelError() {
        showPendingOperationError(0)
    }

    /**
     * The codes used by the callbacks above are 0 for cancel and user cancel, 1 for timeout, 2 for
     * an untrusted device, and 3 for a blocked device or a finalization error.
     */
    fun showPendingOperationError(error: Int) {
        val intent = PendingOperationErrorActivity.newIntent(this, error)
        pendingOperationError.launch(intent)
    }

    fun pendingOperationErrorActivityResult(result: ActivityResult) {
        // Only RESULT_CANCELED closes this screen. With any other code, the user comes back to the
        // waiting screen.
        if (result.resultCode == RESULT_CANCELED) {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    //endregion

    var paylibStatus: String? = null
    companion object {

        @JvmStatic
        fun newIntent(
            context: Context,
            eligibleViewModel: EligibleViewModel,
            paylibId: String?,
            operationType: OperationType
        ): Intent {
            // The extra keys here must match those read by the lazy properties and by
            // instantiatePresenter.
            return Intent(context, WaitingScreenActivity::class.java).apply {
                putExtra("EXTRA_ELIGIBLE", eligibleViewModel)
                putExtra("EXTRA_PAYLIB_ID", paylibId)
                putExtra("EXTRA_OPERATION_TYPE", operationType)
            }
        }

        /**
         * The key under which callers find the paylib status in this activity's result intent.
         */
        const val EXTRA_PAYLIB_STATUS = "EXTRA_PAYLIB_STATUS"
    }
}
