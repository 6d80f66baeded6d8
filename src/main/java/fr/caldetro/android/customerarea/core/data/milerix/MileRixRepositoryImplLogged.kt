/*
 * Adds tracking to the plain repository. Each call first logs an analytics event naming the
 * endpoint and its arguments, then runs the inherited remote call and records any error it signals
 * in Crashlytics. The event is logged when the method is called, not when the Single is
 * subscribed, so a Single subscribed twice logs one event but may record two errors.
 */
package fr.caldetro.android.customerarea.core.data.milerix

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import fr.caldetro.android.customerarea.core.data.milerix.model.opt.MileRixResponse
import fr.caldetro.android.customerarea.core.data.milerix.remote.MileRixRemoteDataSource
import fr.caldetro.android.customerarea.core.network.logws.LogWS
import fr.caldetro.android.customerarea.core.network.logws.logMileRixEvent

import io.reactivex.Single

class MileRixRepositoryImplLogged(
    mileRixRemoteDataSource: MileRixRemoteDataSource,
    val firebaseAnalytics: FirebaseAnalytics,
    val firebaseCrashlytics: FirebaseCrashlytics
) : MileRixRepositoryImpl(mileRixRemoteDataSource) {

    /**
     * The result of logMileRixEvent only serves as the receiver of run. The value returned is the
     * Single built inside the block.
     */
    override fun postAssociationsDelete(idHashed: String?): Single<MileRixResponse> =
        firebaseAnalytics.logMileRixEvent(
            Bundle().apply {
                putString(LogWS.END_POINT.value, "/v1/associations/delete")
                putString("idHashed", idHashed)
            }
        ).run {
            super.postAssociationsDelete(idHashed)
                .doOnError {
                    // doOnError only observes. The exception is recorded and then still passed
                    // downstream unchanged to the subscriber.
                    firebaseCrashlytics.recordException(it)
                }
        }

    override fun postAssociations(
        idHashed: String?,
        forced: Boolean
    ): Single<MileRixResponse> =
        firebaseAnalytics.logMileRixEvent(
            Bundle().apply {
                putString(LogWS.END_POINT.value, "/v1/associations")
                putString("idHashed", idHashed)
            }
        ).run {
            // forced is sent to the data source but is not put in the logged bundle.
            super.postAssociations(idHashed, forced)
                .doOnError {
                    firebaseCrashlytics.recordException(it)
                }
        }

    override fun postOptin(
        idHashed: String?,
        opt: Boolean
    ): Single<MileRixResponse> =
        firebaseAnalytics.logMileRixEvent(
            Bundle().apply {
                putString(LogWS.END_POINT.value, "/v1/optin")
                putString("idHashed", idHashed)
                // The Boolean is stored as the text "true" or "false", since this bundle is filled
                // only through putString.
                putString("opt", opt.toString())
            }
        ).run {
            super.postOptin(idHashed, opt)
                .doOnError {
                    firebaseCrashlytics.recordException(it)
                }
        }

    override fun getNotifications(
        idHashed: String?,
        token: String?
    ): Single<MileRixResponse> =
        firebaseAnalytics.logMileRixEvent(
            Bundle().apply {
                putString(LogWS.END_POINT.value, "/v1/notifications")
                putString("idHashed", idHashed)
                putString("token", token)
            }
        ).run {
            super.getNotifications(idHashed, token)
                .doOnError {
                    firebaseCrashlytics.recordException(it)
                }
        }
}
