/*
 * Declares the mandate password screen: the presenter computes a keypad, which the view receives
 * as a list of ints, and checks a typed password for a display type.
 */
package fr.caldetro.android.customerarea.mandates.presentations.contracts

import fr.caldetro.android.customerarea.mandates.activities.MandatesPasswordDisplayType
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

interface MandatePasswordInputContract {

    interface Presenter {
        fun computeKeypad()

        fun checkPassword(password: String, activityDisplayType: MandatesPasswordDisplayType)
    }

    interface View : BaseContract.BaseView {
        fun displayKeypad(keypad: List<Int>)

        /**
         * resultCode and resultDetails are nullable, so the view must accept a result without
         * them.
         */
        fun returnResult(isSuccess: Boolean, resultCode: String?, resultDetails: String?)

        fun showCredentialError(message: String, logout: Boolean)
    }
}
