/*
 * Declares the mandate list screen. The presenter loads mandates, fetches one mandate's details
 * and removes a canceled one. The view gets the rows as a nullable list with an emptiness flag,
 * plus last-page, error and loader callbacks.
 */
package fr.caldetro.android.customerarea.mandates.presentations.contracts

import fr.caldetro.android.customerarea.mandates.viewmodels.MandateViewModel
import fr.caldetro.android.customerarea.models.ItemWrapper
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

interface MandatesListingContract {

    interface Presenter {
        fun loadMandates()

        fun fetchMandateDetails(viewModel: MandateViewModel)

        fun removeCanceledMandate()
    }

    interface View : BaseContract.BaseView {
        fun showMandateDetails(accountDebtorId: String, accountDebtorName: String, oppositionMethod: Int)

        /**
         * The mandate id arrives as a Double.
         */
        fun onMandateRemoved(mandateId: Double)

        fun onListLoaded(items: List<ItemWrapper<*>>?, isEmpty: Boolean)

        fun onLastPage()

        fun showError()

        fun showErrorWithData()

        fun onForceLoader()
    }
}
