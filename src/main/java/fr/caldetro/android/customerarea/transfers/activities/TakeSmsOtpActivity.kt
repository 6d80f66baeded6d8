/*
 * Collects an SMS one-time code for one of three flows: adding a beneficiary IBAN, ordering a
 * cheque book, or executing a Paylib transfer. The companion factories write the intent extras,
 * and the lazy fields read them back. Once the input holds six characters, validate passes the
 * code to the presenter. The presenter then calls back displayCodeNotValidated,
 * displayExecuteTransferError or one of the confirmation methods, which pick the next screen from
 * the same flags. Back presses are swallowed, so the close button's stop dialog and the "send
 * again" link are the only exits the user gets.
 */
package fr.caldetro.android.customerarea.transfers.activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.content.IntentCompat
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.activities.synthesis.SynthesisActivity
import fr.caldetro.android.customerarea.activities.transfers.beneficiaries.AddBeneficiaryConfirmationActivity
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.helpers.KeyboardHelper
import fr.caldetro.android.customerarea.helpers.SnackBarHelper
import fr.caldetro.android.customerarea.transfers.presentations.contracts.TakeSmsOtpContract
import fr.caldetro.android.customerarea.transfers.presentations.presenters.TakeSmsOtpPresenter
import fr.caldetro.android.customerarea.widget.TitleSeparator
import fr.caldetro.simba.edittext.EditTextView
import kotlin.jvm.JvmStatic

