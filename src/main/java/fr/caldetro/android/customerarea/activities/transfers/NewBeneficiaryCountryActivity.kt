/*
 * Lets the user choose the beneficiary's country for a new transfer and hands the choice to a
 * presenter. On create it reads the transfer info from the intent, builds the views and asks the
 * presenter for the countries allowed for the beneficiary IBAN. The presenter answers through
 * populateCountriesList. After the user validates, it calls back onCountryAllowed,
 * onCountryNotAllowed or forResultFinishActivity. The companion writes and reads the "info" extra
 * and the request code, so a caller can open this screen to edit a transfer and read the updated
 * info back.
 */
package fr.caldetro.android.customerarea.activities.transfers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.activities.transfers.modification.amount.TransferAddAmountActivity
import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.presentations.contracts.transfers.NewBeneficiaryCountryContract
import fr.caldetro.android.customerarea.presentations.contracts.transfers.TransferEditableContract
import fr.caldetro.android.customerarea.presentations.presenters.transfers.NewBeneficiaryCountryPresenter
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferCountryViewModel

class NewBeneficiaryCountryActivity : BaseActivity<NewBeneficiaryCountryPresenter>(), NewBeneficiaryCountryContract.View {

	/**
	 * The "info" key written by newIntent and forResultFinishActivity is the same key
	 * getTempTransferInfo reads, so the three must stay in step.
	 */
	companion object : TransferEditableContract {
		@JvmStatic
		override fun newIntent(context: Context, info: TempTransferInfo) = Intent(context, NewBeneficiaryCountryActivity::class.java).apply {
			putExtra("info", info)
		}

		@JvmStatic
		override fun getTempTransferInfo(data: Intent): TempTransferInfo = data.getParcelableExtra<TempTransferInfo>("info")!!

		@JvmStatic
		override fun startActivityForResult(context: Activity, intent: Intent) = context.startActivityForResult(intent, 2001)

		@JvmStatic
		override fun isActivityResult(requestCode: Int) = requestCode == 2001
	}

	private lateinit var viewSeparator: View
	private lateinit var textInfo: TextView
	private lateinit var validateCountryButton: Button
	private lateinit var countrySpinner: Spinner
	/**
	 * Stays false unless the starting intent carries "IsEditMode"; newIntent only puts "info", so
	 * an editing caller must add the flag itself.
	 */
	private var isEditMode = false
	private lateinit var info: TempTransferInfo

	override fun instantiatePresenter(): NewBeneficiaryCountryPresenter = NewBeneficiaryCountryPresenter()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Must be set before initContentView and the presenter call, which both use info; the `!!`
		// fails if the activity is started without the extra.
		info = intent.getParcelableExtra<TempTransferInfo>("info")!!

		isEditMode = intent.getBooleanExtra("IsEditMode", false)

		setContentView(R.layout.activity_new_beneficiary_country)
		initBackground(android.R.id.content)
		// Closing asks for confirmation through a dialog instead of finishing at once.
		initToolbar(R.id.toolbar, 3, R.string.transfer_add_screen_title).setCloseButtonListener(object : View.OnClickListener {
			override fun onClick(v: View) {
				DialogManager().showStopNewTransferDialog(this@NewBeneficiaryCountryActivity)
			}
		})
		initContentView()

		// The beneficiary IBAN must already be set; the result comes back through
		// populateCountriesList.
		presenter.getBeneficiaryCountryList(info.beneficiaryIban!!)
	}

	override fun onResume() {
		super.onResume()
		getXitiManager().sendPage(this, "Operations::Virement_Etranger_hors_SEPA::Saisie_Pays")
	}

	private fun initContentView() {
		viewSeparator = findViewById(R.id.activity_add_beneficiary_country_separator)
		textInfo = findViewById(R.id.activity_add_beneficiary_country_infos)
		validateCountryButton = (findViewById(R.id.activity_add_beneficiary_country_next_button) as Button).apply {
			setOnClickListener(object : View.OnClickListener {
				override fun onClick(v: View) {
					checkSelectedCountry()
				}
			})
		}
		countrySpinner = (findViewById(R.id.activity_add_beneficiary_country_name_input) as Spinner).apply {
			onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
				// Any selection turns the shown item white and restores the hint, clearing an
				// earlier error.
				override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
					(parent?.getChildAt(0) as TextView).setTextColor(Color.WHITE)
					showInfoErrorMessage(false)
				}

				override fun onNothingSelected(parent: AdapterView<*>?) {
				}
			}
		}
	}

	private fun checkSelectedCountry() {
		val presenter = presenter
		// Does nothing while the spinner has no selected item, for example before the list has
		// loaded.
		val selectedCountry = countrySpinner.selectedItem ?: return
		presenter.checkCountry(selectedCountry.toString(), isEditMode, info)
	}

	private fun showInfoErrorMessage(show: Boolean) {
		// With show true, the separator and text take the error colour at full opacity and show
		// the error string; with false they turn white, at 0.3 and 0.5 opacity, and show the hint.
		val color = if (show) ContextCompat.getColor(context, R.color.burnt_sienna) else ContextCompat.getColor(context, R.color.white)

		viewSeparator.setBackgroundColor(color)
		viewSeparator.alpha = if (show) 1F else 0.3F
		textInfo.setTextColor(color)
		textInfo.alpha = if (show) 1F else 0.5F
		textInfo.setText(if (show) R.string.add_beneficiary_country_error else R.string.add_beneficiary_country_input_hint)
	}

	override fun populateCountriesList(countryList: List<TransferCountryViewModel>?, ibanCountry: TransferCountryViewModel?) {
		// The button is enabled even when countryList is null.
		validateCountryButton.isEnabled = true
		if (countryList != null) {
			val countryStringList = countryList.map { it.name }
			val adapter = ArrayAdapter(this@NewBeneficiaryCountryActivity, android.R.layout.simple_spinner_dropdown_item, countryStringList)
			countrySpinner.adapter = adapter

			if (ibanCountry != null) {
				// A matching IBAN country with no name is treated as a country that is not
				// allowed.
				if (!ibanCountry.name.isNullOrEmpty()) {
					countrySpinner.setSelection(adapter.getPosition(ibanCountry.name))
				} else {
					onCountryNotAllowed()
				}
			}

			// Runs after the IBAN preselection, so in edit mode the saved country overrides it.
			if (isEditMode) {
				countrySpinner.setSelection(adapter.getPosition(info.beneficiaryCountry))
			}
		}
	}

	override fun onCountryAllowed(info: TempTransferInfo) {
		// New-transfer flow: moves on to the amount screen with the checked info.
		startActivity(TransferAddAmountActivity.newIntent(this@NewBeneficiaryCountryActivity, info))
	}

	override fun onCountryNotAllowed() {
		showInfoErrorMessage(true)
	}

	override fun forResultFinishActivity(info: TempTransferInfo) {
		// Edit flow: returns the updated info to the caller under "info", where
		// getTempTransferInfo reads it.
		val data = Intent()
		data.putExtra("info", info)
		setResult(Activity.RESULT_OK, data)
		finish()
	}
}
