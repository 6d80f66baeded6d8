/*
 * Wraps the parent's de-enrolment call with reporting. It logs a DSP2 analytics event carrying the
 * endpoint and the reason, then returns the parent's Completable with an error hook that sends
 * failures to Crashlytics. The other calls are inherited unchanged.
 */
package fr.caldetro.android.customerarea.core.network.requests.dsp2

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import fr.caldetro.android.customerarea.core.network.logws.LogWS
import fr.caldetro.android.customerarea.core.network.logws.logDSP2Event
import fr.caldetro.android.customerarea.core.network.logws.sendCrashlyticsLog
import fr.caldetro.android.customerarea.core.network.providers.ApiServiceProvider
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager

import io.reactivex.Completable

/**
 * This class extends [EnrolmentRequestWS] and logs calls in analytics and errors in crashlytics
 */
class EnrolmentRequestWSLogged(apiProviders: ApiServiceProvider,
                               wsSessionManager: WSSessionManager,
                               cachesProvider: CachesProvider,
                               private val firebaseCrashlytics: FirebaseCrashlytics,
                               private val firebaseAnalytics: FirebaseAnalytics): EnrolmentRequestWS(apiProviders, wsSessionManager, cachesProvider) {
    override fun postDesenrolement(reason: String?): Completable {
        // The event is logged when the method is called, not when the Completable is subscribed,
        // so it fires even if nobody subscribes and is not repeated by the parent's retry.
        firebaseAnalytics.logDSP2Event(Bundle().apply {
            putString(LogWS.END_POINT.value, "enrolement/desenrolement")
            putString("reason", reason)
        })
        // doOnError sits after the parent's retry(1), so only the error left after that retry is
        // reported.
        return super.postDesenrolement(reason)
            .doOnError { throwable -> firebaseCrashlytics.sendCrashlyticsLog(throwable) }
    }
}
