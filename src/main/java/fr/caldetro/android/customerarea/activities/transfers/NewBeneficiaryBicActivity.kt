/*
 * Collects the beneficiary BIC for a new transfer, keeping the screen in step with a presenter
 * through the contract methods. It reads a TempTransferInfo from the launching intent and writes
 * the field's text into its beneficiaryBic whenever the text changes and on resume, then asks the
 * presenter to check it. The presenter answers through the overrides below: it sets the max
 * length, shows the clear button, enables continue and styles the error. Continue passes the info
 * and the edit-mode flag to the presenter, which either opens the name step or returns the info as
 * an activity result.
 */
package fr.caldetro.android.customerarea.activities.transfers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.helpers.SnackBarHelper
import fr.caldetro.android.customerarea.listeners.LightTextWatcher
import fr.caldetro.android.customerarea.presentations.contracts.transfers.NewBeneficiaryBicContract
import fr.caldetro.android.customerarea.presentations.contracts.transfers.TransferEditableContract
import fr.caldetro.android.customerarea.presentations.presenters.transfers.NewBeneficiaryBicPresenter
import fr.caldetro.android.customerarea.utils.setMaxLength

class NewBeneficiaryBicActivity : BaseActivity<NewBeneficiaryBicPresenter>(),
    NewBeneficiaryBicContract.View {

    private lateinit var info: TempTransferInfo
    private var showSnackBar: Boolean = false
    private lateinit var textField: EditText
    private lateinit var underline: View
    private lateinit var textView: TextView
    private lateinit var clearButton: View
    private lateinit var continueButton: View
    private var isEditMode: Boolean = false

    override fun instantiatePresenter() = NewBeneficiaryBicPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! means this screen must be started with EXTRA_INFO set, as newIntent does, or
        // onCreate throws.
        info = intent.getParcelableExtra<TempTransferInfo>(EXTRA_INFO)!!
        showSnackBar = intent.getBooleanExtra(EXTRA_SHOW_SNACKBAR, false)
        // newIntent never sets this literal key, so the flag stays false unless the caller adds it
        // to the intent.
        isEditMode = intent.getBooleanExtra("IsEditMode", false)
        setContentView(R.layout.activity_new_beneficiary_bic)
        initBackground(android.R.id.content)
        initToolbar(R.id.toolbar, 3, R.string.new_transfer).setCloseButtonListener(View.OnClickListener { DialogManager().showStopNewTransferDialog(this) })
        initContentView()
    }

    private fun initContentView() {
        textField = findViewById(R.id.bic_text_field)
        underline = findViewById(R.id.bic_underline)
        textView = findViewById(R.id.bic_text_view)
        clearButton = findViewById(R.id.bic_clear_button)
        continueButton = findViewById(R.id.bic_continue_button)
        // The watcher is added before the initial setText so that filling in a saved BIC already
        // runs the check and sets the button states.
        textField.addTextChangedListener(object : LightTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                checkBic()
            }
        })
        textField.setText(info.beneficiaryBic)
        // Clearing to null also fires the watcher, so the presenter sees an empty BIC.
        clearButton.setOnClickListener { textField.setText(null) }
        continueButton.setOnClickListener { validateBic() }
    }

    override fun onResume() {
        super.onResume()
        // Re-runs the check each time the screen returns, so the presenter sets the button and
        // error state again.
        checkBic()
        xitiManager.sendPage(this, "Operations::Virement_Etranger_hors_SEPA::Saisie_BIC")
        if (showSnackBar) {
            showSnackBar()
            // Resetting the flag keeps the snackbar to the first resume only.
            showSnackBar = false
        }
    }

    private fun showSnackBar() {
        var drawable: Drawable? = ContextCompat.getDrawable(this, R.drawable.ic_check)
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            drawable.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN)
        } else {
            drawable = null
        }
        // The container is made visible before the snackbar is placed at the top of it.
        findViewById<View>(R.id.snackbar_container).visibility = View.VISIBLE
        SnackBarHelper.getTopSnackbar(findViewById(R.id.snackbar_container), getString(R.string.toast_beneficiary_not_saved), R.color.light_sea_green, drawable, R.dimen.lcl_margin_tiny).show()
    }

    override fun setMaxLength(maxLength: Int) {
        textField.setMaxLength(maxLength)
    }

    override fun showClearButton(visible: Boolean) {
        clearButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showContinueButton(visible: Boolean) {
        // Despite the name, the button stays visible and only its enabled state changes.
        continueButton.isEnabled = visible
    }

    /**
     * An error paints the underline and label fully opaque in burnt sienna and shows the message;
     * otherwise the underline is white at 30% and the label shows the hint at 50%.
     */
    override fun showError(visible: Boolean, error: String?) {
        if (visible) {
            val color = ContextCompat.getColor(this, R.color.burnt_sienna)
            underline.setBackgroundColor(color)
            underline.alpha = 1f
            textView.setTextColor(color)
            textView.alpha = 1f
            textView.text = error
        } else {
            val color = ContextCompat.getColor(this, R.color.white)
            underline.setBackgroundColor(color)
            underline.alpha = 0.3f
            textView.setTextColor(color)
            textView.alpha = 0.5f
            textView.text = getString(R.string.bic_hint)
        }
    }

    override fun startAddBeneficiaryNameActivity(info: TempTransferInfo) {
        startActivity(NewBeneficiaryNameActivity.newIntent(this, info))
    }

    /**
     * Used when this screen was started for a result: the updated info goes back under EXTRA_INFO,
     * the key getTempTransferInfo reads.
     */
    override fun forResultFinishActivity(info: TempTransferInfo) {
        val intent = Intent()
        intent.putExtra(EXTRA_INFO, info)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun checkBic() {
        // Writes into the shared info on every change, so the object always holds the current
        // text.
        info.beneficiaryBic = textField.text.toString()
        presenter.checkBic(info)
    }

    private fun validateBic() {
        info.beneficiaryBic = textField.text.toString()
        presenter.validateBic(info, isEditMode)
    }

    /**
     * Implementing TransferEditableContract lets callers start this step and read its result
     * without knowing the activity class.
     */
    companion object : TransferEditableContract {

        private const val REQUEST_CODE = 2000
        private const val EXTRA_INFO = "info"
        const val EXTRA_SHOW_SNACKBAR = "showSnackbar"

        /**
         * Creates a new intent to open a [NewBeneficiaryBicActivity]
         *
         * @param context the context
         * @param info    the temp transfer info
         */
        @JvmStatic
        override fun newIntent(context: Context, info: TempTransferInfo): Intent {
            val intent = Intent(context, NewBeneficiaryBicActivity::class.java)
            intent.putExtra(EXTRA_INFO, info)
            return intent
        }

        @JvmStatic
        override fun isActivityResult(requestCode: Int) = requestCode == REQUEST_CODE

        @JvmStatic
        override fun startActivityForResult(context: Activity, intent: Intent) {
            context.startActivityForResult(intent, REQUEST_CODE)
        }

        @JvmStatic
        override fun getTempTransferInfo(data: Intent): TempTransferInfo = data.getParcelableExtra<TempTransferInfo>(EXTRA_INFO)!!
    }
}
