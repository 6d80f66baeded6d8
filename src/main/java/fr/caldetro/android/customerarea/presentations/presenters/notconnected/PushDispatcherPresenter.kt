/*
 * Routes a tapped push notification either to a strong-authentication transaction flow or to the
 * page of the stored profile the push targets. handleClick clears the badge and checks the push
 * URL for the strong-authentication marker. If the marker is present, the cloud-card path reads
 * requestId and idCorrel from the URL, finds the matching active keyring, fetches the existing
 * authentication transaction, and asks the view to validate it only when the keyring is active and
 * the profile is enrolled. Otherwise the profile path matches the push to a stored profile, then
 * either displays the page or caches the push and asks the view to log in to or choose that
 * profile.
 */
package fr.caldetro.android.customerarea.presentations.presenters.notconnected

import android.net.Uri
import android.os.Bundle

import androidx.annotation.VisibleForTesting

import com.milerix.utils.APBadgeUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.authentication.enums.TopEnrollmentEnum
import fr.caldetro.android.customerarea.cloudcard.CloudCardData
import fr.caldetro.android.customerarea.cloudcard.isActive
import fr.caldetro.android.customerarea.cloudcard.retrieveKeyrings
import fr.caldetro.android.customerarea.core.common.helper.NewsFeedHelper
import fr.caldetro.android.customerarea.core.common.managers.news.NewsFeedManager
import fr.caldetro.android.customerarea.core.common.models.Profile
import fr.caldetro.android.customerarea.core.network.cache.notifications.NotificationCache
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException
import fr.caldetro.android.customerarea.core.network.exceptions.NoInternetConnectionException
import fr.caldetro.android.customerarea.core.network.models.milerix.push.MileRixPushExtra
import fr.caldetro.android.customerarea.core.utils.SecurityUtils
import fr.caldetro.android.customerarea.helpers.DeeplinkHelper
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.presentations.contracts.notconnected.PushDispatcherContract
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

import io.reactivex.Single
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import morpho.ccmid.api.error.exceptions.CcmidAppInstanceNotFoundException
import morpho.ccmid.api.error.exceptions.CcmidAuthenticationException
import morpho.ccmid.api.error.exceptions.CcmidConnectionLostException
import morpho.ccmid.api.error.exceptions.CcmidDeviceAuthenticationException
import morpho.ccmid.api.error.exceptions.CcmidDeviceAuthenticatorDataNotFoundException
import morpho.ccmid.api.error.exceptions.CcmidInvalidAppInstanceSessionException
import morpho.ccmid.api.error.exceptions.CcmidInvalidCredentialsException
import morpho.ccmid.api.error.exceptions.CcmidInvalidSessionException
import morpho.ccmid.api.error.exceptions.CcmidNetworkException
import morpho.ccmid.api.error.exceptions.CcmidRequestValidationFailureException
import morpho.ccmid.api.error.exceptions.CcmidServiceException
import morpho.ccmid.api.error.exceptions.CcmidTransactionNotFoundException
import morpho.ccmid.api.error.exceptions.CcmidUnauthorizedStateException
import morpho.ccmid.api.error.exceptions.CcmidUnknownException
import morpho.ccmid.sdk.data.Transaction
import morpho.ccmid.sdk.data.TransactionType
import morpho.ccmid.sdk.model.KeyringStatus

/**
 * Presenter for the push notifications.
 * If a push targets another profile than the connected one, we need to
 * log in to the corresponding profile to display it, otherwise a profile is chosen.
 */
class PushDispatcherPresenter : BasePresenter<PushDispatcherContract.View>(), PushDispatcherContract.Presenter {
    /**
     * Holds only the keyring lookup subscription from handleClickForCloudCard; it is overwritten
     * on each cloud-card click and disposed in onViewDetached.
     */
    private var cloudCardDisposable: Disposable? = null

    @Inject
    lateinit var newsFeedManager: NewsFeedManager

    @Inject
    lateinit var preLoginSessionCache: NotificationCache

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    companion object {
        /**
         * Query parameter of the push URL carrying the transaction id passed to
         * retrieveExistingTransaction.
         */
        private const val REQUEST_ID_PARAM = "requestId"

        /**
         * Query parameter compared with the correlationId of each active keyring.
         */
        private const val CORREL_ID = "idCorrel"

        /**
         * Marker that selects the cloud-card flow; it is searched for anywhere in the URL string,
         * query included.
         */
        private const val AUTHENTIFICATION_FORTE = "authentification_forte"
    }

    override fun handleClick(pushExtra: MileRixPushExtra) {
        // Defers the work until a view is attached, then runs the overload below with that view.
        startOnViewAttached("handle_click") { handleClick(it, pushExtra) }
    }

