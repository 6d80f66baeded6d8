/*
 * Declares the contract for a pending request in transfer options. The presenter loads the
 * request's details or denies it. The view shows the details, shows a load error, or asks for
 * confirmation before cancelling.
 */
package fr.caldetro.android.customerarea.transfers.options.presentations.contracts

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferPendingRequestViewModel

interface TransferOptionsPendingContract {

    interface Presenter {
        fun loadTransferViewPendingRequestDetails()

        fun denyPendingRequest()
    }

    interface View : BaseContract.BaseView {
        fun displayTransferPendingRequest(viewModel: TransferPendingRequestViewModel)

        fun showLoadTransferViewPendingError(throwable: Throwable)

        fun showConfirmCancelTransferPendingRequest()
    }
}
