/*
 * Declares the contract for editing transfer options. The presenter loads the current edition,
 * changes the ceiling, adds or removes one transfer country at a time and validates the edit. The
 * view shows an edition view model, an error or a pending status.
 */
package fr.caldetro.android.customerarea.presentations.contracts.transfers.options

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferCeilingViewModel
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferCountryViewModel
import fr.caldetro.android.customerarea.transfers.options.viewModels.TransferOptionListViewModel
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferOptionsEditionViewModel

interface TransferOptionsEditionContract {

    interface View : BaseContract.BaseView {
        fun displayTransferOptionsEdition(transferOptionsEdition: TransferOptionsEditionViewModel)
        fun displayTransferOptionsEditionError(error: Throwable)
        /**
         * Takes only a pending status from the option list view model, not a full edition model.
         */
        fun displayTransferOptions(pendingStatus: TransferOptionListViewModel.PendingStatus)
    }

    interface Presenter {
        fun loadTransferOptionsEdition()
        fun modifyTransferCeiling(transferCeiling: TransferCeilingViewModel)
        fun addTransferCountry(transferCountry: TransferCountryViewModel)
        fun removeTransferCountry(transferCountry: TransferCountryViewModel)
        fun validateTransferOptionsEdition()
    }
}
