package fr.caldetro.android.customerarea.dsp2.preconnexion

import fr.caldetro.android.customerarea.application.LCLApplication

/**
 * Presenter of the operations waiting for a validation, shown before login: a chosen operation is
 * asked again by its id before its detail opens.
 */
class AFPreConnexionPendingOperationsPresenter : BaseAFPreConnexionPresenter<BaseAFPreConnexionContract.BaseAFPreConnexionView>() {

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }
}
