/*
 * Implements CloudCardManager with canned, in-memory results. Only retrievePendingTransactions and
 * retrieveExistingTransaction share state, the transactions list and the four flags. Pending
 * transactions built by the first can therefore be looked up, and marked finished, by the second.
 * All other overrides ignore their arguments and either complete at once or emit a fixed value.
 * The pending list loses one entry per call, so how many times callers have polled decides what
 * they see.
 */
package fr.caldetro.android.customerarea.cloudcard

import android.os.Bundle
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date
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
import morpho.ccmid.sdk.model.KeyringStatus

class CloudCardManagerMock: CloudCardManager {

    /**
     * Shared pending list. addTransaction keeps at most one entry per id, and
     * retrieveExistingTransaction hands out these same objects and changes their status.
     */
    private val transactions = mutableListOf<Transaction>()

    /**
     * The four flags record how far the pending-list sequence has advanced. Each is set one call
     * after the previous one, so five calls step the list from four entries down to none.
     */
    private var isGot: Boolean = false
    private var isSecondGot: Boolean = false
    private var isThirdGot: Boolean = false
    private var isFourthGot: Boolean = false

    override fun sendMetadata(
        service: ICcmidTerminalService,
        url: String,
        androidTerminalMetadata: AndroidTerminalMetadata
    ): Completable {
        return Completable.complete()
    }

    override fun updateTerminalFriendlyName(
        service: ICcmidTerminalService,
        newTerminalFriendlyName: String
    ): Completable {
        return Completable.complete()
    }

    override fun validateActivationCode(
        service: ICcmidTerminalService,
        activationData: AcodeUtil.QrCodeData
    ): Single<RegistrationTransaction> {
        // Builds a registration result from fixed values whatever the QR code data holds, with its
        // keyring already ACTIVE.
        val transaction = RegistrationTransaction("a")
        transaction.activationCode = "000000"
        transaction.keyring.id = "a"
        transaction.keyring.serverUrl = "a"
        transaction.userIdentity = "a"
        transaction.keyring.keyringStatus = KeyringStatus.ACTIVE
        return Single.just(transaction)
    }

    override fun registerAuthenticatorFactor(
        service: ICcmidTerminalService,
        transaction: Transaction,
        authenticationData: ByteArray,
        authenticatorFactorType: IAuthenticatorFactor.TYPE,
        extraOptions: Bundle
    ): Completable {
        return Completable.complete()
    }

