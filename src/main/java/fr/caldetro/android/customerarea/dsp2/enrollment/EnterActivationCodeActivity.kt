/*
 * Runs the screen where the user types the validation code sent to their phone number, and hands
 * each complete code to EnterActivationCodePresenter. The presenter answers through the View
 * contract. showSuccess leads on to PersonalCodeEnrolmentActivity, sendCodeAgain finishes with a
 * result code of its own, and logoutNow or showSpecificError end the session. The extras written
 * by newIntent carry the enrolment uuid, a first-try flag, the friendly name passed to the next
 * step and the phone number shown in the opening message. Back is disabled, so the user leaves
 * only through these paths or the toolbar close dialog.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.cloudcard.CloudCardActivity
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.helpers.SnackBarHelper
import fr.caldetro.android.customerarea.listeners.AlertDialogListener
import fr.caldetro.android.customerarea.listeners.LightTextWatcher
import fr.caldetro.android.customerarea.listeners.RunnableListener
import fr.caldetro.android.customerarea.utils.DialogUtils

import morpho.ccmid.sdk.data.RegistrationTransaction

class EnterActivationCodeActivity : CloudCardActivity<EnterActivationCodePresenter>(), EnterActivationCodeContract.View {
    override fun instantiatePresenter(): EnterActivationCodePresenter = EnterActivationCodePresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enter_activation_code)
        initToolBar()
        initBackground(android.R.id.content)
        initViews()
        showToast()
    }

    /**
     * Confirms on arrival that a code was sent, naming the number from the extras. The snackbar is
     * skipped only if the formatted text comes out empty.
     */
    private fun showToast() {
        val msg = getString(R.string.dsp2_num_choice_validation_code_sended,
                intent.getStringExtra(EXTRA_PHONE_NUMBER))
        if (!TextUtils.isEmpty(msg)) {
            SnackBarHelper.getSnackBarLong(this, msg).show()
        }
    }

    private fun initToolBar() {
        initToolbar(R.id.toolbar, 7, R.string.dsp2_security).setCloseButtonListener(View.OnClickListener { showDisconnectDialog() })
    }

    fun initViews() {
        // Defaults to true when the extra is absent. On a first try the button gives up with the
        // send-again reason, which ends in sendCodeAgain. On later tries the same button is
        // relabelled and opens the call-advisor dialog instead of asking for a new code.
        val firstTryForOtp = intent.getBooleanExtra(EXTRA_FIRST_TRY, true)

        if (firstTryForOtp) {
            findViewById<View>(R.id.btn_send_number_again)
                .setOnClickListener { presenter.giveUp(EnterActivationCodePresenter.GIVE_UP_REASON_SEND_AGAIN) }
        } else {
            findViewById<TextView>(R.id.btn_send_number_again).text = getString(R.string.dsp2_contact_lcl)
            findViewById<View>(R.id.btn_send_number_again)
                .setOnClickListener { DialogManager().showCallAdvisorStrongAuthentication(this@EnterActivationCodeActivity) }
        }

        val codeEditText = findViewById<EditText>(R.id.validation_code)
        val clearInputView = findViewById<ImageView>(R.id.clear_code_button)

        // Emptying the field also fires the watcher below, which hides this button again.
        clearInputView.setOnClickListener { codeEditText.setText("") }
        codeEditText.addTextChangedListener(object : LightTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                clearInputView.visibility = if (s.isEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable) {
                // Six characters counts as a full code. At that length the progress dialog opens
                // and the code is sent with the uuid from the extras. The check runs on every
                // change, so each further edit while the text stays at six or more characters
                // sends another request.
                if (s.length >= 6) {
                    showProgressDialog()
                    presenter.validateOtp(intent.getStringExtra(EXTRA_UUID), s.toString())
                }
            }
        })
    }

    /**
     * The message is looked up from the error key, falling back to the retry-later string. The
     * logout is done inside the callback given to the dialog rather than at once.
     */
    override fun showSpecificError(messageKey: String, logout: Boolean) {
        DialogUtils.showGenericDialogErrorWithIcon(context,
                wsAlertDelegate.getErrorCMSMessageFromCode(messageKey, R.string.error_retry_later),
                Runnable {
                        if (logout) {
                            logoutDelegate.logout()
                        }
                })
    }

    /**
     * RESULT_OTP_INITIATE_ENROLEMENT differs from RESULT_OK, so the caller can tell a request for
     * a new code apart from a finished enrolment.
     */
    override fun sendCodeAgain() {
        setResult(RESULT_OTP_INITIATE_ENROLEMENT)
        finish()
    }

    /**
     * Reached from the toolbar close button. Confirming gives up with the give-up reason, which
     * ends in logoutNow; declining leaves the screen as it is.
     */
    override fun showDisconnectDialog() {
        val listener = object : AlertDialogListener {
            override fun onClickPositive() {
                presenter.giveUp(EnterActivationCodePresenter.GIVE_UP_REASON_GIVE_UP)
            }

            override fun onClickNegative() {}
        }
        DialogManager().showDisconnectStrongAuthentication(this, listener)
    }

    override fun showSuccess(transaction: RegistrationTransaction) {
        // toggleSoftInput flips the keyboard's current state; it does not force the keyboard
        // hidden.
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)

        // Navigation waits until the snackbar is dismissed, so the success message shows before
        // the personal code screen opens.
        SnackBarHelper.getSnackBarLong(this, getString(R.string.dsp2_activation_code_ok))
                .addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        super.onDismissed(transientBottomBar, event)

                        openPersonalCode(transaction)
                    }
                }).show()
    }

    private fun openPersonalCode(transaction: RegistrationTransaction) {
        startActivityForResult(PersonalCodeEnrolmentActivity.newIntent(context, transaction,
            intent.getStringExtra(EXTRA_FRIENDLY_NAME)),
            REQUEST_PERSONAL_CODE)
    }

    override fun logoutNow() {
        logoutDelegate.logout()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful personal code step ends this screen and passes RESULT_OK up. Any other
        // result leaves the user on code entry.
        if (requestCode == REQUEST_PERSONAL_CODE && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Overriding without calling super turns the back key off here.
     */
    override fun onBackPressed() {}

    companion object {
        private const val EXTRA_UUID = "extra_uuid"
        private const val EXTRA_FIRST_TRY = "extra_first_try"
        private const val EXTRA_FRIENDLY_NAME = "extra_friendly_name"
        private const val EXTRA_PHONE_NUMBER = "extra_phone_number"

        private const val REQUEST_PERSONAL_CODE = 7

        private const val RESULT_OTP_INITIATE_ENROLEMENT = 2

        fun newIntent(context: Context, uuid: String, isFirstTry: Boolean,
                      friendlyName: String, phoneNumber: String) =
            Intent(context, EnterActivationCodeActivity::class.java).apply {
                putExtra(EXTRA_UUID, uuid)
                putExtra(EXTRA_FIRST_TRY, isFirstTry)
                putExtra(EXTRA_FRIENDLY_NAME, friendlyName)
                putExtra(EXTRA_PHONE_NUMBER, phoneNumber)
            }
    }
}
