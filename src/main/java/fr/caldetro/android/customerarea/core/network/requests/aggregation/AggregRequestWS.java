/*
 * Sends the requests of the aggregation service and turns their replies into Rx types. Most
 * requests follow one pattern: checkFeatureSession with the token URL runs first, then token
 * headers from the aggregation cache feed the matching AggregationApiService call, and the reply
 * is either parsed into a model or judged by its status code (204 or 201 for success,
 * GeneralErrorException otherwise). The shared aggregation cache holds the bank list, account
 * answers keyed by groupings and the credits synthesis. It also holds a synchro cache with the
 * current queue, connection, bank and authentification ids. Connection work starts by creating a
 * waiting queue, whose id later status requests read, and deleting, adding or relabelling accounts
 * clears the synthesis cache.
 */
package fr.caldetro.android.customerarea.core.network.requests.aggregation;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.data.synthesis.account.ClientAccountsQuery;
import fr.caldetro.android.customerarea.core.data.synthesis.account.remote.AccountsRemoteDataSource;
import fr.caldetro.android.customerarea.core.network.api.AggregationApiService;
import fr.caldetro.android.customerarea.core.network.api.BaseApiService;
import fr.caldetro.android.customerarea.core.network.cache.session.AggregationCache;
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException;
import fr.caldetro.android.customerarea.core.network.models.accounts.AggregCredit;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregBank;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregCanaux;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregConnexionParams;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregCredentialsParams;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregProduct;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregProductType;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregRenameConnectionParams;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregResourceConnection;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregSynchroProductParams;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregUrlAuthorizationParams;
import fr.caldetro.android.customerarea.core.network.models.operations.AggregAccountDetailsOperation;
import fr.caldetro.android.customerarea.core.network.models.operations.AggregAccountListOperation;
import fr.caldetro.android.customerarea.core.network.models.operations.AggregAccountOperation;
import fr.caldetro.android.customerarea.core.network.models.operations.CardIncurs;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestWS;
import fr.caldetro.android.customerarea.core.network.requests.type.AccountType;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava2.Result;

/**
 * <p>
 * The Request responsible for handling the web service requests on the aggregation microservice.
 * <p>
 */
public class AggregRequestWS extends BaseRequestWS implements AggregRequest {

    /**
     * Computed once when the class loads, and passed with the aggregation cache to every
     * feature-session check in this class.
     */
    public static final String AGGREG_TOKEN_COMPLETE_URL = AggregWSHelper.buildAggregationUrlToken();

    /**
     * Every aggregation endpoint call goes through this service, always inside a flatMap that
     * first waits for the token headers.
     */
    public AggregationApiService aggregApiService;
    /**
     * Shared by all requests here: it supplies the token headers and holds the cached replies and
     * the synchro state that the connection steps read and write.
     */
    public AggregationCache aggregCache;

    /**
     * Serves the account list and label update queries; in this class those paths run neither the
     * feature-session check nor the token headers used by the other requests.
     */
    public final AccountsRemoteDataSource mAccountsRemoteDataSource;

    /**
     * Public constructor.
     * @param apiService The general purpose api service.
     * @param aggregApiService The aggregation api service.
     * @param sessionManager The Session manager to deal/operate on the current session.
     * @param cachesProvider The caches provider used on several operation.
     * @param accountsRemoteDataSource The remote data source for the accounts.
     */
    public AggregRequestWS(@NonNull BaseApiService apiService, @NonNull AggregationApiService aggregApiService,
                           @NonNull WSSessionManager sessionManager, @NonNull CachesProvider cachesProvider,
                           @NonNull AccountsRemoteDataSource accountsRemoteDataSource) {
        super(apiService, sessionManager, cachesProvider);
        this.aggregApiService = aggregApiService;
        // The aggregation cache is taken from the session cache once, at construction, and every
        // later request uses this same object.
        this.aggregCache = cachesProvider.getSessionCache().getAggregationCache();
        mAccountsRemoteDataSource = accountsRemoteDataSource;
    }

    // region Banks and connections