    // Each successive call drops one more of the mock pending transactions
    override fun retrievePendingTransactions(
        service: ICcmidTerminalService,
        keyringId: String,
        remoteServerUrl: String
    ): Single<List<Transaction>> {

        // First call: every flag is false, so all four transactions are added and none removed,
        // giving four. Second call: only isGot is true, and the three adds hit existing ids and
        // are skipped; the last removal block drops the first id and sets isSecondGot, giving
        // three. The third call drops the second id, the fourth call the third id and the fifth
        // call the last id, and every later call returns an empty list.
        if (!isGot) {
            val transaction = buildTransaction("123456791", "Sephora",
                    "{\"donneesUsage\":{\"operation\":\"AUTH_90J\",\"titre\":\"Connexion\",\"sous_titre\":\"04/10/2020 à 12h10\",\"detailOperation\":[" +
                    "{\"cle\":\"titre\",\"libelle\":\"Opération\",\"texte\":\"Connexion\"}," +
                    "{\"cle\":\"interface\",\"libelle\":\"\",\"texte\":\"LCL.fr\"}," +
                    "{\"cle\":\"OS\",\"libelle\":\"Initié depuis\",\"texte\":\"{talratiaOs}\"}," +
                    "{\"cle\":\"PaysFAI\",\"libelle\":\"\",\"texte\":\"{trusteerCountry}({trusteerOrganization})\"}," +
                    "{\"cle\":\"date\",\"libelle\":\"Date\",\"texte\":\"04/10/2020 à 12h10\"}" +
                    "]},\"topNotif\":false}")
            // Each block builds a new object on every call it runs in, but addTransaction discards
            // it when the id is already stored. The creation date kept is therefore the one from
            // the call that first added the transaction.
            transaction.creationDate = Date()
            addTransaction(transaction)
        }
        if (!isSecondGot) {
            val transaction = buildTransaction("123456789", "Amazon",
                    "{\"donneesUsage\":{\"operation\":\"AJOUT_IBAN\",\"titre\":\"Ajout de compte\",\"sous_titre\":\"20/07/2021 à 14h29\",\"detailOperation\":[" +
                    "{\"cle\":\"titre\",\"libelle\":\"Opération\",\"texte\":\"Ajout de compte\"}," +
                    "{\"cle\":\"interface\",\"libelle\":\"\",\"texte\":\"LCL.fr ou LCL Mes Comptes\"}," +
                    "{\"cle\":\"IBAN_dest\",\"libelle\":\"Bénéficiaire\",\"texte\":\"DE31670800500657959000\"}," +
                    "{\"cle\":\"OS\",\"libelle\":\"Initié depuis\",\"texte\":\"{talratiaOs}\"}," +
                    "{\"cle\":\"PaysFAI\",\"libelle\":\"\",\"texte\":\"{trusteerCountry}({trusteerOrganization})\"}," +
                    "{\"cle\":\"date\",\"libelle\":\"Date d'opération\",\"texte\":\"20/07/2021 à 14h29\"}" +
                    "],\"topNotif\":true}}")
            transaction.creationDate = Date()
            addTransaction(transaction)
        }
        if (!isThirdGot) {
            val transaction = buildTransaction("123456790", "Fnac",
                    "{\"donneesUsage\":{\"operation\":\"CMD_CHQ\",\"titre\":\"Commande de chéquier\",\"sous_titre\":\"20/07/2021 à 16h35\",\"detailOperation\":[" +
                    "{\"cle\":\"titre\",\"libelle\":\"Opération\",\"texte\":\"Commande de chéquier\"}," +
                    "{\"cle\":\"interface\",\"libelle\":\"\",\"texte\":\"Mes Comptes\"}," +
                    "{\"cle\":\"OS\",\"libelle\":\"Initié depuis\",\"texte\":\"{talratiaOs}\"}," +
                    "{\"cle\":\"PaysFAI\",\"libelle\":\"\",\"texte\":\"{trusteerCountry}({trusteerOrganization})\"}," +
                    "{\"cle\":\"date\",\"libelle\":\"Date d'opération\",\"texte\":\"20/07/2021 à 16h35\"}" +
                    "]},\"topNotif\":false}")
            transaction.creationDate = Date()
            addTransaction(transaction)
        }
        if (!isFourthGot) {
            val transaction = buildTransaction("123456792", "LCL",
                    "{\"donneesUsage\":{\"operation\":\"VIREMENT\",\"titre\":\"Virement\",\"sous_titre\":\"364 €\",\"detailOperation\":[" +
                    "{\"cle\":\"titre\",\"libelle\":\"Opération\",\"texte\":\"Virement\"}," +
                    "{\"cle\":\"interface\",\"libelle\":\"\",\"texte\":\"LCL.fr LCL Mes Comptes\"}," +
                    "{\"cle\":\"montant\",\"libelle\":\"Montant\",\"texte\":\"364 €\"}," +
                    "{\"cle\":\"crediteur\",\"libelle\":\"Bénéficiaire\",\"texte\":\"IT1234XXXXXX123456\"}," +
                    "{\"cle\":\"pays\",\"libelle\":\"Pays\",\"texte\":\"Allemagne\"}," +
                    "{\"cle\":\"OS\",\"libelle\":\"Initié depuis\",\"texte\":\"{talratiaOs}\"}," +
                    "{\"cle\":\"PaysFAI\",\"libelle\":\"\",\"texte\":\"{trusteerCountry}({trusteerOrganization})\"}," +
                    "{\"cle\":\"date\",\"libelle\":\"Date d'opération\",\"texte\":\"20/07/2021 à 14h29\"}" +
                    "],\"topNotif\":true}}")
            transaction.creationDate = Date()
            addTransaction(transaction)
        }

        // Removal runs from the fourth flag back to the first, so a flag set in this pass is only
        // acted on in the next call. Checking in forward order would cascade and empty the list in
        // a single call.
        if (isFourthGot) {
            removeTransactions("123456792")
        }
        if (isThirdGot) {
            removeTransactions("123456790")
            isFourthGot = true
        }
        if (isSecondGot) {
            removeTransactions("123456789")
            isThirdGot = true
        }
        if (isGot) {
            removeTransactions("123456791")
            isSecondGot = true
        }
        isGot = true
        // The backing list itself is emitted, not a copy, so a list a caller received earlier
        // reflects removals made by later calls.
        return Single.just(transactions)
    }

