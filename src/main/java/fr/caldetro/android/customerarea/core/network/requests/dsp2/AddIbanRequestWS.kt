/*
 * Implements the add-IBAN requests over web services, passing each add-IBAN API call through the
 * base class's callWSAndGetParsedResponse. Both calls start with checkGlobalSession() and chain
 * the service call with andThen. The service call is therefore subscribed only after the session
 * check completes, and a session error skips it. Init sends the label, country code and IBAN as a
 * three-entry map. Execute sends no user data and builds its map from Talratia metadata generated
 * for the ADD_PAYEE context. The class is open so the logging subclass can wrap both calls.
 */
package fr.caldetro.android.customerarea.core.network.requests.dsp2

import android.util.Pair

import fr.caldetro.android.customerarea.core.network.models.transfers.iban.NewIban
import fr.caldetro.android.customerarea.core.network.models.transfers.iban.NewIbanExecuteCreation
import fr.caldetro.android.customerarea.core.network.providers.ApiServiceProvider
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestWS
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager
import fr.caldetro.android.customerarea.core.talratia.TalratiaContext
import fr.caldetro.android.customerarea.core.talratia.TalratiaSessionManager

import io.reactivex.Single

import java.util.LinkedHashMap

/**
 * DSP2 implementation of request to handle add IBAN services
 * This implementation handle requests with web services.
 */
open class AddIbanRequestWS(
    apiProviders: ApiServiceProvider, wsSessionManager: WSSessionManager, cachesProvider: CachesProvider
) : BaseRequestWS(apiProviders.apiService, wsSessionManager, cachesProvider), AddIbanRequest {

    /**
     * Dedicated add-IBAN service, kept apart from the generic apiService handed to the base class.
     */
    private val addIbanApiService = apiProviders.addIbanApiService

    override fun postInit(libelle: String, codePays: String, cptIban: String): Single<NewIban> {
        return checkGlobalSession().andThen(
            callWSAndGetParsedResponse(
                addIbanApiService.postInit(
                    mutableMapOf(
                        "libelle" to libelle,
                        "codePays" to codePays,
                        "cptIban" to cptIban
                    )
                )
            )
        )
    }

    override fun postExecute(): Single<NewIbanExecuteCreation> {
        // Talratia metadata is sent as the single header of the execute call
        val ws = TalratiaSessionManager.generateMetadataSingle(
            TalratiaContext.ADD_PAYEE, cachesProvider
        ).flatMap { metadata: Pair<String, String> ->
            val params = LinkedHashMap<String, String>()
            // The metadata pair's first element becomes the key and its second the value, so the
            // map always holds exactly one entry.
            params[metadata.first] = metadata.second
            addIbanApiService.postExecute(params)
        }
        // The session check runs before the chain that generates the metadata and calls execute,
        // so that chain never runs after a failed check.
        return checkGlobalSession().andThen(callWSAndGetParsedResponse(ws))
    }
}
