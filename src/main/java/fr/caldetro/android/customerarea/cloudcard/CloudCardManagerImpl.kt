/*
 * Turns the callback-style operations of an ICcmidTerminalService into RxJava Completable and
 * Single values. Each method receives the service as an argument and wraps exactly one service
 * call inside Completable.create or Single.create. The emitter is handed to
 * CCMIDUIActionsCompletable or CCMIDUIActionsSingle as the service callback. The lambdas never
 * signal the emitter themselves, so each stream ends only through that wrapper. Transaction values
 * from the Single methods are the inputs that several Completable methods take, which lets callers
 * chain them.
 */
package fr.caldetro.android.customerarea.cloudcard

import android.os.Bundle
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
 * Holds no fields, so one instance can serve calls against any number of services, and the class
 * adds no state between calls.
 */
open class CloudCardManagerImpl : CloudCardManager {
    override fun sendMetadata(
        service: ICcmidTerminalService,
        url: String,
        androidTerminalMetadata: AndroidTerminalMetadata
    ): Completable {
        // Completable.create runs this lambda once per subscription, so the metadata is sent only
        // when someone subscribes, and subscribing twice sends it twice.
        return Completable.create { emitter ->
            service.sendMetadata(
                url,
                androidTerminalMetadata,
                CCMIDUIActionsCompletable(emitter)
            )
        }
    }

    override fun updateTerminalFriendlyName(
        service: ICcmidTerminalService,
        newTerminalFriendlyName: String
    ): Completable {
        return Completable.create { emitter ->
            service.updateTerminalFriendlyName(
                newTerminalFriendlyName,
                CCMIDUIActionsCompletable(emitter)
            )
        }
    }

    override fun validateActivationCode(
        service: ICcmidTerminalService,
        activationData: AcodeUtil.QrCodeData
    ): Single<RegistrationTransaction> {
        // A Single must end with exactly one success or error, and only the CCMIDUIActionsSingle
        // wrapper holds this emitter, so the RegistrationTransaction can reach the subscriber only
        // through it.
        return Single.create { emitter ->
            service.validateActivationCode(
                activationData,
                CCMIDUIActionsSingle(emitter)
            )
        }
    }

    override fun registerAuthenticatorFactor(
        service: ICcmidTerminalService,
        transaction: Transaction,
        authenticationData: ByteArray,
        authenticatorFactorType: IAuthenticatorFactor.TYPE,
        extraOptions: Bundle
    ): Completable {
        // The transaction, authenticationData, factor type and extraOptions are forwarded
        // unchanged; this method neither inspects nor validates them before the service sees them.
        return Completable.create { emitter ->
            service.registerAuthenticatorFactor(
                transaction,
                authenticationData,
                authenticatorFactorType,
                extraOptions,
                CCMIDUIActionsCompletable(emitter)
            )
        }
    }

    override fun retrievePendingTransactions(
        service: ICcmidTerminalService,
        keyringId: String,
        remoteServerUrl: String
    ): Single<List<Transaction>> {
        // Yields the whole list in one emission rather than one item per transaction, so an empty
        // result still arrives as a single success value.
        return Single.create { emitter ->
            service.retrievePendingTransactions(
                keyringId,
                remoteServerUrl,
                CCMIDUIActionsSingle(emitter)
            )
        }
    }

    override fun validateAuthenticationFactor(
        service: ICcmidTerminalService,
        transaction: Transaction,
        authenticationData: ByteArray,
        authenticatorFactorType: IAuthenticatorFactor.TYPE,
        authenticationMode: ICcmidBasicTerminalService.AuthenticationMode,
        extraOptions: Bundle
    ): Completable {
        // Forwards the same arguments as registerAuthenticatorFactor, plus authenticationMode.
        // Because a Completable carries no value, the outcome of the validation is visible to
        // callers only as completion or error.
        return Completable.create { emitter ->
            service.validateAuthenticationFactor(
                transaction,
                authenticationData,
                authenticatorFactorType,
                authenticationMode,
                extraOptions,
                CCMIDUIActionsCompletable(emitter)
            )
        }
    }

    override fun cancelTransaction(
        service: ICcmidTerminalService,
        transaction: Transaction
    ): Completable {
        // As with the other wrappers, nothing is cancelled at call time; the service call is made
        // only when the returned Completable is subscribed.
        return Completable.create { emitter ->
            service.cancelTransaction(
                transaction,
                CCMIDUIActionsCompletable(emitter)
            )
        }
    }

    override fun deleteKeyring(
        service: ICcmidTerminalService,
        transaction: Transaction,
        detachAccount: Boolean
    ): Completable {
        // detachAccount is passed through unchanged, so this wrapper decides nothing about the
        // account itself.
        return Completable.create { emitter ->
            service.deleteKeyring(
                transaction,
                detachAccount,
                CCMIDUIActionsCompletable(emitter)
            )
        }
    }

    override fun retrieveUpdateTransaction(
        service: ICcmidTerminalService,
        keyringId: String,
        remoteServerUrl: String
    ): Single<Transaction> {
        // Takes the same keyringId and remoteServerUrl as retrievePendingTransactions but emits a
        // single Transaction, not a list.
        return Single.create { emitter ->
            service.retrieveUpdateTransaction(
                keyringId,
                remoteServerUrl,
                CCMIDUIActionsSingle(emitter)
            )
        }
    }

    override fun activate(
        service: ICcmidTerminalService,
        transaction: Transaction
    ): Completable {
        return Completable.create { emitter ->
            service.activate(
                transaction,
                CCMIDUIActionsCompletable(emitter)
            )
        }
    }

    override fun retrieveKeyrings(
        service: ICcmidTerminalService,
        remoteServerUrl: String
    ): Single<List<Keyring>> {
        // Needs only the server URL, so it can be called before any keyring id is known.
        return Single.create { emitter ->
            service.retrieveKeyrings(
                remoteServerUrl,
                CCMIDUIActionsSingle(emitter)
            )
        }
    }

    override fun retrieveExistingTransaction(
        service: ICcmidTerminalService,
        transactionId: String,
        transactionType: TransactionType,
        remoteServerUrl: String
    ): Single<Transaction> {
        return Single.create { emitter ->
            service.retrieveExistingTransaction(
                transactionId,
                transactionType,
                remoteServerUrl,
                CCMIDUIActionsSingle(emitter)
            )
        }
    }

    /**
     * Unlike every other method here, this one is synchronous: it runs on the caller's thread at
     * call time and returns the service's CcmidException? directly instead of signalling an Rx
     * error.
     */
    override fun checkAppInstance(service: ICcmidTerminalService, remoteServerUrl: String): CcmidException? =
        service.checkAppInstance(remoteServerUrl)
}
