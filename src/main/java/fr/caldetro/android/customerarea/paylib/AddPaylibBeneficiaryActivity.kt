/*
 * Sends the trimmed phone field to the presenter's checkPhoneValidity when the validate button is
 * pressed, and the presenter answers through one of three view callbacks. An invalid number shows
 * the error line. Several readable forms open a dialog to pick one. A single number, or the one
 * picked, ends the screen with RESULT_OK carrying that number and the trimmed name. Callers build
 * the launch intent with newIntent, which can prefill both fields.
 */
package fr.caldetro.android.customerarea.paylib

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity

/**
 * Typing a Paylib beneficiary (name and mobile number) when no contact is picked. A number that
 * can be read in several countries is chosen by the user; the chosen number and the name are
 * returned to the caller.
 */
class AddPaylibBeneficiaryActivity : BaseActivity<AddPaylibBeneficiaryPresenter>(), AddPaylibBeneficiaryContract.View {

    /**
     * Each view is looked up on first access, so none of these may be read before setContentView
     * runs in onCreate.
     */
    private val nameInput: EditText by lazy { findViewById(R.id.add_paylib_beneficiary_name) }
    private val phoneInput: EditText by lazy { findViewById(R.id.add_paylib_beneficiary_phone) }
    /**
     * Hidden again on every validate press and made visible only by showInvalidPhoneNumber, so it
     * reflects the latest check alone.
     */
    private val errorView: TextView by lazy { findViewById(R.id.add_paylib_beneficiary_error) }

    override fun instantiatePresenter() = AddPaylibBeneficiaryPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.transfers_activity_add_paylib_beneficiary)
        initToolbar(R.id.add_paylib_beneficiary_toolbar, 2, R.string.paylib_toolbar_title)
        // Prefilling only on a fresh start lets a recreated screen keep the text the user typed
        // instead of resetting it to the extras.
        if (savedInstanceState == null) {
            // A missing extra gives an empty field rather than null; newIntent's defaults also
            // give empty strings.
            nameInput.setText(intent.getStringExtra(EXTRA_NAME).orEmpty())
            phoneInput.setText(intent.getStringExtra(EXTRA_PHONE).orEmpty())
        }
        findViewById<View>(R.id.add_paylib_beneficiary_validate).setOnClickListener {
            // Cleared before each check so an error from an earlier number does not stay on screen
            // while the new one is judged.
            errorView.visibility = View.GONE
            presenter.checkPhoneValidity(phoneInput.text.toString().trim())
        }
        xitiManager.sendPage("Operations::Virement::Paylib::Saisie_Beneficiaire")
    }

    override fun showInvalidPhoneNumber() {
        errorView.visibility = View.VISIBLE
    }

    /**
     * Each number becomes a dialog row. Tapping row which returns allValidPhoneNumber[which]
     * exactly as showValidPhoneBehavior would. Cancel only closes the dialog, leaving the screen
     * open with nothing returned.
     */
    override fun showMultiValidPhoneBehavior(allValidPhoneNumber: List<String>) {
        AlertDialog.Builder(this)
            .setTitle(R.string.transfers_paylib_choose_number)
            .setItems(allValidPhoneNumber.toTypedArray()) { _, which -> showValidPhoneBehavior(allValidPhoneNumber[which]) }
            .setNegativeButton(R.string.app_cancel, null)
            .show()
    }

    override fun showValidPhoneBehavior(phoneNumber: String) {
        // The name is trimmed but not checked, so an empty name field returns an empty string; for
        // example " Ana " is returned as "Ana".
        setResult(
            Activity.RESULT_OK,
            Intent()
                .putExtra(RESULT_PHONE, phoneNumber)
                .putExtra(RESULT_NAME, nameInput.text.toString().trim())
        )
        finish()
    }

    companion object {
        /**
         * The result keys are public so the launching screen can read the answer; the extra keys
         * stay private, so prefilling goes through newIntent.
         */
        const val RESULT_PHONE = "fr.caldetro.android.customerarea.paylib.RESULT_PHONE"
        const val RESULT_NAME = "fr.caldetro.android.customerarea.paylib.RESULT_NAME"
        private const val EXTRA_NAME = "fr.caldetro.android.customerarea.paylib.EXTRA_NAME"
        private const val EXTRA_PHONE = "fr.caldetro.android.customerarea.paylib.EXTRA_PHONE"

        fun newIntent(context: Context, name: String = "", phone: String = ""): Intent =
            Intent(context, AddPaylibBeneficiaryActivity::class.java)
                .putExtra(EXTRA_NAME, name)
                .putExtra(EXTRA_PHONE, phone)
    }
}
