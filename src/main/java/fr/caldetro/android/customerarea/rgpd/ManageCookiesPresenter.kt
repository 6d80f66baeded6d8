package fr.caldetro.android.customerarea.rgpd

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.rgpd.PrivacyManager
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import javax.inject.Inject

/**
 * Presenter of the manage cookies screen, made and injected by the app component.
 */
class ManageCookiesPresenter : BasePresenter<BaseContract.BaseView>() {

    @Inject
    lateinit var privacyManager: PrivacyManager

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }
}
