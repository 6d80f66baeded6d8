/*
 * Declares a presenter that loads one operation and its fees information. The view receives an
 * OperationDetailsViewModel, an OperationFeesInformationsModel, a call to show the fee guide, or
 * an error.
 */
package fr.caldetro.android.customerarea.presentations.contracts.synthesis.account

import fr.caldetro.android.customerarea.account.OperationFeesInformationsModel
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.OperationDetailsViewModel

interface OperationDetailsContract {

    interface Presenter {
        /**
         * Neither presenter method takes arguments, so the operation must already be known to the
         * presenter before either is called.
         */
        fun loadOperation()

        fun getFeesInformations()
    }

    interface View : BaseContract.BaseView {
        fun showOperationView(item: OperationDetailsViewModel)

        fun displayOperationFees(operationFeesInformationsModel: OperationFeesInformationsModel)

        fun displayOperationFeesGuideTarifaire()

        fun showErrorOperationView(throwable: Throwable)
    }
}
