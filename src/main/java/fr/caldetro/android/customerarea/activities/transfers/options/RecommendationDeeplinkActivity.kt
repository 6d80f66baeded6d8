/*
 * A screen with no display of its own: it shows a progress dialog when created and asks its
 * presenter for a transfer recommendation. It then replaces itself with one of two screens. If the
 * presenter calls showTransferRecommendationScreen, it opens the recommendation screen with the
 * view model. If the presenter calls showTransferOptionScreen, it opens the transfer options
 * screen.
 */
package fr.caldetro.android.customerarea.activities.transfers.options

import android.content.Context
import android.content.Intent
import android.os.Bundle

import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoDisplay
import fr.caldetro.android.customerarea.presentations.contracts.transfers.options.RecommendationDeeplinkContract
import fr.caldetro.android.customerarea.presentations.presenters.transfers.options.RecommendationDeeplinkPresenter
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferRecommendationViewModel

class RecommendationDeeplinkActivity : BaseActivityNoDisplay<RecommendationDeeplinkPresenter>(), RecommendationDeeplinkContract.View {

    companion object {

        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, RecommendationDeeplinkActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog is shown before the request starts, so the user sees progress while the
        // presenter works.
        showProgressDialog()
        getPresenter().getTransferRecommendation()
    }

    override fun onResume() {
        super.onResume()
        xitiManager.sendAction(this, "Fil_Activite::Preconisation_plafond_pays::Clic_Detail")
    }

    override fun instantiatePresenter(): RecommendationDeeplinkPresenter {
        return RecommendationDeeplinkPresenter()
    }

    override fun showTransferRecommendationScreen(viewModel: TransferRecommendationViewModel) {
        startActivity(TransferRecommendationActivity.newIntent(context, viewModel))
        // Finishing right after starting the next screen keeps this blank screen out of the back
        // stack, so pressing back skips it.
        finish()
    }

    override fun showTransferOptionScreen() {
        startActivity(TransferOptionsActivity.newIntent(context))
        finish()
    }
}
