/*
 * Implements ChequeBookRequest over the shared BaseApiService. Each method builds its parameter
 * maps through ChequeBookWSHelper, prepares the matching POST call and places it behind the
 * inherited session check. Because the chain is checkGlobalSession().andThen(...), the request
 * Single is only subscribed once the session Completable completes. A failed session check
 * therefore ends the stream with that error, and no cheque book request is sent. Parsing and error
 * mapping come from the inherited callWSAndGetParsedResponse.
 */
package fr.caldetro.android.customerarea.core.network.requests.chequebook;

import fr.caldetro.android.customerarea.core.common.models.enums.ChequeBookType;
import fr.caldetro.android.customerarea.core.network.api.BaseApiService;
import fr.caldetro.android.customerarea.core.network.models.checkbook.ChequeBookAccountChooseSubmitResponse;
import fr.caldetro.android.customerarea.core.network.models.checkbook.ChequeBookAccountsResponse;
import fr.caldetro.android.customerarea.core.network.models.checkbook.ChequeBookInitResponse;
import fr.caldetro.android.customerarea.core.network.providers.ApiServiceProvider;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestWS;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

import retrofit2.adapter.rxjava2.Result;

public class ChequeBookRequestWS extends BaseRequestWS implements ChequeBookRequest {

    /**
     * This is the same service instance that is handed to the superclass, kept here so the
     * subclass can reach the cheque book endpoints directly.
     */
    public BaseApiService mApiService;

    public ChequeBookRequestWS(ApiServiceProvider apiServiceProvider,
                               WSSessionManager mWSSessionManager,
                               CachesProvider mCachesProvider) {
        super(apiServiceProvider.apiService, mWSSessionManager, mCachesProvider);
        mApiService = apiServiceProvider.apiService;
    }

    @Override
    public Single<ChequeBookAccountsResponse> getAccountList() {
        // The account list endpoint takes no parameters, so an empty map is passed.
        Single<Result<ChequeBookAccountsResponse>> responseSingle = mApiService.postAccountList(new HashMap<>());
        return checkGlobalSession().andThen(this.callWSAndGetParsedResponse(responseSingle));
    }

    @Override
    public Single<ChequeBookAccountChooseSubmitResponse> getSubmitAccountChoice(int accountId, String formTokenValue) {
        Map<String, Object> params = ChequeBookWSHelper.getSubmitAccountChoiceParams(accountId, formTokenValue);
        Single<Result<ChequeBookAccountChooseSubmitResponse>> responseSingle = mApiService.postSubmitAccountChoice(params);
        return checkGlobalSession().andThen(this.callWSAndGetParsedResponse(responseSingle));
    }

    @Override
    public Single<ChequeBookInitResponse> getInit(ChequeBookType type, String agencyCode, String nbCheques, String place, String formTokenValue) {
        // The form token goes into the query map and the order details go into the body map.
        // getExecute splits its inputs the same way, but its body map holds only the mobile flag.
        Map<String, String> queryParams = ChequeBookWSHelper.getInitQueriesParams(formTokenValue);
        Map<String, String> bodyParams = ChequeBookWSHelper.getInitBodyParams(type, agencyCode, nbCheques, place);
        Single<Result<ChequeBookInitResponse>> responseSingle = mApiService.postChequeBookInit(queryParams, bodyParams);
        return checkGlobalSession().andThen(this.callWSAndGetParsedResponse(responseSingle));
    }

    @Override
    public Single<ChequeBookInitResponse> getExecute(String formTokenValue) {
        Map<String, String> queryParams = ChequeBookWSHelper.getExecuteQueriesParams(formTokenValue);
        Map<String, String> bodyParams = ChequeBookWSHelper.getExecuteBodyParams();
        Single<Result<ChequeBookInitResponse>> responseSingle = mApiService.postExecute(queryParams, bodyParams);
        return checkGlobalSession().andThen(this.callWSAndGetParsedResponse(responseSingle));
    }
}
