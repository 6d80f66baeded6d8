/*
 * Maps a bank's authentication modes to product names, which the view lists together with the
 * bank's BankViewModel. goCredential then leads either to displayEmbeddedCredential or to
 * displayRedirectCredential with bank, channel and connection ids, where the connection id may be
 * null. showViewModelError handles a view model error.
 */
package fr.caldetro.android.customerarea.presentations.contracts.banks

import fr.caldetro.android.customerarea.core.network.models.banks.AggregCategoriesProduct
import fr.caldetro.android.customerarea.core.network.models.banks.AggregModeAuthentification
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel

interface AggregSelectAccountProductContract {

    interface Presenter {
        fun mappingProductName(aggregModeAuthentications: List<AggregModeAuthentification>)

        /**
         * Overload that takes as a parameter the view that receives the mapped product list.
         */
        fun mappingProductName(aggregModeAuthentications: List<AggregModeAuthentification>, view: AggregSelectAccountProductContract.View)

        fun goCredential(aggregModeAuthentications: List<AggregModeAuthentification>)

        fun callRedirectCredential()
    }

    interface View : BaseContract.BaseView {
        fun displayListProductName(newCategoriesProductList: List<AggregCategoriesProduct>, bankVM: BankViewModel)

        fun displayEmbeddedCredential(bankVM: BankViewModel)

        fun displayRedirectCredential(bankId: String, bankName: String, channelDefinitionId: String, connectionId: String?)

        fun showViewModelError()
    }
}