class TakeSmsOtpActivity :
    BaseActivity<TakeSmsOtpPresenter>(), TakeSmsOtpContract.View, EditTextView.Listener {
    /**
     * The !! makes the first read throw if the extra is missing.
     */
    private val phoneNumber: String by lazy {
        intent.getStringExtra(EXTRA_PHONE_NUMBER)!!
    }
    /**
     * Paylib intents never carry this extra, so it must only be read on the non-Paylib path, as
     * validateEnteredCode does.
     */
    private val uuid: String by lazy {
        intent.getStringExtra(EXTRA_ENROLLMENT_UID)!!
    }
    private val titleSeparator: TitleSeparator by lazy {
        findViewById(R.id.view_title_separator)
    }
    private val input: EditTextView by lazy {
        findViewById(R.id.otp_input)
    }
    private val sendAgain: TextView by lazy {
        findViewById(R.id.btn_send_again)
    }
    private val isComingFromAddIban: Boolean by lazy {
        intent.getBooleanExtra(
            EXTRA_IS_FROM_ADD_IBAN,
            false
        )
    }
    /**
     * Only newIntentForChequeBook sets this extra; other intents fall back to false.
     */
    private val isComingFromCheque: Boolean by lazy {
        intent.getBooleanExtra(
            EXTRA_IS_FROM_CHEQUE,
            false
        )
    }

    val isComingFromPaylibTransfer: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_COMING_FROM_PAYLIB, false)
    }

    /**
     * Read only on the Paylib path; the factories accept a null transferInfo, and reading this
     * field then would throw.
     */
    val info: TempTransferInfo by lazy {
        IntentCompat.getParcelableExtra(intent, EXTRA_INFO, TempTransferInfo::class.java)!!
    }

    /**
     * Holds the last text accepted by validate; the Paylib path reads input.text directly instead.
     */
    private var code = ""
    override fun instantiatePresenter(): TakeSmsOtpPresenter {
        return TakeSmsOtpPresenter()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back navigation is swallowed on this screen
        onBackPressedDispatcher.addCallback(this, true) {
            onBackInvoked()
        }
        // Must come before initView, because the lazy view fields call findViewById on first
        // access and find nothing until the layout is set.
        setContentView(R.layout.activity_abstract_sms_otp_strong_auth)
        initView()

        showConfirmToast(phoneNumber)
    }

    private fun initView() {
        initBackground(R.id.main_container)
        // Paylib takes precedence over add-IBAN: with both flags true, the Paylib title is shown;
        // with neither, the cheque title is used.
        initToolbar(
            R.id.activity_otp_toolbar,
            7,
            if (isComingFromPaylibTransfer) R.string.paylib_toolbar_title else if (isComingFromAddIban) R.string.add_beneficiary_screen_title else R.string.title_activity_cheque
        ).setCloseButtonListener {
            // The positive button of either dialog is handled in onClick below.
            if (isComingFromAddIban) {
                DialogManager().showStopAddBeneficiaryDialogRounded(
                    this@TakeSmsOtpActivity
                )
            } else {
                DialogManager().showStopNewTransferDialog(
                    this@TakeSmsOtpActivity,
                    "popupCancelNewTransferTag"
                )
            }
        }
        titleSeparator.title = getString(R.string.transfer_otp_code_title)
        sendAgain.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        // Defaults to true when the extra is absent. On the first try, "send again" returns
        // SEND_AGAIN and finishes, leaving the caller to resend; on later tries it offers a call
        // to an advisor instead.
        val isFistTry = intent.getBooleanExtra(EXTRA_FIRST_TRY, true)
        if (isFistTry) {
            sendAgain.setOnClickListener {
                setResult(SEND_AGAIN)
                finish()
            }
        } else {
            sendAgain.text = getString(R.string.dsp2_contact_lcl)
            sendAgain.setOnClickListener {
                DialogManager().showCallAdvisorStrongAuthentication(
                    this@TakeSmsOtpActivity
                )
            }
        }

        // Routes the input's validate and closeButtonClicked events to this activity.
        input.listener = this
    }

    /**
     * These contract callbacks have no effect on this screen.
     */
    override fun logout() {
        // do nothing
    }

    override fun displayWaitingScreen(requestId: String, uid: String, deviceName: String?) {
        // do nothing
    }

    override fun showStrongAuthError(logout: Boolean) {
        // do nothing
    }

    private fun showConfirmToast(phone: String?) {
        // Skips the snackbar when the phone is null or empty.
        if (!TextUtils.isEmpty(phone)) {
            SnackBarHelper.getSnackBarLong(
                this,
                getString(R.string.add_new_iban_security_code_sent_footer, phone)
            ).show()
        }
    }

    private fun validateEnteredCode() {
        // Paylib sends input.text without a progress dialog; the other flows show one and send the
        // stored code with the enrollment uid and both flags.
        KeyboardHelper.hideSoftInputFromWindow(this, input)
        if (isComingFromPaylibTransfer) {
            presenter.executePaylibTransfer(info, input.text)
        } else {
            showProgressDialog()
            presenter.validateEnteredCode(code, uuid, isComingFromAddIban, isComingFromCheque)
        }
    }

    override fun displayCodeNotValidated(errorCode: String?) {
        // Clears the field so the user retypes the whole code; the error text is then set on the
        // emptied input.
        input.text = ""
        val error = when (errorCode) {
            "FCT_PARAMETERS_MISSING" -> {
                getString(R.string.add_iban_missing_param)
            }

            "FCT_TRY_EXCEEDED" -> {
                getString(R.string.add_iban_try_exceeded)
            }

            "FCT_OTP_EXPIRED" -> {
                getString(R.string.add_iban_opt_expire)
            }

            "FCT_UID_UNKNOWN" -> {
                // Shares the missing-parameter message with FCT_PARAMETERS_MISSING; a null or
                // unlisted code falls to the generic message.
                getString(R.string.add_iban_missing_param)
            }

            "FCT_CODE_INCORRECT" -> {
                getString(R.string.add_iban_error_code)
            }

            else -> {
                getString(R.string.cms_error_generic)
            }
        }
        input.errorText = error
    }

    override fun displayExecuteTransferError(throwable: Throwable) {
        showNetworkError(throwable)
    }

    override fun displayConfirmationScreen() {
        // Add-IBAN opens the confirmation screen without finishing this one, and cheque returns
        // RESULT_OK to the caller. A non-Paylib intent with neither flag does nothing here.
        if (isComingFromAddIban) {
            startActivity(AddBeneficiaryConfirmationActivity.newIntent(context))
        } else if (isComingFromCheque) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun displayPaylibTransferConfirmation() {
        TransferHomeActivity.startActivityForTransferConfirmation(this, info)
    }

    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)
        // Neutral only dismisses the dialog. Positive leaves the flow: Paylib and add-IBAN go back
        // to the transfer home, and every other flow goes to the synthesis screen.
        when (which) {
            DialogInterface.BUTTON_NEUTRAL -> dialog.dismiss()
            DialogInterface.BUTTON_POSITIVE -> {
                if (isComingFromPaylibTransfer || isComingFromAddIban) {
                    TransferHomeActivity.backToActivity(this@TakeSmsOtpActivity)
                } else {
                    SynthesisActivity.backToActivity(this@TakeSmsOtpActivity)
                }
            }
        }
    }

    override fun validate(text: String): Boolean {
        // Example: "12345" is ignored, while "123456" is stored and submitted. The method returns
        // true in every case.
        if (text.length >= 6) {
            code = text
            validateEnteredCode()
        }
        return true
    }

    override fun closeButtonClicked() {
        // do nothing
    }

    fun onBackInvoked() {
        // do nothing
    }

    companion object {
        private const val EXTRA_PHONE_NUMBER = "phoneNumber"
        private const val EXTRA_ENROLLMENT_UID = "enrollmentUid"
        private const val EXTRA_FIRST_TRY = "EXTRA_FIRST_TRY"
        const val EXTRA_IS_FROM_ADD_IBAN: String = "EXTRA_IS_FROM_ADD_IBAN"
        const val EXTRA_IS_FROM_CHEQUE: String = "EXTRA_IS_FROM_CHEQUE"
        private const val EXTRA_COMING_FROM_PAYLIB = "EXTRA_COMING_FROM_PAYLIB"
        const val EXTRA_INFO: String = "extra_info"
        /**
         * Result code for "send again", distinct from RESULT_OK (-1) and RESULT_CANCELED (0).
         */
        const val SEND_AGAIN: Int = 2

        @JvmStatic
        fun newIntent(
            context: Context,
            phoneNumber: String,
            uid: String,
            isFirstTry: Boolean,
            shouldAddIban: Boolean,
            transferInfo: TempTransferInfo?
        ): Intent {
            // Leaves the cheque and Paylib extras unset, so those flags read false.
            val intent =
                Intent(context, TakeSmsOtpActivity::class.java)
            intent.putExtra(EXTRA_PHONE_NUMBER, phoneNumber)
            intent.putExtra(EXTRA_ENROLLMENT_UID, uid)
            intent.putExtra(EXTRA_FIRST_TRY, isFirstTry)
            intent.putExtra(EXTRA_IS_FROM_ADD_IBAN, shouldAddIban)
            intent.putExtra(EXTRA_INFO, transferInfo)
            return intent
        }

        @JvmStatic
        fun newIntentForChequeBook(
            context: Context,
            phoneNumber: String,
            uid: String,
            isFirstTry: Boolean,
            transferInfo: TempTransferInfo?
        ): Intent {
            // Passes shouldAddIban as false, so displayConfirmationScreen reaches the cheque
            // branch and finishes with RESULT_OK.
            val intent = newIntent(context, phoneNumber, uid, isFirstTry, false, transferInfo)
            intent.putExtra(EXTRA_IS_FROM_CHEQUE, true)
            return intent
        }

        @JvmStatic
        fun newIntentForPaylibTransfer(
            context: Context,
            phoneNumber: String,
            transferInfo: TempTransferInfo?,
            isFirstTry: Boolean
        ): Intent {
            // Writes no enrollment uid and no add-IBAN flag; uuid is never read, because
            // validateEnteredCode takes the Paylib branch.
            val intent =
                Intent(context, TakeSmsOtpActivity::class.java)
            intent.putExtra(EXTRA_PHONE_NUMBER, phoneNumber)
            intent.putExtra(EXTRA_COMING_FROM_PAYLIB, true)
            intent.putExtra(EXTRA_FIRST_TRY, isFirstTry)
            intent.putExtra(EXTRA_INFO, transferInfo)
            return intent
        }
    }
}
