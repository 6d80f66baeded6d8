package fr.caldetro.android.customerarea.transfers.presentations.presenters.modification

import java.util.Calendar
import java.util.Date

/**
 * Operation date of a deferred transfer being changed: the date stays a later day, tomorrow at the
 * earliest.
 */
class TransferEditOperationDatePresenter : TransferOperationDatePresenter() {

    override fun buildMinOperationDate(): Date {
        val calendar = Calendar.getInstance()
        calendar.time = super.buildMinOperationDate()
        calendar.add(Calendar.DATE, 1)
        return calendar.time
    }
}
