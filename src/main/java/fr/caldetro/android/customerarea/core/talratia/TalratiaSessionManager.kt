package fr.caldetro.android.customerarea.core.talratia

import android.content.Context
import android.os.Bundle
import android.util.Pair
import com.google.firebase.analytics.FirebaseAnalytics
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight
import fr.caldetro.android.customerarea.core.network.models.cms.getMetadataTimeout
import fr.caldetro.android.customerarea.core.network.models.cms.getRetryNumber
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Holds the device security (Talratia) risk session of the user being authenticated, and builds
 * the device metadata sent with sensitive calls (login, enrolment, transfers, ...).
 *
 * The metadata is a (parameter name, value) pair: callers put it in the request body or headers.
 */
object TalratiaSessionManager {

    /**
     * Name under which the device metadata is sent to the web services.
     */
    const val METADATA_KEY = "lclBpiMetadata"

    /**
     * Defaults when the CMS gives no "metadata_timeout" (ms) or "retry_number".
     */
    private const val DEFAULT_METADATA_TIMEOUT = 10_000L
    private const val DEFAULT_RETRY_NUMBER = 1

    /**
     * Timeout (seconds) given to the SDK when the user activity is notified.
     */
    private const val NOTIFY_USER_ACTIVITY_TIMEOUT = 10

    @Volatile
    private var session: TalratiaSession? = null

    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Initialises the SDK on a background thread; emits its raw code (0 on success).
     */
    @JvmStatic
    fun tasInitializeSingle(
        context: Context,
        offlineToken: String,
        applicationId: String,
        applicationKey: String,
        logLevel: Int,
        connectionMode: Int
    ): Single<Int> {
        val appContext = context.applicationContext
        return Single.fromCallable {
            firebaseAnalytics = try {
                FirebaseAnalytics.getInstance(appContext)
            } catch (e: Exception) {
                null
            }
            TasUtils.tasInitialize(appContext, offlineToken, applicationId, applicationKey, logLevel, connectionMode)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Opens the risk session of a user, replacing any current one. The app-to-app context (AP)
     * includes the third-party provider in the session id.
     *
     * @return false when the SDK could not open it (e.g. not initialised yet)
     */
    @JvmStatic
    @JvmOverloads
    fun createSession(userId: String, sessionContext: SessionContext = SessionContext.MP, tppId: String? = null): Boolean {
        val sessionId = buildSessionId(userId, sessionContext, tppId)
        val tasObject = TasUtils.tasRaCreateSession(sessionId)?.get_value() ?: return false
        session?.let { TasUtils.tasRaDestroySession(it.tasObject) }
        session = TalratiaSession(sessionId, tasObject)
        return true
    }

    internal fun buildSessionId(userId: String, sessionContext: SessionContext, tppId: String?): String =
        when {
            sessionContext == SessionContext.AP && !tppId.isNullOrEmpty() -> "${sessionContext.name}_${tppId}_$userId"
            else -> "${sessionContext.name}_$userId"
        }

    /**
     * Closes the current session, if any.
     */
    @JvmStatic
    fun clear() {
        session?.let { TasUtils.tasRaDestroySession(it.tasObject) }
        session = null
    }

    /**
     * Builds the device metadata of the current session for an operation. For the contexts that
     * ask for it, the user activity is notified to the SDK first. The CMS gives the timeout and the
     * number of retries. Fails when no session is open or the SDK gives no data.
     */
    @JvmStatic
    fun generateMetadataSingle(talratiaContext: TalratiaContext, cachesProvider: CachesProvider): Single<Pair<String, String>> {
        val mandatory = cachesProvider.cmsCache.newMandatory
        val timeout = mandatory?.getMetadataTimeout(DEFAULT_METADATA_TIMEOUT) ?: DEFAULT_METADATA_TIMEOUT
        val retries = mandatory?.getRetryNumber(DEFAULT_RETRY_NUMBER) ?: DEFAULT_RETRY_NUMBER
        return Single.fromCallable {
            val current = session ?: throw IllegalStateException("No Talratia session")
            if (talratiaContext.shouldCallNotifyUserActivity) {
                TasUtils.tasRaNotifyUserActivity(current.tasObject, talratiaContext.value, NOTIFY_USER_ACTIVITY_TIMEOUT)
            }
            val mobileData = TasUtils.tasRaGetMobileData(current.tasObject)
                ?: throw IllegalStateException("No Talratia mobile data")
            current.mobileDataState = MobileDataState.COMPLETED
            Pair(METADATA_KEY, mobileData)
        }
            .subscribeOn(Schedulers.io())
            .timeout(timeout, TimeUnit.MILLISECONDS)
            .retry(retries.toLong())
    }

    /**
     * A security scan may run unless the CMS blocks the security scan feature (it is a device
     * check, available before login too).
     */
    @JvmStatic
    fun canSecurityScanStart(accessRightManager: AccessRightManager): Boolean =
        accessRightManager.checkMandatoryAccessRight(AccessRight.SECURITY_SCAN).hasAccess()

    /**
     * Records an SDK call in analytics (no-op before initialisation).
     */
    @JvmStatic
    fun logEvent(name: String) {
        firebaseAnalytics?.logEvent(name, Bundle())
    }
}
