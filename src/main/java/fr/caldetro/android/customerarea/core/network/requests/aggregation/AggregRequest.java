package fr.caldetro.android.customerarea.core.network.requests.aggregation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.data.synthesis.account.ClientAccountsQuery;
import fr.caldetro.android.customerarea.core.network.models.accounts.AggregCredit;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregBank;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregCanaux;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregConnexionParams;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregCredentialsParams;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregProduct;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregRenameConnectionParams;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregResourceConnection;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregUrlAuthorizationParams;
import fr.caldetro.android.customerarea.core.network.models.operations.AggregAccountDetailsOperation;
import fr.caldetro.android.customerarea.core.network.models.operations.AggregAccountListOperation;
import fr.caldetro.android.customerarea.core.network.models.operations.CardIncurs;
import fr.caldetro.android.customerarea.core.network.requests.type.AccountType;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

/**
 * Contract for aggregation calls, grouped into connections and accounts. Completable methods
 * report only success or failure, while Single methods emit one result. getCredits with no
 * argument covers all credits, and the one-argument form is limited to one connection. deleteAccounts
 * reports its outcome as a Boolean, while deleteAccount only completes or fails.
 */
public interface AggregRequest {

    // region Connections

    /**
     * Get current synchronisation status.
     *
     * @param lastEventId the id of the last event received, sent as id_evenement_apres
     * @return List of AggregResourceConnection.
     */
    Single<List<AggregResourceConnection>> getCurrentSynchroStatus(String lastEventId);

    /**
     * Call to synchronize all current connections.
     *
     * @return Completable.
     */
    Completable synchronizeCurrentConnection();

    /**
     * Call to synchronize the accounts of all the current connections.
     *
     * @return Completable.
     */
    Completable synchronizeCurrentConnectionAccounts();

    /**
     * Force the synchronization of the specified connection.
     *
     * @param connectionId the connection id
     * @param authentificationId - the authentication id
     * @return Completable.
     */
    Completable synchronizeConnectionCredentials(String connectionId, String authentificationId, List<AggregCredentialsParams> aggregCredentialsParamsList);

    /**
     * Synchronizes the connection (Queueable job).
     *
     * @param connectionId - the connection id
     */
    Completable createQueueAndSynchronizeConnection(String connectionId);

    /**
     * Synchronizes the accounts of a connection. (Queueable job).
     *
     * @param connectionId the connection identifier
     * @param bankId the bank id
     */
    Completable createQueueAndSynchronizeConnectionAccounts(String connectionId, String bankId);

    /**
     * Synchronizes the accounts of all connections. (Queueable job).
     *
     */
    Completable createQueueAndSynchronizeAllConnections();

    /**
     * Get an url and a session in order to access to the powens portal to add account and connect it.
     *
     * @return Url with authorization parameter.
     */
    Single<String> postBankAuthorization(String bankId, String channelDefinitionId, AggregUrlAuthorizationParams aggregUrlAuthorizationParams);

    /**
     * Creates the waiting queue.
     *
     * @return Completable.
     */
    Completable getCreateWaitingQueueSingle();

    /**
     * Synchronizes the bank connection with the device identifier (Queueable job).
     *
     * @param connexionId the connexion id
     * @param channelId the channel id
     * @param aggregCanaux the connexion canaux
     */
    Completable getUpdateConnexionSingle(String connexionId, String channelId, AggregCanaux aggregCanaux);

    /**
     * Rename the connection of a bank.
     *
     * @param connectionId the connection id
     * @param aggregRenameConnectionParams the information about the bank to rename
     */
    Completable putRenameConnection(String connectionId, AggregRenameConnectionParams aggregRenameConnectionParams);

    /**
     * Sends a request for a connection of a bank. (Queueable job)
     *
     * @param connectionId - the connection id
     */
    Completable deleteConnection(String connectionId);

    /**
     * Deletes all the connections (Queueable job)
     */
    Completable deleteConnections();

