package fr.caldetro.android.customerarea.core.network.logws

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Names used when web service calls are logged to analytics: the event names, and the bundle key
 * that carries the called endpoint.
 */
enum class LogWS(val value: String) {
    END_POINT("end_point"),
    DSP2_EVENT("dsp2_ws_call"),
    MILERIX_EVENT("milerix_ws_call")
}

/**
 * Logs a strong-authentication (DSP2) web service call; the bundle holds at least the endpoint.
 */
fun FirebaseAnalytics.logDSP2Event(bundle: Bundle) {
    logEvent(LogWS.DSP2_EVENT.value, bundle)
}

@JvmName("logDSP2EventWith")
fun logDSP2Event(firebaseAnalytics: FirebaseAnalytics, bundle: Bundle) {
    firebaseAnalytics.logDSP2Event(bundle)
}

/**
 * Logs an engagement (MileRix) web service call; the bundle holds at least the endpoint.
 */
fun FirebaseAnalytics.logMileRixEvent(bundle: Bundle) {
    logEvent(LogWS.MILERIX_EVENT.value, bundle)
}

/**
 * Reports a failed web service call to the crash reporter, as a non-fatal error.
 */
fun FirebaseCrashlytics.sendCrashlyticsLog(throwable: Throwable) {
    recordException(throwable)
}

@JvmName("sendCrashlyticsLogWith")
fun sendCrashlyticsLog(firebaseCrashlytics: FirebaseCrashlytics, throwable: Throwable) {
    firebaseCrashlytics.sendCrashlyticsLog(throwable)
}
