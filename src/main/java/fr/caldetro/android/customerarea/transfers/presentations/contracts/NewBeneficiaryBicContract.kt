package fr.caldetro.android.customerarea.transfers.presentations.contracts

import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

/**
 * The BIC of a beneficiary outside the SEPA area, typed during a transfer to a new beneficiary.
 */
interface NewBeneficiaryBicContract {

    interface Presenter {
        fun updateTempTransferInfo(tempTransferInfo: TempTransferInfo)

        /**
         * Checks the typed BIC and stores it on the transfer when it is accepted.
         */
        fun setBeneficiaryBic(bic: String)
    }

    interface View : BaseContract.BaseView {
        /**
         * A null error means the check could not be run.
         */
        fun showError(error: String?)

        fun startAddBeneficiaryNameActivity(info: TempTransferInfo)

        fun forResultFinishActivity(info: TempTransferInfo)
    }
}
