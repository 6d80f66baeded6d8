/*
 * Lets the user search a list of countries and pick one, returning it to the caller as an activity
 * result under EXTRA_COUNTRY. Both the full country list and the client's countries come from the
 * launching intent, and both must be present. Each query change, and each resume with an empty
 * query, passes the query and both lists to the presenter. The presenter answers through
 * displayCountries, which pushes the countries and the alreadyAdded flag into the adapter. A row
 * click reaches onCountryClick, which sets the result and finishes.
 */
package fr.caldetro.android.customerarea.activities.transfers.options

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.adapters.transfers.options.TransferCountryPickerListAdapter
import fr.caldetro.android.customerarea.presentations.contracts.transfers.TransferCountryPickerContract
import fr.caldetro.android.customerarea.presentations.presenters.transfers.options.TransferCountryPickerPresenter
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferCountryViewModel

class TransferCountryPickerActivity : BaseActivity<TransferCountryPickerPresenter>(), TransferCountryPickerContract.View, TransferCountryPickerListAdapter.ItemClickListener {

    companion object {

        const val EXTRA_COUNTRY = "countryExtra"

        fun newIntent(context: Context, allCountries: List<TransferCountryViewModel>, clientCountries: List<TransferCountryViewModel>): Intent {
            return Intent(context, TransferCountryPickerActivity::class.java).apply {
                putParcelableArrayListExtra("allCountries", ArrayList(allCountries))
                putParcelableArrayListExtra("clientCountries", ArrayList(clientCountries))
            }
        }
    }

    private lateinit var allCountries: List<TransferCountryViewModel>
    private lateinit var clientCountries: List<TransferCountryViewModel>

    /**
     * The adapter is created with the activity itself as its item click listener, so row clicks
     * come back to onCountryClick.
     */
    private val adapter = TransferCountryPickerListAdapter(this)

    override fun instantiatePresenter(): TransferCountryPickerPresenter {
        return TransferCountryPickerPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both lateinit lists are assigned here, before the query listener or onResume can read
        // them. A missing extra throws on the !!.
        allCountries = intent.getParcelableArrayListExtra<TransferCountryViewModel>("allCountries")!!
        clientCountries = intent.getParcelableArrayListExtra<TransferCountryViewModel>("clientCountries")!!

        setContentView(R.layout.activity_transfer_country_picker)
        initBackground(R.id.transfer_country_picker_mainLayout)
        initToolbar(R.id.transfer_country_picker_toolbar, 2, R.string.my_transfer_options)

        initContentView()
    }

    private fun initContentView() {
        val recycler = findViewById<RecyclerView>(R.id.transfer_country_picker_recyclerView)
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter

        val search = findViewById<SearchView>(R.id.transfer_country_picker_searchView)
        // Clicking anywhere on the search view expands it for typing, not only the search icon.
        search.setOnClickListener {
            search.isIconified = false
        }
        search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning true marks submit as handled; filtering already happens on every text
            // change.
            override fun onQueryTextSubmit(query: String): Boolean {
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                getPresenter().searchCountries(newText, allCountries, clientCountries)
                return true
            }
        })
    }

    override fun onResume() {
        super.onResume()
        xitiManager.sendPage(this, "Operations::Virement_Mes_Options::Plafond_Pays_Autorises::Ajout_Pays")
        // Runs the search with an empty query every time the screen resumes, refreshing the list
        // from the presenter.
        getPresenter().searchCountries("", allCountries, clientCountries)
    }

    override fun displayCountries(countries: List<TransferCountryViewModel>, alreadyAdded: Boolean) {
        // The countries are copied into a new mutable list before being handed to the adapter.
        adapter.setData(countries.toMutableList(), alreadyAdded)
    }

    override fun onCountryClick(countryViewModel: TransferCountryViewModel) {
        // The picked country travels back in a bare result intent; the caller reads it with
        // EXTRA_COUNTRY.
        val intent = Intent()
        intent.putExtra(EXTRA_COUNTRY, countryViewModel)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
