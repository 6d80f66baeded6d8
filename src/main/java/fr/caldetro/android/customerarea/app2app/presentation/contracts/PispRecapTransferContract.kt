/*
 * Payment summary screen: the presenter loads it and updates the account cell at an optional
 * index. The view takes the title, the footer state with an optional amount, and the items or a
 * loading error.
 */
package fr.caldetro.android.customerarea.app2app.presentation.contracts

import fr.caldetro.android.customerarea.models.ItemWrapper
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

interface PispRecapTransferContract {

    interface Presenter : App2AppCancelContract.Presenter {
        fun loadInformation()

        fun updateAccountCell(index: Int?)

    }

    interface View : App2AppCancelContract.View {
        fun setPageTitle(value: String)

        fun setPageFooter(isValidateActivated: Boolean, cancellation: Boolean, amount: String?)

        fun onPageLoaded(itemList: List<ItemWrapper<*>>)

        fun onPageLoadedError()
    }
}
