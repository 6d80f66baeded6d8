/*
 * Declares the contract for a pending transfer option request: the presenter loads its details or
 * denies it, and the view shows the request, shows an error placeholder from a Throwable, or
 * finishes.
 */
package fr.caldetro.android.customerarea.presentations.contracts.transfers.options

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferPendingRequestViewModel

interface TransferOptionsPendingContract {
    interface View : BaseContract.BaseView {
        fun displayTransferPendingRequest(viewModel: TransferPendingRequestViewModel)
        fun displayErrorPlaceHolder(throwable: Throwable)
        fun finish()
    }

    interface Presenter {
        fun loadTransferViewPendingRequestDetails()
        fun denyPendingRequest()
    }
}
