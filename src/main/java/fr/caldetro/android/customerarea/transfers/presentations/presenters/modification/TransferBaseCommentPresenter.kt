/*
 * Shows the comment held in the shared TempTransferInfo once a view is available, then writes
 * edits straight back into that same object and tells the view.
 */
package fr.caldetro.android.customerarea.transfers.presentations.presenters.modification

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.transfers.presentations.contracts.modification.TransferBaseCommentContract

class TransferBaseCommentPresenter constructor(val tempTransferInfo: TempTransferInfo) : BasePresenter<TransferBaseCommentContract.View>(), TransferBaseCommentContract.Presenter {

    init {
        // Registered at construction and again after each updateTempTransferInfo, under the same
        // TASK_INIT key.
        displayCommentOnViewAttached()
    }

    fun displayCommentOnViewAttached() {
        startOnViewAttached(TASK_INIT) { view ->
            view.displayComment(tempTransferInfo.comment)
        }
    }

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun updateTempTransferInfo(tempTransferInfo: TempTransferInfo) {
        this.tempTransferInfo.copy(tempTransferInfo)
        displayCommentOnViewAttached()
    }

    override fun updateComment(comment: String, view: TransferBaseCommentContract.View?) {
        // Mutates the info passed to the constructor, so other holders of that object see the new
        // comment.
        tempTransferInfo.comment = comment
        (view ?: getView())?.onCommentUpdated()
    }

    companion object {
        private const val TASK_INIT = "TASK_INIT"
    }
}
