package fr.caldetro.android.customerarea.presentations.contracts.transfers

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

/**
 * This Contact is responsible of the beneficiaries list (liste de compte opérateur - Cyclade) screen, in transfer flow
 */
interface SelectTransferBeneficiaryContract {

    /**
     * View part
     */
    interface View : BaseContract.BaseView {
        //No methods to implement for the moment
    }


    /**
     * Presenter part
     */
    interface Presenter {

        /**
         * Here we have in cache the beneficiaries list from the previous screen
         * So we want to diplay it
         */
        fun getBeneficiariesIncache()
    }
}
