package fr.caldetro.android.customerarea.forgottencode

import fr.caldetro.android.customerarea.cloudcard.CloudCardPresenter
import fr.caldetro.android.customerarea.core.network.requests.forgottencode.CancelPwdRecovMutation
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnNext

import io.reactivex.Single

/**
 * Shared by the forgotten-code screens: holds the recovery request and cancels it on the server
 * when the user leaves the flow.
 */
abstract class BaseCodeForgottenPresenter<V : BaseCodeForgottenContract.View> : CloudCardPresenter<V>() {

    /**
     * The request being recovered (id and timestamp), null until known.
     */
    var forgottenCodeDeepLinkData: ForgottenCodeDeepLinkData? = null

    /**
     * Cancels the request on the server. Whether it succeeds, fails or there is no request to
     * cancel, the progress dialog is hidden and cancelPwdRecoverCodeFinished is called, so the
     * flow never stalls.
     */
    fun cancelPwdRecover(recoverMode: Int) {
        val single = cancelPwdRecoverSingle(recoverMode)
        if (single != null) {
            start(TASK_CANCEL_PWD_RECOVER, single,
                OnNext { view: V, _: CancelPwdRecovMutation.Data? ->
                    view.hideProgressDialog()
                    cancelPwdRecoverCodeFinished()
                },
                OnError { view: V, _: Throwable? ->
                    view.hideProgressDialog()
                    cancelPwdRecoverCodeFinished()
                })
        } else {
            startOnViewAttached(TASK_CANCEL_PWD_RECOVER) { view: V -> view.hideProgressDialog() }
            cancelPwdRecoverCodeFinished()
        }
    }

    /**
     * Null unless the request id and a non-empty timestamp are both known.
     */
    private fun cancelPwdRecoverSingle(recoverMode: Int): Single<CancelPwdRecovMutation.Data>? {
        val data = forgottenCodeDeepLinkData ?: return null
        val idDemande = data.demandeId ?: return null
        val timestamp = data.timestampDemandId?.takeIf { it.isNotEmpty() } ?: return null
        return wsRequestManager.forgottenCodeRequest.cancelPwdRecov(idDemande, timestamp, recoverMode)
    }

    abstract fun cancelPwdRecoverCodeFinished()

    companion object {
        private const val TASK_CANCEL_PWD_RECOVER = "cancelPwdRecover"
    }
}
