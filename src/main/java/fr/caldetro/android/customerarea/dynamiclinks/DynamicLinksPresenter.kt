package fr.caldetro.android.customerarea.dynamiclinks

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

/**
 * Presenter of the links that open the app from outside.
 */
class DynamicLinksPresenter : BasePresenter<BaseContract.BaseView>() {

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }
}
