package fr.caldetro.android.customerarea.transfers.presentations.contracts

import fr.caldetro.android.customerarea.core.common.models.enums.TransferTypeEnum
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferUpdateWS
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import io.reactivex.Single

interface TransferExecutionContract {

    interface Presenter {
        fun checkPassword(encodedPwd: String, transferType: TransferTypeEnum?)

        fun launch(tag: String, single: Single<T>, onNext: (view: TransferExecutionContract.View, data: T) -> Unit, onError: (view: TransferExecutionContract.View, throwable: Throwable) -> Unit)

        fun getCheckPasswordSingle(password: String, transferType: TransferTypeEnum?): Single<TransferUpdateWS>

        val tempTransferInfo: TempTransferInfo
    }

    interface View : BaseContract.BaseView {

    }
}
