/*
 * Implements the app-to-app DSP2 requests by passing each call of the app2app API service through
 * the base class's callWSAndGetParsedResponse. Unlike the add-IBAN requests, none of these calls
 * runs a global session check first. Parameters go in as small string maps whose keys are the
 * server's field names. The four credential keys shared by eligibility and pispEligibility come
 * from companion constants, so both requests send identical names. Two methods do more than one
 * request: cancelAndRedirect chains cancel into redirect, and pispEligibility stores its
 * successful response in the session's PISP transfer cache.
 */
package fr.caldetro.android.customerarea.core.network.requests.dsp2

import fr.caldetro.android.customerarea.core.network.models.dsp2.app2app.CancelApp2AppResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.app2app.FinalizationResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.app2app.PispConsentResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.app2app.PispTransferResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.app2app.RedirectResponse
import fr.caldetro.android.customerarea.core.network.providers.ApiServiceProvider
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestWS
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager

import io.reactivex.Single

class Dsp2App2AppRequestWs(
    apiProviders: ApiServiceProvider, wsSessionManager: WSSessionManager, cachesProvider: CachesProvider
) : BaseRequestWS(apiProviders.apiService, wsSessionManager, cachesProvider), Dsp2App2AppRequest {
    /**
     * Service used for every call in this class; the generic apiService goes only to the base
     * class.
     */
    private val app2AppApiService = apiProviders.dsp2App2AppApiService

    /**
     * Return type is inferred from callWSAndGetParsedResponse and must match the interface's
     * Single<StatusResponse> for the override to compile.
     */
    override fun status() = callWSAndGetParsedResponse(app2AppApiService.status())

    override fun keypad(cid: String) = callWSAndGetParsedResponse(
        app2AppApiService.keypad(mutableMapOf("cid" to cid))
    )

    /**
     * Builds a mutable map, while pispEligibility builds a read-only one with the same four keys
     * and values.
     */
    override fun eligibility(
        idBel: String,
        encryptedPwd: String,
        deviceId: String,
        lclBpiMetadata: String
    ) = callWSAndGetParsedResponse(
        app2AppApiService.eligibility(
            mutableMapOf(
                PARAM_DEVICE to deviceId,
                PARAM_ID_BEL to idBel,
                PARAM_CODE to encryptedPwd,
                PARAM_LCL_BPI_METADATA to lclBpiMetadata
            )
        )
    )

    override fun finalisation(status: String) = callWSAndGetParsedResponse(
        app2AppApiService.finalization(mutableMapOf("scad_status" to status))
    )

    override fun redirect(rsc: String) = callWSAndGetParsedResponse(
        app2AppApiService.redirect(mutableMapOf("rsc" to rsc))
    )

    /**
     * Both endpoints take no parameters; callers that omit byUser get the interface default of
     * false.
     */
    override fun cancel(byUser: Boolean): Single<CancelApp2AppResponse> {
        return callWSAndGetParsedResponse(
            if (byUser) app2AppApiService.cancelByUser() else app2AppApiService.cancel()
        )
    }

    override fun cancelAndRedirect(byUser: Boolean): Single<RedirectResponse> {
        // redirect runs only after cancel succeeds, using its rsc. If cancel fails, that error
        // reaches the caller and no redirect request is made.
        return cancel(byUser).flatMap { redirect(it.rsc) }
    }

    override fun pispEligibility(
        idBel: String,
        encryptedPwd: String,
        deviceId: String,
        lclBpiMetadata: String,
    ): Single<PispTransferResponse> {
        return callWSAndGetParsedResponse(
            app2AppApiService.pispEligibility(
                mapOf(
                    PARAM_DEVICE to deviceId,
                    PARAM_ID_BEL to idBel,
                    PARAM_CODE to encryptedPwd,
                    PARAM_LCL_BPI_METADATA to lclBpiMetadata
                )
            )
        ).doOnSuccess {
            // doOnSuccess saves the response before the subscriber receives it. A failed call
            // leaves the cache unchanged.
            cachesProvider.sessionCache.pispTransferCache.saveTransferInformation(it)
        }
    }

    override fun pispConsent(
        selectedIban: String,
        selectedAccountName: String
    ): Single<PispConsentResponse> {
        return callWSAndGetParsedResponse(
            app2AppApiService.pispConsent(
                mapOf(
                    "ibanSelected" to selectedIban,
                    "accountNameSelected" to selectedAccountName
                )
            )
        )
    }

    override fun pispFinalization(status: String): Single<FinalizationResponse> {
        return callWSAndGetParsedResponse(
            app2AppApiService.pispFinalization(mapOf("scad_status" to status))
        )
    }

    /**
     * The URL goes straight to the service method rather than into a parameter map.
     */
    override fun authorizeRetail(url: String): Single<RedirectResponse> {
        return callWSAndGetParsedResponse(
            app2AppApiService.authorizeRetail(url)
        )
    }

    /**
     * Changing one of these keys changes both the eligibility and pispEligibility requests.
     */
    companion object {
        private const val PARAM_DEVICE = "psu_id_device"
        private const val PARAM_ID_BEL = "psu_id"
        private const val PARAM_CODE = "psu_code"
        private const val PARAM_LCL_BPI_METADATA = "lclBpiMetadata"
    }
}
