package fr.caldetro.android.customerarea.transfers.presentations.presenters.modification

import java.util.Calendar
import java.util.Date

/**
 * Operation date of a deferred transfer being edited: unlike a new transfer, it cannot be moved to
 * today, so the first date offered is tomorrow.
 */
class TransferEditOperationDatePresenter : TransferOperationDatePresenter() {

    override fun buildMinOperationDate(): Date {
        val calendar = Calendar.getInstance()
        calendar.time = super.buildMinOperationDate()
        calendar.add(Calendar.DATE, 1)
        return calendar.time
    }
}
