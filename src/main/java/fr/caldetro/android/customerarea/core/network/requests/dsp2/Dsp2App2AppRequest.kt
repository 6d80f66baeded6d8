/*
 * Declares the DSP2 app-to-app operations as RxJava Singles. They cover a status lookup, a keypad
 * lookup by cid, and a credential eligibility check. They also cover finalisation with a status
 * string, cancellation with optional redirection, and redirection by an rsc value. A PISP branch
 * has its own eligibility, consent and finalization steps, and a retail authorization goes through
 * a URL.
 */
package fr.caldetro.android.customerarea.core.network.requests.dsp2

import fr.caldetro.android.customerarea.core.network.models.dsp2.app2app.AuthenticationCodeResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.app2app.AuthenticationIdResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.app2app.CancelApp2AppResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.app2app.FinalizationResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.app2app.PispConsentResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.app2app.PispTransferResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.app2app.RedirectResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.StatusResponse

import io.reactivex.Single

/**
 * DSP2 app to app authentication and PISP requests
 */
interface Dsp2App2AppRequest {
    fun status(): Single<StatusResponse>

    fun keypad(cid: String): Single<AuthenticationIdResponse>

    fun eligibility(
        idBel: String, encryptedPwd: String,
        deviceId: String,
        lclBpiMetadata: String
    ): Single<AuthenticationCodeResponse>

    fun finalisation(status: String): Single<FinalizationResponse>

    /**
     * byUser defaults to false; in the web service version, true selects the user-cancel endpoint
     * instead of the plain one.
     */
    fun cancel(byUser: Boolean = false): Single<CancelApp2AppResponse>

    /**
     * In the web service version this cancels first, then redirects using the rsc from the cancel
     * response.
     */
    fun cancelAndRedirect(byUser: Boolean = false): Single<RedirectResponse>

    fun redirect(rsc: String): Single<RedirectResponse>

    /**
     * Takes the same four inputs as eligibility but returns a transfer response, which the web
     * service version stores in the session cache on success.
     */
    fun pispEligibility(
        idBel: String,
        encryptedPwd: String,
        deviceId: String,
        lclBpiMetadata: String,
    ): Single<PispTransferResponse>

    fun pispConsent(
        selectedIban: String,
        selectedAccountName: String,
    ): Single<PispConsentResponse>

    /**
     * Mirrors finalisation for the PISP flow; both send the status under the same scad_status key.
     */
    fun pispFinalization(
        status: String,
    ): Single<FinalizationResponse>

    fun authorizeRetail(url: String): Single<RedirectResponse>
}
