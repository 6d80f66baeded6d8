/*
 * Chooses the next screen of the flow: a view model with at least one phone number leads to the
 * list, and an empty one leads to the empty screen.
 */
package fr.caldetro.android.customerarea.reliability

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

class PhonesInformationPresenter: BasePresenter<PhonesInformationContract.View>(), PhonesInformationContract.Presenter {

	override fun injectComponent() {
		LCLApplication.getAppComponent().inject(this)
	}

	override fun checkPhoneNumbers(viewModel: PhonesViewModel) {
		if (hasNumber(viewModel)) {
			view?.displayList()
		} else {
			view?.displayEmpty()
		}
	}

	private fun hasNumber(viewModel: PhonesViewModel): Boolean {
		return viewModel.phones.isNotEmpty()
	}
}
