/*
 * Declares an empty presenter and a view that adds nothing to BaseContract.BaseView.
 */
package fr.caldetro.android.customerarea.presentations.contracts.transfers.options

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

interface TransferOptionsValidationContract {
    interface View : BaseContract.BaseView

    interface Presenter
}
