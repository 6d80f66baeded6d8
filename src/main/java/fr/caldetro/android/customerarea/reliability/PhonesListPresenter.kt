/*
 * Posts the validation of all phone numbers and routes the outcome back to the view. Each callback
 * first hides the progress dialog the activity showed. It then forwards success to
 * displayValidationSuccess or the error to displayErrorWS; the response body is not read.
 */
package fr.caldetro.android.customerarea.reliability

import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnNext

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.network.models.reliability.TopFiabiliteResponse
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

class PhonesListPresenter: BasePresenter<PhonesListContract.View>(), PhonesListContract.Presenter {

	/**
	 * Tag passed to start to name this request.
	 */
	private val TAG_VALIDATE_RELIABILITY = "validate_reliability"

	override fun injectComponent() {
		LCLApplication.getAppComponent().inject(this)
	}

	/**
	 * Permet de valider l'ensemble des numeros de telephone
	 */
	override fun validatePhoneNumbers() {
		// start hands the view to each callback, so the handlers use that argument rather than a
		// stored reference.
		start(
			TAG_VALIDATE_RELIABILITY,
			wsRequestManager.reliabilityRequest.postValiderNumerosTelephone(),
			OnNext { view, _: TopFiabiliteResponse ->
				view.hideProgressDialog()
				onLoadsuccess(view)
			},
			OnError { view, throwable ->
				view.hideProgressDialog()
				onLoadError(view, throwable)
			}
		)
	}

	/**
	 * @param view [PhonesListContract.View]
	 */
	fun onLoadsuccess(view: PhonesListContract.View) {
		view.displayValidationSuccess()
	}

	/**
	 * @param view		[PhonesListContract.View]
	 * @param throwable	[Throwable]
	 */
	fun onLoadError(view: PhonesListContract.View, throwable: Throwable) {
		view.displayErrorWS(throwable)
	}
}
