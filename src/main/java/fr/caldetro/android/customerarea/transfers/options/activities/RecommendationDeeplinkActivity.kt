/*
 * Routes a deep link without showing its own content. When created, it shows a progress dialog and
 * asks the presenter for a transfer recommendation. The presenter then calls one of the two view
 * methods: one opens the recommendation screen, the other opens the transfer options choice. Each
 * starts its target and finishes this activity.
 */
package fr.caldetro.android.customerarea.transfers.options.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoDisplay
import fr.caldetro.android.customerarea.presentations.contracts.transfers.options.RecommendationDeeplinkContract
import fr.caldetro.android.customerarea.presentations.presenters.transfers.options.RecommendationDeeplinkPresenter
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferRecommendationViewModel

import kotlin.jvm.JvmStatic

class RecommendationDeeplinkActivity : BaseActivityNoDisplay<RecommendationDeeplinkPresenter>(), RecommendationDeeplinkContract.View {
    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, RecommendationDeeplinkActivity::class.java)
    }

    override fun instantiatePresenter() = RecommendationDeeplinkPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The dialog stays up while the request runs, since this activity has no layout of its own
        // to show.
        showProgressDialog()
        presenter.getTransferRecommendation()
    }

    override fun showTransferRecommendationScreen(viewModel: TransferRecommendationViewModel) {
        startActivity(TransferRecommendationActivity.newIntent(context, viewModel))
        // Finishing here means Back from the recommendation screen does not return to this empty
        // routing activity.
        finish()
    }

    override fun showTransferOptionScreen() {
        startActivity(TransferOptionsChoiceActivity.newIntent(context))
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Because this runs from onResume, the action is sent each time the activity resumes, not
        // only once at creation.
        xitiManager.sendAction("Fil_Activite::Preconisation_plafond_pays::Clic_Detail")
    }
}
