/*
 * Declares the contract for editing the country list of transfer options. The presenter deletes a
 * country or checks whether the list changed. It reports back by redisplaying the option list or
 * by calling onCountryListChanged with a flag.
 */
package fr.caldetro.android.customerarea.transfers.options.presentations.contracts

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import fr.caldetro.android.customerarea.transfers.options.viewModels.TransferOptionListViewModel
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferCountryViewModel

interface TransferOptionsCountriesEditionContract {

    interface Presenter {
        fun deleteCountry(countyToDelete: TransferCountryViewModel?)

        fun checkCountryListChange()
    }

    interface View : BaseContract.BaseView {
        fun displayTransferOptions(viewModel: TransferOptionListViewModel)

        fun onCountryListChanged(changed: Boolean)
    }
}
