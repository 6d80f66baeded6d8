/*
 * Presenter for the transfer options validation contract with no behaviour of its own: it only
 * injects itself through the application component and relies on BasePresenter for the rest.
 */
package fr.caldetro.android.customerarea.transfers.options.presentations.presenters

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.transfers.options.presentations.contracts.TransferOptionsValidationContract

class TransferOptionsValidationPresenter :
    BasePresenter<TransferOptionsValidationContract.View>(),
    TransferOptionsValidationContract.Presenter {

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }
}
