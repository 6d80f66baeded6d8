package fr.caldetro.android.customerarea.presentations.contracts.transfers

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

/**
 * This Contact is responsible of the transfer home screen
 */
interface TransferHomeContract {

    interface View : BaseContract.BaseView {

        /**
         * Redirect to transfer options activity
         */
        fun startTransferOptionsActivity()

        /**
         * Display the error popup
         */
        fun showAccessRightError(error:String)

        /**
         * Redirect to paylib activity
         */
        fun startPaylibTransferOptionsActivity()
    }

    /**
     * startTransferOptions ends in one of the two start methods on the view. An access refusal
     * goes to showAccessRightError instead.
     */
    interface Presenter {

        /**
         * Starts the transfer options or the paylib transfer options screen
         */
        fun startTransferOptions()
    }
}
