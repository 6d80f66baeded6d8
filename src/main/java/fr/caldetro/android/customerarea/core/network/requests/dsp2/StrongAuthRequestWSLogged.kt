/*
 * Wraps each strong-authentication web call of the parent request class with telemetry. Each
 * override runs the same sequence: it puts the endpoint path into a Bundle, logs it through the
 * DSP2 analytics helper, and then returns the parent's Single or Completable with a Crashlytics
 * report attached to its error path. The parent does the actual request. The methods share no
 * state beyond the two Firebase instances. postAnnulation is not overridden, so it is neither
 * logged nor reported here.
 */
package fr.caldetro.android.customerarea.core.network.requests.dsp2

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import fr.caldetro.android.customerarea.core.network.logws.LogWS
import fr.caldetro.android.customerarea.core.network.logws.logDSP2Event
import fr.caldetro.android.customerarea.core.network.logws.sendCrashlyticsLog
import fr.caldetro.android.customerarea.core.network.models.authentication.login.AuthentificationForte
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.FinalisationResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.StatusResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.strongauth.AFPreConnexion
import fr.caldetro.android.customerarea.core.network.models.dsp2.strongauth.EligibleResponse
import fr.caldetro.android.customerarea.core.network.providers.ApiServiceProvider
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Only the first three constructor arguments reach the parent. The Firebase instances are kept
 * solely for the logging in the overrides.
 */
class StrongAuthRequestWSLogged(
    apiProviders: ApiServiceProvider,
    wsSessionManager: WSSessionManager,
    cachesProvider: CachesProvider,
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val firebaseAnalytics: FirebaseAnalytics
) : StrongAuthRequestWS(apiProviders, wsSessionManager, cachesProvider) {

    override fun postEligible(
        operationid: String,
        strongAuthData: AuthentificationForte?
    ): Single<EligibleResponse> {
        // The path is stored under the LogWS.END_POINT key. The event is logged when the method is
        // called, not when the Single is subscribed. A stream that is never subscribed is still
        // counted, and a retry or resubscription logs nothing more.
        val bundle = Bundle().apply { putString(LogWS.END_POINT.value, "/AuthentForte/eligible") }
        firebaseAnalytics.logDSP2Event(bundle)

        // doOnError only observes the failure. The same throwable still reaches the subscriber
        // after Crashlytics has received it.
        return super.postEligible(operationid, strongAuthData)
            .doOnError { firebaseCrashlytics.sendCrashlyticsLog(it) }
    }

    override fun postInit(
        operationId: String,
        methodName: String,
        index: String?
    ): Single<InitResponse> {
        val bundle = Bundle().apply { putString(LogWS.END_POINT.value, "AuthentForte/init") }
        firebaseAnalytics.logDSP2Event(bundle)

        return super.postInit(operationId, methodName, index)
            .doOnError { firebaseCrashlytics.sendCrashlyticsLog(it) }
    }

    override fun postValidationOtp(operationId: String, uuid: String, code: String): Completable {
        val bundle =
            Bundle().apply { putString(LogWS.END_POINT.value, "AuthentForte/validationOtp") }
        firebaseAnalytics.logDSP2Event(bundle)

        return super.postValidationOtp(operationId, uuid, code)
            .doOnError { firebaseCrashlytics.sendCrashlyticsLog(it) }
    }

    override fun getStatus(requestId: String): Single<StatusResponse> {
        // The path includes requestId, so each request logs a different endpoint value rather than
        // one shared name.
        val bundle =
            Bundle().apply { putString(LogWS.END_POINT.value, "authentications/$requestId/status") }
        firebaseAnalytics.logDSP2Event(bundle)

        return super.getStatus(requestId)
            .doOnError { firebaseCrashlytics.sendCrashlyticsLog(it) }
    }

    override fun postFinalisation(
        operationId: String,
        status: String,
        uid: String
    ): Single<FinalisationResponse> {
        // Here it is the uid, not the operationId, that goes into the logged path.
        val bundle =
            Bundle().apply { putString(LogWS.END_POINT.value, "AuthentForte/$uid/finalisation") }
        firebaseAnalytics.logDSP2Event(bundle)

        return super.postFinalisation(operationId, status, uid)
            .doOnError { firebaseCrashlytics.sendCrashlyticsLog(it) }
    }

    /**
     * Same pattern as the other overrides: the notification id is embedded in the logged path, and
     * errors from the list request are reported without being swallowed.
     */
    override fun getPreConnexionNotifications(id: String): Single<List<AFPreConnexion>> {
        val bundle = Bundle().apply {
            putString(
                LogWS.END_POINT.value,
                "authentications/notifications/$id"
            )
        }
        firebaseAnalytics.logDSP2Event(bundle)

        return super.getPreConnexionNotifications(id)
            .doOnError { firebaseCrashlytics.sendCrashlyticsLog(it) }
    }
}
