/*
 * Declares the two sides of the transfer options screen. The view asks the presenter to load the
 * options (with a clearCache flag), to modify them, or to modify a ceiling. The presenter answers
 * through the view's display, validation and load-error callbacks. The view also takes the
 * strong-authentication members it extends.
 */
package fr.caldetro.android.customerarea.transfers.options.presentations.contracts

import fr.caldetro.android.customerarea.strongauth.presentations.contracts.BaseStrongAuthContract
import fr.caldetro.android.customerarea.transfers.options.viewModels.TransferOptionListViewModel
import fr.caldetro.android.customerarea.transfers.options.viewModels.TransferOptionListViewModel.PendingStatus
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferCeilingViewModel

interface TransferOptionsChoiceContract {

    interface Presenter {
        fun loadTransferOptions(clearCache: Boolean)

        fun modifyTransferOptions()

        /**
         * The ceiling view model is nullable, so this may be called with none.
         */
        fun modifyCeiling(viewModel: TransferCeilingViewModel?)
    }

    interface View : BaseStrongAuthContract.BaseStrongAuthView {
        fun displayTransferOptions(viewModel: TransferOptionListViewModel)

        fun displayNewCeiling(viewModel: TransferCeilingViewModel?)

        fun validateTransferOptionsChanges(pendingStatus: PendingStatus)

        fun showLoadTransferOptionsError(throwable: Throwable)
    }
}
