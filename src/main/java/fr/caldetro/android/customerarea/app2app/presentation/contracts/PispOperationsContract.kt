/*
 * Payment operations list: the view shows operation view models, and the presenter interface
 * declares no method.
 */
package fr.caldetro.android.customerarea.app2app.presentation.contracts

import fr.caldetro.android.customerarea.app2app.models.PispOperationViewModel
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

interface PispOperationsContract {

    interface Presenter {

    }

    interface View : BaseContract.BaseView {
        fun showOperations(viewModels: List<PispOperationViewModel>)
    }
}