    override fun validateAuthenticationFactor(
        service: ICcmidTerminalService,
        transaction: Transaction,
        authenticationData: ByteArray,
        authenticatorFactorType: IAuthenticatorFactor.TYPE,
        authenticationMode: ICcmidBasicTerminalService.AuthenticationMode,
        extraOptions: Bundle
    ): Completable {
        return Completable.complete()
    }

    override fun cancelTransaction(
        service: ICcmidTerminalService,
        transaction: Transaction
    ): Completable {
        return Completable.complete()
    }

    override fun checkAppInstance(
        service: ICcmidTerminalService,
        remoteServerUrl: String
    ): CcmidException? {
        // Always reports no exception.
        return null
    }

    override fun deleteKeyring(
        service: ICcmidTerminalService,
        transaction: Transaction,
        detachAccount: Boolean
    ): Completable {
        return Completable.complete()
    }

    override fun retrieveUpdateTransaction(
        service: ICcmidTerminalService,
        keyringId: String,
        remoteServerUrl: String
    ): Single<Transaction> {
        // A new FINISHED transaction is built on every call, and it is never added to the pending
        // list.
        val transaction = buildTransaction("123456792", "OMEGA", "SPEEDMASTER 38 MM - 2059€")
        transaction.status = Transaction.Status.FINISHED
        return Single.just(transaction)
    }

    override fun activate(service: ICcmidTerminalService, transaction: Transaction): Completable {
        return Completable.complete()
    }

    override fun retrieveKeyrings(
        service: ICcmidTerminalService,
        remoteServerUrl: String
    ): Single<List<Keyring>> {
        return Single.just(arrayListOf())
    }

    override fun retrieveExistingTransaction(
        service: ICcmidTerminalService,
        transactionId: String,
        transactionType: TransactionType,
        remoteServerUrl: String
    ): Single<Transaction> {
        return try {
            // first throws NoSuchElementException when no stored transaction has this id, and the
            // catch then returns a new fixed FINISHED transaction whose id equals the fourth
            // pending one but which is a separate object. A match is the stored object itself, so
            // marking it FINISHED also changes the entry still held in the pending list.
            val transaction = transactions.first { it.id == transactionId }
            transaction.status = Transaction.Status.FINISHED
            Single.just(transaction)
        } catch (e: Exception) {
            val transaction = buildTransaction("123456792", "OMEGA", "SPEEDMASTER 38 MM - 2059€")
            transaction.status = Transaction.Status.FINISHED
            Single.just(transaction)
        }
    }

    private fun buildTransaction(transactionId: String, senderName: String, description: String): Transaction {
        val transaction = Transaction(transactionId)
        // The id is passed to the constructor and also assigned to the property. addTransaction,
        // removeTransactions and the lookup all compare against this property.
        transaction.id = transactionId
        transaction.senderName = senderName
        transaction.description = description
        return transaction
    }

    private fun addTransaction(transaction: Transaction) {
        // Duplicate ids are ignored, so the repeated add blocks in retrievePendingTransactions
        // never grow the list past one entry per id.
        val list = transactions.filter { it.id == transaction.id }
        if (list.isEmpty()) {
            transactions.add(transaction)
        }
    }

    private fun removeTransactions(transactionId: String) {
        // Matches are collected into a separate list first, because removing from transactions
        // while iterating over it would throw ConcurrentModificationException.
        val list = transactions.filter { it.id == transactionId }
        list.forEach {
            transactions.remove(it)
        }
    }

    companion object
}
