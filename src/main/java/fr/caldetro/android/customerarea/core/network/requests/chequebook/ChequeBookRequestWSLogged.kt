/*
 * Adds telemetry to the cheque book init and execute calls. Each call logs its endpoint name as a
 * Firebase Analytics event, delegates to the parent request and reports any error to Crashlytics.
 * The Analytics event is sent when the method is invoked, before the returned Single is
 * subscribed, so it is logged even if nobody subscribes.
 */
package fr.caldetro.android.customerarea.core.network.requests.chequebook

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import fr.caldetro.android.customerarea.core.common.models.enums.ChequeBookType
import fr.caldetro.android.customerarea.core.network.logws.LogWS
import fr.caldetro.android.customerarea.core.network.logws.logDSP2Event
import fr.caldetro.android.customerarea.core.network.logws.sendCrashlyticsLog
import fr.caldetro.android.customerarea.core.network.models.checkbook.ChequeBookInitResponse
import fr.caldetro.android.customerarea.core.network.providers.ApiServiceProvider
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager

import io.reactivex.Single

class ChequeBookRequestWSLogged(
    apiProvider: ApiServiceProvider?,
    wsSessionManager: WSSessionManager?,
    cachesProvider: CachesProvider?,
    val fireBaseCrashlytics: FirebaseCrashlytics,
    val firebaseAnalytics: FirebaseAnalytics
) :
    ChequeBookRequestWS(apiProvider, wsSessionManager, cachesProvider) {

    /**
     * The arguments reach the parent unchanged; the override adds only logging.
     */
    override fun getInit(
        type: ChequeBookType,
        agencyCode: String,
        nbCheques: String,
        place: String,
        formTokenValue: String
    ): Single<ChequeBookInitResponse> {
        sendEndPointAnalytics("CommandeChequierService/init")

        // doOnError only observes the error: the failure still reaches the subscriber after the
        // Crashlytics log.
        return super.getInit(type, agencyCode, nbCheques, place, formTokenValue)
            .doOnError { fireBaseCrashlytics.sendCrashlyticsLog(it) }
    }

    override fun getExecute(formTokenValue: String): Single<ChequeBookInitResponse> {
        sendEndPointAnalytics("commandeChequierService/execute")
        return super.getExecute(formTokenValue).doOnError {
            fireBaseCrashlytics.sendCrashlyticsLog(it)
        }
    }

    fun sendEndPointAnalytics(endPoint: String) {
        // Each call builds a fresh Bundle that holds the endpoint name under the LogWS.END_POINT
        // key.
        firebaseAnalytics.logDSP2Event(Bundle().apply { putString(LogWS.END_POINT.value, endPoint) })
    }
}
