/*
 * Sends the entered code to the authentication web service and routes the outcome to the view.
 * validateCode hands the request to the inherited start helper under a fixed key, along with an
 * error callback and a success callback. Both callbacks first hide the progress dialog and then
 * pick the matching view method.
 */
package fr.caldetro.android.customerarea.savingcard

import androidx.annotation.VisibleForTesting

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.cloudcard.CloudCardPresenter
import fr.caldetro.android.customerarea.core.common.exceptions.GenericError
import fr.caldetro.android.customerarea.core.network.exceptions.LogoutErrorException
import fr.caldetro.android.customerarea.core.network.exceptions.WSException

/**
 * SavingCard settings validation presenter.
 *
 */
class SavingCardSettingsValidationPresenter : CloudCardPresenter<SavingCardSettingsValidationContract.View>(), SavingCardSettingsValidationContract.Presenter {

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun validateCode(password: String) {
        val single = wsRequestManager.authenticationRequest.postValidateCode(password)
        start(REQUEST_VALIDATE_CODE, single,
                { view, throwable -> onValidateCodeError(view, throwable) },
                { view -> onValidateCodeSuccess(view) })
    }

    @VisibleForTesting
    fun onValidateCodeSuccess(view: SavingCardSettingsValidationContract.View) {
        view.hideProgressDialog()
        view.onValidateCodeSuccess()
    }

    @VisibleForTesting
    fun onValidateCodeError(view: SavingCardSettingsValidationContract.View, throwable: Throwable) {
        view.hideProgressDialog()
        // A GenericError counts as a failed code check. A WSException with code T5J1A104 is
        // replaced by a LogoutErrorException, so the view gets a logout error instead of the raw
        // one. Every other throwable goes to showNetworkError unchanged.
        when (throwable) {
            is GenericError -> view.onCheckError()
            is WSException -> when (throwable.errorCode) {
                "T5J1A104" -> {
                    // Deconnection
                    view.showNetworkError(LogoutErrorException())
                }
                else -> view.showNetworkError(throwable)
            }
            else -> view.showNetworkError(throwable)
        }
    }

    companion object {
        /**
         * This key identifies the validation request given to start.
         */
        private const val REQUEST_VALIDATE_CODE = "validate_code"
    }
}
