/*
 * The presenter validates the typed code. The view reacts with a wrong-code error, the popup from
 * showPopUp3Fails, or onCodeValidate on success.
 */
package fr.caldetro.android.customerarea.transfers.options.presentations.presenters

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

interface TransferEnterCodeContract {

    interface Presenter {
        fun validateCode(codeText: String)
    }

    interface View : BaseContract.BaseView {
        /**
         * nbEchecs defaults to null, so callers may leave out the count.
         */
        fun showWrongCodeError(errorState: TransferEnterCodePresenter.ShowCodeErrorState, nbEchecs: Int? = null)

        fun showPopUp3Fails()

        fun onCodeValidate()
    }
}
