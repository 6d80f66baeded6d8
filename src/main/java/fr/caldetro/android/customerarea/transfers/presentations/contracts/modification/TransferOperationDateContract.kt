/*
 * The presenter receives the transfer through parseData, then the date the user picks. The view
 * shows the current date with its minimum and maximum bounds. It then receives the updated
 * transfer.
 */
package fr.caldetro.android.customerarea.transfers.presentations.contracts.modification

import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import java.util.Date

interface TransferOperationDateContract {

    interface Presenter {
        fun parseData(tempTransferInfo: TempTransferInfo)

        fun updateOperationDate(operationDate: Date)
    }

    interface View : BaseContract.BaseView {
        fun displayOperationDate(operationDate: Date, minOperationDate: Date, maxOperationDate: Date)

        fun handleTransferUpdatedSuccess(info: TempTransferInfo)
    }
}
