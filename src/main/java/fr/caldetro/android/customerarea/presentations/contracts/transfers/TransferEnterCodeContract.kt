/*
 * Defines the code entry screen in the transfer flow: the presenter takes typed code text through
 * two validation methods, and the view answers with error states, button enabling, a three-failure
 * popup or a validated callback.
 */
package fr.caldetro.android.customerarea.presentations.contracts.transfers

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import fr.caldetro.android.customerarea.presentations.presenters.transfers.options.TransferEnterCodePresenter

/**
 * This Contract is responsible of the enter code screen, in transfer flow
 */
interface TransferEnterCodeContract {

    /**
     * View part
     */
    interface View : BaseContract.BaseView {
        /**
         * nbEchecs defaults to null, so callers may leave out the failure count.
         */
        fun showWrongCodeError(errorState: TransferEnterCodePresenter.ShowCodeErrorState, nbEchecs: Int? = null)
        fun enableContinueButton(isValid: Boolean)
        fun updateValidateState(isValid: Boolean)
        fun showPopUp3Fails()
        fun onCodeValidate()
    }

    /**
     * Presenter part
     */
    interface Presenter {
        fun validateSecurityCode(codeText: String)
        fun validateCode(codeText: String)
    }
}
