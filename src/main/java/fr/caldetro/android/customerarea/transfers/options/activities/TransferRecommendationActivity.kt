/*
 * Shows a transfer recommendation, which may be a new ceiling, a new list of allowed countries or
 * both, and lets the user accept or refuse it. The recommendation arrives as a parcelable view
 * model in the launching intent, and instantiatePresenter hands it to the presenter. onCreate
 * shows a progress dialog and asks the presenter to load the recommendation. The presenter replies
 * through the contract callbacks, which render the data, show an error, or open the options choice
 * screen and close this one. A ViewFlipper switches between states: child 1 holds the
 * recommendation and child 2 the error placeholder.
 */
package fr.caldetro.android.customerarea.transfers.options.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.content.IntentCompat
import androidx.core.view.isVisible
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.transfers.options.presentations.contracts.TransferRecommendationContract
import fr.caldetro.android.customerarea.transfers.options.presentations.presenters.TransferRecommendationPresenter
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferRecommendationViewModel
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView

class TransferRecommendationActivity :
    BaseActivity<TransferRecommendationPresenter>(),
    TransferRecommendationContract.View {

    companion object {
        private const val EXTRA_TEMPORARY_RECOMMENDATION = "temporary_recommendation_extra"

        fun newIntent(
            context: Context,
            viewModel: TransferRecommendationViewModel,
        ): Intent = Intent(context, TransferRecommendationActivity::class.java).also {
            // The view model must be Parcelable to go into the extra, and instantiatePresenter
            // reads it back under this same key.
            it.putExtra(EXTRA_TEMPORARY_RECOMMENDATION, viewModel)
        }
    }

    val ceilingText by lazy {
        findViewById<TextView>(R.id.activity_transfer_options_choice_ceiling_description)
    }

    val countryText by lazy {
        findViewById<TextView>(R.id.activity_transfer_options_choice_countries_description)
    }

    val oldCeilingText by lazy {
        findViewById<TextView>(R.id.activity_transfer_options_choice_old_ceiling_description)
    }

    val oldCountryText by lazy {
        findViewById<TextView>(R.id.activity_transfer_options_choice_old_countries_description)
    }

    val ceilingDesc by lazy {
        findViewById<TextView>(R.id.tv_ceiling_desc)
    }

    val countryDesc by lazy {
        findViewById<TextView>(R.id.tv_country_desc)
    }

    val ceilingContainer by lazy {
        findViewById<View>(R.id.ceiling_container)
    }

    val countryContainer by lazy {
        findViewById<View>(R.id.countries_container)
    }

    val oldCountryContainer by lazy {
        findViewById<View>(R.id.old_countries_container)
    }

    val cancelBtn by lazy {
        findViewById<View>(R.id.activity_transfer_recommendation_cancel)
    }

    val validateBtn by lazy {
        findViewById<Button>(R.id.activity_transfer_recommendation_validate)
    }

    val errorPlaceHolderView by lazy {
        findViewById<WSErrorPlaceHolderView>(R.id.error_place_holder)
    }

    val viewFlipper by lazy {
        findViewById<ViewFlipper>(R.id.view_flipper)
    }

    val divider by lazy {
        findViewById<View>(R.id.divider)
    }

    /**
     * The extra is read as a plain Parcelable and then cast, so this only works for intents built
     * through newIntent.
     */
    override fun instantiatePresenter(): TransferRecommendationPresenter
        = TransferRecommendationPresenter(
            viewModel =
                IntentCompat.getParcelableExtra(
                    intent,
                    EXTRA_TEMPORARY_RECOMMENDATION,
                    Parcelable::class.java,
                ) as TransferRecommendationViewModel,
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set before initViews runs, because the lazy view fields call
        // findViewById only on their first access.
        setContentView(R.layout.activity_transfer_recommendation)

        initToolbar(
            R.id.toolbar,
            2,
            R.string.preco_transfer_options,
        )

        initViews()
        loadRecommendationOptions()
    }

    fun loadRecommendationOptions() {
        // Loading, accepting and refusing all show the progress dialog, and each presenter
        // callback below hides it again.
        showProgressDialog()
        presenter.loadTransferRecommendation()
    }

    override fun onResume() {
        super.onResume()
        xitiManager.sendPage(
            "Operations::Options_Virement::Plafond_Pays_Autorises_Recap_Modif",
        )
    }

    fun initViews() {
        // The three flags are checked independently, so the combined flag simply shows both
        // sections, and a section reached twice gets the same text again.
        if (presenter.viewModel.isCeilingScreen) {
            showCeilingItem()
        }

        if (presenter.viewModel.isCountryScreen) {
            showCountriesItem()
        }

        if (presenter.viewModel.isCeilingCountryScreen) {
            showCeilingItem()
            showCountriesItem()
        }

        // Both buttons log an analytics page and then hand off to the presenter, whose outcome
        // comes back through the contract callbacks.
        cancelBtn.setOnClickListener {
            showProgressDialog()
            xitiManager.sendPage("Operations::Options_Virement::Plafond_Pays_Autorises_Recap_Modif::Clic_Refuser")
            presenter.cancelRecommendation()
        }
        validateBtn.setOnClickListener {
            showProgressDialog()
            xitiManager.sendPage("Operations::Options_Virement::Plafond_Pays_Autorises_Recap_Modif::Clic_Accepter")
            presenter.validateRecommendation()
        }
    }

    fun showCeilingItem() {
        ceilingDesc.text = getString(R.string.transfer_recommendation_authorized_ceiling)
        ceilingContainer.isVisible = true
    }

    fun showCountriesItem() {
        countryDesc.text = getString(R.string.transfer_recommendation_countries_to_delete)
        countryContainer.isVisible = true
    }

    override fun displayCeilingCountryView(viewModel: TransferRecommendationViewModel) {
        hideProgressDialog()

        // Index 1 is the recommendation content and index 2 is the error placeholder used in
        // showCeilingCountryError.
        viewFlipper.displayedChild = 1

        ceilingText.text = viewModel.transferCeiling
        oldCeilingText.text = viewModel.oldTransferCeiling

        val builder = StringBuilder()
        val oldCountryBuilder = StringBuilder()

        // A null or empty list shows a "no country granted" message rather than a blank field.
        // Otherwise each name ends with a newline, so France and Spain become "France\nSpain\n".
        if (viewModel.countriesList.isNullOrEmpty()) {
            countryText.text = getString(R.string.transfer_no_country_granted)
        } else {
            for (country in viewModel.countriesList) {
                builder.append(country.name + "\n")
            }
            countryText.text = builder
        }

        // The previous-countries block is hidden entirely when there is no old list, unlike the
        // current list, which always shows some text.
        if (viewModel.oldCountriesList.isNullOrEmpty()) {
            oldCountryContainer.isVisible = false
        } else {
            oldCountryContainer.isVisible = true
            for (country in viewModel.oldCountriesList) {
                oldCountryBuilder.append(country.name + "\n")
            }
            oldCountryText.text = oldCountryBuilder
        }

        // This runs last so that, for a recommendation status, it overrides the section visibility
        // that initViews set.
        maybeChangeCeilingCountryVisibility(viewModel)
    }

    override fun showCeilingCountryError(throwable: Throwable) {
        hideProgressDialog()

        // No retry listener is passed, so the error state offers no retry from this screen.
        errorPlaceHolderView.setNetworkError(throwable, retryListener = null)
        viewFlipper.displayedChild = 2
    }

    override fun showCeilingCountryScreen(showToast: Boolean) {
        hideProgressDialog()

        startActivity(
            TransferOptionsChoiceActivity.newIntent(
                context = this,
                showToast = showToast,
            ),
        )
        // Finishing removes this screen from the back stack, so pressing back does not return to a
        // recommendation that has already been answered.
        finish()
    }

    /**
     * This acts only when the status is TRANSFER_RECOMMENDATION; any other status keeps the
     * visibility set by initViews. The ceiling flag is checked before the country flag. When
     * neither is set, both sections are shown with the divider between them.
     */
    fun maybeChangeCeilingCountryVisibility(viewModel: TransferRecommendationViewModel) {
        if (viewModel.recommendationStatus ==
            TransferRecommendationViewModel.TransferType.TRANSFER_RECOMMENDATION
        ) {
            if (viewModel.isCeilingScreen) {
                ceilingContainer.isVisible = true
                countryContainer.isVisible = false
                divider.isVisible = false
            } else if (viewModel.isCountryScreen) {
                ceilingContainer.isVisible = false
                countryContainer.isVisible = true
                divider.isVisible = false
            } else {
                ceilingContainer.isVisible = true
                countryContainer.isVisible = true
                divider.isVisible = true
            }
        }
    }
}
