/*
 * Runs the enrollment step where a code is validated on another device by scanning a QR code, then
 * chains a PIN check, activation and polling before opening the success screen. The scan button
 * checks the camera permission and starts the QR activity through a result launcher, and its
 * result code decides between a success dialog, an error dialog or closing. The success dialog's
 * button starts the presenter sequence, which answers through the view callbacks: comparePin, then
 * startActivation, then startPolling, then the success activity. registrationTransaction is set
 * when validation succeeds and is read by the activation and polling calls, so those only work
 * after it. tryExceededCase is set on one validation error and read when the shared error dialog's
 * button is clicked.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment.activities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentManager
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.network.requests.card.FinalizeMfaAndExecuteOperationVCMutation
import fr.caldetro.android.customerarea.core.network.requests.transfer.FinalizeMfaAndExecuteOperationMutation
import fr.caldetro.android.customerarea.dsp2.enrollment.presentations.presenter.EnrollmentOtpCodePresenter
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.helpers.IntentHelper
import fr.caldetro.android.customerarea.listeners.AlertDialogListener
import fr.caldetro.android.customerarea.listeners.AskPermissionDialogListener
import fr.caldetro.android.customerarea.strongauth.presentations.contracts.TakeSmsOtpContract
import fr.caldetro.android.customerarea.utils.DialogUtils
import fr.caldetro.android.customerarea.utils.PermissionUtils
import morpho.ccmid.sdk.data.RegistrationTransaction

class EnrollmentOtpOtherDeviceActivity :
    BaseActivity<EnrollmentOtpCodePresenter>(),
    TakeSmsOtpContract.TakeSmsOtpView,
    AskPermissionDialogListener {

    /**
     * Custom result codes from the QR activity. Activity.RESULT_OK is -1 and RESULT_CANCELED is 0,
     * so 1, 2 and 3 never collide with them in onQrCodeActivityResult.
     */
    companion object {
        const val COMING_FROM_QR_CODE_SUCCESS = 1
        const val COMING_FROM_QR_CODE_ERROR = 2
        const val COMING_FROM_QR_CODE_VALIDATE_OTP_ERROR = 3
        const val EXTRA_DATA_TRANSACTION = "extra_data_transaction"
        const val EXTRA_DATA_ERROR_VALIDATE_OTP = "extra_data_error_validate_otp"

        /**
         * The extra keys must match those read in onCreate, where a missing phone_name or uid
         * throws IllegalArgumentException.
         */
        fun newIntent(context: Context, isFirstTry: Boolean, phoneName: String, uid: String): Intent {
            val intent = Intent(context, EnrollmentOtpOtherDeviceActivity::class.java)
            intent.putExtra("is_first_try", isFirstTry)
            intent.putExtra("phone_name", phoneName)
            intent.putExtra("uid", uid)
            return intent
        }
        /**
         * Used both to check and to request the permission, so the check after the request looks
         * at the same set.
         */
        @JvmField
        val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
    }

    private lateinit var scanQrCodeButton: Button
    private lateinit var resendLink: Button
    /**
     * Starts as true and is replaced by the intent extra; it picks both the label and the action
     * of the resend link.
     */
    private var isFirstTry = true
    private lateinit var phoneName: String
    /**
     * Set only by the FCT_TRY_EXCEEDED error and reset when the error dialog's button is handled,
     * so it changes what that one dialog click does.
     */
    private var tryExceededCase = false
    private lateinit var uid: String
    /**
     * Both launchers are field initializers because registerForActivityResult has to be called
     * before the activity is started.
     */
    private val qrCodeActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onQrCodeActivityResult(result)
    }
    private val enrollmentSuccess = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onEnrollmentSuccessActivityResult(result)
    }
    /**
     * Null until onValidateSuccess stores it; onComparePinSuccess and onActivationSuccess unwrap
     * it with !!, so they rely on that success coming first.
     */
    private var registrationTransaction: RegistrationTransaction? = null

    override fun instantiatePresenter() = EnrollmentOtpCodePresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enrollment_otp_other_device)
        scanQrCodeButton = ActivityCompat.requireViewById(this, R.id.enrollment_otp_other_device_btn)
        resendLink = ActivityCompat.requireViewById(this, R.id.resend_link)
        // The current value (true) is the fallback when the extra is absent.
        isFirstTry = intent.getBooleanExtra("is_first_try", isFirstTry)
        phoneName = intent.getStringExtra("phone_name") ?: throw IllegalArgumentException()
        uid = intent.getStringExtra("uid") ?: throw IllegalArgumentException()
        initContentView()
        xitiManager.sendPage(
            "Connexion::DSP2::Enrolement::Etape5_Autre_Appareil_info_code_perso_recu_sms"
        )
    }

    private fun initContentView() {
        initToolbar()
        resendLink.setOnClickListener {
            xitiManager.sendAction("Connexion::DSP2::Enrolement::Clic_Etape5_Me_renvoyer_un_code")
            onResendLinkClick()
        }
        // On the first try the link offers a new code; after that it offers to contact the bank,
        // and onResendLinkClick branches on the same flag.
        resendLink.text = if (isFirstTry) {
            getText(R.string.dsp2_otp_device_current_link)
        } else {
            getText(R.string.dsp2_contact_lcl)
        }
        scanQrCodeButton.setOnClickListener {
            scanQrCodeClick()
        }
    }

    private fun initToolbar() {
        initToolbar(R.id.toolbar, 3, R.string.dsp2_security).setCloseButtonListener {
            onExitClicked()
        }
    }

    /**
     * Result codes not listed here, such as RESULT_CANCELED when the user backs out, leave this
     * screen unchanged.
     */
    private fun onQrCodeActivityResult(result: ActivityResult) {
        when (result.resultCode) {
            COMING_FROM_QR_CODE_SUCCESS -> {
                val registrationTransaction = result.data?.getSerializableExtra(EXTRA_DATA_TRANSACTION) as RegistrationTransaction
                onValidateSuccess(registrationTransaction)
            }
            COMING_FROM_QR_CODE_ERROR -> {
                showErrorDialog(this, supportFragmentManager)
            }
            COMING_FROM_QR_CODE_VALIDATE_OTP_ERROR -> {
                // The error comes back as a serialized extra and goes through the same
                // onValidateError handling as a local validation error.
                val throwable = result.data?.getSerializableExtra(EXTRA_DATA_ERROR_VALIDATE_OTP)
                onValidateError(throwable as Throwable)
            }
            // An RESULT_OK from the QR activity is passed on to this activity's caller.
            Activity.RESULT_OK -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Only RESULT_OK closes this screen; any other result leaves the user here.
     */
    private fun onEnrollmentSuccessActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Routes dialog button clicks by the tag the dialog was shown with; "scanQrCodeOtpErrorTag" is
     * the tag used by showErrorDialog.
     */
    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)
        when (dialog.tag) {
            "dialPhoneDialog" -> onDialPhoneClick(which)
            "dsp2Dialog" -> onDsp2DisconnectClick(which)
            "scanQrCodeOtpErrorTag" -> {
                // After too many attempts, the button cancels the enrollment instead of closing
                // the dialog. The flag is cleared first, so a later error dialog just dismisses.
                if (tryExceededCase) {
                    tryExceededCase = false
                    showProgressDialog()
                    presenter.cancelEnrollment("Saisie code OTP invalide")
                } else {
                    dialog.dismiss()
                }
            }
            "scanQrCodeOtpSuccessTag" -> {
                xitiManager.sendAction("Connexion::DSP2::Enrolement::Clic_Etape6_Continuer")
                openPersonalCode()
            }
            "otpCodeExipredTag" -> {
                showProgressDialog()
                presenter.cancelEnrollment("OTP Expire")
            }
        }
    }

    private fun onDsp2DisconnectClick(which: Int) {
        // Only the positive button cancels; any other button leaves the enrollment running.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            showProgressDialog()
            presenter.cancelEnrollment("Abandon parcours")
        }
    }

    private fun onDialPhoneClick(which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call,
            // so no call permission is needed.
            val uri = Uri.fromParts("tel", getString(R.string.default_advisor_phone), null)
            startActivity(Intent(Intent.ACTION_DIAL, uri))
        }
    }

    private fun openPersonalCode() {
        showProgressDialog()
        presenter.comparePin()
    }
    
    /**
     * The first try cancels the current enrollment with the "Renvoi OTP" reason. Later tries only
     * offer the advisor call dialog.
     */
    private fun onResendLinkClick() {
        if (isFirstTry) {
            showProgressDialog()
            presenter.cancelEnrollment("Renvoi OTP")
        } else {
            DialogManager().showCallAdvisorStrongAuthentication(this, supportFragmentManager)
        }
    }

    private fun scanQrCodeClick() {
        xitiManager.sendAction("Connexion::DSP2::Enrolement::Clic_Etape5_Autre_Appareil_Scanner_QR_Code")
        // Request code 1 must match the branch in onRequestPermissionsResult.
        if (PermissionUtils.isPermissionNeeded(context, CAMERA_PERMISSIONS)) {
            PermissionUtils.requestPermission(
                this,
                CAMERA_PERMISSIONS,
                1
            )
        } else {
            openQrCodeActivity()
        }
    }

    private fun openQrCodeActivity() {
        val hint = getString(R.string.forgotten_code_scan_qr_code_hint)
        qrCodeActivity.launch(EnrollmentOtpOtherQrCodeActivity.newIntent(this, hint, uid))
    }

    public override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only code 1 belongs to this screen; every other code goes to the base class.
        when (requestCode) {
            1 -> {
                onRequestCodeCameraPermissionsResult()
            }
            else -> {
                super.onRequestPermissionsResult(
                    requestCode,
                    permissions,
                    grantResults
                )
            }
        }
    }

    /**
     * Checks the permission again instead of reading grantResults. If it is still denied and no
     * rationale should be shown, a dialog points to the app settings. If a rationale could be
     * shown, nothing happens and the user can tap scan again.
     */
    private fun onRequestCodeCameraPermissionsResult() {
        if (PermissionUtils.isPermissionNeeded(context, CAMERA_PERMISSIONS)) {
            if (!PermissionUtils.shouldShowRequestPermissionRationale(this, CAMERA_PERMISSIONS)) {
                DialogUtils.showAlertDialog(
                    dialogListener,
                    this,
                    R.string.permission_dialog_denied_photo_device_description_title,
                    R.string.permission_dialog_denied_photo_device_qr_code_description,
                    R.string.permission_dialog_denied_button_param,
                    R.string.permission_dialog_denied_button_cancel
                )
            }
        } else {
            openQrCodeActivity()
        }
    }

    /**
     * The getter builds a new listener on each access.
     */
    private val dialogListener: AlertDialogListener
        get() = object : AlertDialogListener {
            override fun onClickPositive() {
                startActivity(IntentHelper.getPermissionSetting(this@EnrollmentOtpOtherDeviceActivity))
            }

            override fun onClickNegative() { /* Nothing to do */
            }
        }

    override fun onAskPermissionDialogClick() {
        startActivity(IntentHelper.getPermissionSetting(this))
    }

    /**
     * Closing asks for confirmation first; only the positive button of the "dsp2Dialog" dialog
     * cancels the enrollment, through onDsp2DisconnectClick.
     */
    override fun onExitClicked() {
        DialogManager().showDisconnectStrongAuthentication(context, supportFragmentManager)
    }

    /**
     * Keeps the transaction for activation and polling; nothing proceeds until the user clicks the
     * success dialog's button.
     */
    override fun onValidateSuccess(data: RegistrationTransaction) {
        registrationTransaction = data
        DialogManager().showCodeOtpSuccess(this, supportFragmentManager)
    }

    override fun onValidateSuccessVirtualCard(data: FinalizeMfaAndExecuteOperationVCMutation.Data) {}

    override fun onValidateSuccess(data: FinalizeMfaAndExecuteOperationMutation.Data) {}

    /**
     * Every code except FCT_TRY_EXCEEDED and FCT_OTP_EXPIRED shows the same error dialog.
     * FCT_TRY_EXCEEDED shows it too but sets the flag, so its button cancels the enrollment.
     */
    override fun onValidateError(error: Throwable) {
        when (ApolloResponseException.getRawErrorCode(error)) {
            "FCT_TRY_EXCEEDED" -> {
                tryExceededCase = true
                showErrorDialog(this, supportFragmentManager)
            }
            "FCT_OTP_EXPIRED" -> {
                DialogManager().showCodeOtpExpired(this, supportFragmentManager)
            }

            "FCT_PARAMETERS_MISSING",
            "FCT_UID_UNKNOWN",
            "FCT_CODE_INCORRECT",
            "FCT_STATE_INCORRECT" -> {
                showErrorDialog(this, supportFragmentManager)
            }
            else -> {
                showErrorDialog(this, supportFragmentManager)
            }
        }
    }

    override fun logoutNow() {
        // The progress dialog started by the cancel calls is closed before logging out.
        hideProgressDialog()
        logoutDelegate.logout()
    }

    override fun sendCodeAgain() {
        // Hands result code 2 (COMING_FROM_QR_CODE_ERROR) back to the caller and closes this step.
        setResult(COMING_FROM_QR_CODE_ERROR)
        finish()
    }

    /**
     * Not cancelable, so the only way out is the button, which reaches onClick under
     * "scanQrCodeOtpErrorTag".
     */
    private fun showErrorDialog(context: Context, fragmentManager: FragmentManager) {
        val title = context.getString(R.string.dsp2_otp_qr_code_error_title)
        val description = context.getString(R.string.dsp2_otp_qr_code_error_description)
        val button = context.getString(R.string.dsp2_otp_qr_code_error_button)
        RoundedBottomSheetDialogFragment.Builder()
            .setTitle(title)
            .setMessage(description)
            .setPositiveButton(button)
            .setAnimation(R.raw.compagnon_oups)
            .setButtons(R.layout.fragment_rounded_bottom_sheet_dialog_buttons_stacked)
            .setCancelable(false)
            .create()
            .show(fragmentManager, "scanQrCodeOtpErrorTag")
    }

    /**
     * The PIN check's password goes to activation together with the stored transaction and the
     * device name from the intent.
     */
    override fun onComparePinSuccess(password: String) {
        showProgressDialog()
        presenter.startActivation(registrationTransaction!!, password, phoneName)
    }

    /**
     * The "tag" tag has no branch in onClick, so this dialog's button only reaches super.onClick.
     */
    override fun showMpinError(errorMessage: String?) {
        hideProgressDialog()
        val title = getString(R.string.dsp2_mpin_error_title)
        val button = getString(R.string.app_ok)
        RoundedBottomSheetDialogFragment.Builder()
            .setTitle(title)
            .setMessage(errorMessage)
            .setAnimation(R.raw.compagnon_oups)
            .setPositiveButton(button)
            .setCancelable(false)
            .create()
            .show(supportFragmentManager, "tag")
    }

    /**
     * Activation is followed by polling, which uses the same transaction and the uid from the
     * intent.
     */
    override fun onActivationSuccess() {
        showProgressDialog()
        presenter.startPolling(registrationTransaction!!, uid)
    }

    override fun onGetOtpCodeSuccess(code: String) {
    }

    override fun onGetOtpCodeError(error: Throwable) {
    }

    /**
     * Activation and polling failures both use the generic network error display, not the QR error
     * dialog.
     */
    override fun onActivationError(error: Throwable) {
        showNetworkError(error)
    }

    override fun onPollingSuccess() {
        // The flag is set on the session cache before the success screen opens, and that screen's
        // RESULT_OK then closes this activity.
        presenter.cachesProvider.sessionCache.strongAuthenticationCache.isFirstLoginAfterEnrolmentSuccess = true
        enrollmentSuccess.launch(EnrollmentSuccessActivity.newIntent(this, phoneName))
    }

    override fun onPollingError(error: Throwable) {
        showNetworkError(error)
    }
}
