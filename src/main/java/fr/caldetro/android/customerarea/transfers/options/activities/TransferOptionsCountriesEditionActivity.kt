/*
 * Screen for editing the list of countries allowed for transfers, working on a
 * TransferOptionListViewModel passed in the launching intent. The presenter holds that same model
 * as editedViewModel. Adding a country goes through TransferCountryPickerActivity and comes back
 * in onActivityResult, deleting one goes through a confirmation sheet, and each change is redrawn
 * in onResume. When the presenter reports that the list differs, a confirm button appears;
 * pressing it returns the edited model to the caller under COUNTRIES_DATA_RESULT with RESULT_OK.
 */
package fr.caldetro.android.customerarea.transfers.options.activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.LinearLayoutManager
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.adapters.transfers.options.TransferOptionsListAdapter
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.transfers.options.presentations.contracts.TransferOptionsCountriesEditionContract
import fr.caldetro.android.customerarea.transfers.options.presentations.presenters.TransferOptionsCountriesEditionPresenter
import fr.caldetro.android.customerarea.transfers.options.viewModels.TransferOptionListViewModel
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferCountryViewModel
import fr.caldetro.android.customerarea.views.recyclerviews.CustomRecyclerView
import fr.caldetro.android.customerarea.widget.BottomStickyButton

