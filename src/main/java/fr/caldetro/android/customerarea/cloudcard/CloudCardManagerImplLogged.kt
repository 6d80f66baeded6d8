/*
 * Adds telemetry to each overridden cloud card operation of CloudCardManagerImpl. Each override
 * first records an analytics event with the method name and at most one identifying value, then
 * delegates to the parent with the same arguments. For the Completable and Single results, an
 * error hook passes any failure to the Crashlytics extension and still lets it reach the
 * subscriber. checkAppInstance is synchronous, so it inspects the returned exception directly. The
 * two injected Firebase clients are the only state the overrides share.
 */
package fr.caldetro.android.customerarea.cloudcard

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.reactivex.Completable
import io.reactivex.Single

import morpho.ccmid.android.sdk.model.AndroidTerminalMetadata
import morpho.ccmid.android.sdk.service.ICcmidBasicTerminalService
import morpho.ccmid.android.sdk.service.ICcmidTerminalService
import morpho.ccmid.android.sdk.util.AcodeUtil
import morpho.ccmid.api.error.exceptions.CcmidException
import morpho.ccmid.sdk.data.RegistrationTransaction
import morpho.ccmid.sdk.data.Transaction
import morpho.ccmid.sdk.data.TransactionType
import morpho.ccmid.sdk.data.authenticators.IAuthenticatorFactor
import morpho.ccmid.sdk.model.Keyring

/**
 * Wrapper of CloudCardManagerImpl that logs each call to Firebase Analytics
 * and reports errors to Crashlytics
 */
