/*
 * Contract for the empty-numbers screen; the view exposes only close() and the presenter declares
 * no methods.
 */
package fr.caldetro.android.customerarea.reliability

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

/**
 * [PhonesEmptyContract]
 */
interface PhonesEmptyContract {
	interface View : BaseContract.BaseView {
		fun close()
	}

	interface Presenter
}
