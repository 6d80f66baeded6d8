/*
 * Pairs a keypad presenter, which collects typed keys and can be reset, with the view it tells
 * once the code is complete.
 */
package fr.caldetro.android.customerarea.update.password.navigation

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

interface UpdatePasswordKeypadContract {

    interface Presenter {
        fun addPasswordKey(value: Int?)

        fun resetPassword()
    }

    interface View : BaseContract.BaseView {
        /**
         * The six digits of the code are typed.
         */
        fun passwordIsComplete(password: String)
    }
}