    @VisibleForTesting
    fun handleClick(view: PushDispatcherContract.View, pushExtra: MileRixPushExtra) {
        APBadgeUtils.clearBadge(context)
        if (pushExtra.data != null) {
            // Only one trailing "?" is dropped, so a URL that ends with a bare query mark is
            // compared and parsed without it.
            val url = pushExtra.data?.url?.removeSuffix("?")
            // A null, blank or marker-free URL goes to the profile path, so a push that has data
            // but no URL is still routed by profile.
            if (url.isNullOrBlank() || !url.contains(AUTHENTIFICATION_FORTE)) {
                handleClickForProfile(view, pushExtra)
            } else {
                handleClickForCloudCard(view, url, pushExtra)
            }
        } else {
            // A push without data has nothing to route, so the screen simply closes.
            view.finish()
        }
    }

    /**
     * Runs in two asynchronous steps: first the keyring lookup, then, on success, the transaction
     * fetch. The transaction id and server URL are read up front, but a null in either is only
     * reported after the lookup succeeds.
     */
    private fun handleClickForCloudCard(view: PushDispatcherContract.View, destination: String, pushExtra: MileRixPushExtra) {
        val transactionId = findTransactionId(destination)
        val serverUrl = cloudCardProvider.serverUrl
        val bundle = Bundle()
        bundle.putString("url", destination)
        FirebaseAnalytics.getInstance(context)
            .logEvent("PushDispatcher_handleClickForCloudCard", bundle)
        // Tags crash reports with the cloud-card uuid before the asynchronous calls, so the
        // exception recorded below carries it.
        FirebaseCrashlytics.getInstance().setUserId(cloudCardProvider.uuid)
        val single = findCloudCardData(destination)
        cloudCardDisposable = single.subscribe({
            // A null in any of the three values records a non-fatal exception and shows the
            // missing-transaction error instead of fetching.
            if (it == null || transactionId == null || serverUrl == null) {
                val e = Exception("Data or transaction id are null")
                FirebaseCrashlytics.getInstance().recordException(e)
                view.errorNoTransactionId()
            } else {
                handleClickForCloudCard(transactionId, it.first, serverUrl, pushExtra, it.second)
            }
        }, {
            // Connection failures become network errors, and authentication or missing-instance
            // failures become untrusted device; the other SDK errors listed become generic. Any
            // other throwable, including the GeneralErrorException findCloudCardData emits when no
            // active keyring matches, falls to untrusted device.
            when (it) {
                is CcmidNetworkException, is CcmidConnectionLostException ->
                    view.showNetworkError(NoInternetConnectionException())
                is CcmidRequestValidationFailureException -> view.errorGeneric()
                is CcmidInvalidSessionException, is CcmidInvalidAppInstanceSessionException -> view.errorGeneric()
                is CcmidAuthenticationException, is CcmidDeviceAuthenticationException -> view.errorUntrustedDevice()
                is CcmidInvalidCredentialsException, is CcmidServiceException -> view.errorGeneric()
                is CcmidAppInstanceNotFoundException, is CcmidDeviceAuthenticatorDataNotFoundException ->
                    view.errorUntrustedDevice()
                is CcmidUnauthorizedStateException, is CcmidUnknownException -> view.errorGeneric()
                else -> view.errorUntrustedDevice()
            }
        })
    }

    private fun handleClickForCloudCard(
        transactionId: String,
        userId: String,
        serverUrl: String,
        pushExtra: MileRixPushExtra,
        data: CloudCardData
    ) {
        // Runs the transaction fetch through the base presenter's start under a named key, with
        // success and failure passed to the two handlers below together with the current view.
        start(
            "handle_click_for_cloud_card",
            handleClickForCloudCardSingle(transactionId, serverUrl),
            { view, result -> handleClickForCloudCardOnNext(view, result, userId, pushExtra, data) },
            OnError { view, t -> handleClickForCloudCardOnError(view, t) }
        )
    }

    /**
     * Requests a transaction that already exists on the server, by id and as an authentication
     * type, rather than creating one.
     */
    private fun handleClickForCloudCardSingle(transactionId: String, serverUrl: String) =
        cloudCardManager.retrieveExistingTransaction(
            cloudCardService,
            transactionId,
            TransactionType.AUTHENTICATION,
            serverUrl
        )

    @VisibleForTesting
    fun handleClickForCloudCardOnNext(
        view: PushDispatcherContract.View,
        result: Transaction,
        userId: String,
        pushExtra: MileRixPushExtra,
        data: CloudCardData
    ) {
        // Compares enum names; any keyring status other than ACTIVE stops the flow as an untrusted
        // device.
        if (result.keyring.keyringStatus.name != KeyringStatus.ACTIVE.name) { // device not trusted
            view.errorUntrustedDevice()
        } else {
            // The profile is matched again from the push; a null profile fails the enrollment
            // check and also ends as untrusted device.
            val profile = findProfile(pushExtra)
            if (profileIsEnrolled(profile, data)) {
                view.validateTransaction(result, userId)
            } else {
                view.errorUntrustedDevice()
            }
        }
    }

