/*
 * Lets the user pick a country for transfer options and returns it to the caller. The
 * TransferOptionListViewModel arrives in the intent. Each search asks the presenter to filter
 * allCountries against the countries already chosen, and the presenter answers through
 * displayCountries, which refills the adapter. onResume runs an empty search to fill the list, and
 * each validate call from the search field runs it again with the typed text. Tapping a country
 * finishes with RESULT_OK and the country under EXTRA_COUNTRY.
 */
package fr.caldetro.android.customerarea.transfers.options.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.adapters.transfers.options.TransferCountryPickerListAdapter
import fr.caldetro.android.customerarea.presentations.contracts.transfers.TransferCountryPickerContract
import fr.caldetro.android.customerarea.presentations.presenters.transfers.options.TransferCountryPickerPresenter
import fr.caldetro.android.customerarea.transfers.options.viewModels.TransferOptionListViewModel
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferCountryViewModel
import fr.caldetro.simba.edittext.EditTextView

class TransferCountryPickerActivity : BaseActivity<TransferCountryPickerPresenter>(), TransferCountryPickerContract.View,
    TransferCountryPickerListAdapter.ItemClickListener, TransferCountryPickerListAdapter.StateListener, EditTextView.Listener {

    companion object {
        /**
         * This key is public because the caller reads the selected TransferCountryViewModel back
         * from the result intent with it.
         */
        const val EXTRA_COUNTRY = "countryExtra"
        /**
         * This key is private, so only newIntent writes the view model extra.
         */
        private const val EXTRA_VM = "extraVm"

        fun newIntent(context: Context, viewModel: TransferOptionListViewModel) = Intent(context, TransferCountryPickerActivity::class.java).apply {
            putExtra(EXTRA_VM, viewModel)
        }
    }

    /**
     * The adapter is created during construction, with this activity as its click listener. The
     * init block below depends on declaration order, because property initializers and init blocks
     * run top to bottom.
     */
    private val adapter = TransferCountryPickerListAdapter(this)
    /**
     * lazy delays reading the intent until first use. The !! throws if the activity was started
     * without EXTRA_VM, for example through an intent not built by newIntent.
     */
    val viewModel by lazy { IntentCompat.getParcelableExtra(intent, EXTRA_VM, TransferOptionListViewModel::class.java)!! }

    init {
        adapter.stateListener = this
    }

    override fun instantiatePresenter() = TransferCountryPickerPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_transfer_country_picker)

        initBackground(R.id.transfer_country_picker_mainLayout)
        initToolbar(R.id.transfer_country_picker_toolbar, 2, R.string.country_granted)
        initContentView()
    }

    fun initContentView() {
        // A LinearLayoutManager gives a single vertical list backed by the shared adapter.
        findViewById<RecyclerView>(R.id.transfer_country_picker_recyclerView).apply {
            layoutManager = LinearLayoutManager(this@TransferCountryPickerActivity)
            adapter = this@TransferCountryPickerActivity.adapter
        }

        findViewById<EditTextView>(R.id.transfer_country_picker_searchView).listener = this
    }

    override fun onResume() {
        super.onResume()
        xitiManager.sendPage("Operations::Options_Virement::Ajout_Pays_Autorises")
        // An empty query rebuilds the full list on every resume. orEmpty turns null country lists
        // into empty lists, so the presenter never receives null.
        presenter.searchCountries("", viewModel.allCountries.orEmpty(), viewModel.countries.orEmpty())
    }

    override fun displayCountries(countries: List<TransferCountryViewModel>, alreadyAdded: Boolean) {
        // toMutableList hands the adapter a new list rather than the presenter's instance.
        // alreadyAdded is passed through unchanged.
        adapter.setData(countries.toMutableList(), alreadyAdded)
    }

    override fun onCountryClick(countryViewModel: TransferCountryViewModel) {
        val intent = Intent()
        // The country must be put in the result intent before setResult, because the caller reads
        // it through EXTRA_COUNTRY.
        intent.putExtra(EXTRA_COUNTRY, countryViewModel)

        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * The search reruns on every call, and returning true means no search text is ever rejected.
     */
    override fun validate(text: String): Boolean {
        presenter.searchCountries(text, viewModel.allCountries.orEmpty(), viewModel.countries.orEmpty())
        return true
    }

    /**
     * This callback only records a tracking page and does not change the list or the result.
     */
    override fun onUnauthorizedCountry() {
        xitiManager.sendPage("Operations::Options_Virement::Popin_Ajout_Pays_Non_Autorises")
    }

    /**
     * The close button triggers nothing here.
     */
    override fun closeButtonClicked() = Unit
}
