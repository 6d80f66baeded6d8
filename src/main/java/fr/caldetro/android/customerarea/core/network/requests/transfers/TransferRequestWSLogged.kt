/*
 * Adds logging around two transfer calls inherited from TransferRequestWS. Each override first
 * records an analytics event carrying its endpoint path through sendEndPointAnalytics. It then
 * returns the parent's Single with a doOnError hook that sends any failure to Crashlytics. The
 * Firebase instances serve only these two reporting paths, and the request itself is still made by
 * the parent.
 */
package fr.caldetro.android.customerarea.core.network.requests.transfers

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import fr.caldetro.android.customerarea.core.network.logws.LogWS
import fr.caldetro.android.customerarea.core.network.logws.logDSP2Event
import fr.caldetro.android.customerarea.core.network.logws.sendCrashlyticsLog
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse
import fr.caldetro.android.customerarea.core.network.models.transfers.ExecuterVirementResponse
import fr.caldetro.android.customerarea.core.network.providers.ApiServiceProvider
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager

import io.reactivex.Single

/**
 * WS Transfer request with analytics management
 */
class TransferRequestWSLogged(
    apiProvider: ApiServiceProvider?,
    wsSessionManager: WSSessionManager,
    cachesProvider: CachesProvider,
    private val fireBaseCrashlytics: FirebaseCrashlytics,
    private val firebaseAnalytics: FirebaseAnalytics
) : TransferRequestWS(apiProvider, wsSessionManager, cachesProvider) {

    /**
     * Executes the transfer, logging the end point and any error
     */
    override fun getExecuterVirement(): Single<ExecuterVirementResponse> {
        // The event is logged when this method is called, before any subscription, so it is sent
        // once per call even if the Single is never subscribed or is subscribed several times.
        sendEndPointAnalytics("plafond/executerVirement")

        // doOnError only observes the failure, so the error still reaches the subscriber after
        // being sent to Crashlytics.
        return super.getExecuterVirement()
            .doOnError {
                sendCrashlyticsLog(fireBaseCrashlytics, it)
            }
    }

    /**
     * Post Plafond Init request
     */
    override fun postPlafondInit(
        methodName: String,
        index: String,
        topEnrol: String?
    ): Single<InitResponse> {
        sendEndPointAnalytics("plafond/authentForte/init")

        return super.postPlafondInit(
            methodName,
            index,
            topEnrol
        ).doOnError {
            sendCrashlyticsLog(fireBaseCrashlytics, it)
        }
    }

    /**
     * Analytics for authenticForte & transfer
     */
    private fun sendEndPointAnalytics(endPoint: String) {
        // The endpoint is put under the LogWS.END_POINT key before the bundle is handed to
        // logDSP2Event.
        val bundle = Bundle()
        bundle.putString(LogWS.END_POINT.value, endPoint)
        logDSP2Event(firebaseAnalytics, bundle)
    }
}
