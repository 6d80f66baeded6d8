/*
 * Tells the reference entry view whether to show its clear button, which is visible only when the
 * typed reference has at least one character.
 */
package fr.caldetro.android.customerarea.presentations.presenters.transfers

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.presentations.contracts.transfers.TransferReferenceContract
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

class TransferReferencePresenter : BasePresenter<TransferReferenceContract.View>(), TransferReferenceContract.Presenter {

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    /***********************************
     * PUBLIC METHODS IMPLEMENTATION
     */

    override fun checkReference(ref: String) {
        // Does nothing when no view is attached, and an empty string hides the button.
        getView()?.showClearButton(ref.isNotEmpty())
    }
}
