/*
 * Screen for entering the SMS code during DSP2 enrollment, on top of AbstractSmsOtpActivity and
 * driven by an EnrollmentOtpCodePresenter. When validation succeeds it launches
 * PersonalCodeEnrolmentActivity, and when that screen returns RESULT_OK it returns RESULT_OK
 * itself and finishes. Validation errors are mapped by raw error code to alert messages, and some
 * of those alerts then cancel the enrollment through the presenter. Resending, quitting and
 * calling the advisor go through buttons and dialogs, and each cancellation passes a label string
 * to cancelEnrollment.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment.activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.dsp2.enrollment.presentations.presenter.EnrollmentOtpCodePresenter
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.strongauth.activities.AbstractSmsOtpActivity
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter

import morpho.ccmid.sdk.data.RegistrationTransaction

class EnrollmentOtpCodeActivity : AbstractSmsOtpActivity<EnrollmentOtpCodePresenter>() {
    /**
     * Registered in a property initializer so that registration happens during construction,
     * before the activity is started, as the Activity Result API requires.
     */
    val personalCodeEnrolment: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onPersonalCodeEnrolmentActivityResult(result)
    }

    public override fun instantiatePresenter(): EnrollmentOtpCodePresenter {
        return EnrollmentOtpCodePresenter()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so coming back from the personal code screen sends the page again.
        xitiManager.sendPage("Connexion::DSP2::Enrolement::Etape4_saisir_code_activation")
    }

    override fun getToolbarTitle() = getString(R.string.dsp2_security)

    override fun initView() {
        super.initView()
        // The extra defaults to true, so an intent without it behaves as a first try and the
        // button cancels with the label "Renvoi OTP"; on a later try the button is relabelled and
        // opens the call-advisor dialog instead.
        if (intent.getBooleanExtra("EXTRA_FIRST_TRY", true)) {
            sendAgain.setOnClickListener {
                showProgressDialog()
                presenter.cancelEnrollment("Renvoi OTP")
                xitiManager.sendAction("Connexion::DSP2::Enrolement::Clic_Etape4_me_renvoyer_un_code")
            }
        } else {
            sendAgain.text = getString(R.string.dsp2_contact_lcl)
            sendAgain.setOnClickListener {
                DialogManager()
                    .showCallAdvisorStrongAuthentication(sendAgain.context, supportFragmentManager)
            }
        }
    }

    override fun initToolbar() {
        initToolbar(
            R.id.activity_otp_toolbar,
            7,
            getToolbarTitle()
        ).setCloseButtonListener { onExitClicked() }
    }

    override fun onValidateSuccess(data: RegistrationTransaction) {
        openPersonalCode(data)
    }

    fun openPersonalCode(data: RegistrationTransaction) {
        // A missing phone-name extra becomes an empty string.
        val tempName: String = intent.getStringExtra(EXTRA_PHONE_NAME).orEmpty()

        // This local intent shadows the activity's intent property for the rest of the method;
        // referenceId comes from the base class.
        val intent = PersonalCodeEnrolmentActivity.newIntent(context, data, tempName, referenceId)
        personalCodeEnrolment.launch(intent)
    }

    override fun onValidateError(error: Throwable) {
        val errorCode = ApolloResponseException.getRawErrorCode(error)
        // For example, "FCT_OTP_EXPIRED" shows error.message (or add_iban_try_exceeded when it is
        // null) and, once the alert callback runs, cancels with "OTP Expire", while "TRY_EXCEEDED"
        // cancels with "Saisie code OTP invalide"; any other code goes to the base class.
        when (errorCode) {
            "CODE_INCORRECT", "FCT_CODE_INCORRECT" -> {
                // No callback is passed, so a wrong code only shows the alert and nothing is
                // cancelled.
                wsAlertDelegate.showError(
                    error.message ?: getString(R.string.add_iban_error_code)
                )
            }
            "FCT_TRY_EXCEEDED", "FCT_OTP_EXPIRED", "TRY_EXCEEDED", "EXPIRED" -> {
                wsAlertDelegate.showError(
                    error.message ?: getString(R.string.add_iban_try_exceeded)
                ) {
                    val xitiAction = if (errorCode == "EXPIRED" || errorCode == "FCT_OTP_EXPIRED") "OTP Expire" else "Saisie code OTP invalide"
                    showProgressDialog()
                    presenter.cancelEnrollment(xitiAction)
                }
            }
            "FCT_PARAMETERS_MISSING", "FCT_UID_UNKNOWN" -> {
                // Ignores error.message and always shows the generic string.
                wsAlertDelegate.showError(
                    getString(R.string.transfer_otp_unknown)
                )
            }
            else -> super.onValidateError(error)
        }
    }

    override fun onExitClicked() {
        // Only asks for confirmation; the cancellation happens in onClick when a dialog tagged
        // "dsp2Dialog" gets the positive button.
        DialogManager().showDisconnectStrongAuthentication(context, supportFragmentManager)
    }

    override fun logoutNow() {
        logoutDelegate.logout()
    }

    override fun onGetOtpCodeError(error: Throwable) {
        // No used
    }

    override fun onActivationSuccess() {
        // No used
    }

    override fun onActivationError(error: Throwable) {
        // No used
    }

    override fun onPollingSuccess() {
        // No used
    }

    override fun onPollingError(error: Throwable) {
    }

    override fun sendCodeAgain() {
        // The send-again result code goes back to the launching screen and is distinct from
        // RESULT_OK and RESULT_CANCELED.
        setResult(RESULT_SEND_AGAIN)
        // Finishing straight after setResult delivers RESULT_SEND_AGAIN to the launching screen.
        finish()
    }

    override fun onComparePinSuccess(password: String) {
        // No used
    }

    override fun onGetOtpCodeSuccess(code: String) {
        // No used
    }

    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        // A positive press acts by dialog tag, and an unknown tag does nothing, not even dismiss;
        // any other button just dismisses the dialog.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            when (dialog.tag) {
                "dsp2Dialog" -> {
                    showProgressDialog()
                    xitiManager.sendAction("Connexion::DSP2::Enrolement::Clic_Deconnexion_Confirmer")
                    presenter.cancelEnrollment("Abandon parcours")
                }
                "dialPhoneDialog" -> {
                    callAdvisor()
                }
            }
        } else {
            dialog.dismiss()
        }
    }

    fun onPersonalCodeEnrolmentActivityResult(result: ActivityResult) {
        // Any other result, including a cancel, leaves this screen open.
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    fun callAdvisor() {
        val callIntent = Intent(Intent.ACTION_DIAL)
        //Default advisor number to call
        callIntent.data = Uri.parse("tel:" + context.getString(R.string.default_advisor_phone))
        context.startActivity(callIntent)
    }

    override fun showMpinError(errorMessage: String?) {
    }

    companion object {
        const val EXTRA_PHONE_NAME = "extra_phone_name"

        /**
         * Adds the base extras through applyExtra with a CONNECTION operation type, turning a null
         * initUid into an empty string, then adds the phone name that openPersonalCode reads back.
         */
        fun newIntent(context: Context, initUid: String?, isFirstTry: Boolean, phoneName: String, phone: String): Intent {
            val intent = AbstractSmsOtpActivity.applyExtra(
                Intent(context, EnrollmentOtpCodeActivity::class.java),
                phone,
                initUid.orEmpty(),
                isFirstTry,
                BaseStrongAuthPresenter.OperationType.CONNECTION
            )
            intent.putExtra(EXTRA_PHONE_NAME, phoneName)
            return intent
        }
    }
}