class TransferOptionsCountriesEditionActivity : BaseActivity<TransferOptionsCountriesEditionPresenter>(),
    TransferOptionsCountriesEditionContract.View, TransferOptionsListAdapter.ItemClickListener {
    val confirmCountryButton by lazy { findViewById<BottomStickyButton>(R.id.btn_confirm_country) }
    /**
     * The !! makes the first read throw if the intent has no EXTRA_VIEW_MODEL. That is why callers
     * should build the intent with newIntent.
     */
    val viewModel by lazy {
        IntentCompat.getParcelableExtra(
            intent, EXTRA_VIEW_MODEL,
            TransferOptionListViewModel::class.java
        )!!
    }
    private val countryAdapter = TransferOptionsListAdapter(this)
    /**
     * This holds the country chosen in showDeleteCountry until the confirmation sheet's button
     * comes back through onClick.
     */
    private var countyToDelete: TransferCountryViewModel? = null

    /**
     * Handing the intent's model to the presenter makes it the object that later additions,
     * deletions and the final result all act on.
     */
    override fun instantiatePresenter(): TransferOptionsCountriesEditionPresenter {
        return TransferOptionsCountriesEditionPresenter().apply {
            editedViewModel = viewModel
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer_options)
        initToolbar(R.id.activity_transfer_settings_toolbar, 2, R.string.country_granted)
            .setCloseButtonListener { onBackPressedDispatcher.onBackPressed() }
        initViews()
    }

    /**
     * A country returned by the picker is appended to the edited list, and the list is re-sorted
     * by name. Nothing is redrawn here, because Android calls onResume after this method and
     * onResume refreshes the list. Without data, or without a country in it, the list is left
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_ADD_COUNTRY && data != null) {
            val country = IntentCompat.getParcelableExtra(
                data,
                "countryExtra",
                TransferCountryViewModel::class.java
            )
            if (country != null && presenter.editedViewModel != null) {
                presenter.editedViewModel?.countries = (presenter.editedViewModel?.countries)
                    ?.plus(country)
                    ?.sortedBy { c: TransferCountryViewModel -> c.name }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        xitiManager.sendPage("Operations::Options_Virement::Pays_Autorises")
        // The list is shown on every resume, so returns from the picker and from the
        // pending-request screens both show the current edited model.
        if (presenter.editedViewModel != null) {
            displayTransferOptions(presenter.editedViewModel!!)
        }
    }

    fun initViews() {
        findViewById<CustomRecyclerView>(R.id.activity_transfer_settings_list_recycler)
            .apply {
                this@apply.layoutManager = LinearLayoutManager(context)
                this@apply.adapter = countryAdapter
            }

        findViewById<View>(R.id.btn_add_country).apply {
            // The add button is shown only when allCountries is non-null and non-empty, so there
            // is nothing to pick from otherwise.
            visibility = if (!viewModel.allCountries.isNullOrEmpty()) View.VISIBLE else View.GONE
            setOnClickListener {
                xitiManager.sendAction("Operations::Options_Virement::Pays_Autorises::Clic_Ajouter_Pays")
                val intent = TransferCountryPickerActivity.newIntent(context, viewModel)
                // The request code is what lets onActivityResult tell the picker's reply apart
                // from other results.
                startActivityForResult(intent, REQUEST_CODE_ADD_COUNTRY)
            }
        }
        confirmCountryButton.setOnClickListener { onConfirmCountryChange() }
    }

    /**
     * After the adapter is refilled, the presenter is asked to compare the list. Showing or hiding
     * the confirm button is the job of onCountryListChanged.
     */
    override fun displayTransferOptions(viewModel: TransferOptionListViewModel) {
        countryAdapter.setData(viewModel)
        // Only the mail and validation pending states send this recap page tag.
        if (viewModel.pendingStatus == TransferOptionListViewModel.PendingStatus.PENDING_STATUS_MAIL ||
            viewModel.pendingStatus == TransferOptionListViewModel.PendingStatus.PENDING_STATUS_VALIDATION
        ) {
            xitiManager.sendPage("Operations::Options_Virement::Plafond_Pays_Autorises_Recap_Modif_Papier")
        }
        presenter.checkCountryListChange()
    }

    override fun onCountryListChanged(changed: Boolean) {
        confirmCountryButton.visibility = if (changed) View.VISIBLE else View.GONE
    }

    override fun showDeleteCountry(country: TransferCountryViewModel) {
        xitiManager.sendAction("Operations::Options_Virement::Pays_Autorises::Clic_Suppression_Pays")
        xitiManager.sendPage("Operations::Options_Virement::Popin_Supprimer_Pays")
        RoundedBottomSheetDialogFragment.Builder()
            .setTitle(getString(R.string.transfer_option_delete_country_title))
            .setMessage(getString(R.string.transfer_option_delete_country_desc, country.name))
            .setAnimation(R.raw.compagnon_alert)
            .setPositiveButton(getString(R.string.apps_ok))
            .setNegativeButton(getString(R.string.apps_cancel))
            .create()
            .show(supportFragmentManager, null)
        // The country is stored after show() is called, which is fine because the sheet's buttons
        // can only answer later, through onClick.
        countyToDelete = country
    }

    override fun onPendingRequestMailClick() {
        startActivity(TransferOptionsPendingActivity.newIntent(this, TransferOptionsPendingActivity.State.DETAILS))
    }

    override fun onPendingRequestValidationClick() {
        startActivity(TransferOptionsPendingActivity.newIntent(this, TransferOptionsPendingActivity.State.VALIDATE))
    }

    fun onConfirmCountryChange() {
        val intent = Intent()
        intent.putExtra(COUNTRIES_DATA_RESULT, presenter.editedViewModel)

        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * A positive answer deletes the stored country through the presenter. Any other button value
     * is tracked as a refusal and changes nothing.
     */
    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)
        if (which == DialogInterface.BUTTON_POSITIVE) {
            xitiManager.sendAction("Operations::Options_Virement::Popin_Supprimer_Pays::Clic_Oui")
            presenter.deleteCountry(countyToDelete)
        } else {
            xitiManager.sendAction("Operations::Options_Virement::Popin_Supprimer_Pays::Clic_Non")
        }
    }

    companion object {
        const val EXTRA_VIEW_MODEL: String = "extraViewModel"
        const val REQUEST_CODE_ADD_COUNTRY = 1
        const val COUNTRIES_DATA_RESULT: String = "countriesDataResult"
        const val EXTRA_BACK_TO_HOME_TRANSFER: String = "backToHomeTransfer"

        @JvmStatic
        fun newIntent(context: Context, viewModel: TransferOptionListViewModel): Intent {
            val intent = Intent(context, TransferOptionsCountriesEditionActivity::class.java)
            // The cast selects the Parcelable overload of putExtra, which matches how the
            // viewModel field reads the extra back.
            intent.putExtra(EXTRA_VIEW_MODEL, viewModel as Parcelable)
            return intent
        }
    }
}