    @Override
    public Single<List<AggregBank>> getBankList() {
        // A cached list is returned with no session check and no network call; the list is stored
        // only after a successful fetch, so a failed call leaves the cache as it was.
        if (aggregCache.getBankListResponse() != null) {
            return Single.just(aggregCache.getBankListResponse());
        }

        // The API call inside flatMap runs only once the headers are emitted, and andThen
        // subscribes to this Single only after the session check below has completed.
        Single<Result<List<AggregBank>>> bankList = AggregWSHelper.getTokenHeaders(aggregCache)
                                                                    .flatMap(headers -> aggregApiService.getBanks(headers));

        // If checkFeatureSession fails, andThen never subscribes to the request, so no call is
        // made and nothing is cached.
        return checkFeatureSession(AGGREG_TOKEN_COMPLETE_URL, aggregCache)
                .andThen(callWSAndGetParsedResponse(bankList))
                .doOnSuccess(aggregBanks -> aggregCache.setBankListResponse(aggregBanks));
    }

    /**
     * Unlike getBankList, a single bank is never cached, so each call fetches it again.
     */
    @Override
    public Single<AggregBank> getBank(String bankId) {
        Single<Result<AggregBank>> bankInfo = AggregWSHelper.getTokenHeaders(aggregCache)
                                                              .flatMap(headers -> aggregApiService.getBank(headers, bankId));

        return checkFeatureSession(AGGREG_TOKEN_COMPLETE_URL, aggregCache)
                .andThen(callWSAndGetParsedResponse(bankInfo));
    }

    @Override
    public Single<String> postBankAuthorization(String bankId, String channelDefinitionId, AggregUrlAuthorizationParams params) {
        Single<Result<Void>> response = AggregWSHelper.getTokenHeaders(aggregCache)
                                                        .flatMap(headers -> aggregApiService.postBankAuthorization(
                                                                headers, bankId, channelDefinitionId, params));

        // The reply has no body to parse; the result is the value of its Location header.
        return checkFeatureSession(AGGREG_TOKEN_COMPLETE_URL, aggregCache)
                .andThen(callWSAndGetResponse(response)
                .map(voidResponse -> voidResponse.headers().get("Location")));
    }

    @Override
    public Completable putRenameConnection(String connectionId, AggregRenameConnectionParams renameConnection) {
        Single<Result<Void>> response = AggregWSHelper.getTokenHeaders(aggregCache)
                                                        .flatMap(headers -> aggregApiService.putRenameConnection(headers, connectionId, renameConnection));

        return checkFeatureSession(AGGREG_TOKEN_COMPLETE_URL, aggregCache)
                .andThen(callWSAndGetResponse(response)
                .flatMapCompletable(voidResponse -> {
                    // Only 204 No Content counts as success; any other code that reaches this
                    // lambda becomes GeneralErrorException.
                    if (voidResponse.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                        return Completable.complete();
                    }
                    return Completable.error(new GeneralErrorException());
                }));
    }

    /**
     * Two steps run in order, a new waiting queue and then the connection creation, and the bank
     * id from the parameters is stored as current bank only after both complete.
     */
    @Override
    public Completable createQueueAndCreateConnection(AggregConnexionParams connexionParams) {
        // getCreateWaitingQueueSingle clears the synchro cache as soon as it is called here,
        // before anything subscribes, so whatever an earlier flow stored there is already gone.
        return getCreateWaitingQueueSingle()
                .andThen(getCreateConnexionSingle(connexionParams))
                .doOnComplete(() -> aggregCache.getSynchroCache().setCurrentBankId(connexionParams.getBankId()));
    }

    @Override
    public Completable createQueueAndUpdateConnection(String connexionId, String channelId, AggregCanaux canaux) {
        // Same sequence as creation, but the value saved as current bank id is the id of canaux,
        // since no separate bank id is passed in.
        return getCreateWaitingQueueSingle()
                .andThen(getUpdateConnexionSingle(connexionId, channelId, canaux))
                .doOnComplete(() -> aggregCache.getSynchroCache().setCurrentBankId(canaux.getId()));
    }

    @Override
    public Completable createQueueAndSynchronizeConnectionAccounts(String connexionId, String bankId) {
        // The bank id is stored only after the queue exists and the account synchronization has
        // answered 204.
        return getCreateWaitingQueueSingle()
                .andThen(getSynchronizeConnectionAccounts(connexionId))
                .doOnComplete(() -> aggregCache.getSynchroCache().setCurrentBankId(bankId));
    }

