/*
 * Pairs a presenter request for an authentication keypad with the view callback that shows it;
 * both carry a requestCode.
 */
package fr.caldetro.android.customerarea.mandates.presentations.contracts

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

interface MandateKeypadContract {

    interface Presenter {
        fun getKeypadForAuth(requestCode: Int)
    }

    interface View : BaseContract.BaseView {

        fun showKeypadForAuth(keypad: String, requestCode: Int)
    }
}
