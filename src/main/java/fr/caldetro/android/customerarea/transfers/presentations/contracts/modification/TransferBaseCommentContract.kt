/*
 * The presenter holds the in-progress transfer and updates its comment, taking an optional view
 * that defaults to null. The view shows a possibly null comment and is told when the update is
 * done.
 */
package fr.caldetro.android.customerarea.transfers.presentations.contracts.modification

import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

interface TransferBaseCommentContract {

    interface Presenter {
        fun updateTempTransferInfo(tempTransferInfo: TempTransferInfo)

        fun updateComment(comment: String, view: TransferBaseCommentContract.View? = null)
    }

    interface View : BaseContract.BaseView {
        fun displayComment(comment: String?)

        fun onCommentUpdated()
    }
}
