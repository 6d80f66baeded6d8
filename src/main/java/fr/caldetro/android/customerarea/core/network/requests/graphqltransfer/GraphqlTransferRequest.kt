package fr.caldetro.android.customerarea.core.network.requests.graphqltransfer

import fr.caldetro.android.customerarea.core.network.requests.transfer.AuthorizedCountriesQuery
import fr.caldetro.android.customerarea.core.network.requests.transfer.EligibleInstantPaymentCreditorAccountQuery
import fr.caldetro.android.customerarea.core.network.requests.transfer.EligibleTransferQuery
import fr.caldetro.android.customerarea.core.network.requests.transfer.ExecuteScheduledTransferMutation
import fr.caldetro.android.customerarea.core.network.requests.transfer.ExecuteTransferSimpleAuthenticationMutation
import fr.caldetro.android.customerarea.core.network.requests.transfer.GetCreditorAccountsQuery
import fr.caldetro.android.customerarea.core.network.requests.transfer.GetDebtorAccountsQuery
import fr.caldetro.android.customerarea.core.network.requests.transfer.IbanCheckingQuery
import fr.caldetro.android.customerarea.core.network.requests.transfer.InitScheduledTransferMutation
import fr.caldetro.android.customerarea.core.network.requests.transfer.TransferCeilingQuery
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo

import io.reactivex.Single

/**
 * Cette interface regroupe les appels Graphql au bien exécuter un virement
 */
interface GraphqlTransferRequest {

    /**
    Récuperer les informations de l'IBAN de CREDITOR_ACCOUNT/DEBTOR_ACCOUNT dans le virement
    ou dans les transfert téléphone, pour un compte IBAN bénéficiaire,
    ce compte doit être local à la banque pour pouvoir effectuer un virement.
    Le compte crédité doit ce trouver localemment à la banque s'il s'agit d'un virement,
    Si c'est un virement téléphone, le champ debtor_account est nullable.
     */
    fun getIbanChecking(
        creditorAccountIban: String,
        debtorAccountIban: String?
    ): Single<IbanCheckingQuery.Data>


    /**
     * Pour un IBAN dont la clef RIB est valide, retourne si l'IBAN Bénéficiaire/débité sont en capacité de recevoir/emettre des virements
     */
    fun getEligibleTransfer(
        creditorAccountIban: String,
        contractId: String
    ): Single<EligibleTransferQuery.Data>


    /**
     * Pour un IBAN francais, retourne si les deux Iban peuvent effectuer ou réçevoir un virement instantané
     */
    fun getEligibleInstantPaymentCreditorAccount(
        debtorAccountIban: String,
        creditorAccountIban: String
    ): Single<EligibleInstantPaymentCreditorAccountQuery.Data>


    /**
     * Pour un compte donné, retourne la liste des comptes Débiteurs possibles.
     */
    fun getDebtorAccounts(
        contractId: String
    ): Single<GetDebtorAccountsQuery.Data>

    /**
     * Pour un compte donné, retourne la liste des comptes Créditeurs possibles.
     * Ces comptes Créditeurs peuvent être de type externe (hors banque).
     */
    fun getCreditorAccounts(
        contractId: String,
        debtorAccountIban: String
    ): Single<GetCreditorAccountsQuery.Data>

    /**
     * Takes no contract or IBAN, so the result cannot depend on the account or contract used for
     * the transfer.
     */
    fun getAuthorizedCountries(): Single<AuthorizedCountriesQuery.Data>

    /**
     * Retourne le plaphonds de virements du solde de compte courant ou de la balance disponble du solde du compte du client
     */
    fun getTransferCeiling(
        accountIban: String,
        contractId: String?
    ): Single<TransferCeilingQuery.Data>

    /**
     * Initialise le mutation pour les virements (Passer en paramètres les champs de `InitScheduledTransferInput`)
     */
    fun initTransferScheduled(
        contractId: String,
        transferInfo: TempTransferInfo
    ): Single<InitScheduledTransferMutation.Data>

    /**
     * Réalisation le mutation pour les virements (Passer en paramètres les champs de `ExecuteScheduledTransferInput`)
     */
    fun executeScheduledTransfer(
        contractId: String,
        transferInfo: TempTransferInfo,
        keypad: String,
        talratia: String
    ): Single<ExecuteScheduledTransferMutation.Data>

    /**
     * Réalisation le mutation pour les virements (Passer en paramètres les champs de `ExecuteTransferSimpleAuthenticationInput`)
     */
    fun executeTransferSimpleAuthentication(
        contractId: String,
        transferInfo: TempTransferInfo,
        keypad: String,
        talratia: String
    ): Single<ExecuteTransferSimpleAuthenticationMutation.Data>
}
