/*
 * Lets the user choose whether the enrollment code will be handled on this device or on another
 * one, opens the matching screen, and passes its outcome back to the screen that launched this
 * one. onCreate reads four extras, binds the views, and writes the enrollment uid and phone name
 * into the presenter's strong authentication cache before any child screen can start. The two
 * selection items work as a mutually exclusive pair that controls the validate button. Both child
 * screens are launched through one result launcher. RESULT_OK closes this screen with RESULT_OK,
 * and result 2 is passed on through textAgain.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment.activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.dsp2.enrollment.presentations.contracts.EnrollmentOtpDeviceChoiceContract
import fr.caldetro.android.customerarea.dsp2.enrollment.presentations.presenter.EnrollmentOtpDeviceChoicePresenter
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.widget.TitleSeparator
import fr.caldetro.simba.widget.SelectionItemView

class EnrollmentOtpDeviceChoiceActivity : BaseActivity<EnrollmentOtpDeviceChoicePresenter>(),
    EnrollmentOtpDeviceChoiceContract.View, View.OnClickListener {

    /**
     * These are set only from the launching intent in onCreate. onCreate throws if any of them is
     * absent, so they are always initialised before a view callback reads them.
     */
    lateinit var phoneNumber: String
    lateinit var phoneName: String
    lateinit var uid: String

    lateinit var otpReceived: TitleSeparator
    lateinit var otpCurrentDevice: SelectionItemView
    lateinit var otpOtherDevice: SelectionItemView
    lateinit var otpNotReceived: Button
    lateinit var validateButton: Button

    /**
     * Both device choices share this launcher, so the result of whichever child screen was opened
     * arrives in onOtpDeviceActivityResult. It is registered at construction because the result
     * API requires registration before the activity is started.
     */
    private val otpDevice =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onOtpDeviceActivityResult(result)
        }
    /**
     * Defaults to true when the launching intent carries no flag. It sets the label of the
     * not-received button and decides whether that button asks for a new code or offers to call an
     * advisor.
     */
    private var isFirstTry = true

    override fun instantiatePresenter(): EnrollmentOtpDeviceChoicePresenter = EnrollmentOtpDeviceChoicePresenter()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is enabled and tied to this activity's lifecycle, so a system back press is
        // consumed here and never closes the screen. The user can only leave through the toolbar
        // close button or by producing a result.
        onBackPressedDispatcher.addCallback(this, true) {
            onBackInvoked()
        }
        setContentView(R.layout.activity_dsp2_enrollment_otp_device_choice)

        // getBooleanExtra falls back to the field's current value, true, so an intent built
        // without this extra counts as a first try.
        intent.getBooleanExtra(IS_FIRST_TRY_ARG_KEY, isFirstTry).let {
            isFirstTry = it
        }
        // Each of the three string extras is required: if one is missing, IllegalArgumentException
        // is raised. Open this screen through newIntent so all of them are set.
        intent.getStringExtra(PHONE_NUMBER_ARG_KEY)?.let {
            phoneNumber = it
        } ?: throw IllegalArgumentException()
        intent.getStringExtra(PHONE_NAME_ARG_KEY)?.let {
            phoneName = it
        } ?: throw IllegalArgumentException()
        intent.getStringExtra(UID_ARG_KEY)?.let {
            uid = it
        } ?: throw IllegalArgumentException()

        otpReceived = ActivityCompat.requireViewById(this, R.id.otp_received)
        otpCurrentDevice = ActivityCompat.requireViewById(this, R.id.otp_current_device)
        otpOtherDevice = ActivityCompat.requireViewById(this, R.id.otp_other_device)
        otpNotReceived = ActivityCompat.requireViewById(this, R.id.otp_not_received)
        validateButton = ActivityCompat.requireViewById(this, R.id.validate)
        initContentView()
        // This runs after the views are bound and before any child screen can be launched, so the
        // later enrollment steps find the uid and phone name in the session cache.
        presenter.cachesProvider.sessionCache.strongAuthenticationCache.enrollmentUid = uid
        presenter.cachesProvider.sessionCache.strongAuthenticationCache.phoneName = phoneName
        xitiManager.sendPage("Connexion::DSP2::Enrolement::Etape4_Selectionner_tel_code")
    }

    override fun onResume() {
        super.onResume()
        // The flag is checked on every resume, including the return from a child screen. Once it
        // is set, this screen closes with RESULT_OK without any user action.
        if(presenter.cachesProvider.sessionCache.strongAuthenticationCache.isFirstLoginAfterEnrolmentSuccess) {
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun initContentView() {
        initBackground(android.R.id.content)
        initToolbar(R.id.toolbar, 7, R.string.dsp2_security).setCloseButtonListener {
            onCloseButtonClick()
        }
        otpReceived.title = getString(R.string.dsp2_otp_received, phoneNumber)

        otpCurrentDevice.setOnClickListener(this)
        otpOtherDevice.setOnClickListener(this)
        otpNotReceived.setOnClickListener(this)
        // On a first try the label offers to resend the code; otherwise it shows the contact text.
        // This matches what onOtpNotReceivedClick does in each case.
        otpNotReceived.text =
            if (isFirstTry) getText(R.string.dsp2_otp_not_received) else getText(R.string.dsp2_contact_lcl)
        validateButton.setOnClickListener(this)
        // The button starts disabled because neither item is checked yet. The two item click
        // handlers keep it enabled only while the tapped item ends up checked.
        validateButton.isEnabled = false
    }

    // Result code 2 means the code has to be sent again
    private fun onOtpDeviceActivityResult(result: ActivityResult) {
        // Any other result code, such as RESULT_CANCELED, is ignored, and this screen stays open
        // with its current selection.
        when (result.resultCode) {
            RESULT_OK -> {
                setResult(RESULT_OK)
                finish()
            }

            2 -> {
                textAgain()
            }
        }
    }

    override fun disconnect() {
        logoutDelegate.logout()
    }

    /**
     * Closes with result code 2 so the launching screen handles the resend. The same code returned
     * by either child screen is passed on here unchanged.
     */
    override fun textAgain() {
        setResult(2)
        finish()
    }

    override fun startOtpCurrentDeviceActivity() {
        val intent = EnrollmentOtpCurrentDeviceActivity.newIntent(this, isFirstTry, phoneName, uid)
        otpDevice.launch(intent)
    }

    override fun startOtpOtherDeviceActivity() {
        val intent = EnrollmentOtpOtherDeviceActivity.newIntent(this, isFirstTry, phoneName, uid)
        otpDevice.launch(intent)
    }

    override fun onClick(v: View) {
        // Views are matched against the bound fields. A click from any other view falls through
        // with no effect.
        when (v) {
            otpCurrentDevice -> onOtpCurrentDeviceClick()
            otpOtherDevice -> onOtpOtherDeviceClick()
            otpNotReceived -> onOtpNotReceivedClick()
            validateButton -> onValidateButtonClick()
        }
    }

    private fun onCloseButtonClick() {
        DialogManager().showDisconnectStrongAuthentication(this, supportFragmentManager)
    }

    private fun onOtpCurrentDeviceClick() {
        xitiManager.sendAction("Connexion::DSP2::Enrolement::Clic_Etape4_Cet_Appareil")
        // Toggling this item and unchecking the other keeps the pair exclusive. For example,
        // tapping current device twice leaves both items unchecked and validate disabled, while
        // tapping other device afterwards unchecks current and enables validate.
        otpCurrentDevice.toggle()
        otpOtherDevice.isChecked = false
        validateButton.isEnabled = otpCurrentDevice.isChecked
    }

    private fun onOtpOtherDeviceClick() {
        xitiManager.sendAction("Connexion::DSP2::Enrolement::Clic_Etape4_Autre_Appareil")
        otpCurrentDevice.isChecked = false
        otpOtherDevice.toggle()
        validateButton.isEnabled = otpOtherDevice.isChecked
    }

    private fun onOtpNotReceivedClick() {
        xitiManager.sendAction("Connexion::DSP2::Enrolement::Clic_Etape4_me_renvoyer_un_code")
        // Only a first try asks the presenter for a new code, with a progress dialog shown while
        // it runs. On later tries the user is offered a call to an advisor instead.
        if (isFirstTry) {
            showProgressDialog()
            presenter.textAgain()
        } else {
            DialogManager().showCallAdvisorStrongAuthentication(this, supportFragmentManager)
        }
    }

    private fun onValidateButtonClick() {
        xitiManager.sendAction("Connexion::DSP2::Enrolement::Clic_Etape4_Valider")
        // Current device is checked first. The click handlers keep at most one item checked, and
        // validate is disabled when none is, so exactly one branch runs.
        if (otpCurrentDevice.isChecked) {
            startOtpCurrentDeviceActivity()
        } else if (otpOtherDevice.isChecked) {
            startOtpOtherDeviceActivity()
        }
    }

    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)
        // Dialogs are told apart by their fragment tag. The base handler runs first, and any other
        // tag does nothing more here.
        when (dialog.tag) {
            "dsp2Dialog" -> {
                onDsp2DisconnectClick(which)
            }

            "dialPhoneDialog" -> {
                onDialPhoneClick(which)
            }
        }
    }

    private fun onDialPhoneClick(which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // ACTION_DIAL opens the dialer prefilled with the advisor number from resources; it
            // does not place the call.
            val phoneNumUri = Uri.fromParts("tel", getString(R.string.default_advisor_phone), null)
            startActivity(Intent(Intent.ACTION_DIAL, phoneNumUri))
        }
    }

    private fun onDsp2DisconnectClick(which: Int) {
        // Only the positive button goes ahead. A progress dialog covers the wait while the
        // presenter handles the disconnect.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            showProgressDialog()
            presenter.disconnect()
        }
    }

    private fun onBackInvoked() {
        //do nothing
    }

    companion object {
        private const val IS_FIRST_TRY_ARG_KEY = "is_first_try"
        private const val PHONE_NUMBER_ARG_KEY = "phone_number"
        private const val PHONE_NAME_ARG_KEY = "phone_name"
        private const val UID_ARG_KEY = "uid"
        /**
         * Builds the intent that onCreate expects, with all three required strings and the
         * isFirstTry flag set explicitly so the receiving screen does not fall back to its
         * default.
         */
        fun newIntent(
            context: Context,
            isFirstTry: Boolean,
            phoneNumber: String,
            phoneName: String,
            uid: String
        ): Intent {
            val intent = Intent(context, EnrollmentOtpDeviceChoiceActivity::class.java)
            intent.putExtra(IS_FIRST_TRY_ARG_KEY, isFirstTry)
            intent.putExtra(PHONE_NUMBER_ARG_KEY, phoneNumber)
            intent.putExtra(PHONE_NAME_ARG_KEY, phoneName)
            intent.putExtra(UID_ARG_KEY, uid)
            return intent
        }
    }
}
