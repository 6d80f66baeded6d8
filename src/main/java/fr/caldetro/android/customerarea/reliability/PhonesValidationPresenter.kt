/*
 * Presenter for the validation screen. The shown code adds nothing beyond having the application
 * component inject it.
 */
package fr.caldetro.android.customerarea.reliability

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

class PhonesValidationPresenter : BasePresenter<PhonesValidationContract.View>(), PhonesValidationContract.Presenter {

    override fun injectComponent() = LCLApplication.getAppComponent().inject(this)
}