class CloudCardManagerImplLogged(
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val firebaseAnalytics: FirebaseAnalytics,
) : CloudCardManagerImpl() {

    /**
     * The event is logged when the Completable is built, not when it is subscribed. A result that
     * is never subscribed still counts once, and one subscribed twice runs the request twice but
     * logs a single event.
     */
    override fun sendMetadata(
        service: ICcmidTerminalService,
        url: String,
        androidTerminalMetadata: AndroidTerminalMetadata
    ): Completable {
        firebaseAnalytics.logCloudCardEvent(
            Bundle().apply {
                putString("method", "sendMetadata")
                // The push token comes from the terminalPushID of the metadata being sent.
                putString("pushToken", androidTerminalMetadata.terminalPushID)
            }
        )
        // doOnError only observes the failure, so the subscriber receives the same error and
        // callers' error handling is unchanged.
        return super.sendMetadata(service, url, androidTerminalMetadata)
            .doOnError { firebaseCrashlytics.logCCMIDExceptionIfNeeded(it) }
    }

    override fun updateTerminalFriendlyName(
        service: ICcmidTerminalService,
        newTerminalFriendlyName: String
    ): Completable {
        firebaseAnalytics.logCloudCardEvent(
            Bundle().apply {
                putString("method", "updateTerminalFriendlyName")
                // The new name is recorded before the parent call runs, so the event is logged
                // even when the rename fails.
                putString("newTerminalFriendlyName", newTerminalFriendlyName)
            }
        )
        return super.updateTerminalFriendlyName(service, newTerminalFriendlyName)
            .doOnError { firebaseCrashlytics.logCCMIDExceptionIfNeeded(it) }
    }

    override fun validateActivationCode(
        service: ICcmidTerminalService,
        activationData: AcodeUtil.QrCodeData
    ): Single<RegistrationTransaction> {
        firebaseAnalytics.logCloudCardEvent(
            Bundle().apply {
                putString("method", "validateActivationCode")
                // Only the server URL from the QR code data goes into the event.
                putString("serverUrl", activationData.serverUrl)
            }
        )
        return super.validateActivationCode(service, activationData)
            .doOnError { firebaseCrashlytics.logCCMIDExceptionIfNeeded(it) }
    }

    override fun registerAuthenticatorFactor(
        service: ICcmidTerminalService,
        transaction: Transaction,
        authenticationData: ByteArray,
        authenticatorFactorType: IAuthenticatorFactor.TYPE,
        extraOptions: Bundle
    ): Completable {
        firebaseAnalytics.logCloudCardEvent(
            Bundle().apply {
                putString("method", "registerAuthenticatorFactor")
                // Only the keyring id is recorded; authenticationData and extraOptions go to the
                // parent but stay out of the event bundle.
                putString("keyringId", transaction.keyring.id)
            }
        )
        // The arguments are forwarded in the parent's parameter order, so the override adds no
        // behaviour of its own to the registration.
        return super.registerAuthenticatorFactor(
            service,
            transaction,
            authenticationData,
            authenticatorFactorType,
            extraOptions
        )
            .doOnError { firebaseCrashlytics.logCCMIDExceptionIfNeeded(it) }
    }

    override fun retrievePendingTransactions(
        service: ICcmidTerminalService,
        keyringId: String,
        remoteServerUrl: String
    ): Single<List<Transaction>> {
        firebaseAnalytics.logCloudCardEvent(
            Bundle().apply {
                putString("method", "retrievePendingTransactions")
                // The keyringId is logged, but remoteServerUrl is not.
                putString("keyringId", keyringId)
            }
        )
        return super.retrievePendingTransactions(service, keyringId, remoteServerUrl)
            .doOnError { firebaseCrashlytics.logCCMIDExceptionIfNeeded(it) }
    }

    override fun validateAuthenticationFactor(
        service: ICcmidTerminalService,
        transaction: Transaction,
        authenticationData: ByteArray,
        authenticatorFactorType: IAuthenticatorFactor.TYPE,
        authenticationMode: ICcmidBasicTerminalService.AuthenticationMode,
        extraOptions: Bundle
    ): Completable {
        firebaseAnalytics.logCloudCardEvent(
            Bundle().apply {
                putString("method", "validateAuthenticationFactor")
                // The authentication mode and factor type reach the parent unchanged; the event
                // carries only the keyring id taken from the transaction.
                putString("keyringId", transaction.keyring.id)
            }
        )
        return super.validateAuthenticationFactor(
            service,
            transaction,
            authenticationData,
            authenticatorFactorType,
            authenticationMode,
            extraOptions
        )
            .doOnError { firebaseCrashlytics.logCCMIDExceptionIfNeeded(it) }
    }

    override fun cancelTransaction(
        service: ICcmidTerminalService,
        transaction: Transaction
    ): Completable {
        firebaseAnalytics.logCloudCardEvent(
            Bundle().apply {
                putString("method", "cancelTransaction")
                putString("keyringId", transaction.keyring.id)
            }
        )
        // Cancelling uses the same pattern: one event up front, and errors are observed without
        // being swallowed.
        return super.cancelTransaction(service, transaction)
            .doOnError { firebaseCrashlytics.logCCMIDExceptionIfNeeded(it) }
    }

    override fun deleteKeyring(
        service: ICcmidTerminalService,
        transaction: Transaction,
        detachAccount: Boolean
    ): Completable {
        firebaseAnalytics.logCloudCardEvent(
            Bundle().apply {
                putString("method", "deleteKeyring")
                // detachAccount changes the parent call but is not recorded, so the event looks
                // the same with or without detaching.
                putString("keyringId", transaction.keyring.id)
            }
        )
        return super.deleteKeyring(service, transaction, detachAccount)
            .doOnError { firebaseCrashlytics.logCCMIDExceptionIfNeeded(it) }
    }

    override fun retrieveUpdateTransaction(
        service: ICcmidTerminalService,
        keyringId: String,
        remoteServerUrl: String
    ): Single<Transaction> {
        firebaseAnalytics.logCloudCardEvent(
            Bundle().apply {
                putString("method", "retrieveUpdateTransaction")
                // The keyringId identifies which update was requested; remoteServerUrl is passed
                // to the parent only.
                putString("keyringId", keyringId)
            }
        )
        return super.retrieveUpdateTransaction(service, keyringId, remoteServerUrl)
            .doOnError { firebaseCrashlytics.logCCMIDExceptionIfNeeded(it) }
    }

    override fun activate(service: ICcmidTerminalService, transaction: Transaction): Completable {
        firebaseAnalytics.logCloudCardEvent(
            Bundle().apply {
                putString("method", "activate")
                putString("keyringId", transaction.keyring.id)
                // The status is the enum constant name of keyringStatus read at call time, before
                // activation runs, so it records the state the keyring had before activating.
                putString("status", transaction.keyring.keyringStatus.name)
            }
        )
        return super.activate(service, transaction)
            .doOnError { firebaseCrashlytics.logCCMIDExceptionIfNeeded(it) }
    }

    override fun retrieveKeyrings(
        service: ICcmidTerminalService,
        remoteServerUrl: String
    ): Single<List<Keyring>> {
        firebaseAnalytics.logCloudCardEvent(
            Bundle().apply {
                // Unlike the other events, this one carries only the method name.
                putString("method", "retrieveKeyrings")
            }
        )
        return super.retrieveKeyrings(service, remoteServerUrl)
            .doOnSuccess { }
            .doOnError { firebaseCrashlytics.logCCMIDExceptionIfNeeded(it) }
    }

    override fun retrieveExistingTransaction(
        service: ICcmidTerminalService,
        transactionId: String,
        transactionType: TransactionType,
        remoteServerUrl: String
    ): Single<Transaction> {
        firebaseAnalytics.logCloudCardEvent(
            Bundle().apply {
                putString("method", "retrieveExistingTransaction")
                // Only transactionId is logged; transactionType and remoteServerUrl are passed to
                // the parent but stay out of the event.
                putString("transactionId", transactionId)
            }
        )
        return super.retrieveExistingTransaction(
            service,
            transactionId,
            transactionType,
            remoteServerUrl
        )
            .doOnError { firebaseCrashlytics.logCCMIDExceptionIfNeeded(it) }
    }

    /**
     * This call returns a CcmidException instead of emitting it, so no error hook applies and the
     * filtering happens inline after the parent returns.
     */
    override fun checkAppInstance(
        service: ICcmidTerminalService,
        remoteServerUrl: String
    ): CcmidException? {
        firebaseAnalytics.logCloudCardEvent(
            Bundle().apply {
                putString("method", "checkAppInstance")
            }
        )
        val exception = super.checkAppInstance(service, remoteServerUrl)
        // The check compares the message string with the NOT_FOUND constant name. A message equal
        // to "NOT_FOUND" is not reported, while any other message, including a null one, is passed
        // to Crashlytics.
        if (exception != null && exception.message != ICcmidBasicTerminalService.AppInstanceError.NOT_FOUND.name) {
            firebaseCrashlytics.logCCMIDExceptionIfNeeded(exception)
        }
        // The exception is returned whether or not it was reported, and null comes back when the
        // parent found no problem.
        return exception
    }
}
