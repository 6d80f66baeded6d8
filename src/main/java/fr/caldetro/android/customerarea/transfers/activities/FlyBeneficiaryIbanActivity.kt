/*
 * Collects the IBAN of a new transfer beneficiary and passes it to FlyBeneficiaryIbanPresenter,
 * which reports back through the FlyBeneficiaryIbanContract.View callbacks. The presenter is built
 * from a TempTransferInfo read from the launching intent, so the screen must be started through
 * newIntent. Typing enables the continue button, and a tap sends the text to
 * presenter.maybeValidateIban. The presenter's answer then shows field errors, country dialogs or
 * bottom sheets, or opens the BIC or name screen with the presenter's tempTransferInfo. Every
 * dialog button comes back through onClick, which branches on the dialog's tag, so the tags given
 * when a dialog is shown must match the companion constants.
 */
package fr.caldetro.android.customerarea.transfers.activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.core.content.IntentCompat

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.activities.transfers.beneficiaries.AddBeneficiaryNameActivity
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.core.common.models.AccessRightCheckResult
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.helpers.KeyboardHelper
import fr.caldetro.android.customerarea.transfers.options.activities.TransferOptionsChoiceActivity
import fr.caldetro.android.customerarea.transfers.presentations.contracts.FlyBeneficiaryIbanContract
import fr.caldetro.android.customerarea.transfers.presentations.presenters.FlyBeneficiaryIbanPresenter
import fr.caldetro.android.customerarea.utils.addIbanTextWatcher
import fr.caldetro.android.customerarea.utils.setMaxLengthIban
import fr.caldetro.simba.edittext.EditTextView

