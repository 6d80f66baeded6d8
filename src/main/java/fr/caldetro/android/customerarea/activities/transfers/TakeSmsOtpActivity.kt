/*
 * Collects an SMS one-time code and either sends it to the presenter for checking or passes it
 * straight to a Paylib transfer confirmation. Callers build the intent with one of the two
 * companion factories, and onCreate reads those extras before wiring the toolbar and input field.
 * Once at least six characters are typed, the text watcher triggers validation. On the presenter
 * path, the presenter answers through displayCodeNotValidated, displayExecuteTransferError or
 * displayConfirmationScreen, and the add-IBAN flag picks which confirmation screen follows.
 */
package fr.caldetro.android.customerarea.activities.transfers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.transfers.beneficiaries.AddBeneficiaryConfirmationActivity
import fr.caldetro.android.customerarea.cloudcard.CloudCardActivity
import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.helpers.KeyboardHelper
import fr.caldetro.android.customerarea.helpers.SnackBarHelper
import fr.caldetro.android.customerarea.listeners.LightTextWatcher
import fr.caldetro.android.customerarea.presentations.contracts.transfers.TakeSmsOtpContract
import fr.caldetro.android.customerarea.presentations.presenters.transfers.TakeSmsOtpPresenter
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView

import java.util.Date

import kotlin.jvm.JvmStatic

