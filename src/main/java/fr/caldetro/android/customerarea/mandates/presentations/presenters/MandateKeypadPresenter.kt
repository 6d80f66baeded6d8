/*
 * Fetches a keypad from the authentication request API and hands it to the view together with the
 * caller's request code, showing a progress dialog while the request runs. Both callbacks hide
 * that dialog before reporting either a keypad or an error.
 */
package fr.caldetro.android.customerarea.mandates.presentations.presenters

import androidx.annotation.VisibleForTesting
import fr.caldetro.android.customerarea.core.network.requests.authentication.KeypadQuery
import fr.caldetro.android.customerarea.mandates.presentations.contracts.MandateKeypadContract
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

abstract class MandateKeypadPresenter<V : MandateKeypadContract.View> : BasePresenter<V>(), MandateKeypadContract.Presenter {

    override fun getKeypadForAuth(requestCode: Int) {
        view?.showProgressDialog()

        // The request code is captured by the lambda and forwarded unchanged to showKeypadForAuth.
        start(TASK_GET_KEYPAD_FOR_AUTH,
            wsRequestManager.authenticationRequestApollo.keypad(),
            { view, response -> onGetKeypadForAuthSuccess(view, response, requestCode) },
            ::onGetKeypadForAuthFailed
        )
    }

    @VisibleForTesting
    fun onGetKeypadForAuthSuccess(view: MandateKeypadContract.View, response: KeypadQuery.Data, requestCode: Int) {
        view.hideProgressDialog()
        // A response whose keypad or result is null is reported as a network error instead of a
        // keypad.
        response.keypad?.result?.let {
            view.showKeypadForAuth(it, requestCode)
        } ?: view.showNetworkError(IllegalArgumentException("Missing keypad value"))
    }

    @VisibleForTesting
    fun onGetKeypadForAuthFailed(view: MandateKeypadContract.View, throwable: Throwable) {
        view.hideProgressDialog()
        view.showNetworkError(throwable)
    }

    companion object {
        const val TASK_GET_KEYPAD_FOR_AUTH = "TASK_GET_KEYPAD_FOR_AUTH"
    }
}
