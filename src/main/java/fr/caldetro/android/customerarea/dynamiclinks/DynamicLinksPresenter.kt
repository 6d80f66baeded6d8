package fr.caldetro.android.customerarea.dynamiclinks

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

/**
<<<<<<< HEAD
 * Presenter of the links that open the app from outside.
=======
 * Presenter of the dynamic links screen, made and injected by the app component. Only what the
 * component gives it is here: the screen that uses it is not in the app.
>>>>>>> main
 */
class DynamicLinksPresenter : BasePresenter<BaseContract.BaseView>() {

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }
}
