package fr.caldetro.android.customerarea.transfers.presentations.contracts.modification

import android.view.View
import android.view.ViewGroup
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

        fun getView(position: Int, convertView: View?, parent: ViewGroup?): View

        fun handleTransferUpdatedSuccess(info: TempTransferInfo)
    }
}
