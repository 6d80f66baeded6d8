/*
 * Lets the user pick a transfer ceiling from a list passed in the launching intent and returns the
 * choice to the caller as an activity result under CEILING_EXTRA. newIntent writes the list and
 * the client's current ceiling under fixed extra keys, and onCreate reads them back with the same
 * keys. A number picker shows the formatted amounts, and its value is mapped back to a list
 * position. The continue button is enabled when the selected amount differs from the client's
 * current ceiling.
 */
package fr.caldetro.android.customerarea.activities.transfers.options

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.shawnlin.numberpicker.NumberPicker

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferCeilingViewModel

class TransferCeilingPickerActivity : BaseActivityNoPresenter() {

    companion object {

        const val CEILING_EXTRA = "ceilingExtra"

        /**
         * clientCeiling may be null. The list is copied into an ArrayList because
         * putParcelableArrayListExtra takes that type.
         */
        fun newIntent(context: Context, viewModels: List<TransferCeilingViewModel>, clientCeiling: TransferCeilingViewModel?): Intent {
            return Intent(context, TransferCeilingPickerActivity::class.java).apply {
                putParcelableArrayListExtra("ceilingListExtra", ArrayList(viewModels))
                putExtra("ceilingClientExtra", clientCeiling)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_transfer_ceiling_picker)

        initBackground(R.id.transfer_ceiling_picker_mainLayout)
        initToolbar(R.id.transfer_ceiling_picker_toolbar, 2, R.string.my_transfer_options)

        // The !! makes onCreate throw if the caller did not put the ceiling list extra.
        val ceilingList = intent.getParcelableArrayListExtra<TransferCeilingViewModel>("ceilingListExtra")!!
        val clientCeiling = intent.getParcelableExtra<TransferCeilingViewModel>("ceilingClientExtra")
        displayCeilingList(ceilingList, clientCeiling)
    }

    override fun onResume() {
        super.onResume()
        xitiManager.sendPage(this, "Operations::Virement_Mes_Options::Plafond_Pays_Autorises::Modification_Plafond")
    }

    private fun displayCeilingList(ceilings: List<TransferCeilingViewModel>, clientCeiling: TransferCeilingViewModel?) {
        val title = findViewById<TextView>(R.id.transfer_ceiling_picker_newValue)
        val enableBtn = findViewById<Button>(R.id.transfer_ceiling_picker_continue_btn)
        val picker = findViewById<NumberPicker>(R.id.transfer_ceiling_picker_numberPicker)
        val stringCeilings = ceilings.map { it.amountFormatted }.toTypedArray()

        // With an empty list the method returns early, leaving the picker unconfigured and the
        // continue button without a click listener.
        if (stringCeilings.isNullOrEmpty()) {
            return
        }
        // Picker values are 1-based indexes into the ceiling list
        picker.maxValue = stringCeilings.size
        picker.displayedValues = stringCeilings
        picker.wrapSelectorWheel = false

        picker.setOnValueChangedListener { _, _, newVal ->
            title.text = stringCeilings[newVal - 1]
            // Equality is checked on the formatted strings, so two ceilings with the same
            // formatted amount count as the client's current one.
            enableBtn.isEnabled = stringCeilings[newVal - 1] != clientCeiling?.amountFormatted
        }

        // indexOf returns -1 when clientCeiling is null or not in the list, which gives 0 here.
        // For a client ceiling at index 1 of three, the value is 2.
        picker.value = ceilings.indexOf(clientCeiling) + 1

        // The button starts enabled when the client has no ceiling from the list, for example when
        // clientCeiling is null.
        enableBtn.isEnabled = !ceilings.contains(clientCeiling)

        val typeface = ResourcesCompat.getFont(picker.context, R.font.montserrat_semibold)
        picker.typeface = typeface
        title.typeface = typeface
        if (ceilings.contains(clientCeiling)) {
            title.text = clientCeiling?.amountFormatted
        } else {
            // This branch runs only when the client ceiling is absent, so indexOf is -1 and the
            // title shows stringCeilings[0], the first ceiling.
            title.text = stringCeilings[ceilings.indexOf(clientCeiling) + 1]
        }

        enableBtn.setOnClickListener {
            // Subtracting 1 turns the 1-based picker value back into a list index.
            onCeilingChoose(ceilings[picker.value - 1])
        }
    }

    private fun onCeilingChoose(ceilingViewModel: TransferCeilingViewModel) {
        val intent = Intent()
        intent.putExtra(CEILING_EXTRA, ceilingViewModel)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