    @Override
    public Completable createQueueAndSynchronizeAllConnections() {
        // This flow records no bank id and no connection id; getSynchronizeConnectionAllBanks
        // leaves the synchro cache untouched on success.
        return getCreateWaitingQueueSingle()
                .andThen(getSynchronizeConnectionAllBanks());
    }

    @Override
    public Completable createQueueAndSynchronizeConnection(String connexionId) {
        // On success only the connection id is recorded, by getSynchronizeConnectionBank; no bank
        // id is stored.
        return getCreateWaitingQueueSingle()
                .andThen(getSynchronizeConnectionBank(connexionId));
    }

    @Override
    public Completable synchronizeConnectionCredentials(String connexionId, String authentificationId, List<AggregCredentialsParams> credentials) {
        // No queue is created here. The caller supplies authentificationId, usually the one stored
        // when the connection was created or updated.
        return getSynchronizeConnectionCredentials(connexionId, authentificationId, credentials);
    }

    /**
     * Each queue-based flow in this class starts here. The queue id stored on success is the one
     * getCurrentSynchroStatus later sends.
     */
    @Override
    public Completable getCreateWaitingQueueSingle() {
        // Runs at call time rather than at subscription, so the previous synchro state is dropped
        // even if the returned Completable is never subscribed.
        aggregCache.clearSynchroCache();
        Single<Result<Void>> response = AggregWSHelper.getTokenHeaders(aggregCache)
                                                        .flatMap(headers -> aggregApiService.postQueue(headers));

        return checkFeatureSession(AGGREG_TOKEN_COMPLETE_URL, aggregCache)
                .andThen(callWSAndGetResponse(response)
                .flatMapCompletable(voidResponse -> {
                    String idHeader = AggregWSHelper.getIdHeaders(voidResponse.headers());
                    // Success needs both 201 Created and a non-empty id header; for example a 201
                    // with no id header still fails, and no queue id is stored.
                    if (voidResponse.code() == HttpURLConnection.HTTP_CREATED && !TextUtils.isEmpty(idHeader)) {
                        aggregCache.getSynchroCache().setCurrentQueueId(idHeader);
                        return Completable.complete();
                    }
                    return Completable.error(new GeneralErrorException());
                }));
    }

    @Override
    public Completable getUpdateConnexionSingle(String connexionId, String channelId, AggregCanaux canaux) {
        Single<Result<Void>> response = AggregWSHelper.getTokenHeaders(aggregCache)
                                                        .flatMap(map -> aggregApiService.putConnexion(map, connexionId, channelId, canaux));

        return checkFeatureSession(AGGREG_TOKEN_COMPLETE_URL, aggregCache)
                .andThen(callWSAndGetResponse(response)
                .flatMapCompletable(voidResponse -> {
                    // Records the connection id that was passed in, not one from the reply, and
                    // only on 204.
                    if (voidResponse.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                        aggregCache.getSynchroCache().setCurrentConnexionId(connexionId);
                        return Completable.complete();
                    }
                    return Completable.error(new GeneralErrorException());
                }));
    }

    /**
     * Posts a new connection and, on 201 with a non-empty id header, keeps that header as the
     * current connection id; any other outcome fails with GeneralErrorException and stores
     * nothing.
     */
    public final Completable getCreateConnexionSingle(AggregConnexionParams connexionParams) {
        Single<Result<Void>> response = AggregWSHelper.getTokenHeaders(aggregCache)
                                                        .flatMap(map -> aggregApiService.postConnexions(map, connexionParams));
        return checkFeatureSession(AGGREG_TOKEN_COMPLETE_URL, aggregCache)
                .andThen(callWSAndGetResponse(response)
                .flatMapCompletable(voidResponse -> {
                    String idHeader = AggregWSHelper.getIdHeaders(voidResponse.headers());
                    if (voidResponse.code() == HttpURLConnection.HTTP_CREATED && !TextUtils.isEmpty(idHeader)) {
                        aggregCache.getSynchroCache().setCurrentConnexionId(idHeader);
                        // With an empty channel list no authentification id is stored; otherwise
                        // only the first channel's id is kept, e.g. channels [A, B] store the id
                        // of A.
                        if (!connexionParams.getCanaux().isEmpty()) {
                            aggregCache.getSynchroCache().setAuthentificationId(connexionParams.getCanaux().get(0).getId());
                        }
                        return Completable.complete();
                    }
                    return Completable.error(new GeneralErrorException());
                }));
    }

