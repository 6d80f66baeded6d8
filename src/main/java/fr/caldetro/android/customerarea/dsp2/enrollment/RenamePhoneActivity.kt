/*
 * Lets the user name the phone being enrolled before choosing a phone number. The field starts
 * with the device name. Every text change and each resume sends the text to RenamePhonePresenter,
 * which sets the controls through showClearButton, showContinueButton and showError. Continue
 * launches PhoneNumberChoiceActivity with the eligibility model and the typed name, and an OK
 * result from it is passed back to this screen's caller.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.core.network.models.authentication.login.AuthentificationForte
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.listeners.AlertDialogListener
import fr.caldetro.android.customerarea.listeners.LightTextWatcher
import fr.caldetro.android.customerarea.utils.SettingsUtils
import fr.caldetro.android.customerarea.views.PaletteButton

class RenamePhoneActivity : BaseActivity<RenamePhonePresenter>(), RenamePhoneContract.View {
    companion object {
        /**
         * Builds the launch intent. The eligibility model goes under
         * "eligibility_view_model_extra", which onCreate reads back, and the strong-auth object
         * goes under "extra_auth".
         */
        fun newIntent(context: Context, viewModel: EligibilityViewModel, auth: AuthentificationForte): Intent {
            return Intent(context, RenamePhoneActivity::class.java).apply {
                putExtra("eligibility_view_model_extra", viewModel)
                putExtra("extra_auth", auth)
            }
        }
    }

    private lateinit var phoneNameTextField: EditText
    private lateinit var continueButton: PaletteButton
    private lateinit var clearButton: ImageView
    private lateinit var errorMessage: TextView
    private lateinit var eligibilityViewModel: EligibilityViewModel

    override fun instantiatePresenter(): RenamePhonePresenter {
        return RenamePhonePresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_rename_phone)

        initToolBar()
        initBackground(android.R.id.content)
        initViews()
        eligibilityViewModel = intent.getParcelableExtra("eligibility_view_model_extra")
    }

    private fun initToolBar() {
        // 3: close icon on the toolbar's left button
        initToolbar(R.id.toolbar, 3, R.string.dsp2_security).setCloseButtonListener {
            // A positive answer logs out through the inherited logoutDelegate; a negative answer
            // does nothing and leaves the user on this screen.
            val logoutListener = object : AlertDialogListener {
                override fun onClickPositive() {
                    logoutDelegate.logout()
                }

                override fun onClickNegative() {
                    //Nothing to do
                }
            }
            DialogManager().showDisconnectStrongAuthentication(this@RenamePhoneActivity, logoutListener)
        }
    }

    private fun initViews() {
        phoneNameTextField = findViewById(R.id.phone_name)
        continueButton = findViewById(R.id.rename_phone_continue_button)
        clearButton = findViewById(R.id.rename_phone_clear_button)
        errorMessage = findViewById(R.id.rename_phone_error_text)

        // The field is filled before the watcher is attached, so this first setText does not
        // trigger checkPhoneName; onResume runs the first check instead.
        setPhoneName()

        phoneNameTextField.addTextChangedListener(object : LightTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                checkPhoneName()
            }
        })

        clearButton.setOnClickListener {
            // Setting null empties the field, which fires the watcher. The presenter then sees an
            // empty name, hides this button and disables Continue.
            phoneNameTextField.setText(null)
        }

        continueButton.setOnClickListener {
            val intent = PhoneNumberChoiceActivity.newIntentForOther(this, eligibilityViewModel,
                  phoneNameTextField.text.toString())
            // Request code 1 is the one matched in onActivityResult.
            startActivityForResult(intent, 1)
        }
    }

    override fun onResume() {
        super.onResume()

        // Sets the button and error states for the current text, including the prefilled device
        // name on first display.
        checkPhoneName()
    }

    private fun checkPhoneName() {
        val phoneName = phoneNameTextField.text.toString()
        presenter.checkPhoneName(phoneName)
    }

    private fun setPhoneName() {
        val deviceName = SettingsUtils.getDeviceName(contentResolver)
        phoneNameTextField.setText(deviceName)
        // Places the cursor after the prefilled name so that typing appends to it.
        phoneNameTextField.setSelection(deviceName.length)
    }

    override fun showContinueButton(visible: Boolean) {
        // Enables or disables the button rather than hiding it.
        continueButton.isEnabled = visible
    }

    override fun showClearButton(visible: Boolean) {
        clearButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showError(visible: Boolean) {
        // INVISIBLE, unlike the GONE used for the clear button, keeps the message's space in the
        // layout, so showing it does not shift the views.
        errorMessage.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            // Only RESULT_OK is handled: it is forwarded to this screen's caller and the screen
            // closes. Any other result leaves the user here to edit the name.
            when (resultCode) {
                Activity.RESULT_OK -> {
                    setResult(resultCode)
                    finish()
                }
            }
        }
    }
}
