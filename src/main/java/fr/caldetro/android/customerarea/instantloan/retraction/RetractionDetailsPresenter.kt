package fr.caldetro.android.customerarea.instantloan.retraction

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

/**
 * Presenter of the retraction details screen, made and injected by the app component. Only what the
 * component gives it is here: the screen that uses it is not in the app.
 */
class RetractionDetailsPresenter : BasePresenter<BaseContract.BaseView>() {

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }
}