    /**
     * Creates the bank connection with the given parameters (Queueable job)
     *
     * @param aggregConnexionParams - object containing the id and the credentials for creating
     *                              the connection
     */
    Completable createQueueAndCreateConnection(AggregConnexionParams aggregConnexionParams);

    /**
     * Synchronizes the bank connection with the device identifier (Queueable job).
     *
     * @param connectionId the connexion id
     * @param channelId the channel id
     * @param aggregCanaux the connexion canaux
     */
    Completable createQueueAndUpdateConnection(String connectionId, String channelId, AggregCanaux aggregCanaux);

    /**
     * Get the list of available banks.
     *
     * @return list of AggregBank.
     */
    Single<List<AggregBank>> getBankList();

    /**
     * Get the connection related to a specific bankId.
     *
     * @param bankId the id of the bank.
     * @return AggregBank which contain specific data.
     */
    Single<AggregBank> getBank(String bankId);

    // endregion

    // region Accounts

    /**
     * Gets user synthesis accounts based on filters (Queueable job)
     *
     * @param contractId    - contract number of the current profile
     */
    Single<ClientAccountsQuery.Data> getSynthesisAccounts(@NonNull String contractId,
                                                          @NonNull Boolean includeAggregation,
                                                          @NonNull List<AccountType> groupings);

    /**
     * Get the accounts of a specific connection.
     *
     * @param contractId - contract number of the current profile
     * @param connectionId - connectionId of the account
     */
    Single<ClientAccountsQuery.Data> getAccounts(@NonNull String contractId,
                                                 @NonNull String connectionId);

    /**
     * Update the label of the account. If it is an external account, update its group in AggregBeneficiaryAccountHolder,
     * if it is a client account, creates the AggregClientAccountKey new key to update in all the ClientAccount table.
     *
     * @param accountId    - id of the account
     * @param contractId   - contract number of the current profile
     * @param newLabel     - the new label of the account
     */
    Completable updateAccountLabel(@NonNull String accountId, @NonNull String contractId, @NonNull String newLabel);

    /**
     * Get the account operations using the basic bank information: compte, agence, lettreCle and idGroupe
     *
     * @param id - the id of the account
     * @param key  - the key page of the pagination
     * @return an object with the list of the operations
     */
    Single<AggregAccountListOperation> getAccountOperations(@NonNull String id,
                                                            @Nullable String key);

    /**
     * Gets the account operation detail from its number
     *
     * @param operationNumber the operation number
     * @return an Aggreg Account details operation object
     */
    Single<AggregAccountDetailsOperation> getAccountOperationDetails(@NonNull String accountId,
                                                                     @NonNull String operationNumber);

    /**
     * Gets all the credits.
     *
     * @return a list of {@link AggregCredit}
     */
    Single<List<AggregCredit>> getCredits();

    /**
     * Gets all the credits associated to a connection which is identified by its id
     *
     * @param connectionId - Connection Id to fetch credits for
     * @return a list of {@link AggregCredit}
     */
    Single<List<AggregCredit>> getCredits(String connectionId);

    /**
     * Get the future incurs of a specific card in an account from its id.
     *
     * @param id the id of the account
     * @param delta  index for the delta month requested
     */
    Single<Map<String, CardIncurs>> getCardIncurs(@NonNull String id,
                                                  int delta);

    /**
     * Add account to the wealth management. Called from the popup of confirmation of the account management.
     *
     * @param aggregProductList the list of products to add
     */
    Single<List<Boolean>> addAccounts(List<AggregProduct> aggregProductList);

    /**
     * Delete an account.
     *
     * @param clientAccountId - id of the account
     * @param isCredit - if the account is a credit, deleted through the credits endpoint
     */
    Completable deleteAccount(String clientAccountId, boolean isCredit);

    /**
     * Delete multiple account.
     *
     * @param clientAccountIds - id of the accounts
     * @param isCredit - if the accounts are credits, deleted through the credits endpoint
     * @return a Single containing a boolean true if the process was completed successfully
     */
    Single<Boolean> deleteAccounts(List<String> clientAccountIds, boolean isCredit);

    // endregion
}
