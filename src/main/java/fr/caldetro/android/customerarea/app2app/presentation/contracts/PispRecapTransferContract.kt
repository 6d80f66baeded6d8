package fr.caldetro.android.customerarea.app2app.presentation.contracts

import fr.caldetro.android.customerarea.models.ItemWrapper
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import java.util.List

interface PispRecapTransferContract {

    interface Presenter {
        fun loadInformation()

        fun updateAccountCell(index: Int?)

        fun cancelApp2App(redirectUri: String, tag: String?, byUser: Boolean)
    }

    interface View : BaseContract.BaseView {
        fun setPageTitle(value: String)

        fun setPageFooter(isValidateActivated: Boolean, cancellation: Boolean, amount: String?)

        fun onPageLoaded(itemList: List<ItemWrapper<*>>)

        fun onPageLoadedError()
    }
}
