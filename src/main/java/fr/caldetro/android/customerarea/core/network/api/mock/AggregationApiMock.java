/*
 * Stands in for AggregationApiService with canned answers: read calls parse JSON fixtures through
 * the parent's loaders, and write calls answer with an empty 201 or 204, some carrying a Location
 * header. Because each answer object is created before the delegate is asked for the call, fixture
 * parsing happens when a method is invoked, not when its Single is subscribed. Only postConnexions
 * and the two delete methods touch shared state, through the static connectionAdded flag. Two
 * synchronisation calls build their empty response with getSuccessEmptyResponse instead of the
 * parent's successResponse.
 */
package fr.caldetro.android.customerarea.core.network.api.mock;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.core.type.TypeReference;

import fr.caldetro.android.customerarea.core.network.api.AggregationApiService;
import fr.caldetro.android.customerarea.core.network.models.accounts.AggregConnection;
import fr.caldetro.android.customerarea.core.network.models.accounts.AggregCredit;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregBank;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregCanaux;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregConnexionParams;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregCredentialsParams;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregRenameConnectionParams;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregResourceConnection;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregSynchroProductParams;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregUrlAuthorizationParams;
import fr.caldetro.android.customerarea.core.network.models.operations.AggregAccountDetailsOperation;
import fr.caldetro.android.customerarea.core.network.models.operations.AggregAccountOperation;
import fr.caldetro.android.customerarea.core.network.models.operations.CardIncurs;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.Headers;
import okhttp3.Protocol;
import okhttp3.Request;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;
import retrofit2.mock.Calls;
import retrofit2.mock.MockRetrofit;

/**
 * Mock of AggregationApiService. Each method either loads a fixed fixture from
 * "bouchons/aggregation" or builds a bodiless success response, then routes it through
 * getDelegate().returning(...) so MockRetrofit's network behaviour still applies. Arguments are
 * forwarded only to select the method and never change the answer; a connection created is kept
 * (connectionAdded) for the process, until it is deleted, so the connections and accounts answers then hold it.
 */
public class AggregationApiMock extends AbstractMockApi<AggregationApiService> implements AggregationApiService
{
    /**
     * Static, so one value is shared by every instance and lasts for the process; it starts false
     * as a default boolean, turns true in postConnexions and false again in deleteConnexions or
     * deleteConnexion.
     */
    public static boolean connectionAdded;

    public AggregationApiMock(Context context, MockRetrofit retrofit)
    {
        super(context, retrofit, AggregationApiService.class);
    }

    @Override
    public Single<Result<List<AggregBank>>> getBanks(Map<String, String> headers)
    {
        final String fileName = "bouchons/aggregation/get_banques.json";
        List<AggregBank> response = responseListFromFile(fileName, AggregBank.class);
        return getDelegate().returning(Calls.response(response)).getBanks(headers);
    }

    @Override
    public Single<Result<AggregBank>> getBank(Map<String, String> headers, String bankId)
    {
        // Always the fixture for one bank, whatever bankId is asked for, so every id resolves to
        // the same AggregBank.
        final String fileName = "bouchons/aggregation/get_banque_id_5.json";
        AggregBank response = responseFromFile(fileName, AggregBank.class);
        return getDelegate().returning(Calls.response(response)).getBank(headers, bankId);
    }

    @Override
    public Single<Result<Void>> postBankAuthorization(Map<String, String> headers, String idBank, String idChannelDefinition, AggregUrlAuthorizationParams autoriParams)
    {
        // The body is Void, so the Location header built here is the only way this 201 carries the
        // authorization URL.
        Map<String, String> httpHeaders = new HashMap<>();
        String url = "https://testbank.example/authorize?response_type=code&scope=aisp&redirect_uri=https%3A%2F%2Fembed.example%2Foauth2%2Faisp&state=rGPdHaK3cCVGkPt5RN5r0NV88A8dRK5p";
        httpHeaders.put("Location", url);
        Response<Void> response = successResponse(201, httpHeaders);

        return getDelegate().returning(Calls.response(response)).postBankAuthorization(headers, idBank, idChannelDefinition, autoriParams);
    }

    @Override
    public Single<Result<Void>> putRenameConnection(Map<String, String> headers, String idConnection, AggregRenameConnectionParams aggregRenameConnectionParams)
    {
        Response<Void> response = successResponse(204);
        return getDelegate().returning(Calls.response(response)).putRenameConnection(headers, idConnection, aggregRenameConnectionParams);
    }

