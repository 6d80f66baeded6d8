/*
 * Collects a beneficiary BIC for a foreign non-SEPA transfer. The screen reads a TempTransferInfo
 * and an edit-mode flag from its launching intent, pre-fills the field from that info, and passes
 * both to the presenter. The continue button sends the typed text to the presenter, which calls
 * back either startAddBeneficiaryNameActivity or forResultFinishActivity. Info returned from the
 * name screen is pushed back into the presenter and the field. The companion object builds the
 * launch intent, reads the "info" extra back out, and uses request code 2000 to recognise this
 * screen's results.
 */
package fr.caldetro.android.customerarea.transfers.activities

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.core.content.IntentCompat
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.transfers.presentations.contracts.NewBeneficiaryBicContract
import fr.caldetro.android.customerarea.transfers.presentations.contracts.TransferEditableContract
import fr.caldetro.android.customerarea.transfers.presentations.presenters.NewBeneficiaryBicPresenter
import fr.caldetro.android.customerarea.utils.setTextDiacriticsInsensitiveAutomatically
import fr.caldetro.simba.edittext.EditTextView

class NewBeneficiaryBicActivity : BaseActivity<NewBeneficiaryBicPresenter>(),
    NewBeneficiaryBicContract.View,
    EditTextView.Listener {

    private var showSnackBar = false

    /**
     * Read lazily on first use. getTempTransferInfo throws if the "info" extra is absent, so such
     * a launch fails as soon as the presenter or the field first needs it.
     */
    private val info by lazy { getTempTransferInfo(intent) }
    private val isEditMode by lazy { intent.getBooleanExtra("IsEditMode", false) }

    private val textField by lazy { findViewById<EditTextView>(R.id.bic_text_field) }
    private val continueButton by lazy { findViewById<Button>(R.id.bic_continue_button) }

    override fun instantiatePresenter(): NewBeneficiaryBicPresenter {
        return NewBeneficiaryBicPresenter(info, isEditMode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_beneficiary_bic)
        // The flag is read here and used in onResume, after which it is cleared.
        parseIntent()
        initBackground(android.R.id.content)
        initToolbar(
            R.id.toolbar,
            if (isEditMode) {
                2
            } else {
                3
            },
            R.string.new_transfer
        ).setCloseButtonListener {
            DialogManager().showStopNewTransferDialog(
                this@NewBeneficiaryBicActivity,
                "popupCancelNewTransferTag"
            )
        }
        initContentView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without an intent are ignored, whatever their result code.
        if (data == null) return
        // Only the name screen's request code is handled. Its info replaces the presenter's copy,
        // and the field is refilled with that info's BIC.
        if (FlyBeneficiaryNameActivity.isActivityResult(requestCode)) {
            val info = FlyBeneficiaryNameActivity.onActivityResult(data)
            presenter.updateTempTransferInfo(info)
            textField.text = info.beneficiaryBic
        }
    }

    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)
        if (which == DialogInterface.BUTTON_POSITIVE) {
            TransferHomeActivity.backToActivity(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // This is re-evaluated on every resume, so the button matches text that was pre-filled or
        // set from a returned result.
        showContinueButton(textField.text.isNotEmpty())
        xitiManager.sendPage("Operations::Virement_Etranger_hors_SEPA::Saisie_BIC")
        if (showSnackBar) {
            topSnackbarsDelegate.displayErrorTopSnackbar(getString(R.string.toast_beneficiary_not_saved))
            // Clearing the flag means the snackbar appears on the first resume only, not again
            // when returning from the name screen.
            showSnackBar = false
        }
    }

    override fun startAddBeneficiaryNameActivity(info: TempTransferInfo) {
        FlyBeneficiaryNameActivity.startActivityForResult(this, info)
    }

    /**
     * The updated info is returned under "info", the same key getTempTransferInfo reads.
     */
    override fun forResultFinishActivity(info: TempTransferInfo) {
        val intent = Intent()
        intent.putExtra("info", info)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * A non-null message is shown inline under the field. A null message is reported as a network
     * error built from an empty Exception.
     */
    override fun showError(error: String?) {
        if (error != null) {
            textField.errorText = error
        } else {
            showNetworkError(Exception())
        }
    }

    /**
     * Returning true means no input is rejected here. The check only toggles the button, which is
     * disabled for empty or whitespace-only text.
     */
    override fun validate(text: String): Boolean {
        showContinueButton(!text.isBlank())
        return true
    }

    private fun parseIntent() {
        showSnackBar = intent.getBooleanExtra(EXTRA_SHOW_SNACKBAR, false)
    }

    private fun initContentView() {
        textField.text = info.beneficiaryBic
        textField.listener = this
        textField.textInput.setTextDiacriticsInsensitiveAutomatically()
        // Edit mode changes only the button label. The click still goes through the presenter,
        // which was given isEditMode.
        if (isEditMode) {
            continueButton.setText(R.string.validate)
        }
        continueButton.setOnClickListener { presenter.setBeneficiaryBic(textField.text) }
    }

    private fun showContinueButton(enabled: Boolean) {
        continueButton.isEnabled = enabled
    }

    override fun closeButtonClicked() {}

    companion object : TransferEditableContract {
        const val EXTRA_SHOW_SNACKBAR = "showSnackbar"

        @JvmStatic
        override fun newIntent(context: Context, info: TempTransferInfo): Intent {
            val intent = Intent(context, NewBeneficiaryBicActivity::class.java)
            intent.putExtra("info", info)
            return intent
        }

        @JvmStatic
        override fun getTempTransferInfo(data: Intent): TempTransferInfo {
            // requireNotNull throws IllegalArgumentException with this message when the extra is
            // missing or not a TempTransferInfo.
            return requireNotNull(
                IntentCompat.getParcelableExtra(
                    data,
                    "info",
                    TempTransferInfo::class.java
                )
            ) { "No ${TempTransferInfo::class.java.name} object found in key EXTRA_INFO" }
        }

        @JvmStatic
        override fun startActivityForResult(context: Activity, intent: Intent) {
            // The request code 2000 is the one isActivityResult matches.
            context.startActivityForResult(intent, 2000)
        }

        @JvmStatic
        override fun isActivityResult(requestCode: Int): Boolean {
            return requestCode == 2000
        }
    }
}
