/*
 * Runs the PISP consent-code request for an app-to-app login screen and routes its outcome back to
 * that screen's view. consentCode first asks the presenter for metadata built from idBel and
 * tppId. It then chains that value into the eligibility web-service call, and hands the whole
 * chain to presenter.start under a fixed task key with a success and an error callback. On success
 * the response's transfer type decides the recap layout. On error the throwable goes to the view
 * unchanged.
 */
package fr.caldetro.android.customerarea.app2app

import androidx.annotation.VisibleForTesting

import fr.caldetro.android.customerarea.app2app.presentation.contracts.App2AppLoginContract
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager
import fr.caldetro.android.customerarea.core.network.models.dsp2.app2app.PispTransferResponse
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

import io.reactivex.Single

import javax.inject.Inject

class PispConsentCodeDelegate  @Inject constructor(val wsRequestManager: WSRequestManager) {

    companion object

    /**
     * Only encryptedPwd is sent over the network; the plain password is carried through to the
     * success callback alone. The metadata string emitted by the first Single becomes the last
     * argument of the request.
     */
    fun <V : App2AppLoginContract.View> consentCode(presenter: BasePresenter<V>,
                                                    idBel: String,
                                                    password: String,
                                                    encryptedPwd: String,
                                                    deviceId: String,
                                                    tppId: String?
                                                    ) {
        presenter.start("TASK_PISP_CONSENT_CODE",
            presenter.computeApp2AppLclBpiMetadata(idBel, tppId)
                    .flatMap { pispConsentCodeSingle(idBel, encryptedPwd, deviceId, it) },
            { view, response -> onPispConsentCodeSuccess(view, response, password, encryptedPwd) },
            { view, error -> onPispConsentCodeError(view, error) })
    }

    /**
     * Builds the eligibility Single from the app-to-app request object on each call, with no
     * caching.
     */
    fun pispConsentCodeSingle(idBel: String,
                              encryptedPwd: String,
                              deviceId: String,
                              lclBpiMetadata: String): Single<PispTransferResponse> {
        return wsRequestManager.getApp2AppRequest()
            .pispEligibility(idBel, encryptedPwd, deviceId, lclBpiMetadata)
    }

    @VisibleForTesting
    fun onPispConsentCodeSuccess(view: App2AppLoginContract.View, response: PispTransferResponse, password: String, encryptedPwd: String) {
        // transferType is asserted non-null, so a response without it throws NullPointerException
        // inside the success callback.
        val pispTransferType = PispTransferType.findType(response.transferType!!)
        // Only whether the resolved type is multi-type reaches the view, along with both password
        // forms for the next step.
        view.showPispRecapTransfer(pispTransferType.isMultiType(), password, encryptedPwd)
    }

    @VisibleForTesting
    fun onPispConsentCodeError(view: App2AppLoginContract.View, error: Throwable) {
        view.onPispConsentCodeError(error)
    }
}
