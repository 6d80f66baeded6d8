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
 * Interface that defines Cloudcard operations.
 */
interface CloudCardManager {

    /**
     * Retrieves the keyrings.
     *
     * @param service          CCMID terminal service required by all CloudCard operations.
     * @param remoteServerUrl  CloudCard server URL.
     */
    fun retrieveKeyrings(service: ICcmidTerminalService, remoteServerUrl: String): Single<List<Keyring>>

    /**
     * Activates the keyring concerned by the transaction.
     *
     * @param service      CCMID terminal service required by all CloudCard operations.
     * @param transaction  CCMID transaction for activation operation.
     */
    fun activate(service: ICcmidTerminalService, transaction: Transaction): Completable

    /**
     * Cancels the transaction.
     *
     * @param service      CCMID terminal service required by all CloudCard operations.
     * @param transaction  CCMID transaction for cancel operation.
     */
    fun cancelTransaction(service: ICcmidTerminalService, transaction: Transaction): Completable

    /**
     * Deletes the keyring concerned by the transaction.
     *
     * @param service        CCMID terminal service required by all CloudCard operations.
     * @param transaction    CCMID transaction for delete operation.
     * @param detachAccount  Whether the account should be detached.
     */
    fun deleteKeyring(service: ICcmidTerminalService, transaction: Transaction, detachAccount: Boolean):
            Completable

    /**
     * Verifies the activation code given in parameters.
     *
     * @param service         CCMID terminal service required by all CloudCard operations.
     * @param activationData  Activation datas used to proceed the activation code verification.
     */
    fun validateActivationCode(service: ICcmidTerminalService,
            activationData: AcodeUtil.QrCodeData): Single<RegistrationTransaction>

    /**
     * Registers an authentication factor.
     *
     * @param service                  CCMID terminal service required by all CloudCard operations.
     * @param transaction              CCMID transaction for registering.
     * @param authenticationData       Authenticator factor data.
     * @param authenticatorFactorType  Type of the factor.
     * @param extraOptions             Extra options of the authenticator (i.e. random number).
     */
    fun registerAuthenticatorFactor(service: ICcmidTerminalService,
            transaction: Transaction,
            authenticationData: ByteArray,
            authenticatorFactorType: IAuthenticatorFactor.TYPE,
            extraOptions: Bundle): Completable

    /**
     * Retrieves the pending transactions related to the given keyring.
     *
     * @param service          CCMID terminal service required by all CloudCard operations
     * @param keyringId        ID of the keyring that its pending transactions will be retrieved
     * @param remoteServerUrl  CloudCard server URL.
     */
    fun retrievePendingTransactions(service: ICcmidTerminalService, keyringId: String,
            remoteServerUrl: String): Single<List<Transaction>>

    /**
     * Retrieves the update transactions related to the given keyring.
     *
     * @param service          CCMID terminal service required by all CloudCard operations
     * @param keyringId        ID of the keyring that its update transactions will be retrieved
     * @param remoteServerUrl  CloudCard server URL.
     */
    fun retrieveUpdateTransaction(service: ICcmidTerminalService, keyringId: String,
            remoteServerUrl: String): Single<Transaction>

    /**
     * Retrieves an existing transaction.
     *
     * @param service          CCMID terminal service required by all CloudCard operations
     * @param transactionId    ID of the transaction that we wants to retrieves
     * @param transactionType  Type of the transaction
     * @param remoteServerUrl  CloudCard server URL.
     */
    fun retrieveExistingTransaction(service: ICcmidTerminalService, transactionId: String,
            transactionType: TransactionType, remoteServerUrl: String): Single<Transaction>

    /**
     * Validates an authentication factor.
     *
     * @param service                  CCMID terminal service required by all CloudCard operations.
     * @param transaction              CCMID transaction for registering.
     * @param authenticationData       Authenticator factor data.
     * @param authenticatorFactorType  Type of the factor.
     * @param authenticationMode       Action mode of the authenticator.
     * @param extraOptions             Extra options of the authenticator (i.e. random number).
     */
    fun validateAuthenticationFactor(service: ICcmidTerminalService,
            transaction: Transaction,
            authenticationData: ByteArray,
            authenticatorFactorType: IAuthenticatorFactor.TYPE,
            authenticationMode: ICcmidBasicTerminalService.AuthenticationMode,
            extraOptions: Bundle): Completable

    /**
     * Check if the application is already registered.
     *
     * @param service          CCMID terminal service required by all CloudCard operations.
     * @param remoteServerUrl  CloudCard server URL.
     */
    fun checkAppInstance(service: ICcmidTerminalService, remoteServerUrl: String): CcmidException?

    /**
     * Update the terminal friendly name value with the given value.
     *
     * @param service                  CCMID terminal service required by all CloudCard operations.
     * @param newTerminalFriendlyName  New terminal friendly name.
     */
    fun updateTerminalFriendlyName(service: ICcmidTerminalService,
            newTerminalFriendlyName: String): Completable

    /**
     * Sends the terminal metadata.
     *
     * @param service                  CCMID terminal service required by all CloudCard operations.
     * @param url                      CloudCard server URL.
     * @param androidTerminalMetadata  Android's terminal Metadata.
     */
    fun sendMetadata(service: ICcmidTerminalService, url: String,
            androidTerminalMetadata: AndroidTerminalMetadata): Completable
}
