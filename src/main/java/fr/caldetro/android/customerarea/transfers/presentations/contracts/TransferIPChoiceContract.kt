package fr.caldetro.android.customerarea.transfers.presentations.contracts

/**
 * Choice between an instant and a classic transfer; the validation itself is the one of
 * [TransferValidationContract].
 */
interface TransferIPChoiceContract {

    interface Presenter {
        fun validateInstantaneous()

        fun validateClassicTransfer()
    }

    interface View : TransferValidationContract.View {
        fun displayInstantPaymentFee(instantPaymentFee: String, hasAccessRight: Boolean)
    }
}
