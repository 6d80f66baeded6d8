/*
 * Contract where the presenter checks a view model and the view then shows the number list or the
 * empty screen, or closes.
 */
package fr.caldetro.android.customerarea.reliability

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

/**
 * [PhonesInformationContract]
 */
interface PhonesInformationContract {
	interface View : BaseContract.BaseView {
		fun close()
		fun displayEmpty()
		fun displayList()
	}

	interface Presenter {
		fun checkPhoneNumbers(viewModel: PhonesViewModel)
	}
}