    /**
     * Synchronizes the accounts of one connection; on 204 the given id becomes the current
     * connection, which synchronizeCurrentConnectionAccounts reads back.
     */
    public final Completable getSynchronizeConnectionAccounts(String connexionId) {
        Single<Result<Void>> response = AggregWSHelper.getTokenHeaders(aggregCache)
                                                        .flatMap(headers -> aggregApiService.postConnexionSynchronizeAccounts(headers, connexionId));

        return checkFeatureSession(AGGREG_TOKEN_COMPLETE_URL, aggregCache)
                .andThen(callWSAndGetResponse(response)
                .flatMapCompletable(voidResponse -> {
                    if (voidResponse.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                        aggregCache.getSynchroCache().setCurrentConnexionId(connexionId);
                        return Completable.complete();
                    }
                    return Completable.error(new GeneralErrorException());
                }));
    }

    /**
     * Synchronizes every connection in one request; success changes nothing in the synchro cache,
     * so the current connection id stays whatever was stored before.
     */
    public final Completable getSynchronizeConnectionAllBanks() {
        Single<Result<Void>> response = AggregWSHelper.getTokenHeaders(aggregCache)
                                                        .flatMap(headers -> aggregApiService.postConnexionSynchronizeAllBanks(headers));

        return checkFeatureSession(AGGREG_TOKEN_COMPLETE_URL, aggregCache)
                .andThen(callWSAndGetResponse(response)
                .flatMapCompletable(voidResponse -> {
                    if (voidResponse.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                        return Completable.complete();
                    }
                    return Completable.error(new GeneralErrorException());
                }));
    }

    /**
     * On 204 the given id is recorded as current connection, and synchronizeCurrentConnection
     * reuses that id.
     */
    public final Completable getSynchronizeConnectionBank(String connexionId) {
        Single<Result<Void>> response = AggregWSHelper.getTokenHeaders(aggregCache)
                                                        .flatMap(headers -> aggregApiService.postConnexionSynchronizeBank(headers, connexionId));

        return checkFeatureSession(AGGREG_TOKEN_COMPLETE_URL, aggregCache)
                .andThen(callWSAndGetResponse(response)
                .flatMapCompletable(voidResponse -> {
                    if (voidResponse.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                        aggregCache.getSynchroCache().setCurrentConnexionId(connexionId);
                        return Completable.complete();
                    }
                    return Completable.error(new GeneralErrorException());
                }));
    }

    /**
     * Sends the credentials for one connection and authentification; only 204 succeeds, and then
     * the connection id is recorded as current.
     */
    public final Completable getSynchronizeConnectionCredentials(String connexionId, String authentificationId, List<AggregCredentialsParams> credentials) {
        Single<Result<Void>> response = AggregWSHelper.getTokenHeaders(aggregCache)
                                                        .flatMap(headers -> aggregApiService.postConnexionSynchronizeCredentials(
                                                                headers, connexionId, authentificationId, credentials));

        return checkFeatureSession(AGGREG_TOKEN_COMPLETE_URL, aggregCache)
                .andThen(callWSAndGetResponse(response)
                .flatMapCompletable(voidResponse -> {
                    if (voidResponse.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                        aggregCache.getSynchroCache().setCurrentConnexionId(connexionId);
                        return Completable.complete();
                    }
                    return Completable.error(new GeneralErrorException());
                }));
    }