    @VisibleForTesting
    fun handleClickForCloudCardOnError(view: PushDispatcherContract.View, error: Throwable) {
        // Only a missing transaction gets its own message; every other failure of the fetch is
        // generic.
        if (error is CcmidTransactionNotFoundException) {
            view.errorTransactionNotFound()
        } else {
            view.errorGeneric()
        }
    }

    private fun handleClickForProfile(view: PushDispatcherContract.View, pushExtra: MileRixPushExtra) {
        // When no stored profile matches the push, the screen closes without routing.
        findProfile(pushExtra)?.let { profile ->
            handleClickForProfile(view, pushExtra, profile)
        } ?: view.finish()
    }

    private fun handleClickForProfile(view: PushDispatcherContract.View, pushExtra: MileRixPushExtra, profile: Profile) {
        // Count the in app push once in the news feed
        profile.inAppPushCount = 1
        profile.showNotif = true
        // The click is tagged before the session check, so it is counted in every branch below.
        NewsFeedHelper.genericTagExtraPushClick(xitiManager, pushExtra)
        val currentProfile = userSession.currentProfile
        // Connected requires both a current profile and the connected flag; if either is missing,
        // the push takes the disconnected branch.
        if (currentProfile != null && userSession.isConnected) { // Connected
            if (currentProfile.identifier == profile.identifier) { // same profile
                // Refreshes the news feed before the page is shown, since the push belongs to the
                // profile already signed in.
                newsFeedManager.downloadMileRixNews(
                    SecurityUtils.decrypt("", ""),
                    SecurityUtils.decrypt("", "")
                )
                view.displayPushExtraPage(pushExtra)
            } else { // other profile
                // The push is cached before the other profile is handed to the view for login.
                preLoginSessionCache.savePushExtra(pushExtra)
                view.loginProfileToDisplayPushExtraPage(profile)
            }
        } else { // Disconnected
            preLoginSessionCache.savePushExtra(pushExtra)
            // The view receives the target profile plus the cache's flag telling whether the app
            // is already open.
            view.chooseProfileToDisplayPushExtraPage(profile, preLoginSessionCache.isAppOpened())
        }
    }

    /**
     * Emits the uuid and data of the first active keyring whose correlationId equals idCorrel, or
     * GeneralErrorException when none does. Example: keyrings a (active, c1) and b (inactive, c2)
     * with idCorrel c2 leave nothing after both filters, so the Single fails. A missing idCorrel
     * is null and matches only keyrings whose correlationId is null.
     */
    private fun findCloudCardData(destination: String): Single<Pair<String, CloudCardData>> {
        val idCorrel = Uri.parse(destination).getQueryParameter(CORREL_ID)
        return retrieveKeyrings().flatMap { cloudCards ->
            val activeCards = cloudCards.filterValues { it.isActive() }
            val cloudCard = activeCards.filterValues { it.correlationId == idCorrel }
            Single.create<Pair<String, CloudCardData>> { emitter ->
                cloudCard.keys.firstOrNull()?.let { uuid ->
                    cloudCard[uuid]?.let { data ->
                        emitter.onSuccess(Pair(uuid, data))
                    } ?: emitter.tryOnError(GeneralErrorException())
                } ?: emitter.tryOnError(GeneralErrorException())
            }
        }
    }

    /**
     * function to check if a profile is enrolled and its cloud card data is active.
     * @param profile: Profile? the profile we want to test
     * @param data: CloudCardData the cloud card data we want to test
     * @return: Boolean true if the profile is enrolled and the data is active
     */
    private fun profileIsEnrolled(profile: Profile?, data: CloudCardData): Boolean {
        // A null profile or null auth data yields null, which never equals the done value, so the
        // result is false.
        val topEnrollment = profile?.strongAuthData?.topEnrolement
        return topEnrollment == TopEnrollmentEnum.ENROLLMENT_DONE.value && data.isActive()
    }

    /**
     * Returns null when the parameter is absent, which handleClickForCloudCard later turns into
     * errorNoTransactionId.
     */
    private fun findTransactionId(destination: String): String? = Uri.parse(destination).getQueryParameter(REQUEST_ID_PARAM)

    /**
     * When several profiles match the push, the first one in session order wins; no match returns
     * null.
     */
    private fun findProfile(pushExtra: MileRixPushExtra): Profile? {
        return userSession.profiles
            .filter { profile -> DeeplinkHelper.isPushExtraForProfile(pushExtra, profile) }
            .firstOrNull()
    }

    override fun onViewDetached() {
        super.onViewDetached()
        // Only the keyring lookup subscription is disposed here; the transaction fetch is not held
        // in this field.
        cloudCardDisposable?.let {
            if (!it.isDisposed()) {
                it.dispose()
            }
        }

    }
}
