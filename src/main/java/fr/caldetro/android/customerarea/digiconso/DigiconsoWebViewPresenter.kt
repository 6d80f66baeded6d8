package fr.caldetro.android.customerarea.digiconso

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.network.configuration.WSConfiguration
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import javax.inject.Inject

/**
 * Presenter of the digiconso web view screen, made and injected by the app component. Only what the
 * component gives it is here: the screen that uses it is not in the app.
 */
class DigiconsoWebViewPresenter : BasePresenter<BaseContract.BaseView>() {

    @Inject
    lateinit var wsConfiguration: WSConfiguration

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }
}
