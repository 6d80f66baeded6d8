/*
 * Cancels a pending QR code password recovery through the web service layer, then calls the
 * subclass hook cancelPwdRecoverQrCodeFinished. The request is sent only when qrCodeData has an id
 * and a non-empty timestamp. Whether the request is sent or skipped, and whether it succeeds or
 * fails, the progress dialog is hidden and the hook runs.
 */
package fr.caldetro.android.customerarea.forgottencode

import androidx.annotation.VisibleForTesting

import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnNext

import fr.caldetro.android.customerarea.cloudcard.CloudCardPresenter
import fr.caldetro.android.customerarea.core.forgottencode.CancelPwdRecovQRcodeMutation

import io.reactivex.Single

abstract class BaseQrCodeForgottenPresenter<V : BaseQrCodeForgottenContract.View> :
    CloudCardPresenter<V>(), BaseQrCodeForgottenContract.Presenter {

    /**
     * Must be set before cancelPwdRecoverQRCode is called, otherwise no cancel request is sent.
     */
    @VisibleForTesting
    internal var qrCodeData: QRCodeData? = null

    protected fun cancelPwdRecoverQRCode() {
        val single = cancelPwdRecoverQRCodeSingle()
        if (single != null) {
            // Success and error take the same path, so a failed cancel still ends the flow.
            start("cancelPwdRecoverQRCode", single,
                OnNext { view: V, _: CancelPwdRecovQRcodeMutation.Data? ->
                    view.hideProgressDialog()
                    cancelPwdRecoverQrCodeFinished()
                },
                OnError { view: V, _: Throwable? ->
                    view.hideProgressDialog()
                    cancelPwdRecoverQrCodeFinished()
                })
        } else {
            startOnViewAttached("") { view: BaseQrCodeForgottenContract.View ->
                view.hideProgressDialog()
            }
            // Runs immediately, without waiting for any request.
            cancelPwdRecoverQrCodeFinished()
        }
    }

    /**
     * Returns null if qrCodeData, its idDemande or a non-empty idTimestampDemande is missing.
     */
    private fun cancelPwdRecoverQRCodeSingle(): Single<CancelPwdRecovQRcodeMutation.Data>? {
        return qrCodeData?.let {
            it.idDemande?.let { idDemande ->
                it.idTimestampDemande?.takeIf { timestamp -> timestamp.isNotEmpty() }?.let { timestamp ->
                    wsRequestManager.forgottenCodeRequest.cancelPwdRecovQRcode(idDemande, timestamp)
                }
            }
        }
    }

    abstract fun cancelPwdRecoverQrCodeFinished()

    companion object
}
