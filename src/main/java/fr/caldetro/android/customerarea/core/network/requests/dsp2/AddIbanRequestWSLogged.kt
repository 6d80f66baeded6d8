/*
 * Wraps the two inherited add-IBAN calls with analytics and crash logging. Each override first
 * logs a DSP2 analytics event naming its endpoint under the LogWS.END_POINT key. It then returns
 * the parent Single with an error hook that forwards any failure to Crashlytics. The event is
 * logged when the method is called, not when the Single is subscribed. Errors are reported only
 * for subscriptions that actually fail.
 */
package fr.caldetro.android.customerarea.core.network.requests.dsp2

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import fr.caldetro.android.customerarea.core.network.logws.LogWS
import fr.caldetro.android.customerarea.core.network.logws.logDSP2Event
import fr.caldetro.android.customerarea.core.network.logws.sendCrashlyticsLog
import fr.caldetro.android.customerarea.core.network.models.transfers.iban.NewIban
import fr.caldetro.android.customerarea.core.network.models.transfers.iban.NewIbanExecuteCreation
import fr.caldetro.android.customerarea.core.network.providers.ApiServiceProvider
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager

import io.reactivex.Single

/**
 * Decorator of AddIbanRequestWS to log transaction
 */
class AddIbanRequestWSLogged(
    apiProviders: ApiServiceProvider,
    wsSessionManager: WSSessionManager,
    cachesProvider: CachesProvider,
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val firebaseAnalytics: FirebaseAnalytics
) : AddIbanRequestWS(apiProviders, wsSessionManager, cachesProvider) {

    override fun postInit(libelle: String, codePays: String, cptIban: String): Single<NewIban> {
        firebaseAnalytics.logDSP2Event(
            Bundle().apply {
                putString(
                    LogWS.END_POINT.value,
                    "AjoutIbanService/init"
                )
            }
        )
        // doOnError only observes: the same error still reaches the caller after Crashlytics gets
        // it, and a success passes through untouched.
        return super.postInit(libelle, codePays, cptIban).doOnError {
            firebaseCrashlytics.sendCrashlyticsLog(it)
        }
    }

    override fun postExecute(): Single<NewIbanExecuteCreation> {
        firebaseAnalytics.logDSP2Event(
            Bundle().apply {
                putString(
                    LogWS.END_POINT.value,
                    "AjoutIbanService/execute"
                )
            }
        )
        // Same wrapping as postInit, with the execute endpoint name in the event.
        return super.postExecute().doOnError {
            firebaseCrashlytics.sendCrashlyticsLog(it)
        }
    }
}