    @Override
    public Single<Result<Void>> postQueue(Map<String, String> headers)
    {
        Map<String, String> httpHeaders = new HashMap<>();
        // The Location path /files/1 is the only output of this call, as the body is Void.
        httpHeaders.put("Location", "/files/1");
        Response<Void> response = successResponse(201, httpHeaders);
        return getDelegate().returning(Calls.response(response)).postQueue(headers);
    }

    @Override
    public Single<Result<Void>> postConnexions(Map<String, String> headers, AggregConnexionParams connexionParams)
    {
        Map<String, String> httpHeaders = new HashMap<>();
        // The created connection's path is returned in Location, with status 201.
        httpHeaders.put("Location", "/connexions/2");
        Response<Void> response = successResponse(201, httpHeaders);
        // Set while the Single is built, before subscription, so the flag stays true even if the
        // delegate's simulated network later fails the call or the Single is never subscribed.
        connectionAdded = true;
        return getDelegate().returning(Calls.response(response)).postConnexions(headers, connexionParams);
    }


    @Override
    public Single<Result<Void>> postConnexionSynchronizeAccounts(Map<String, String> headers, String connexionId)
    {
        Response<Void> response = successResponse(204);
        return getDelegate().returning(Calls.response(response)).postConnexionSynchronizeAccounts(headers, connexionId);
    }

    @Override
    public Single<Result<Void>> postConnexionSynchronizeAllBanks(Map<String, String> headers)
    {
        Map<String, String> httpHeaders = new HashMap<>();
        // An empty header map makes getSuccessEmptyResponse skip the header step, so this 204 goes
        // out with no headers.
        Response<Void> response = getSuccessEmptyResponse(204, httpHeaders);
        return getDelegate().returning(Calls.response(response)).postConnexionSynchronizeAllBanks(headers);
    }

    @Override
    public Single<Result<Void>> postConnexionSynchronizeBank(Map<String, String> headers, String idConnection)
    {
        Map<String, String> httpHeaders = new HashMap<>();
        Response<Void> response = getSuccessEmptyResponse(204, httpHeaders);
        return getDelegate().returning(Calls.response(response)).postConnexionSynchronizeBank(headers, idConnection);
    }

    @Override
    public Single<Result<Void>> postConnexionSynchronizeCredentials(Map<String, String> headers, String idConnection, String idAuthentification, List<AggregCredentialsParams> aggregCredentialsParams)
    {
        Response<Void> response = successResponse(204);
        return getDelegate().returning(Calls.response(response)).postConnexionSynchronizeCredentials(headers, idConnection, idAuthentification, aggregCredentialsParams);
    }

    @Override
    public Single<Result<Void>> putConnexion(Map<String, String> headers, String idConnection, String idChannelDefinition, AggregCanaux aggregCanaux)
    {
        Response<Void> response = successResponse(204);
        return getDelegate().returning(Calls.response(response)).putConnexion(headers, idConnection, idChannelDefinition, aggregCanaux);
    }

    @Override
    public Single<Result<List<AggregConnection>>> getConnexions(Map<String, String> headers)
    {
        final String fileName = "bouchons/aggregation/get_connexions.json";
        List<AggregConnection> response = responseListFromFile(fileName, AggregConnection.class);
        return getDelegate().returning(Calls.response(response)).getConnexions(headers);
    }

    @Override
    public Single<Result<Void>> deleteConnexions(Map<String, String> headers)
    {
        Response<Void> response = successResponse(204);
        // Cleared before the call is made, as in deleteConnexion, so it is false even if the
        // simulated request later fails.
        connectionAdded = false;
        return getDelegate().returning(Calls.response(response)).deleteConnexions(headers);
    }

    @Override
    public Single<Result<Void>> deleteConnexion(Map<String, String> headers, String connexionId)
    {
        Response<Void> response = successResponse(204);
        connectionAdded = false;
        return getDelegate().returning(Calls.response(response)).deleteConnexion(headers, connexionId);
    }

    @Override
    public Single<Result<List<AggregResourceConnection>>> getSynchroStatus(Map<String, String> headers, String idFile, String idEvenementApres)
    {
        // Always the success-status fixture, whatever idFile or idEvenementApres is given.
        final String fileName = "bouchons/aggregation/get_synchro_status_200_SUCCES.json";
        List<AggregResourceConnection> response = responseListFromFile(fileName, AggregResourceConnection.class);
        return getDelegate().returning(Calls.response(response)).getSynchroStatus(headers, idFile, idEvenementApres);
    }

