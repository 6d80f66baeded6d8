/*
 * Polls the app-to-app authentication status until it is no longer in progress, then finalizes the
 * AISP or PISP flow. startAuthValidationPolling runs the polling Single on the presenter. A VALID
 * status leads to finalizeAuth, which shows a progress dialog and starts the finalization request
 * under TASK_FINALIZE. Any other final status shows the app-to-app error. Errors from either
 * request are logged and shown as network errors once the progress dialog is hidden.
 */
package fr.caldetro.android.customerarea.app2app

import androidx.annotation.VisibleForTesting

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.app2app.models.App2AppContext
import fr.caldetro.android.customerarea.app2app.presentation.contracts.App2AppPollingContract
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager
import fr.caldetro.android.customerarea.core.network.models.dsp2.app2app.FinalizationResponse
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

import io.reactivex.Completable
import io.reactivex.Single

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class App2AppPollingDelegate @Inject constructor(val wsRequestManager: WSRequestManager) {

    companion object {
        const val VALID = "VALID"
        const val IN_PROGRESS = "INPROGRESS"
    }

    fun <V: App2AppPollingContract.View> startAuthValidationPolling(presenter: BasePresenter<V>, app2AppContext: App2AppContext, tag: String) {
        presenter.start(tag, startAuthValidationPollingSingle(), { view, status ->
            onStartAuthValidationPollingSuccess(presenter, view, status, app2AppContext)
        }, { view, throwable ->
            onStartAuthValidationPollingError(view, throwable)
        })
    }

    @VisibleForTesting
    fun startAuthValidationPollingSingle(): Single<String> = wsRequestManager.app2AppRequest.status()
            .retry(1)
            .flatMap {
                // While the status is INPROGRESS, the code waits two seconds and calls itself
                // again, so there is no attempt limit. For example, INPROGRESS, INPROGRESS, VALID
                // emits VALID after about four seconds plus request time.
                if (it.status == IN_PROGRESS) {
                    return@flatMap Completable.complete().delay(2, TimeUnit.SECONDS).andThen(startAuthValidationPollingSingle())
                } else {
                    Single.just(it.status)
                }
            }

    fun <V: App2AppPollingContract.View> onStartAuthValidationPollingSuccess(presenter: BasePresenter<V>, view: App2AppPollingContract.View, status: String, app2AppContext: App2AppContext) {
        if (status == VALID) {
            finalizeAuth(presenter, status, app2AppContext)
        } else {
            // Any status other than VALID that ends polling counts as a failure, and the error is
            // shown with a null message.
            view.showApp2AppError(null, presenter.context.getString(R.string.ok))
        }
    }

    fun onStartAuthValidationPollingError(view: App2AppPollingContract.View, throwable: Throwable) {
        GlobalLogger.log(throwable)

        view.hideProgressDialog()
        view.showNetworkError(throwable)
    }

    fun <V: App2AppPollingContract.View> finalizeAuth(presenter: BasePresenter<V>, status: String, app2AppContext: App2AppContext) {
        presenter.view?.showProgressDialog()
        presenter.start("TASK_FINALIZE", finalisationSingle(status, app2AppContext), ::onFinalizeAuthSuccess, ::onStartAuthValidationPollingError)
    }

    fun finalisationSingle(status: String, app2AppContext: App2AppContext) =
        wsRequestManager.app2AppRequest.run {
            // The same status is sent to the AISP or the PISP finalization endpoint, depending on
            // the context.
            when (app2AppContext) {
                App2AppContext.AISP -> finalisation(status)
                App2AppContext.PISP -> pispFinalization(status)
            }
        }

    /**
     * Hide the progress dialog and show the success screen
     * with the returned RSC and TPP name
     */
    fun onFinalizeAuthSuccess(view: App2AppPollingContract.View, response: FinalizationResponse) {
        view.hideProgressDialog()
        // A missing RSC or TPP name is shown as an empty string instead of failing.
        view.showSuccess(response.rsc.orEmpty(), response.tppName.orEmpty())
    }
}
