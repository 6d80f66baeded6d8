/*
 * Contract where the presenter posts the validation and the view shows the modification screen,
 * the success screen or a network error.
 */
package fr.caldetro.android.customerarea.reliability

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

/**
 * [PhonesListContract]
 */
interface PhonesListContract {
	interface View : BaseContract.BaseView {
		fun displayHowToModifyNumbers()
		fun displayValidationSuccess()
		fun displayErrorWS(throwable: Throwable)
	}

	interface Presenter {
		fun validatePhoneNumbers()
	}
}
