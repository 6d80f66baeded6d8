/*
 * Declares the contract for a transfer recommendation screen: the presenter loads, cancels or
 * validates the recommendation, and the view displays it or opens the ceiling and country screen
 * with a toast flag.
 */
package fr.caldetro.android.customerarea.presentations.contracts.transfers.options

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferRecommendationViewModel

class TransferRecommendationContract {
    interface View : BaseContract.BaseView {
        fun displayCeilingCountryView(viewModel: TransferRecommendationViewModel)
        fun showCeilingCountryScreen(showToast: Boolean)
    }

    interface Presenter {
        fun loadTransferRecommendation()
        fun cancelRecommendation()
        fun validateRecommendation()
    }
}
