/*
 * Declares a contract-list screen: loadContracts takes no input, so presenters fetch the contracts
 * themselves and pass the resulting list to the view's displayContracts.
 */
package fr.caldetro.android.customerarea.authentication.presentations.contracts

import fr.caldetro.android.customerarea.core.network.models.authentication.Contract
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

class NewSelectContractContract {
    interface View : BaseContract.BaseView {
        /**
         * Display the contracts available for this account
         */
        fun displayContracts(contracts: List<Contract>)
    }

    interface Presenter {
        fun loadContracts()
    }
}
