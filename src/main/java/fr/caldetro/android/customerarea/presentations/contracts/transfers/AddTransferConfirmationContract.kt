package fr.caldetro.android.customerarea.presentations.contracts.transfers

import fr.caldetro.android.customerarea.dsp2.connexion.BaseInitStrongAuthContract
import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource

/**
 * This Contract is responsible of Add iban transfer confirmation screen
 */
interface AddTransferConfirmationContract : TransferConfirmationContract {

    /**
     * View part
     */
    interface View : BaseInitStrongAuthContract.BaseInitStrongAuthView, TransferConfirmationContract.TransferConfirmationView {

        /**
         * Display error when wrong code is entered
         */
        fun displayErrorIncorrectCode(error:Throwable)

        /**
         * Block the client
         */
        fun displayErrorLocked(error:Throwable, errorMsgSource: WSErrorMsgSource)

        /**
         * Redirect client to transfer home screen
         */
        fun goBackToTransferHome(error:Throwable)

        /**
         * Display error when otp is expired
         */
        fun displayErrorOtpExpired(error: Throwable)

        /**
         * Display error when there are too much code trials
         */
        fun displayErrorTryExceeded(error: Throwable)

        /**
         * Display the transfer confirmation
         */
        fun displaySuccess()

        /**
         * Display the transfer failure
         */
        fun displayError()

        /**
         * Send the confirmation page stats
         */
        fun sendStats(isPermanentTransfer: Boolean)
    }

    /**
     * Presenter part
     */
    interface Presenter : TransferConfirmationContract.TransferConfirmationPresenter {

        fun parseData(transferInfo: TempTransferInfo?, transferReference: String?, transferDate: String?)

        fun executeTransfer(transferInfo: TempTransferInfo)
    }
}