    @Override
    public Single<List<AggregResourceConnection>> getCurrentSynchroStatus(String lastEventId) {
        // The queue id is read inside flatMap, so the value sent is the one in the synchro cache
        // when the headers arrive, not when this method is called. The delay holds each successful
        // reply for two seconds before it is parsed.
        Single<Result<List<AggregResourceConnection>>> response = AggregWSHelper.getTokenHeaders(aggregCache)
                                                                                  .flatMap(headers ->
                                                                                          aggregApiService.getSynchroStatus(headers,
                                                                                                                            aggregCache.getSynchroCache().getCurrentQueueId(),
                                                                                                                            lastEventId))
                                                                                  .delay(2L, TimeUnit.SECONDS);

        return checkFeatureSession(AGGREG_TOKEN_COMPLETE_URL, aggregCache)
                .andThen(callWSAndGetParsedResponse(response));
    }

    @Override
    public Completable synchronizeCurrentConnection() {
        // The current connection id is read now, when this method is called, not at subscription;
        // it is whatever the last successful connection step stored.
        return getSynchronizeConnectionBank(aggregCache.getSynchroCache().getCurrentConnexionId());
    }

    @Override
    public Completable synchronizeCurrentConnectionAccounts() {
        return getSynchronizeConnectionAccounts(aggregCache.getSynchroCache().getCurrentConnexionId());
    }

    // endregion

    // region Accounts

    @Override
    public Single<ClientAccountsQuery.Data> getAccounts(@NonNull String contractId, @NonNull String connexionId) {
        // Aggregated accounts are included, for this connection and all groupings. The result is
        // never cached.
        return getAccountsFilteredBy(contractId,true, connexionId, AggregWSHelper.ALL_GROUPINGS);
    }

    @Override
    public Single<ClientAccountsQuery.Data> getSynthesisAccounts(@NonNull String contractId, @NonNull Boolean includeAggregation, @NonNull List<AccountType> groupings) {
        // The cache is keyed by groupings alone. A cached answer is returned whatever the value of
        // includeAggregation, and no connection filter applies.
        ClientAccountsQuery.Data savedData = aggregCache.getAccountResponse(groupings);
        if (savedData != null) {
            return Single.just(savedData);
        }

        // Only a successful fetch is stored, under the same groupings key, so a failure leaves
        // nothing cached for those groupings.
        return getAccountsFilteredBy(contractId, includeAggregation, null, groupings)
                .doOnSuccess(response -> aggregCache.setAccountResponse(groupings, response));
    }

    public final Single<ClientAccountsQuery.Data> getAccountsFilteredBy(
            @NonNull String contractId, @Nullable Boolean includeAggregation, @Nullable String connexionId, @Nullable List<AccountType> groupings) {
        // Both getAccounts and getSynthesisAccounts end here, with the third argument to the data
        // source fixed to false.
        return mAccountsRemoteDataSource.getAccounts(contractId, includeAggregation, false, connexionId, groupings);
    }

    @Override
    public Single<List<AggregCredit>> getCredits() {
        // The unfiltered credits synthesis is cached; a cached value is returned with no session
        // check and no call.
        if (aggregCache.getCreditsSynthesis() != null) {
            return Single.just(aggregCache.getCreditsSynthesis());
        }

        // An empty filter map is sent, and only this unfiltered result is written to the cache,
        // only on success.
        return getCreditsSynthesisFilteredBy(new HashMap<>())
                .doOnSuccess(aggregCredits -> aggregCache.setCreditsSynthesis(aggregCredits));
    }

    @Override
    public Single<List<AggregCredit>> getCredits(String connexionId) {
        // Filtered by connection and never cached, so it neither reads nor overwrites the
        // unfiltered synthesis used by getCredits().
        return getCreditsSynthesisFilteredBy(AggregWSHelper.getConnectionIdFilters(connexionId));
    }

    /**
     * Gets the credits synthesis filtered based on the given <code>filters</code>.
     * @param filters The filters to apply.
     * @return A {@link Single} that emits the filtered credits.
     */
    public final Single<List<AggregCredit>> getCreditsSynthesisFilteredBy(@NonNull Map<String, String> filters) {
        Single<Result<List<AggregCredit>>> credits = AggregWSHelper.getTokenHeaders(aggregCache)
                                                                     .flatMap(headers -> aggregApiService.getCredits(headers, filters));

        return checkFeatureSession(AGGREG_TOKEN_COMPLETE_URL, aggregCache)
                .andThen(callWSAndGetParsedResponse(credits));
    }

