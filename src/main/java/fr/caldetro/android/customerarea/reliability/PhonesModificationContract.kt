/*
 * Pairs the modification screen's view, whose only action is closing, with an empty presenter
 * contract.
 */
package fr.caldetro.android.customerarea.reliability

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

interface PhonesModificationContract {

    interface View : BaseContract.BaseView {
        fun close()
    }

    interface Presenter

}
