/*
 * Pairs a deeplink view and presenter: the presenter has one call, getTransferRecommendation, and
 * the view can show a recommendation, open the transfer option screen or finish.
 */
package fr.caldetro.android.customerarea.presentations.contracts.transfers.options

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferRecommendationViewModel

class RecommendationDeeplinkContract {
    interface View : BaseContract.BaseView {
        fun showTransferRecommendationScreen(viewModel: TransferRecommendationViewModel)
        fun showTransferOptionScreen()
        fun finish()
    }

    interface Presenter {
        fun getTransferRecommendation()
    }
}