    @Override
    public Single<Boolean> deleteAccounts(List<String> accountIds, boolean isCredit) {
        // Deletes one id at a time in list order; any failure, whether an error (including a
        // failed session check) or a code other than 204, becomes false and does not stop the
        // rest. Only failures pass the filter, so the result is true when none remain: for ids [a,
        // b, c] with b failing, the list is [false] and the result is false. An empty id list
        // yields true.
        return Observable.fromIterable(accountIds)
                         .concatMap(accountId -> getDeleteAccountSingle(accountId, isCredit)
                                 .onErrorReturnItem(false).toObservable())
                         .filter(success -> !success)
                         .toList()
                         .map(failedDeletions -> {
                             // The synthesis cache is cleared whatever the outcome, because some
                             // deletions may have gone through even when others failed.
                             aggregCache.clearSynthesisCache();
                             return failedDeletions.isEmpty();
                         });
    }

    @Override
    public Completable deleteAccount(String accountId, boolean isCredit) {
        // Unlike deleteAccounts, a reply other than 204 is an error here, errors from the call
        // pass through, and the cache is cleared only on success.
        return getDeleteAccountSingle(accountId, isCredit)
                .flatMapCompletable(success -> {
                    if (!success) {
                        return Completable.error(new GeneralErrorException());
                    }
                    aggregCache.clearSynthesisCache();
                    return Completable.complete();
                });
    }

    /**
     * The isCredit flag alone picks between the credit and the account delete endpoint; the result
     * is true for 204 and false for any other code that reaches the map.
     */
    public final Single<Boolean> getDeleteAccountSingle(String accountId, boolean isCredit) {
        Single<Result<Void>> result = AggregWSHelper.getTokenHeaders(aggregCache)
                                                      .flatMap(headers -> {
                                                          if (isCredit) {
                                                              return aggregApiService.deleteCredit(headers, accountId);
                                                          } else {
                                                              return aggregApiService.deleteAccount(headers, accountId);
                                                          }
                                                      });

        return checkFeatureSession(AGGREG_TOKEN_COMPLETE_URL, aggregCache)
                .andThen(callWSAndGetResponse(result)
                         .map(deleteResponse -> deleteResponse.code() == HttpURLConnection.HTTP_NO_CONTENT));
    }

    @Override
    public Completable deleteConnections() {
        Single<Result<Void>> result = AggregWSHelper.getTokenHeaders(aggregCache)
                .flatMap(headers -> aggregApiService.deleteConnexions(headers));

        return checkFeatureSession(AGGREG_TOKEN_COMPLETE_URL, aggregCache)
            .andThen(callWSAndGetResponse(result)
                         .flatMapCompletable(deleteResponse -> {
                             // The synthesis cache is cleared only when removing all connections
                             // answers 204; any other code fails with GeneralErrorException.
                             if (deleteResponse.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                                 aggregCache.clearSynthesisCache();
                                 return Completable.complete();
                             }
                             return Completable.error(new GeneralErrorException());
                         }));
    }

    @Override
    public Completable deleteConnection(String connexionId) {
        Single<Result<Void>> result = AggregWSHelper.getTokenHeaders(aggregCache)
                                                      .flatMap(headers -> aggregApiService.deleteConnexion(headers, connexionId));

        return checkFeatureSession(AGGREG_TOKEN_COMPLETE_URL, aggregCache)
            .andThen(callWSAndGetResponse(result)
                .flatMapCompletable(deleteResponse -> {
                    // Same rule as deleteConnections, applied to a single connection id.
                    if (deleteResponse.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                        aggregCache.clearSynthesisCache();
                        return Completable.complete();
                    }
                    return Completable.error(new GeneralErrorException());
                }));
    }

    @Override
    public Completable updateAccountLabel(@NonNull String accountId, @NonNull String contractId, @NonNull String label) {
        // The label change goes through the accounts data source, not the aggregation API, and the
        // synthesis cache is cleared only once that update emits its payload.
        return mAccountsRemoteDataSource.updateAccountLabel(accountId, contractId, label)
                                        .flatMapCompletable(payload -> {
                                            aggregCache.clearSynthesisCache();
                                            return Completable.complete();
                                        });
    }

