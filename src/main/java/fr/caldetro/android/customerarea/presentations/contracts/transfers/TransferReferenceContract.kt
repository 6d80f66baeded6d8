package fr.caldetro.android.customerarea.presentations.contracts.transfers

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

/**
 * This Contact is responsible of the beneficiary reference screen, in transfer flow
 */
class TransferReferenceContract {

    /**
     * This is a class, unlike the other contracts, but View and Presenter are nested interfaces
     * reached the same way.
     */
    interface View : BaseContract.BaseView {

        /**
         * Hide or show the "clear" button if length > 0
         * @param visible - is the button visible or not
         */
        fun showClearButton(visible: Boolean)
    }


    /**
     * Called on Continue with the raw text input.
     */
    interface Presenter {

        /**
         * Call back of "continue" button clic.
         * @param ref - the text input
         */
        fun checkReference(ref: String)
    }
}
