package fr.caldetro.android.customerarea.presentations.contracts.transfers

import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo

import java.util.ArrayList

/**
 * This Contact is responsible of the beneficiary IBAN screen, in transfer flow
 */
interface NewBeneficiaryIbanContract {

    /**
     * contacts is typed as java.util.ArrayList, so callers must pass that concrete class rather
     * than any List.
     */
    interface View : CommonBeneficiaryIbanContract.View {

        /**
         * Redirect to the beneficiary name screen
         */
        fun startBeneficiaryNameActivity(info: TempTransferInfo)

        /**
         * Redirect to the beneficiary BIC screen
         */
        fun startBeneficiaryBicActivity(info: TempTransferInfo)

        /**
         * Show an error popup
         */
        fun showAccessRightError(message: String)

        /**
         * Show an error popup when country is forbidden
         */
        fun showForbiddenCountryDialog()

        /**
         * Show a popup to add beneficiary to paylib
         */
        fun showAddBeneficiaryDialog(methodType:String, contacts: ArrayList<String>)

        /**
         * Show the dialog who say app need to add the beneficiary country to cyclade'u IBANs
         */
        fun showAddCountryDialog()
    }

    /**
     * Also inherits CommonBeneficiaryIbanContract.Presenter, so implementations must provide that
     * contract's methods too.
     */
    interface Presenter : CommonBeneficiaryIbanContract.Presenter {

        /**
         * Call back of "continue" button clic.
         * @param info - the beneficiary object
         */
        fun validateIban(info: TempTransferInfo, compte:String)

    }
}
