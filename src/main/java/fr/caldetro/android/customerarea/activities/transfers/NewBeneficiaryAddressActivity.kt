/*
 * Lets the user enter or edit the beneficiary's two address lines and locality, stored on a
 * TempTransferInfo carried through a multi-step transfer flow. A caller builds the launch intent
 * with newIntent and starts it with startActivityForResult. When a result comes back, it checks
 * isActivityResult and reads the edited object with getTempTransferInfo. The screen reads the
 * parcel, prefills the fields and, on continue, writes every field back into that object before
 * returning it with RESULT_OK. The toolbar close button opens the stop-transfer dialog instead of
 * returning a result.
 */
package fr.caldetro.android.customerarea.activities.transfers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.google.android.material.textfield.TextInputEditText

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.presentations.contracts.transfers.TransferEditableContract
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter
import fr.caldetro.android.customerarea.views.PaletteButton

class NewBeneficiaryAddressActivity : BaseActivity<EmptyPresenter>() {
    private lateinit var addressLineOneEditText: TextInputEditText
    private lateinit var addressLineTwoEditText: TextInputEditText
    private lateinit var localityEditText: TextInputEditText
    /**
     * Assigned in initContentView from the launch intent, then changed and sent back as the
     * result.
     */
    private lateinit var info: TempTransferInfo


    override fun instantiatePresenter() = EmptyPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_beneficiary_address)

        initToolbar(R.id.toolbar, 3, R.string.new_transfer).setCloseButtonListener {
            DialogManager().showStopNewTransferDialog(this)
        }
        initContentView()
    }

    override fun onResume() {
        super.onResume()

        // Sends the page event on every resume, so it fires again each time the screen returns to
        // the foreground.
        xitiManager.sendPage(this, "Operations::Virement_Etranger_hors_SEPA::Saisie_Adresse_beneficiaire")
    }

    private fun initContentView() {
        // Must run before fillEntries and any click on continue, since both read this lateinit
        // field.
        info = intent.getParcelableExtra(EXTRA_INFO)

        addressLineOneEditText = findViewById(R.id.activity_beneficiary_address_line_one)
        addressLineTwoEditText = findViewById(R.id.activity_beneficiary_address_line_two)
        localityEditText = findViewById(R.id.activity_beneficiary_address_locality)

        findViewById<PaletteButton>(R.id.cost_distribution_continue_btn).setOnClickListener {
            finishActivityWithResult()
        }

        fillEntries()
        setHintOnFocusChangeInputEditText(addressLineOneEditText)
        setHintOnFocusChangeInputEditText(addressLineTwoEditText)
        setHintOnFocusChangeInputEditText(localityEditText)
    }

    private fun setHintOnFocusChangeInputEditText(textInputEditText: TextInputEditText) {
        // Shows the optional hint only while the field has focus and clears it when focus leaves.
        textInputEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                textInputEditText.hint = getString(R.string.beneficiary_optional_hint)
            } else {
                textInputEditText.hint = null
            }
        }
    }

    private fun fillEntries() {
        // Stored values that are empty leave the field as the layout defines it.
        if (info.beneficiaryAddressLine1.isNotEmpty()) {
            addressLineOneEditText.setText(info.beneficiaryAddressLine1)
        }
        if (info.beneficiaryAddressLine2.isNotEmpty()) {
            addressLineTwoEditText.setText(info.beneficiaryAddressLine2)
        }
        if (info.beneficiaryAddressLocality.isNotEmpty()) {
            localityEditText.setText(info.beneficiaryAddressLocality)
        }
    }

    private fun finishActivityWithResult() {
        val returnIntent = Intent()
        // All three fields are copied even when blank, so clearing a field replaces an earlier
        // value with an empty string.
        info.beneficiaryAddressLine1 = addressLineOneEditText.text.toString()
        info.beneficiaryAddressLine2 = addressLineTwoEditText.text.toString()
        info.beneficiaryAddressLocality = localityEditText.text.toString()
        returnIntent.putExtra(EXTRA_INFO, info)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    companion object : TransferEditableContract {
        private const val EXTRA_INFO = "info"
        /**
         * The same code launches this screen and lets isActivityResult recognise its result.
         */
        private const val REQUEST_CODE = 2003

        @JvmStatic
        override fun newIntent(context: Context, info: TempTransferInfo): Intent {
            return Intent(context, NewBeneficiaryAddressActivity::class.java).apply {
                putExtra(EXTRA_INFO, info)
            }
        }

        @JvmStatic
        override fun startActivityForResult(context: Activity, intent: Intent) {
            context.startActivityForResult(intent, REQUEST_CODE)
        }

        @JvmStatic
        override fun getTempTransferInfo(data: Intent): TempTransferInfo {
            // Reads the key that finishActivityWithResult writes the edited info under.
            return data.getParcelableExtra(EXTRA_INFO)
        }

        @JvmStatic
        override fun isActivityResult(requestCode: Int): Boolean {
            return requestCode == REQUEST_CODE
        }
    }
}
