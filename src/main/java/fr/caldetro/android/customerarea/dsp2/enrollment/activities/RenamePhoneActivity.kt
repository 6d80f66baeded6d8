/*
 * Screen where the user names this device during enrollment. The name field is prefilled with the
 * device's settings name and validated through the presenter. showContinueButton and showError are
 * the contract's View callbacks, which toggle the Continue button and set the field's error text.
 * Continue hands the eligibility data and the typed name to PhoneNumberChoiceActivity, and an OK
 * result from that screen is passed back to this screen's caller. The toolbar close button opens a
 * disconnect sheet whose positive answer logs out.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment.activities

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.dsp2.enrollment.EligibilityViewModel
import fr.caldetro.android.customerarea.dsp2.enrollment.presentations.contracts.RenamePhoneContract
import fr.caldetro.android.customerarea.dsp2.enrollment.presentations.presenter.RenamePhonePresenter
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.utils.SettingsUtils
import fr.caldetro.simba.edittext.EditTextView

class RenamePhoneActivity : BaseActivity<RenamePhonePresenter>(),
    RenamePhoneContract.View {

    companion object {
        private const val EXTRA_ELIGIBILITY_VIEW_MODEL = "eligibility_view_model_extra"

        /**
         * Use this builder to start the screen, since onCreate requires the parcelable extra it
         * sets.
         */
        fun newIntent(context: Context, viewModel: EligibilityViewModel): Intent =
            Intent(context, RenamePhoneActivity::class.java)
                .putExtra(EXTRA_ELIGIBILITY_VIEW_MODEL, viewModel)
    }

    override fun instantiatePresenter(): RenamePhonePresenter {
        return RenamePhonePresenter()
    }

    lateinit var phoneNameTextField: EditTextView
    lateinit var continueButton: Button
    lateinit var eligibilityViewModel: EligibilityViewModel

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started. Results are forwarded to onPhoneChoiceResult.
     */
    private val phoneChoice: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> onPhoneChoiceResult(result) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rename_phone)
        initToolBar()
        initBackground(android.R.id.content)
        initViews()
        // This is read after initViews, which works because eligibilityViewModel is read only
        // inside the Continue click handler. The !! throws if the intent lacks the extra.
        eligibilityViewModel =
            IntentCompat.getParcelableExtra(intent, EXTRA_ELIGIBILITY_VIEW_MODEL, EligibilityViewModel::class.java)!!
    }

    fun initToolBar() {
        initToolbar(R.id.toolbar, 3, R.string.dsp2_security)
            .setCloseButtonListener {
                DialogManager().showDisconnectStrongAuthentication(this, supportFragmentManager)
            }
    }

    /**
     * Handles the disconnect sheet opened from the toolbar close button. The positive button
     * records the confirmation and logs out, and any other button only dismisses the sheet.
     */
    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            xitiManager.sendAction("Connexion::DSP2::Enrolement::Clic_Deconnexion_Confirmer")
            logoutDelegate.logout()
        } else {
            dialog.dismiss()
        }
    }

    /**
     * Initialize all the views.
     */
    fun initViews() {
        xitiManager.sendPage("Connexion::DSP2::Enrolement::Etape2_nom_appareil_confiance")
        phoneNameTextField = findViewById(R.id.phone_name)
        continueButton = findViewById(R.id.rename_phone_continue_button)
        setPhoneName()
        // The field's validator delegates to checkPhoneName, so every validation sends the current
        // text to the presenter.
        phoneNameTextField.listener = object : EditTextView.Listener {
            override fun validate(text: String): Boolean = checkPhoneName()
            override fun closeButtonClicked() {}
        }
        continueButton.setOnClickListener {
            xitiManager.sendAction("Connexion::DSP2::Enrolement::Clic_Etape2_Continuer")
            // Sends the text as it is at click time, which may differ from the prefilled device
            // name.
            phoneChoice.launch(
                PhoneNumberChoiceActivity.newIntentForEnrollment(
                this,
                eligibilityViewModel,
                phoneNameTextField.text
            ))
        }
    }

    override fun onResume() {
        super.onResume()
        // Revalidates on every resume, including the first one and any return from an unsuccessful
        // phone choice, so the button and error state match the current text.
        checkPhoneName()
    }

    fun checkPhoneName(): Boolean {
        val currentName = phoneNameTextField.text
        return presenter.checkPhoneName(currentName)
    }

    fun setPhoneName() {
        val deviceName = SettingsUtils.getDeviceName(contentResolver)
        phoneNameTextField.text = deviceName
        // Puts the cursor after the prefilled name. For example, a 9-character name places it at
        // index 9.
        phoneNameTextField.setSelection(phoneNameTextField.text.length)
    }

    override fun showContinueButton(visible: Boolean) {
        continueButton.isEnabled = visible
    }

    /**
     * Any tag other than minLength or wrongChar leaves the existing error text unchanged.
     */
    override fun showError(tag: String) {
        if (tag == "minLength") {
            val message = context.getString(R.string.dsp2_no_phone_error_message)
            phoneNameTextField.errorText = message
        } else if (tag == "wrongChar") {
            val message = context.getString(R.string.error_name_alphanumeric_character)
            phoneNameTextField.errorText = message
        }
    }

    /**
     * A non-OK result, such as the user backing out, keeps this screen open so the name can be
     * edited. RESULT_OK is passed up to the caller and this screen closes.
     */
    fun onPhoneChoiceResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            setResult(result.resultCode)
            finish()
        }
    }
}
