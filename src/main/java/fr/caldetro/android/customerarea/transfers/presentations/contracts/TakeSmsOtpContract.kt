package fr.caldetro.android.customerarea.transfers.presentations.contracts

import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.dsp2.connexion.BaseInitStrongAuthContract

/**
 * SMS code screen of the add-IBAN, cheque book and paylib transfer flows: the code validates the
 * strong authentication, or (paylib) is sent with the execution of the transfer.
 */
interface TakeSmsOtpContract {

    interface View : BaseInitStrongAuthContract.BaseInitStrongAuthView, PaylibTransferExecutionContract.View {
        fun displayConfirmationScreen()

        /**
         * errorCode may be null, so a rejection can arrive without any code.
         */
        fun displayCodeNotValidated(errorCode: String?)

        fun displayExecuteTransferError(throwable: Throwable)
    }

    interface Presenter {
        fun validateEnteredCode(code: String, uuid: String, isAddIban: Boolean, isCheque: Boolean)

        fun executePaylibTransfer(info: TempTransferInfo, codeOTP: String?)
    }
}
