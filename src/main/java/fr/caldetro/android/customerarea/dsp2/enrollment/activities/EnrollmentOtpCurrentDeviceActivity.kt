/*
 * Runs the OTP step of enrollment on the current device. A code arrives either from dynamic-link
 * extras, checked in handleIntent, or from the clipboard on resume, and goes to
 * presenter.onReceivedCode. The callbacks then chain in order: onGetOtpCodeSuccess validates the
 * code, onValidateSuccess stores the RegistrationTransaction, and the success dialog's click leads
 * through comparePin, startActivation and startPolling to the success screen. uid, phoneName and
 * registrationTransaction are shared across these steps and read with !!, so each step relies on
 * the earlier ones. Dialog outcomes are routed by fragment tag in onClick, and most failure paths
 * end in presenter.cancelEnrollment with a reason string.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment.activities

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentManager

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger
import fr.caldetro.android.customerarea.core.network.requests.card.FinalizeMfaAndExecuteOperationVCMutation
import fr.caldetro.android.customerarea.core.network.requests.transfer.FinalizeMfaAndExecuteOperationMutation
import fr.caldetro.android.customerarea.dsp2.enrollment.presentations.presenter.EnrollmentOtpCodePresenter
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.strongauth.presentations.contracts.TakeSmsOtpContract
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter

import morpho.ccmid.sdk.data.RegistrationTransaction

class EnrollmentOtpCurrentDeviceActivity : BaseActivity<EnrollmentOtpCodePresenter>(), TakeSmsOtpContract.TakeSmsOtpView {

    /**
     * Filled only by onValidateSuccess, then dereferenced with !! in onComparePinSuccess and
     * onActivationSuccess, so those steps must come after a successful validation.
     */
    var registrationTransaction: RegistrationTransaction? = null
    /**
     * Resolved in onCreate before handleIntent runs, because handleIntent compares the link's uid
     * against it; it is also passed with !! to validateOtp and startPolling.
     */
    var uid: String? = null
    var phoneName: String? = null
    /**
     * Set when validation fails with FCT_TRY_EXCEEDED so that the next press on the
     * validate_otp_error dialog cancels enrollment instead of just dismissing; reset on that
     * press.
     */
    var tryExceededCase: Boolean = false
    /**
     * True only when all three dynamic extras are present; it keeps onResume from reading the
     * clipboard and passing a second code to the presenter.
     */
    var intentFromDinamicLink: Boolean = false

    lateinit var resendLink: Button

    /**
     * Registered as a field initializer so registration happens during construction, before the
     * activity reaches STARTED as the Activity Result API requires.
     */
    val enrollmentSuccess: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onEnrollmentSuccessActivityResult(it) }
    /**
     * Chooses both the resend link label and what a press on it does, see onResendLinkClick.
     */
    var isFirstTry = true // Default value

    override fun instantiatePresenter(): EnrollmentOtpCodePresenter = EnrollmentOtpCodePresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enrollment_otp_current_device)

        resendLink = ActivityCompat.requireViewById(this, R.id.resend_link)

        // Retrieve the isFirstTry state from the intent
        isFirstTry = intent.getBooleanExtra("is_first_try", isFirstTry)

        // Retrieve UID from intent or use stored value if missing or blank
        uid = intent.getStringExtra("uid")?.takeIf { it.isNotBlank() } ?: run {
            // A missing or blank extra falls back to the session cache; for example an intent
            // carrying uid "" uses the cached enrollmentUid.
            presenter.getCachesProvider().sessionCache.getStrongAuthenticationCache().enrollmentUid
        }

        // Retrieve phoneName from intent or use stored value if missing or blank
        phoneName = intent.getStringExtra("phone_name")?.takeIf { it.isNotBlank() } ?: run {
            presenter.getCachesProvider().sessionCache.getStrongAuthenticationCache().phoneName
        }

        // Reads isFirstTry, so it must run after the extra is read above.
        initContentView()
        handleIntent(intent)

        xitiManager.sendPage("Connexion::DSP2::Enrolement::Etape5_Cet_Appareil_info_code_perso_recu_sms")
    }

    override fun onResume() {
        super.onResume()

        // onNewIntent runs handleIntent before the following onResume, so this flag always
        // reflects the latest intent.
        if (!intentFromDinamicLink) {
            handleGetKeyFromSMS()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    fun initContentView() {
        initToolbar()
        resendLink.setOnClickListener {
            xitiManager.sendAction("Connexion::DSP2::Enrolement::Clic_Etape5_Me_renvoyer_un_code")
            onResendLinkClick()
        }
        // Set the text based on the isFirstTry state
        resendLink.text = if (isFirstTry) {
            getText(R.string.dsp2_otp_device_current_link)
        } else {
            getText(R.string.dsp2_contact_lcl)
        }
    }

    fun initToolbar() {
        initToolbar(R.id.toolbar, 3, R.string.dsp2_security)
            .setCloseButtonListener { onExitClicked() }
    }

    fun handleIntent(intent: Intent) {
        // Cleared first so that a later intent without link extras turns the clipboard read back
        // on.
        intentFromDinamicLink = false
        // Any missing extra returns here with the flag left false, and the intent is then treated
        // as a normal start.
        val dynamicDeviceId = intent.getStringExtra("dynamic_device_id") ?: return
        val dynamicUid = intent.getStringExtra("dynamic_uid") ?: return
        val dynamicOtpCode = intent.getStringExtra("dynamic_otp_code") ?: return

        intentFromDinamicLink = true

        // A matching device id means the link was opened on the enrolling device. Otherwise the
        // code is handed to the QR code screen and this one finishes.
        if (dynamicDeviceId == presenter.cloudCardProvider.uuid) {
            // A uid mismatch shows a non-cancelable dialog tagged uid_error_tag, whose button
            // cancels enrollment in onClick.
            if (dynamicUid == uid) {
                presenter.onReceivedCode(dynamicOtpCode)
            } else {
                // Uid error
                showUIDError()
            }
        } else {
            // navigate 'Cet appareil' to 'Cet appareil Qr code'
            startActivity(
                EnrollmentOtpCurrentQrCodeActivity.newIntent(
                    this,
                    dynamicOtpCode
                )
            )
            finish()
        }
    }

    fun showUIDError() {
        val uidErrorTitle = context.getString(R.string.dsp2_uid_error_title)
        val uidErrorTagButton = context.getString(R.string.ok)

        RoundedBottomSheetDialogFragment.Builder()
            .setTitle(uidErrorTitle)
            .setAnimation(R.raw.compagnon_alert)
            .setPositiveButton(uidErrorTagButton)
            .setCancelable(false)
            .create()
            .show(supportFragmentManager, "uid_error_tag")
    }

    fun onEnrollmentSuccessActivityResult(result: ActivityResult) {
        // Any other result code leaves this screen open.
        if (result.resultCode == RESULT_OK) {
            // When started for a result, the OK goes back to the caller; otherwise the phone
            // number choice screen is started with a built ActivityResult carrying RESULT_OK.
            if (callingActivity != null) {
                setResult(RESULT_OK)
                finish()
            } else {
                startActivity(PhoneNumberChoiceActivity.newIntentForEnrollment(this@EnrollmentOtpCurrentDeviceActivity, ActivityResult(RESULT_OK, null)))
                finish()
            }
        }
    }

    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)

        // The tags must match those passed to show(); the "tag" used by showMpinError has no
        // branch, so only the super handling applies to it.
        when (dialog.tag) {
            "otpCodeExipredTag" -> {
                showProgressDialog()
                presenter.cancelEnrollment("OTP Expire")
            }

            "validate_otp_error" -> {
                 if (tryExceededCase) {
                     tryExceededCase = false
                     showProgressDialog()
                     presenter.cancelEnrollment("Saisie code OTP invalide")
                 } else {
                     dialog.dismiss()
                 }
            }
            "key_otp_error" -> {
                dialog.dismiss()
            }
            "scanQrCodeOtpSuccessTag" -> {
                xitiManager.sendAction("Connexion::DSP2::Enrolement::Clic_Etape6_Continuer")
                openPersonalCode()
            }
            "uid_error_tag" -> {
                // Uid error
                showProgressDialog()
                presenter.cancelEnrollment("Saisie code OTP invalide")
            }
            "dsp2Dialog" -> {
                onDsp2DisconnectClick(which)
            }
            "dialPhoneDialog" -> {
                onDialPhoneClick(which)
            }
        }
    }

    fun onDsp2DisconnectClick(which: Int) {
        // Only the positive button cancels; any other button leaves the flow running.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            showProgressDialog()
            presenter.cancelEnrollment("Abandon parcours")
        }
    }

    fun onDialPhoneClick(which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // ACTION_DIAL only opens the dialer with the number filled in and places no call, so
            // no call permission is needed.
            val uri = Uri.fromParts(
                "tel",
                getString(R.string.default_advisor_phone),
                null
            )
            val intent = Intent(Intent.ACTION_DIAL, uri)
            startActivity(intent)
        }
    }

    fun openPersonalCode() {
        showProgressDialog()
        presenter.comparePin()
    }

    fun onResendLinkClick() {
        // On the first try a resend restarts via cancelEnrollment with the "Renvoi OTP" reason; on
        // later tries the user is offered a call to an advisor instead.
        if (isFirstTry) {
            showProgressDialog()
            presenter.cancelEnrollment("Renvoi OTP")
        } else {
            DialogManager().showCallAdvisorStrongAuthentication(this, supportFragmentManager)
        }
    }

    fun handleGetKeyFromSMS() {
        val container = findViewById<View>(R.id.container)

        // Posting defers the read until the current callback finishes. Android 10 and later only
        // let the app with input focus read the clipboard.
        container.post({
            val clipboardManager: ClipboardManager =
                getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = clipboardManager.getPrimaryClip()
            var retrieveData: String? = null
            clipData?.let {
                // Only the first clip item is read. An empty clipboard or an item without text
                // leaves retrieveData null, and null is still passed to the presenter.
                val clipItem = it.getItemAt(0)
                clipItem.text?.let { text ->
                    retrieveData = text.toString()
                }
            }
            presenter.onReceivedCode(retrieveData)
            // Cleared after the hand-off so the same code is not picked up again on the next
            // resume.
            clearClipboard()
        })
    }

    fun clearClipboard() {
        // clearPrimaryClip exists only from API 28, so older devices keep the clipboard content;
        // failures are logged and not rethrown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                val clipboard: ClipboardManager =
                    getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.clearPrimaryClip()
            } catch (e: Exception) {
                GlobalLogger.log(e)
            }
        }
    }

    override fun onExitClicked() {
        DialogManager().showDisconnectStrongAuthentication(context, supportFragmentManager)
    }

    override fun onValidateSuccess(data: RegistrationTransaction) {
        xitiManager.sendPage("Connexion::DSP2::Enrolement::Etape6_Cle_validee")
        this.registrationTransaction = data
        DialogManager().showCodeOtpSuccess(this, supportFragmentManager)
    }

    override fun onValidateError(error: Throwable) {
        // FCT_TRY_EXCEEDED arms tryExceededCase and FCT_OTP_EXPIRED shows the expiry dialog. Every
        // other code, listed or not, shows the same error dialog, which the user can dismiss and
        // retry.
        when (ApolloResponseException.getRawErrorCode(error)) {
            "FCT_TRY_EXCEEDED" -> {
                tryExceededCase = true
                showErrorDialog(this, supportFragmentManager, "validate_otp_error")
            }
            "FCT_OTP_EXPIRED" -> DialogManager().showCodeOtpExpired(this, supportFragmentManager)
            "FCT_PARAMETERS_MISSING",
            "FCT_UID_UNKNOWN",
            "FCT_CODE_INCORRECT",
            "FCT_STATE_INCORRECT" -> showErrorDialog(this, supportFragmentManager, "validate_otp_error")

            else -> showErrorDialog(this, supportFragmentManager, "validate_otp_error")

        }
    }

    override fun logoutNow() {
        hideProgressDialog()
        logoutDelegate.logout()
    }

    override fun sendCodeAgain() {
        if (callingActivity != null) {
            // Close this ActivityResult and result to send code again on previous Activity
            setResult(2)
            finish()
        } else {
            // Start sms send code again
            startActivity(PhoneNumberChoiceActivity.newIntentForEnrollment(this@EnrollmentOtpCurrentDeviceActivity, ActivityResult(2, null)))
            finish()
        }
    }

    override fun onGetOtpCodeSuccess(code: String) {
        showProgressDialog()
        // Throws if neither the intent nor the cache supplied a uid.
        presenter.validateOtp(uid!!, code, BaseStrongAuthPresenter.OperationType.UNKNOWN)
    }

    override fun onGetOtpCodeError(error: Throwable) {
        showErrorDialog(this, supportFragmentManager, "key_otp_error")
    }

    /**
     * The dialog cannot be cancelled, so the user must press its button, and that press reaches
     * onClick with the given tag.
     */
    fun showErrorDialog(context: Context, fragmentManager: FragmentManager, tag: String) {
        // Create and configure the dialog
        val errorTitle = context.getString(R.string.dsp2_otp_key_error_title)
        val errorMessage = context.getString(R.string.dsp2_otp_key_error_description)
        val errorButton = context.getString(R.string.dsp2_otp_qr_code_error_button)

        RoundedBottomSheetDialogFragment.Builder()
            .setTitle(errorTitle)
            .setMessage(errorMessage)
            .setPositiveButton(errorButton)
            .setAnimation(R.raw.compagnon_oups)
            .setButtons(R.layout.fragment_rounded_bottom_sheet_dialog_buttons_stacked)
            .setCancelable(false)
            .create()
            .show(fragmentManager, tag)

    }

    override fun onComparePinSuccess(password: String) {
        showProgressDialog()
        // An absent phoneName becomes an empty string here, although onPollingSuccess later
        // dereferences it with !!.
        presenter.startActivation(
            registrationTransaction!!,
            password,
            phoneName ?: "")
    }

    override fun showMpinError(errorMessage: String?) {
        hideProgressDialog()
        val dialogTitle = getString(R.string.dsp2_mpin_error_title)
        val dialogMessage = errorMessage
        val buttonText = getString(R.string.app_ok)

        RoundedBottomSheetDialogFragment.Builder()
            .setTitle(dialogTitle)
            .setMessage(dialogMessage)
            .setAnimation(R.raw.compagnon_oups)
            .setPositiveButton(buttonText)
            .setCancelable(false)
            .create()
            .show(supportFragmentManager, "tag")

    }

    override fun onActivationSuccess() {
        showProgressDialog()
        // Polling needs both the transaction from validation and the uid.
        presenter.startPolling(registrationTransaction!!, uid!!)
    }

    override fun onActivationError(error: Throwable) {
        showNetworkError(error)
    }

    override fun onPollingSuccess() {
        // The cache flag is set before the success screen is launched; its result comes back in
        // onEnrollmentSuccessActivityResult.
        presenter.getCachesProvider().getSessionCache().strongAuthenticationCache.isFirstLoginAfterEnrolmentSuccess = true
        enrollmentSuccess.launch(EnrollmentSuccessActivity.newIntent(this, this.phoneName!!))
    }

    override fun onPollingError(error: Throwable) {
        showNetworkError(error)
    }

    override fun onValidateSuccess(data: FinalizeMfaAndExecuteOperationMutation.Data) {
    }

    override fun onValidateSuccessVirtualCard(data: FinalizeMfaAndExecuteOperationVCMutation.Data) {
    }

    companion object {
        /**
         * Builds the normal start intent with all three values, so onCreate does not need the
         * cache fallbacks.
         */
        fun newIntent(context: Context, isFirstTry: Boolean, phoneName: String, uid: String) =
            Intent(context, EnrollmentOtpCurrentDeviceActivity::class.java).apply {
                putExtra("is_first_try", isFirstTry)
                putExtra("phone_name", phoneName)
                putExtra("uid", uid)
            }

        /**
         * Builds the dynamic-link start intent, which carries no uid or phone_name, so onCreate
         * reads both from the cache before handleIntent checks the link's uid.
         */
        fun newIntent(context: Context, dynamicDeviceId: String, dynamicUid: String, dynamicOtpCode: String) =
            Intent(context, EnrollmentOtpCurrentDeviceActivity::class.java).apply {
                putExtra("dynamic_device_id", dynamicDeviceId)
                putExtra("dynamic_uid", dynamicUid)
                putExtra("dynamic_otp_code", dynamicOtpCode)
            }
    }
}
