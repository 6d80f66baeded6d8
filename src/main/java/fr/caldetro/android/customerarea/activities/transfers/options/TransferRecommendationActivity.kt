/*
 * Shows a list of transfer recommendations handed in by the caller and lets the user accept or
 * refuse them. newIntent packs a parcelable TransferRecommendationViewModel into the Intent, and
 * instantiatePresenter reads it back to build the presenter. onCreate shows a progress dialog and
 * asks the presenter to load, and the presenter answers through displayCeilingCountryView, which
 * hides the dialog and fills the adapter. Both buttons forward to the presenter, whose reply
 * arrives at showCeilingCountryScreen, which opens TransferOptionsActivity and closes this screen.
 */
package fr.caldetro.android.customerarea.activities.transfers.options

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import androidx.recyclerview.widget.LinearLayoutManager

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.adapters.transfers.options.TransferRecommendationListAdapter
import fr.caldetro.android.customerarea.presentations.contracts.transfers.options.TransferRecommendationContract
import fr.caldetro.android.customerarea.presentations.presenters.transfers.options.TransferRecommendationPresenter
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferRecommendationViewModel
import fr.caldetro.android.customerarea.views.PaletteButton
import fr.caldetro.android.customerarea.views.PaletteLinkTextView
import fr.caldetro.android.customerarea.views.recyclerviews.CustomRecyclerView

class TransferRecommendationActivity :
        BaseActivity<TransferRecommendationPresenter>(), TransferRecommendationContract.View {
    companion object {
        /**
         * This key is shared by newIntent and instantiatePresenter, so both must use the same
         * constant for the model to be found again.
         */
        private const val EXTRA_RECOMMENDATIONS_MODEL = "temporary_recommendation_extra"

        fun newIntent(context: Context, viewModel: TransferRecommendationViewModel): Intent {
            val intent = Intent(context, TransferRecommendationActivity::class.java)
            intent.putExtra(EXTRA_RECOMMENDATIONS_MODEL, viewModel)
            return intent
        }
    }

    private val mCountryAdapter: TransferRecommendationListAdapter = TransferRecommendationListAdapter()

    override fun instantiatePresenter(): TransferRecommendationPresenter {
        // The cast is to a non-null type, so an Intent built without newIntent, with no extra or
        // with another type, throws here when the presenter is created.
        val model = intent.getParcelableExtra<Parcelable>(EXTRA_RECOMMENDATIONS_MODEL) as TransferRecommendationViewModel
        return TransferRecommendationPresenter(model)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer_recommendation)
        initToolbar(R.id.toolbar, 2, R.string.my_transfer_options)
        initViews()
        // Loading starts only after initViews has attached the adapter, so
        // displayCeilingCountryView always has a list to fill.
        loadRecommendationOptions()
    }

    private fun loadRecommendationOptions() {
        showProgressDialog()
        presenter.loadTransferRecommendation()
    }

    override fun onResume() {
        super.onResume()
        xitiManager.sendPage(this, "Operations::Mes_Options::Page_Préconisation")
    }

    private fun initViews() {
        findViewById<CustomRecyclerView>(R.id.activity_transfer_recommendation_list_recycler).also {
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
            it.adapter = mCountryAdapter
        }

        // Refusing records its page label first and then lets the presenter decide, with the
        // outcome coming back through showCeilingCountryScreen.
        findViewById<PaletteLinkTextView>(R.id.activity_transfer_recommendation_cancel).setOnClickListener {
            xitiManager.sendPage(this, "Operations::Mes_Options::Page_Préconisation::Clic_Refuser")
            presenter.cancelRecommendation()
        }

        // Validating follows the same path as refusing: record the label, then delegate to the
        // presenter.
        findViewById<PaletteButton>(R.id.activity_transfer_recommendation_validate).setOnClickListener {
            xitiManager.sendPage(this, "Operations::Mes_Options::Page_Préconisation::Clic_Valider")
            presenter.validateRecommendation()
        }

    }

    override fun displayCeilingCountryView(viewModel: TransferRecommendationViewModel) {
        hideProgressDialog()
        mCountryAdapter.setData(viewModel)
    }

    override fun showCeilingCountryScreen(showToast: Boolean) {
        startActivity(TransferOptionsActivity.newIntent(this, showToast, true))
        // Finishing removes this screen from the back stack, so going back from the options screen
        // does not return here.
        finish()
    }
}