class TakeSmsOtpActivity :
    CloudCardActivity<TakeSmsOtpPresenter>(),
    TakeSmsOtpContract.View {
    /**
     * Set from the field whenever its length reaches six or more, and then passed to the
     * presenter.
     */
    private var code = ""
    /**
     * Only assigned outside the Paylib flow, because Paylib intents carry no "enrollmentUid". It
     * is read only on the non-Paylib branch of validateEnteredCode.
     */
    private lateinit var uid: String

    /**
     * Defaults to false when the extra is absent, as with Paylib intents, so the close dialog and
     * the confirmation take the transfer branch.
     */
    private val isComingFromAddIban: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_IS_FROM_ADD_IBAN, false)
    }

    private val isComingFromPaylibTransfer: Boolean by lazy {
        intent.getBooleanExtra("EXTRA_COMING_FROM_PAYLIB", false)
    }

    private lateinit var phoneNumber: String
    private lateinit var mClearInputButton: ImageView
    private lateinit var mCodeEditText: EditText

    /**
     * Read on first access in validateEnteredCode or displayTransferSuccess; both paths stamp the
     * current date on it before forwarding it.
     */
    val info: TempTransferInfo by lazy { intent.getParcelableExtra(EXTRA_INFO) }

    override fun instantiatePresenter() = TakeSmsOtpPresenter()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both factories put this extra, and the !! throws if the activity is started with an
        // intent that lacks it.
        phoneNumber = intent.getStringExtra("phoneNumber")!!
        if (!isComingFromPaylibTransfer) {
            uid = intent.getStringExtra("enrollmentUid")!!
        }

        setContentView(R.layout.activity_take_sms_otp)
        initToolbar(
            R.id.activity_otp_toolbar,
            7,
            if (isComingFromPaylibTransfer) R.string.paylib_toolbar_title else R.string.add_beneficiary_screen_title
        )
            .setCloseButtonListener {
                // Closing asks for confirmation, and the dialog wording depends on whether this is
                // the add-beneficiary flow or a transfer.
                if (isComingFromAddIban) {
                    DialogManager().showStopAddBeneficiaryDialog(this)
                } else {
                    DialogManager().showStopNewTransferDialog(this)
                }
            }
        initBackground(R.id.activity_check_otp_view_main_layout)
        initView()
        showConfirmToast(phoneNumber)
    }

    override fun logout() {
    }

    private fun initView() {
        val errorPlaceHolderView = findViewById<WSErrorPlaceHolderView>(R.id.activity_check_otp_errorPlaceHolderView)
        val viewFlipper = findViewById<ViewFlipper>(R.id.activity_check_otp_viewFlipper)
        val textView = findViewById<TextView>(R.id.activity_check_otp_info)
        val separatorView = findViewById<View>(R.id.activity_opt_separator)
        val cta = findViewById<View>(R.id.btn_send_number_again)

        // Defaults to true, so an intent without this flag behaves like a first attempt.
        if (intent.getBooleanExtra("EXTRA_FIRST_TRY", true)) {
            // Ask the caller to send a new code
            cta.setOnClickListener {
                // The launcher must check for SEND_AGAIN (2) to know that a new SMS was requested;
                // finish hands control back to it.
                setResult(SEND_AGAIN)
                finish()
            }
        } else {
            // Looks up the same view as cta, this time as a TextView, so its label can be replaced
            // with the contact-advisor text.
            val textView = findViewById<TextView>(R.id.btn_send_number_again)
            textView.text = getString(R.string.dsp2_contact_lcl)
            cta.setOnClickListener { DialogManager().showCallAdvisorStrongAuthentication(this@TakeSmsOtpActivity) }
        }

        mClearInputButton = findViewById(R.id.activity_opt_clear_code_button)
        mClearInputButton.setOnClickListener { clearInputAction() }

        mCodeEditText = findViewById(R.id.activity_otp_validation_code)
        mCodeEditText.addTextChangedListener(object : LightTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // INVISIBLE keeps the clear button's space in the layout while the field is empty.
                val isInvisible = s.isEmpty()
                mClearInputButton.visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable) {
                // Fires on every edit while the length is at least six, so typing a seventh
                // character validates again; clearing the field never triggers validation.
                if (s.length >= 6) {
                    code = s.toString()
                    validateEnteredCode()
                }
            }
        })
    }

    private fun showConfirmToast(phoneNumber: String?) {
        // TextUtils.isEmpty treats null and "" alike, so no snackbar appears in either case.
        if (!TextUtils.isEmpty(phoneNumber)) {
            SnackBarHelper.getSnackBarLong(this, getString(R.string.add_new_iban_security_code_sent_footer, phoneNumber)).show()
        }
    }

    private fun validateEnteredCode() {
        // The keyboard is hidden before either navigating or showing progress.
        KeyboardHelper.hideSoftInputFromWindow(this, mCodeEditText)

        if(isComingFromPaylibTransfer) {
            // The Paylib path bypasses the presenter: the typed text goes to the confirmation
            // screen together with the dated transfer info.
            val transferInfo = info.apply { setOperationDate(Date()) }
            startActivity(AddTransferConfirmationActivity.newIntentForPaylibTransferWithOtp(this, transferInfo, mCodeEditText.text.toString()))
        } else {
            // Progress is shown before the call; the presenter replies through the contract
            // methods below.
            showProgressDialog()
            presenter.validateEnteredCode(code, uid, isComingFromAddIban)
        }
    }

    override fun showStrongAuthError(logout: Boolean) {

    }

    private fun clearInputAction() {
        mCodeEditText.setText("")
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {
    }

    override fun displayCodeNotValidated(errorCode: String?) {
        // Maps server error codes to messages. "FCT_PARAMETERS_MISSING" and "FCT_UID_UNKNOWN"
        // share the same text, and a null or unlisted code falls through to the generic error.
        when (errorCode) {
            "FCT_PARAMETERS_MISSING" -> wsAlertDelegate.showError(getString(R.string.add_iban_missing_param))
            "FCT_TRY_EXCEEDED" -> wsAlertDelegate.showError(getString(R.string.add_iban_try_exceeded))
            "FCT_OTP_EXPIRED" -> wsAlertDelegate.showError(getString(R.string.add_iban_opt_expire))
            "FCT_UID_UNKNOWN" -> wsAlertDelegate.showError(getString(R.string.add_iban_missing_param))
            "FCT_CODE_INCORRECT" -> wsAlertDelegate.showError(getString(R.string.add_iban_error_code))
            else -> wsAlertDelegate.showError(getString(R.string.cms_error_generic))
        }
    }

    override fun displayExecuteTransferError(throwable: Throwable) {
        // Hands the throwable to the base class's network error display.
        this.showNetworkError(throwable)
    }

    override fun displayWaitingScreen(requestId: String, uid: String, deviceName: String?) {
    }

    override fun displayConfirmationScreen() {
        // Reached after the presenter reports success. The add-IBAN flow opens the beneficiary
        // confirmation; every other flow opens the transfer confirmation.
        if (isComingFromAddIban) {
            AddBeneficiaryConfirmationActivity.startActivity(context)
        } else {
            displayTransferSuccess()
        }
    }

    private fun displayTransferSuccess() {
        // The same info object is stamped with the current date before the confirmation intent is
        // built.
        val transferInfo = info.apply { setOperationDate(Date()) }
        startActivity(AddTransferConfirmationActivity.newIntent(this, transferInfo, true))
    }

    companion object {
        const val EXTRA_IS_FROM_ADD_IBAN = "EXTRA_IS_FROM_ADD_IBAN"
        const val EXTRA_INFO = "extra_info"
        const val SEND_AGAIN = 2

        /**
         * This factory is for the non-Paylib flow and always supplies the uid that onCreate
         * requires; transferInfo may be null.
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            phoneNumber: String,
            uid: String,
            isFirstTry: Boolean,
            shouldAddIban: Boolean,
            transferInfo: TempTransferInfo?
        ): Intent {
            val intent = Intent(context, TakeSmsOtpActivity::class.java)
            intent.putExtra("phoneNumber", phoneNumber)
            intent.putExtra("enrollmentUid", uid)
            intent.putExtra("EXTRA_FIRST_TRY", isFirstTry)
            intent.putExtra(EXTRA_IS_FROM_ADD_IBAN, shouldAddIban)
            intent.putExtra(EXTRA_INFO, transferInfo)
            return intent
        }

        // Paylib transfers carry no enrollment uid
        @JvmStatic
        fun newIntentForPaylibTransfer(context: Context, phoneNumber: String, transferInfo: TempTransferInfo?, isFirstTry: Boolean): Intent {
            // This intent leaves out "enrollmentUid" and EXTRA_IS_FROM_ADD_IBAN, so
            // isComingFromAddIban reads false for it.
            val intent = Intent(context, TakeSmsOtpActivity::class.java)
            intent.putExtra("phoneNumber", phoneNumber)
            intent.putExtra("EXTRA_COMING_FROM_PAYLIB", true)
            intent.putExtra("EXTRA_FIRST_TRY", isFirstTry)
            intent.putExtra(EXTRA_INFO, transferInfo)
            return intent
        }
    }
}
