package fr.caldetro.android.customerarea.presentations.contracts.transfers

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import fr.caldetro.android.customerarea.transfers.options.viewModels.TransferOptionListViewModel

/**
 * This Contact is responsible of the beneficiaries list (liste de compte opérateur - Cyclade) screen, in transfer flow
 */
interface TransferOptionsContract {

    /**
     * The view part, to implement
     */
    interface View : BaseContract.BaseView {
        fun displayTransferOptions(viewModel: TransferOptionListViewModel)
        /**
         * The view receives the Throwable itself and chooses what to show from it.
         */
        fun displayErrorPlaceHolder(throwable: Throwable)
    }

    /**
     * The presenter part, to implement
     */
    interface Presenter {
        fun loadTransferOptions(clearCache: Boolean)
    }
}