    @Override
    public Single<List<Boolean>> addAccounts(List<AggregProduct> aggregProducts) {
        // Adds products one after another; concatMap keeps the results in input order, each true
        // only for a 201 reply and false for any other code or error, e.g. three products with the
        // second rejected give [true, false, true]. The cache is cleared once the list is built,
        // even if every entry is false; an empty input gives an empty list.
        return Observable.fromIterable(aggregProducts)
                         .concatMap(product -> getAddAccountSingle(product)
                                 .onErrorReturnItem(false).toObservable())
                         .toList()
                         .doOnSuccess(addResults -> aggregCache.clearSynthesisCache());
    }

    // endregion

    // region Movements

    @Override
    public Single<AggregAccountListOperation> getAccountOperations(@NonNull String accountId, @Nullable String page) {
        Map<String, String> queryParams = new HashMap<>();
        // The page value goes into the query map through AggregWSHelper, and the same helper
        // parses the pagination headers of the reply below.
        AggregWSHelper.addPaginationToMap(page, queryParams);

        Single<Result<List<AggregAccountOperation>>> operations = AggregWSHelper.getTokenHeaders(aggregCache)
                                                                       .flatMap(headers -> aggregApiService.getAccountOperations(headers, accountId, queryParams));

        // The raw response is kept rather than parsed, because the result needs both the body and
        // the pagination headers.
        return checkFeatureSession(AGGREG_TOKEN_COMPLETE_URL, aggregCache)
                .andThen(callWSAndGetResponse(operations))
                .map(response -> new AggregAccountListOperation(response.body(), AggregWSHelper.parsePaginationHeaders(response.headers())));
    }

    @Override
    public Single<Map<String, CardIncurs>> getCardIncurs(@NonNull String accountId, int month) {
        Map<String, String> queryParams = new HashMap<>();
        // The month is sent as a decimal string with no range check, e.g. 3 becomes "3".
        queryParams.put("month", Integer.toString(month));

        Single<Result<Map<String, CardIncurs>>> incurs = AggregWSHelper.getTokenHeaders(aggregCache)
                                                                         .flatMap(headers -> aggregApiService.getCardIncurs(headers, accountId, queryParams));

        return checkFeatureSession(AGGREG_TOKEN_COMPLETE_URL, aggregCache)
                .andThen(callWSAndGetParsedResponse(incurs));
    }

    @Override
    public Single<AggregAccountDetailsOperation> getAccountOperationDetails(@NonNull String accountId,
                                                                            @NonNull String operationId) {
        // Fetched on each call; no operation data is cached in this class.
        Single<Result<AggregAccountDetailsOperation>> operation = AggregWSHelper.getTokenHeaders(aggregCache)
                                                                                  .flatMap(headers ->
                                                                                          aggregApiService.getAccountOperationDetails(headers, accountId, operationId));

        return checkFeatureSession(AGGREG_TOKEN_COMPLETE_URL, aggregCache)
                .andThen(callWSAndGetParsedResponse(operation));
    }

    // endregion

    // region Internal Tools

    public final Single<Boolean> getAddAccountSingle(AggregProduct product) {
        // The product parameters are built inside flatMap, so they reflect the aggregation cache
        // at subscription time; CREDIT products go to the credit endpoint and every other type to
        // the account endpoint.
        Single<Result<Void>> result = AggregWSHelper.getTokenHeaders(aggregCache)
                                                      .flatMap(headers -> {
                                                          AggregSynchroProductParams params = AggregWSHelper.getProductParams(aggregCache, product);

                                                          if (product.getType().equals(AggregProductType.CREDIT)) {
                                                              return aggregApiService.postCredit(headers, params);
                                                          } else {
                                                              return aggregApiService.postAccount(headers, params);
                                                          }
                                                      });

        return checkFeatureSession(AGGREG_TOKEN_COMPLETE_URL, aggregCache)
                .andThen(callWSAndGetResponse(result)
                .map(response -> {
                    // Only 201 Created counts as added; any other code that reaches this lambda
                    // yields false rather than an error.
                    if (response.code() == HttpURLConnection.HTTP_CREATED) {
                        return true;
                    }
                    return false;
                }));
    }

    // endregion
}
