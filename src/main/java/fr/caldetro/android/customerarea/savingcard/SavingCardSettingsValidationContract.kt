/*
 * Pairs a presenter that validates an entered code with a view that receives success, check-error
 * or logout callbacks, plus cloud card view behaviour.
 */
package fr.caldetro.android.customerarea.savingcard

import fr.caldetro.android.customerarea.cloudcard.CloudCardContract

/**
 * Saving card settings validation contract.
 *
 */
interface SavingCardSettingsValidationContract {
    interface Presenter {
        fun validateCode(password: String)
    }

    interface View : CloudCardContract.CloudCardView {
        fun onCheckError()
        fun logout()
        fun onValidateCodeSuccess()
    }
}
