/*
 * Pairs an OTP entry view, which can show a confirmation, a rejected code with an optional error
 * code, or a transfer failure, with a presenter that takes the code, a uuid and an add-IBAN flag.
 */
package fr.caldetro.android.customerarea.presentations.contracts.transfers

import fr.caldetro.android.customerarea.dsp2.connexion.BaseInitStrongAuthContract

/**
 * this contract is responsible of the otp enter screen
 */
interface TakeSmsOtpContract {

    /**
     * View Part
     */
    interface View : BaseInitStrongAuthContract.BaseInitStrongAuthView {
        fun displayConfirmationScreen()
        fun displayCodeNotValidated(errorCode: String?)
        fun displayExecuteTransferError(throwable: Throwable)
    }

    interface Presenter {
        fun validateEnteredCode(code: String, uuid: String, isAddIban: Boolean)
    }
}