class FlyBeneficiaryIbanActivity : BaseActivity<FlyBeneficiaryIbanPresenter>(),
    FlyBeneficiaryIbanContract.View,
    EditTextView.Listener {

    /**
     * Both views are looked up lazily on first access, so they must not be read before
     * setContentView runs in onCreate.
     */
    val ibanEditTextView: EditTextView by lazy { findViewById<EditTextView>(R.id.iban_edit_text_view) }
    val continueButton: Button by lazy { findViewById<Button>(R.id.continue_button) }

    override fun instantiatePresenter(): FlyBeneficiaryIbanPresenter {
        // Fails fast with IllegalArgumentException when the intent has no TempTransferInfo extra,
        // for example when the activity is started without newIntent.
        return FlyBeneficiaryIbanPresenter(
            IntentCompat.getParcelableExtra(
                intent,
                EXTRA_TEMP_TRANSFER_INFO,
                TempTransferInfo::class.java
            ) ?: throw IllegalArgumentException("Missing temp transfer info in intent")
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fly_beneficiary_iban)

        initViews()
        // Runs after initViews so the IBAN field is already set up when it takes focus.
        openKeyboard()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so returning to this screen from a later one logs the page again.
        xitiManager.sendPage("Operations::Virement_Autre_Compte::Saisie_IBAN")
    }

    fun openKeyboard() {
        ibanEditTextView.textInput.requestFocus()
        KeyboardHelper.showSoftInputDelayed(this, ibanEditTextView.textInput, 500)
    }

    /**
     * Only toggles the continue button: "   " keeps it disabled, "FR76" enables it. It always
     * returns true, so this check never rejects text; the IBAN itself is checked only by the
     * presenter after the button is pressed.
     */
    override fun validate(text: String): Boolean {
        continueButton.isEnabled = text.isNotBlank()
        return true
    }

    override fun onIbanNotValid() {
        ibanEditTextView.errorText = getString(R.string.add_beneficiary_input_iban_error)
    }

    override fun onIbanAlreadyExist() {
        ibanEditTextView.errorText = getString(R.string.add_beneficiary_input_iban_already_exist)
    }

    /**
     * Not part of the contract; it puts an arbitrary message in the same error slot used by the
     * IBAN errors.
     */
    fun onMessageError(message: String) {
        ibanEditTextView.errorText = message
    }

    override fun onCountryNotValid() {
        xitiManager.sendPage("Operations::Virement_Autre_Compte::Saisie_IBAN::Popin_Pays_non_autoris\u00e9")
        DialogManager().showCountryNotValid(this, supportFragmentManager)
    }

    override fun onAuthorizeCountry() {
        xitiManager.sendPage("Operations::Virement_Autre_Compte::Saisie_IBAN::Popin_Ajout_nouveau_pays")
        DialogManager().showAuthorizeCountry(this, supportFragmentManager)
    }

    override fun onAccessRightError(message: String) {
        wsAlertDelegate.showAccessRightError(message)
    }

    override fun showBic() {
        // Passes the presenter's tempTransferInfo on and sets the "showSnackbar" extra to true for
        // the BIC screen.
        val intent = NewBeneficiaryBicActivity.newIntent(this, presenter.tempTransferInfo)
        intent.putExtra("showSnackbar", true)
        startActivity(intent)
    }

    override fun showBeneficiaryName() {
        startActivity(
            FlyBeneficiaryNameActivity.newIntent(
                this,
                presenter.tempTransferInfo,
                true
            )
        )
    }

    /**
     * Not cancelable and has one button. onClick has no branch for IBAN_BLACK_LIST_TAG, so
     * pressing it only triggers the base class's handling.
     */
    override fun showIbanBlackListDrawer() {
        val iBanBlackListTitle = context.getString(R.string.fly_transfer_sepa_iban_black_list_title)
        val iBanBlackListMessage = context.getString(R.string.fly_transfer_sepa_iban_black_list_message)
        val iBanBlackListButton = context.getString(R.string.fly_transfer_sepa_iban_black_list_button)

        RoundedBottomSheetDialogFragment.Builder()
            .setTitle(iBanBlackListTitle)
            .setMessage(iBanBlackListMessage)
            .setPositiveButton(iBanBlackListButton)
            .setAnimation(R.raw.compagnon_alert)
            .setButtons(R.layout.fragment_rounded_bottom_sheet_dialog_buttons_stacked)
            .setCancelable(false)
            .create()
            .show(supportFragmentManager, IBAN_BLACK_LIST_TAG)
    }

    /**
     * Not cancelable, so the user has to pick a button. onClick handles both buttons for
     * IBAN_SAVE_TAG.
     */
    override fun showSaveBeneficiaryDrawer() {
        val ibanSaveTitle = context.getString(R.string.fly_transfer_sepa_iban_save_title)
        val ibanSaveMessage = context.getString(R.string.fly_transfer_sepa_iban_save_message)
        val ibanSavePositiveButton = context.getString(R.string.fly_transfer_sepa_iban_save_positive_button)
        val ibanSaveNegativeButton = context.getString(R.string.fly_transfer_sepa_iban_save_negative_button)

        RoundedBottomSheetDialogFragment.Builder()
            .setTitle(ibanSaveTitle)
            .setMessage(ibanSaveMessage)
            .setPositiveButton(ibanSavePositiveButton)
            .setNegativeButton(ibanSaveNegativeButton)
            .setButtons(R.layout.fragment_rounded_bottom_sheet_dialog_buttons_stacked)
            .setCancelable(false)
            .create()
            .show(supportFragmentManager, IBAN_SAVE_TAG)

        xitiManager.sendPage("Operations::Virement_Autre_Compte::Saisie_IBANPopin_Enregistrement_Beneficiaire")
    }

    fun initViews() {
        // The close button opens the stop-transfer dialog tagged POPUP_CANCEL_NEW_TRANSFER_TAG.
        // Its positive button then returns to the transfer home in onClick.
        initToolbar(R.id.toolbar, 3, R.string.new_transfer).setCloseButtonListener(
            View.OnClickListener {
                DialogManager().showStopNewTransferDialog(this, POPUP_CANCEL_NEW_TRANSFER_TAG)
            })

        initBackground(R.id.view_container_root)

        ibanEditTextView.apply {
            listener = this@FlyBeneficiaryIbanActivity
            // Caps the input at 34 characters and adds the IBAN text watcher from the utils
            // extensions.
            textInput.setMaxLengthIban(34)
            textInput.addIbanTextWatcher()
        }

        continueButton.apply {
            setOnClickListener {
                // Reads the field text at tap time, so the presenter validates whatever is
                // currently typed.
                presenter.maybeValidateIban(ibanEditTextView.text)
            }
        }
    }

    /**
     * Left empty: closing goes through the listener set in initViews.
     */
    override fun closeButtonClicked() {
        // do nothing
    }

    /**
     * Opens transfer options only when the global TRANSFER_OPTIONS right is granted, and marks the
     * intent with "backToHomeTransfer" = true. Otherwise the denial message is shown; a denied
     * result with a null message throws here because of !!.
     */
    fun maybeGoToTransferOptions() {
        val result: AccessRightCheckResult =
            presenter.getAccessRightManager().checkGlobalAccessRight(AccessRight.TRANSFER_OPTIONS)
        if (result.hasAccess()) {
            val intent = TransferOptionsChoiceActivity.newIntent(this)
            intent.putExtra("backToHomeTransfer", true)
            startActivity(intent)
        } else {
            onAccessRightError(result.getMessage()!!)
        }
    }

    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)

        // Passes any positive click, plus any button on the save drawer. For example, a negative
        // click on the cancel popup does nothing, while a negative click on IBAN_SAVE_TAG reaches
        // the home branch below.
        if (which == DialogInterface.BUTTON_POSITIVE || dialog.tag == IBAN_SAVE_TAG) {
            when (dialog.tag) {
                POPUP_CANCEL_NEW_TRANSFER_TAG,
                POPUP_COUNTRY_NOT_VALID_TAG -> {
                    TransferHomeActivity.backToActivity(this)
                }

                POPUP_AUTHORIZE_COUNTRY_TAG -> {
                    maybeGoToTransferOptions()
                }

                IBAN_SAVE_TAG -> {
                    // Positive opens AddBeneficiaryNameActivity with the current IBAN text and
                    // logs the click; any other button on the save drawer goes back to the
                    // transfer home.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        startActivity(
                            AddBeneficiaryNameActivity.newIntent(
                                this,
                                ibanEditTextView.text
                            )
                        )
                        xitiManager.sendAction("Operations::Virement_Autre_Compte::Saisie_IBAN::Clic_Enregistrer_Beneficiaire")
                    } else {
                        TransferHomeActivity.backToActivity(this)
                    }
                }
            }
        }
    }

    companion object {
        private const val EXTRA_TEMP_TRANSFER_INFO = "EXTRA_TEMP_TRANSFER_INFO"
        private const val IBAN_SAVE_TAG = "IBAN_SAVE_TAG"
        private const val IBAN_BLACK_LIST_TAG = "IBAN_BLACK_LIST_TAG"
        private const val POPUP_CANCEL_NEW_TRANSFER_TAG = "popupCancelNewTransferTag"
        private const val POPUP_COUNTRY_NOT_VALID_TAG = "popupCountryNotValidTag"
        private const val POPUP_AUTHORIZE_COUNTRY_TAG = "popupAuthorizeCountryTag"

        /**
         * The extra key is private, so this is the only way in the shown code to supply the
         * TempTransferInfo that instantiatePresenter requires.
         */
        fun newIntent(context: Context, tempTransferInfo: TempTransferInfo): Intent {
            return Intent(context, FlyBeneficiaryIbanActivity::class.java).apply {
                putExtra(EXTRA_TEMP_TRANSFER_INFO, tempTransferInfo)
            }
        }
    }
}
