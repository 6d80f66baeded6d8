/*
 * Sets the bounds for picking a transfer's operation date, from today at midnight to thirty days
 * ahead, and records the chosen date in the TempTransferInfo given to parseData. parseData must
 * run first: it stores the info, builds the view model against the minimum date and asks the view
 * to show the dates. Before that, updateOperationDate does nothing.
 */
package fr.caldetro.android.customerarea.transfers.presentations.presenters.modification

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.transfers.presentations.contracts.modification.TransferOperationDateContract
import fr.caldetro.android.customerarea.viewmodels.transfers.TransferOperationDateViewModel
import java.util.Calendar
import java.util.Date

open class TransferOperationDatePresenter : BasePresenter<TransferOperationDateContract.View>(), TransferOperationDateContract.Presenter {

    private var transferInfo: TempTransferInfo? = null
    var viewModel: TransferOperationDateViewModel? = null

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun parseData(tempTransferInfo: TempTransferInfo) {
        transferInfo = tempTransferInfo
        val minDate = buildMinOperationDate()
        val maxDate = buildMaxOperationDate()
        viewModel = TransferOperationDateViewModel.build(tempTransferInfo, minDate)
        startOnViewAttached("TASK_DISPLAY_OPERATION_DATE") {
            // viewModel is assigned above before this task is registered.
            getView()?.displayOperationDate(viewModel!!.operationDate, minDate, maxDate)//NOSONAR viewModel already initialized

        }
    }

    open fun buildMinOperationDate(): Date {
        val calendar = Calendar.getInstance()
        // Only hour and minute are cleared, so seconds and milliseconds keep their current values:
        // called at 14:37:12, it returns today at 00:00:12.
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        return calendar.time
    }

    // Latest selectable date: 30 days ahead, at 23:59:59
    fun buildMaxOperationDate(): Date {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, 30)
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        return calendar.time
    }

    override fun updateOperationDate(operationDate: Date) {
        val info = transferInfo
        if (info != null) {
            info.operationDate = operationDate
            // Updates the stored info in place before reporting it back to the view.
            getView()?.handleTransferUpdatedSuccess(info)
        }
    }
}
