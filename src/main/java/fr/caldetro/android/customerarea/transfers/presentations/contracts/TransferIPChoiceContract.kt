package fr.caldetro.android.customerarea.transfers.presentations.contracts

import fr.caldetro.android.customerarea.cloudcard.CloudCardData
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import io.reactivex.Single

interface TransferIPChoiceContract {

    interface Presenter {
        fun launch(tag: String, single: Single<T>, onNext: (view: TransferValidationContract.View, data: T) -> Unit, onError: (view: TransferValidationContract.View, throwable: Throwable) -> Unit)

        fun validateInstantaneous()

        fun validateClassicTransfer()

        val tempTransferInfo: TempTransferInfo,

        val cloudCardData: CloudCardData?
    }

    interface View : BaseContract.BaseView {
        fun displayInstantPaymentFee(instantPaymentFee: String, hasAccessRight: Boolean)
    }
}
