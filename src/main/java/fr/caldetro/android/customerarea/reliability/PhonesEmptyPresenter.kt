/*
 * Presenter for the empty-numbers screen; it holds no logic and only has its dependencies injected
 * from the application component.
 */
package fr.caldetro.android.customerarea.reliability

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

/**
 * [PhonesEmptyPresenter]
 */
class PhonesEmptyPresenter: BasePresenter<PhonesEmptyContract.View>(), PhonesEmptyContract.Presenter {

	override fun injectComponent() {
		LCLApplication.getAppComponent().inject(this)
	}
}
