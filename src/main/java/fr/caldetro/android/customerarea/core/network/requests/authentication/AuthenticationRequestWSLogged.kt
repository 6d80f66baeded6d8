/*
 * Extends the base authentication requests so that each call logs the endpoint it hits as an
 * analytics event and reports errors from the returned Single to Crashlytics. Login chains an
 * encryption-key request into the authentication call, while the contract call wraps its base
 * Single directly.
 */
package fr.caldetro.android.customerarea.core.network.requests.authentication

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import fr.caldetro.android.customerarea.core.network.api.BaseApiService
import fr.caldetro.android.customerarea.core.network.logws.LogWS
import fr.caldetro.android.customerarea.core.network.logws.logDSP2Event
import fr.caldetro.android.customerarea.core.network.logws.sendCrashlyticsLog
import fr.caldetro.android.customerarea.core.network.models.authentication.login.LoginResponse
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager

import io.reactivex.Single

class AuthenticationRequestWSLogged(
    apiService: BaseApiService,
    wsSessionManager: WSSessionManager,
    cachesProvider: CachesProvider,
    val fireBaseCrashlytics: FirebaseCrashlytics,
    val firebaseAnalytics: FirebaseAnalytics
) : AuthenticationRequestWS(apiService, wsSessionManager, cachesProvider) {

    override fun getAuthenticate(
        clientId: String,
        clientType: String,
        clientPasswd: String,
        userToken: String
    ): Single<LoginResponse> {
        // This runs when the method is called, not on subscription, so the event is logged even if
        // the Single is never subscribed.
        sendEndPointAnalytics("AccueilService/login")
        // The key request runs first and flatMap passes its value to login; `it!!` throws if that
        // value is null, which fails the Single.
        return getEncryptionKeyForLoginSingle().flatMap {
            // This doOnError covers only the authentication Single, so a failed key request is not
            // sent to Crashlytics here.
            getAuthenticationSingle(clientId, clientType, clientPasswd, it!!, userToken)
                .doOnError { e -> fireBaseCrashlytics.sendCrashlyticsLog(e) }
        }
    }

    override fun getContractAfterAF(): Single<LoginResponse> {
        sendEndPointAnalytics("ContractService/getContractAfterAF")
        return getContractAfterAFSingle()
            .doOnError { e -> fireBaseCrashlytics.sendCrashlyticsLog(e) }
    }

    /**
     * Puts the endpoint name in a Bundle under the LogWS.END_POINT key and passes it to
     * logDSP2Event.
     */
    fun sendEndPointAnalytics(value: String) {
        firebaseAnalytics.logDSP2Event(Bundle().apply {
            putString(LogWS.END_POINT.value, value)
        })
    }
}