    @Override
    public Single<Result<List<AggregCredit>>> getCredits(Map<String, String> headers, Map<String, String> params)
    {
        final String fileName = "bouchons/aggregation/get_credits_200.json";
        List<AggregCredit> response = responseListFromFile(fileName, AggregCredit.class);
        return getDelegate().returning(Calls.response(response)).getCredits(headers, params);
    }

    @Override
    public Single<Result<Void>> postAccount(Map<String, String> headers, AggregSynchroProductParams aggregSynchroProductParams)
    {
        // Creation answers 201, while the account and credit deletions below answer 204.
        Response<Void> response = successResponse(201);
        return getDelegate().returning(Calls.response(response)).postAccount(headers, aggregSynchroProductParams);
    }

    @Override
    public Single<Result<Void>> postCredit(Map<String, String> headers, AggregSynchroProductParams aggregSynchroProductParams)
    {
        Response<Void> response = successResponse(201);
        return getDelegate().returning(Calls.response(response)).postCredit(headers, aggregSynchroProductParams);
    }

    @Override
    public Single<Result<Void>> deleteAccount(Map<String, String> headers, String id)
    {
        Response<Void> response = successResponse(204);
        return getDelegate().returning(Calls.response(response)).deleteAccount(headers, id);
    }

    @Override
    public Single<Result<Void>> deleteCredit(Map<String, String> headers, String id)
    {
        Response<Void> response = successResponse(204);
        return getDelegate().returning(Calls.response(response)).deleteCredit(headers, id);
    }

    @Override
    public Single<Result<List<AggregAccountOperation>>> getAccountOperations(Map<String, String> headers, @NonNull String accountId, Map<String, String> params)
    {
        final String fileName = "bouchons/aggregation/get_account_operations_200.json";
        List<AggregAccountOperation> response = responseListFromFile(fileName, AggregAccountOperation.class);
        return getDelegate().returning(Calls.response(response)).getAccountOperations(headers, accountId, params);
    }

    @Override
    public Single<Result<Map<String, CardIncurs>>> getCardIncurs(Map<String, String> headers, String idCard, Map<String, String> params)
    {
        final String fileName = "bouchons/aggregation/get_card_incurs_200.json";
        // The anonymous TypeReference keeps the generic Map<String, CardIncurs> type at runtime,
        // so Jackson can bind each value of the JSON object to a CardIncurs keyed by its field
        // name.
        Map<String, CardIncurs> response = responseMapFromFile(fileName, new TypeReference<Map<String, CardIncurs>>() {
        });
        // Fails at once with NullPointerException if the loader gave back null, rather than
        // handing the delegate a null body.
        Objects.requireNonNull(response);

        return getDelegate().returning(Calls.response(response)).getCardIncurs(headers, idCard, params);
    }

    @Override
    public Single<Result<AggregAccountDetailsOperation>> getAccountOperationDetails(Map<String, String> headers, String accountId, String operationId)
    {
        final String fileName = "bouchons/aggregation/get_account_operation_details_200.json";
        AggregAccountDetailsOperation response = responseFromFile(fileName, AggregAccountDetailsOperation.class);

        return getDelegate().returning(Calls.response(response)).getAccountOperationDetails(headers, accountId, operationId);
    }

    /**
     * Builds a bodiless Retrofit success around a hand-made OkHttp response; OkHttp's builder
     * refuses to build without a request, a protocol and a message, hence the placeholder URL,
     * HTTP/1.1 and empty message below. codeSuccess must be 2xx, because Response.success throws
     * IllegalArgumentException for a raw response that is not successful: 204 passes, 404 would
     * throw. headers may be null.
     */
    public final Response<Void> getSuccessEmptyResponse(int codeSuccess, @Nullable Map<String, String> headers)
    {
        Request.Builder requestBuilder = new Request.Builder();

        // Any well-formed URL serves here; the request only satisfies the builder and is never
        // sent.
        final String url = "http://mock.com/";
        requestBuilder.url(url);

        okhttp3.Response.Builder response = new okhttp3.Response.Builder();
        response.request(requestBuilder.build());
        response.protocol(Protocol.HTTP_1_1);
        response.code(codeSuccess);
        response.message("");

        // Set headers
        if(headers != null && !headers.isEmpty())
        {
            // Headers.of turns the map into OkHttp headers; with a null or empty map this step is
            // skipped and the response has none.
            response.headers(Headers.of(headers));
        }

        // Null body with the raw response's code and headers, so a caller sees for example 204 and
        // any Location it passed in.
        return Response.success(null, response.build());
    }
}
