/*
 * Code entry screen shared by subclasses, which only supply the toolbar title. The caller fills
 * the launch intent with applyExtra, and the lazy properties read those extras on first use,
 * falling back to an empty string, true or UNKNOWN. onCreate sets the shared layout and then calls
 * initToolbar and initView, both open for subclasses to change. Once the input holds six
 * characters, validateOtp goes to the presenter; its success callbacks close the screen, and its
 * error callbacks hide the progress dialog and show the network error.
 */
package fr.caldetro.android.customerarea.strongauth.activities

import android.content.Intent
import android.os.Bundle
import android.widget.Button

import androidx.core.widget.doAfterTextChanged

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.core.network.requests.card.FinalizeMfaAndExecuteOperationVCMutation
import fr.caldetro.android.customerarea.core.network.requests.transfer.FinalizeMfaAndExecuteOperationMutation
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.strongauth.presentations.contracts.TakeSmsOtpContract
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.TakeSmsOtpPresenter
import fr.caldetro.android.customerarea.widget.TitleSeparator
import fr.caldetro.simba.edittext.EditTextView

import morpho.ccmid.sdk.data.RegistrationTransaction

/**
 * Entry of the code received by SMS for a strong authentication. The code is sent to the
 * presenter as soon as it has its full length. "Send again" closes the screen with result code 2,
 * so the phone selection screen can ask for a new code; a finalized operation closes it with
 * RESULT_OK.
 */
abstract class AbstractSmsOtpActivity<P : TakeSmsOtpPresenter> : BaseActivity<P>(), TakeSmsOtpContract.TakeSmsOtpView {

    val phone: String by lazy { intent.getStringExtra(EXTRA_PHONE).orEmpty() }
    val referenceId: String by lazy { intent.getStringExtra(EXTRA_MFA_REFERENCE_ID).orEmpty() }
    /**
     * Read from EXTRA_FIRST_TRY; when the extra is absent the value is true.
     */
    val isInEnrolmentProcess: Boolean by lazy { intent.getBooleanExtra(EXTRA_FIRST_TRY, true) }
    /**
     * A missing extra, or one of another type, gives UNKNOWN instead of a cast failure.
     */
    val operationType: BaseStrongAuthPresenter.OperationType by lazy {
        (intent.getSerializableExtra(EXTRA_OPERATION_TYPE) as? BaseStrongAuthPresenter.OperationType)
            ?: BaseStrongAuthPresenter.OperationType.UNKNOWN
    }

    /**
     * These view lookups run on first access, so they must not be touched before setContentView in
     * onCreate.
     */
    val titleSeparator: TitleSeparator by lazy { findViewById(R.id.view_title_separator) }
    val otpInput: EditTextView by lazy { findViewById(R.id.otp_input) }
    val sendAgain: Button by lazy { findViewById(R.id.btn_send_again) }

    abstract fun getToolbarTitle(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_abstract_sms_otp_strong_auth)
        initBackground(android.R.id.content)
        initToolbar()
        initView()
    }

    open fun initToolbar() {
        initToolbar(R.id.activity_otp_toolbar, 3, getToolbarTitle()).setCloseButtonListener { onExitClicked() }
    }

    open fun initView() {
        titleSeparator.title = getString(R.string.transfer_otp_code_title)
        otpInput.helperText = getString(R.string.strongauth_sms_otp_sent_to, phone)
        // With the length capped at six, the check below fires when the sixth character arrives:
        // typing 12345 does nothing, and 123456 hides the keyboard, shows the progress dialog and
        // starts validation.
        otpInput.maxLength = OTP_LENGTH
        otpInput.textInput.doAfterTextChanged { editable ->
            val code = editable?.toString().orEmpty()
            if (code.length >= OTP_LENGTH) {
                otpInput.hideKeyboard()
                showProgressDialog()
                // The reference id and operation type come from the launch extras, so an intent
                // built without applyExtra sends an empty id and UNKNOWN.
                presenter.validateOtp(referenceId, code, operationType)
            }
        }
        sendAgain.setOnClickListener { sendCodeAgain() }
    }

    override fun onExitClicked() {
        DialogManager().showStopNewTransferDialog(this, DialogManager.CANCEL_NEW_TRANSFER_TAG)
    }

    //region TakeSmsOtpContract.TakeSmsOtpView
    override fun onValidateSuccess(data: RegistrationTransaction) {
        // Only the enrolment screen receives a registration transaction.
    }

    /**
     * Both finalization callbacks end the same way, so the caller gets RESULT_OK whichever
     * mutation finalized the operation.
     */
    override fun onValidateSuccess(data: FinalizeMfaAndExecuteOperationMutation.Data) {
        hideProgressDialog()
        setResult(RESULT_OK)
        finish()
    }

    override fun onValidateSuccessVirtualCard(data: FinalizeMfaAndExecuteOperationVCMutation.Data) {
        hideProgressDialog()
        setResult(RESULT_OK)
        finish()
    }

    override fun onValidateError(error: Throwable) {
        hideProgressDialog()
        // Clearing the field lets the customer type a new code; an empty text is under six
        // characters, so clearing does not start validation again.
        otpInput.text = ""
        showNetworkError(error)
    }

    override fun logoutNow() {
        logoutDelegate.logout()
    }

    override fun sendCodeAgain() {
        setResult(RESULT_SEND_AGAIN)
        finish()
    }

    override fun onGetOtpCodeSuccess(code: String) {
        // The code fetched by the presenter lands in the field, where the six-character check
        // decides whether validation starts.
        otpInput.text = code
    }

    override fun onGetOtpCodeError(error: Throwable) {
        // The progress dialog is hidden here too, since it may still be showing when the code
        // fetch fails.
        hideProgressDialog()
        showNetworkError(error)
    }
    //endregion

    companion object {
        const val OTP_LENGTH = 6
        /** Result code asking the phone selection screen for a new code. */
        const val RESULT_SEND_AGAIN = 2
        const val EXTRA_PHONE = "EXTRA_PHONE"
        const val EXTRA_MFA_REFERENCE_ID = "EXTRA_MFA_REFERENCE_ID"
        const val EXTRA_FIRST_TRY = "EXTRA_FIRST_TRY"
        const val EXTRA_OPERATION_TYPE = "EXTRA_OPERATION_TYPE"

        /**
         * Writes the four extras onto the given intent and returns that same intent for chaining;
         * the keys are the ones the lazy properties read back.
         */
        @JvmStatic
        fun applyExtra(
            originIntent: Intent,
            mPhone: String,
            mfaReferenceId: String,
            isInEnrolmentProcess: Boolean,
            operationType: BaseStrongAuthPresenter.OperationType
        ): Intent = originIntent.apply {
            putExtra(EXTRA_PHONE, mPhone)
            putExtra(EXTRA_MFA_REFERENCE_ID, mfaReferenceId)
            putExtra(EXTRA_FIRST_TRY, isInEnrolmentProcess)
            putExtra(EXTRA_OPERATION_TYPE, operationType)
        }
    }
}
