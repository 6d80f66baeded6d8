/*
 * Declares the contract for the transfer recommendation screen. The presenter loads, validates or
 * cancels the recommendation. The view displays it, shows a load error, or moves to the
 * ceiling-country screen with or without a toast.
 */
package fr.caldetro.android.customerarea.transfers.options.presentations.contracts

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferRecommendationViewModel

interface TransferRecommendationContract {

    interface Presenter {
        fun validateRecommendation()

        fun cancelRecommendation()

        fun loadTransferRecommendation()
    }

    interface View : BaseContract.BaseView {
        fun displayCeilingCountryView(viewModel: TransferRecommendationViewModel)

        fun showCeilingCountryError(throwable: Throwable)

        fun showCeilingCountryScreen(showToast: Boolean)
    }
}
