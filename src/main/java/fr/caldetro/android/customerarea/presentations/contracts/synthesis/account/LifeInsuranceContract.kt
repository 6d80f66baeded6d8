/*
 * Declares a presenter that loads life insurance content and a view that receives either a URL, a
 * LifeInsuranceDetailsViewModel or a Throwable.
 */
package fr.caldetro.android.customerarea.presentations.contracts.synthesis.account

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.LifeInsuranceDetailsViewModel
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.LifeInsuranceViewModel

interface LifeInsuranceContract {

    interface Presenter {
        /**
         * The argument is nullable, so implementations must handle a null view model. Every view
         * parameter in this file is non-null.
         */
        fun loadContent(lifeInsuranceVM: LifeInsuranceViewModel?)
    }

    interface View : BaseContract.BaseView {
        fun showInsuranceLifeURL(url: String)

        fun showInsuranceLifeDetails(viewModel: LifeInsuranceDetailsViewModel)

        fun showInsuranceError(throwable: Throwable)
    }
}
