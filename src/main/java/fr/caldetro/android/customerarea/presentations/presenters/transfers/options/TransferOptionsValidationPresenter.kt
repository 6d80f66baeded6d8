/*
 * Validation-screen presenter that only registers itself with the application component; it starts
 * no tasks and keeps no state.
 */
package fr.caldetro.android.customerarea.presentations.presenters.transfers.options

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.presentations.contracts.transfers.options.TransferOptionsValidationContract
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

class TransferOptionsValidationPresenter : BasePresenter<TransferOptionsValidationContract.View>(),
    TransferOptionsValidationContract.Presenter {
    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }
}
