/*
 * Hosts the beneficiary-name step of a new transfer. It reads a TempTransferInfo from the
 * launching intent and keeps that one instance as shared state for the whole screen. On confirm,
 * the typed name and the save choice are written into it. It is then passed to the country screen
 * for outside-SEPA transfers, or to the amount screen otherwise. Whatever those screens return is
 * merged back into the same object, and pressing back hands it to the caller as RESULT_OK.
 */
package fr.caldetro.android.customerarea.transfers.activities

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import androidx.activity.addCallback
import androidx.core.content.IntentCompat
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.core.common.models.AccessRightCheckResult
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.helpers.KeyboardHelper
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter
import fr.caldetro.android.customerarea.transfers.activities.modification.amount.TransferAddAmountActivity
import fr.caldetro.android.customerarea.utils.setTextDiacriticsInsensitiveAutomatically
import fr.caldetro.simba.edittext.EditTextView

class FlyBeneficiaryNameActivity :
    BaseActivity<EmptyPresenter>(),
    EditTextView.Listener {

    /**
     * These lazy views resolve on first access, so they must not be read before setContentView in
     * onCreate.
     */
    val editTextView: EditTextView by lazy { findViewById(R.id.activity_fly_beneficiary_name_edit_text) }
    val confirmBtn: Button by lazy { findViewById(R.id.activity_fly_beneficiary_next_button) }
    val saveBeneficiaryCheckBox: CheckBox by lazy { findViewById(R.id.activity_fly_beneficiary_name_check_box) }
    /**
     * Guards showSnackBar so the error snackbar appears at most once per activity instance.
     */
    var snackBarDisplayed = false
    /**
     * Read lazily from the launching intent and may be null; the confirm, back and result paths
     * all mutate this same object.
     */
    val info: TempTransferInfo? by lazy { IntentCompat.getParcelableExtra(intent, INFO_EXTRA, TempTransferInfo::class.java) }

    override fun instantiatePresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Overrides system back so the caller always receives the current info through
        // onBackInvoked.
        onBackPressedDispatcher.addCallback(this, true) {
            onBackInvoked()
        }
        setContentView(R.layout.acitivity_fly_beneficiary_name)

        initViews()
    }

    fun initViews() {
        initBackground(R.id.activity_fly_beneficiary_name_root_view)

        // The close button only opens a confirmation dialog; the outcome arrives in onClick,
        // matched by POP_UP_CANCEL_NEW_TRANSFER_TAG.
        initToolbar(R.id.activity_fly_beneficiary_name_toolbar, 3, R.string.new_transfer).setCloseButtonListener {
            DialogManager().showStopNewTransferDialog(this, POP_UP_CANCEL_NEW_TRANSFER_TAG)
        }

        editTextView.listener = this

        val beneficiaryName = info?.beneficiaryName.orEmpty()
        editTextView.text = beneficiaryName

        editTextView.textInput.setTextDiacriticsInsensitiveAutomatically()

        val showSnackBar = intent.getBooleanExtra(EXTRA_SHOW_SNACKBAR, false)
        val accessResult = presenter.getAccessRightManager().checkGlobalNewAccessRight(AccessRight.ADD_NEW_IBAN)

        val isOutsideSepaTransferExtra = intent.getBooleanExtra(IS_OUTSIDE_SEPA_TRANSFER_EXTRA, false)
        // The snackbar appears only when the caller asked for it and the user lacks the
        // ADD_NEW_IBAN right.
        if (showSnackBar && !accessResult.hasAccess()) {
            showSnackBar()
        }

        setVisibilitySaveBeneficiaryCheckBox(accessResult, isOutsideSepaTransferExtra)

        saveBeneficiaryCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                xitiManager.sendAction("Operations::Virement::Nom_Beneficiaire::Clic_Enregistrer_Beneficiaire")
            }
        }

        confirmBtn.setOnClickListener {
            // The name and save flag are stored in info before forwarding, so the next screen
            // receives them.
            info?.beneficiaryName = editTextView.text
            info?.saveBeneficiary = saveBeneficiaryCheckBox.isChecked

            // For example, an info whose beneficiaryArea is OUTSIDE_SEPA goes to
            // FlyBeneficiaryCountryActivity; any other area, including null, goes to
            // TransferAddAmountActivity.
            if (info?.beneficiaryArea == TempTransferInfo.BeneficiaryArea.OUTSIDE_SEPA) {
                FlyBeneficiaryCountryActivity.startActivityForResult(this, info!!)
            } else {
                TransferAddAmountActivity.startActivityForResult(
                    this,
                    info!!,
                )
            }
        }

        openKeyboard()
    }

    fun openKeyboard() {
        editTextView.textInput.requestFocus()
        KeyboardHelper.showSoftInputDelayed(this, editTextView.textInput, DELAY_OPEN_KEYBOARD)
    }

    /**
     * The checkbox is visible only when the user has access, the transfer is not flagged
     * outside-SEPA, and info marks an on-the-fly beneficiary; any failing condition hides it with
     * GONE.
     */
    fun setVisibilitySaveBeneficiaryCheckBox(accessResult: AccessRightCheckResult, isOutsideSepaTransfer: Boolean) {
        if (accessResult.hasAccess() && !isOutsideSepaTransfer && info?.onTheFlyBeneficiary == true) {
            saveBeneficiaryCheckBox.visibility = View.VISIBLE
        } else {
            saveBeneficiaryCheckBox.visibility = View.GONE
        }
    }

    /**
     * RESULT_OK is set even if nothing changed, so the caller can always read back the possibly
     * edited info.
     */
    fun onBackInvoked() {
        val intent = Intent().apply {
            putExtra(INFO_EXTRA, info)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Results without data are ignored; otherwise the request code decides which screen's parser
     * extracts the returned info.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }

        if (TransferAddAmountActivity.isActivityResult(requestCode)) {
            val tmpInfo = TransferAddAmountActivity.onActivityResult(data)
            updateTempTransferInfo(tmpInfo)
        } else if (FlyBeneficiaryCountryActivity.isActivityResult(requestCode)) {
            val tmpInfo = FlyBeneficiaryCountryActivity.getTempTransferInfo(data)
            updateTempTransferInfo(tmpInfo)
        }
    }

    /**
     * The field is refreshed after merging because the later screens may have changed the
     * beneficiary name.
     */
    fun updateTempTransferInfo(tmpInfo: TempTransferInfo) {
        info?.copy(tmpInfo)
        editTextView.text = info?.beneficiaryName.orEmpty()
    }

    override fun closeButtonClicked() {}

    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)
        // Only the positive button of the cancel-transfer dialog leaves the flow, returning to the
        // transfer home screen.
        if (dialog.getTag() == POP_UP_CANCEL_NEW_TRANSFER_TAG && which == DialogInterface.BUTTON_POSITIVE) {
            TransferHomeActivity.backToActivity(this)
        }
    }

    /**
     * Empty text counts as valid but keeps confirm disabled. Non-empty text must be optional
     * leading whitespace, then a letter or digit, then only letters, digits or whitespace. So "
     * Ann 2" enables confirm, while "José" fails on é and disables it.
     */
    override fun validate(text: String): Boolean {
        val validated: Boolean
        if (text.isNotEmpty() && !NUMBER_LETTER_ONLY_REGEX.toRegex().matches(text)) {
            confirmBtn.isEnabled = false
            validated = false
        } else {
            validated = true
            confirmBtn.isEnabled = text.isNotEmpty()
        }
        return validated
    }

    fun showSnackBar() {
        if (!snackBarDisplayed) {
            topSnackbarsDelegate.displayErrorTopSnackbar(getString(R.string.toast_beneficiary_not_saved))
            snackBarDisplayed = true
        }
    }

    companion object {
        /**
         * This request code lets callers recognise this screen's result through isActivityResult.
         */
        private const val REQUEST_FLY_BENEFICIARY_NAME = 90
        private const val INFO_EXTRA = "info"
        private const val EXTRA_SHOW_SNACKBAR = "showSnackbar"
        private const val IS_OUTSIDE_SEPA_TRANSFER_EXTRA = "isOutsideSepaTransferExtra"
        private const val DELAY_OPEN_KEYBOARD = 500
        private const val NUMBER_LETTER_ONLY_REGEX = "^\\s*[\\da-zA-Z][\\da-zA-Z\\s]*$"
        private const val POP_UP_CANCEL_NEW_TRANSFER_TAG = "popupCancelNewTransferTag"

        /**
         * Both flags default to false and are read back in initViews.
         */
        fun newIntent(context: Context, info: TempTransferInfo, showSnackBar: Boolean = false, isOutsideSepaTransfer: Boolean = false): Intent {
            val intent = Intent(context, FlyBeneficiaryNameActivity::class.java)
            intent.putExtra(INFO_EXTRA, info)
            intent.putExtra(EXTRA_SHOW_SNACKBAR, showSnackBar)
            intent.putExtra(IS_OUTSIDE_SEPA_TRANSFER_EXTRA, isOutsideSepaTransfer)
            return intent
        }

        fun startActivityForResult(context: Activity, info: TempTransferInfo, showSnackBar: Boolean = false) {
            // The outside-SEPA extra is always passed as true here, so the save checkbox stays
            // hidden for activities started this way.
            context.startActivityForResult(newIntent(context, info, showSnackBar, true), REQUEST_FLY_BENEFICIARY_NAME)
        }

        fun isActivityResult(requestCode: Int) = requestCode == REQUEST_FLY_BENEFICIARY_NAME

        /**
         * Extracts the info returned by onBackInvoked and throws when the extra is absent.
         */
        fun onActivityResult(data: Intent): TempTransferInfo {
            return IntentCompat.getParcelableExtra(data, INFO_EXTRA, TempTransferInfo::class.java)
                ?: throw IllegalAccessException("No Extra info found")
        }
    }
}
