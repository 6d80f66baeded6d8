package fr.caldetro.android.customerarea.presentations.contracts.transfers

import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

/**
 * This Contact is responsible of the beneficiary BIC screen, in transfer flow
 */
interface NewBeneficiaryBicContract {

    /**
     * Each visibility method takes an explicit flag, so the presenter must hide controls as well
     * as show them. The error text may be null.
     */
    interface View : BaseContract.BaseView {

        /**
         * Display an error if something is wrong with a provided BIC
         * @param visible - is the error visible or not
         * @param error - a contextual message to describe precisely the error
         */
        fun showError(visible: Boolean, error: String?)

        /**
         * Hide or show the "Continue" button when BIC's length is valid
         * @param visible - is the button visible or not
         */
        fun showContinueButton(visible: Boolean)

        /**
         * Hide or show the "clear" button if length > 0
         * @param visible - is the button visible or not
         */
        fun showClearButton(visible: Boolean)

        /**
         * Set max length of the text input
         */
        fun setMaxLength(maxLength: Int)

        /**
         * Redirect to the add beneficiary name screen
         */
        fun startAddBeneficiaryNameActivity(info: TempTransferInfo)

        /**
         * Finish the screen, giving back the beneficiary object as result
         */
        fun forResultFinishActivity(info: TempTransferInfo)
    }


    /**
     * The isEditMode default belongs to the interface. Overrides inherit it and cannot declare
     * their own, and Java callers must always pass it. checkBic runs on every typed character,
     * while validateBic runs only on Continue.
     */
    interface Presenter {

        /**
         * Call back of "continue" button clic.
         * @param info - the beneficiary object
         * @param isEditMode - is the screen in edit mode or not
         */
        fun validateBic(info: TempTransferInfo, isEditMode:Boolean = false)

        /**
         * Each time a caracter is added to the view, we check the BIC format
         */
        fun checkBic(info: TempTransferInfo)
    }
}
