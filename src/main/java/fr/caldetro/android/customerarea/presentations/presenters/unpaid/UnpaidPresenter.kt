/*
 * Fetches the unpaid details through the request manager under one task key and turns each
 * non-null entry into a view model. The view then shows the list, a no-content view or an error
 * place holder. The progress dialog is hidden on both the success and the error path.
 */
package fr.caldetro.android.customerarea.presentations.presenters.unpaid

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.common.models.unpaid.UnpaidDetailsResponse
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.presentations.contracts.unpaid.UnpaidContractContract
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.viewmodels.unpaid.UnpaidViewModel

/**
 * Loads the unpaid items of the professional accounts: their list, an empty view when there is
 * none, or the error place holder.
 */
class UnpaidPresenter : BasePresenter<UnpaidContractContract.View>(), UnpaidContractContract.Presenter {

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun loadUnpaid() {
        start(
            TASK_LOAD_UNPAID,
            wsRequestManager.unpaidRequest.unpaid,
            { view, response -> onLoadUnpaidSuccess(view, response) },
            OnError { view, throwable ->
                view.hideProgressDialog()
                view.displayWSErrorPlaceHolderView(throwable)
            }
        )
    }

    fun onLoadUnpaidSuccess(view: UnpaidContractContract.View, response: UnpaidDetailsResponse) {
        view.hideProgressDialog()
        // A null list and null entries are both dropped, so a response holding only nulls shows
        // the no-content view, just as an empty list does.
        val unpaids = response.unpaidDetails.orEmpty().filterNotNull().map { UnpaidViewModel.build(context, it) }
        if (unpaids.isEmpty()) {
            view.displayNoContentView()
        } else {
            view.displayUnpaid(unpaids)
        }
    }

    companion object {
        private const val TASK_LOAD_UNPAID = "load_unpaid_task"
    }
}
