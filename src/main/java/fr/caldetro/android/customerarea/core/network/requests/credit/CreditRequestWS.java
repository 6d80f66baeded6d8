/*
 * Implements the credit operations on top of two API services and a session-scoped CreditCache
 * that every path reads or writes. A listing fetches the product catalogue first and the raw
 * credit list after it. CreditWsHelper then filters the credits against the products keyed by
 * format, and the filtered list is cached. Calls to mCreditApiService first pass a feature session
 * check keyed by two fixed codes. Calls to mApiService first pass the global session check. The
 * list, detail and pro increments responses store their technical context in the cache. An ok pro
 * fund confirmation or an ok renewable fund save clears the cached credits.
 */
package fr.caldetro.android.customerarea.core.network.requests.credit;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.common.models.enums.MarketTypeEnum;
import fr.caldetro.android.customerarea.core.network.api.BaseApiService;
import fr.caldetro.android.customerarea.core.network.api.CreditApiService;
import fr.caldetro.android.customerarea.core.network.cache.session.CreditCache;
import fr.caldetro.android.customerarea.core.network.models.credit.Credit;
import fr.caldetro.android.customerarea.core.network.models.credit.CreditDetail;
import fr.caldetro.android.customerarea.core.network.models.credit.CreditDetailRenewableResponse;
import fr.caldetro.android.customerarea.core.network.models.credit.CreditDetailResponse;
import fr.caldetro.android.customerarea.core.network.models.credit.CreditFundsResponse;
import fr.caldetro.android.customerarea.core.network.models.credit.CreditGenericResponse;
import fr.caldetro.android.customerarea.core.network.models.credit.CreditListWrapper;
import fr.caldetro.android.customerarea.core.network.models.credit.CreditProFundsIncrementsResponse;
import fr.caldetro.android.customerarea.core.network.models.credit.CreditProIncrements;
import fr.caldetro.android.customerarea.core.network.models.credit.CreditProduct;
import fr.caldetro.android.customerarea.core.network.models.credit.CreditProductsResponse;
import fr.caldetro.android.customerarea.core.network.models.credit.CreditRenewableFundsConfirmationResponse;
import fr.caldetro.android.customerarea.core.network.models.credit.CreditRenewableFundsIncrementsResponse;
import fr.caldetro.android.customerarea.core.network.models.credit.CreditRenewableFundsSaveResponse;
import fr.caldetro.android.customerarea.core.network.models.credit.CreditsResponse;
import fr.caldetro.android.customerarea.core.network.providers.ApiServiceProvider;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestWS;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.adapter.rxjava2.Result;

public class CreditRequestWS extends BaseRequestWS implements CreditRequest {
    private BaseApiService mApiService;
    /**
     * Serves the SEP-based endpoints: products, list, detail, pro increments and pro confirmation.
     * mApiService serves every renewable-credit endpoint.
     */
    private CreditApiService mCreditApiService;
    /**
     * The session-scoped cache. It is passed to the feature session check and to each
     * CreditWsHelper body builder that takes it.
     */
    private CreditCache mCache;

    public CreditRequestWS(@NonNull ApiServiceProvider apiServiceProvider, @NonNull WSSessionManager wsSessionManager,
                           @NonNull CachesProvider cachesProvider) {
        super(apiServiceProvider.apiService, wsSessionManager, cachesProvider);

        mCache = cachesProvider.getSessionCache().getCreditCache();
        mApiService = apiServiceProvider.apiService;
        mCreditApiService = apiServiceProvider.creditApiService;
    }

    @NonNull
    @Override
    public Single<CreditListWrapper> getCredits(@NonNull MarketTypeEnum marketType, boolean retrieveCreditRenewable) {
        // CLA takes the pro path, which attaches the first credit's detail. Every other value,
        // including any constant added to the enum later, takes the other path.
        if (marketType == MarketTypeEnum.CLA) {
            return getCreditsProSingle();
        } else {
            return getCreditsPartSingle(retrieveCreditRenewable);
        }
    }

    @Override
    @NonNull
    public Single<List<Credit>> getCredits() {
        return getFilteredCredits();
    }

    @NonNull
    @Override
    public Single<CreditDetail> getCreditDetail(@NonNull String sepIdentifier) {
        // Public detail lookups may answer from the cache. Only the pro increments flow passes
        // false to force a refetch.
        return getCreditDetailSingle(sepIdentifier, true);
    }

    /**
     * @param sepIdentifier Identifiant de l'objet SEP
     */
    @NonNull
    private Single<CreditDetail> getCreditDetailSingle(@NonNull String sepIdentifier, boolean useCurrentCache) {
        // When useCurrentCache is false, the cache is skipped even if it holds this identifier.
        // The request then runs again, and a non-null result overwrites the stored detail.
        if (useCurrentCache && mCache.hasCreditDetails(sepIdentifier)) {
            return Single.just(mCache.getCreditDetails(sepIdentifier));
        } else {
            // The body is itself a Single built from the identifier and the cache, so the post
            // happens only once that Single emits.
            Single<Result<CreditDetailResponse>> networkRequest = CreditWsHelper.getCreditDetailWsBody(sepIdentifier, mCache)
                    .flatMap(params -> mCreditApiService.postCreditDetail(params));

            // The feature session check with these two codes must complete before the post is
            // subscribed. Each mCreditApiService call here uses the same pair.
            return checkFeatureSessionV1("WSSYNCRE", "UWCR", mCache)
                    .andThen(callWSAndGetParsedResponse(networkRequest))
                    .map(response -> {
                        // The code attaches the Credit that the cache returns for this identifier,
                        // then stores the detail under the identifier so later cache hits find it.
                        if (response.getCreditDetail() != null) {
                            response.getCreditDetail().setCredit(mCache.getCredit(sepIdentifier));
                            mCache.setCreditDetails(sepIdentifier, response.getCreditDetail());
                        }
                        // Technical context is saved whether or not a detail came back.
                        // CreditWsHelper maps the id 3 to the key used in the cache.
                        saveTechnicalContext(3, response);
                        return response.getCreditDetail();
                    });
        }
    }

    @NonNull
    @Override
    public Single<CreditDetailRenewableResponse> getCreditRenewable() {
        // There is no bypass flag here. While the cache reports a renewable response, that
        // response is served with no session check and no request.
        if (mCache.hasCreditRenewableResponse()) {
            return Single.just(mCache.getCreditRenewableResponse());
        } else {
            Single<Result<CreditDetailRenewableResponse>> networkRequest =
                    mApiService.postCreditRenewable(CreditWsHelper.getCreditRenewableWsBody());

            return checkGlobalSession()
                    .andThen(callWSAndGetParsedResponse(networkRequest))
                    .doOnSuccess(response -> mCache.setCreditRenewableResponse(response));
        }
    }

    @NonNull
    @Override
    public Single<CreditProIncrements> getCreditProFundsIncrements(@NonNull String sepIdentifier) {
        // The code refetches the detail, skipping the cache, before it asks for the increments,
        // and it drops the detail result. The refetch refreshes the cached detail and technical
        // context that getSlicesWsBody then receives with the cache. If the refetch fails, the
        // increments are never requested.
        return getCreditDetailSingle(sepIdentifier, false)
                .flatMap(__ -> getCreditProIncrementsSingle());
    }

    @NonNull
    private Single<CreditProIncrements> getCreditProIncrementsSingle() {
        Single<Result<CreditProFundsIncrementsResponse>> networkRequest = CreditWsHelper.getSlicesWsBody(mCache)
                .flatMap(params -> mCreditApiService.postCreditProIncrements(params));

        return checkFeatureSessionV1("WSSYNCRE", "UWCR", mCache)
                .andThen(callWSAndGetParsedResponse(networkRequest))
                .map(response -> {
                    // The code saves the context under id 4 and returns only the slices, not the
                    // whole response.
                    saveTechnicalContext(4, response);
                    return response.getCreditSlices();
                });
    }

    @NonNull
    @Override
    public Single<CreditFundsResponse> confirmCreditProUnblockingFunds(@NonNull String description) {
        // The body is built from the description and the cache.
        Single<Result<CreditFundsResponse>> networkRequest = CreditWsHelper.getUnblockingFundsWsBody(description, mCache)
                .flatMap(params -> mCreditApiService.postConfirmCreditProUnblockingFunds(params));

        return checkFeatureSessionV1("WSSYNCRE", "UWCR", mCache)
                .andThen(callWSAndGetParsedResponse(networkRequest))
                .doOnSuccess(response -> {
                    // Only an ok response clears the cached credits. A response that is not ok
                    // keeps them.
                    if (response.isOk()) {
                        mCache.clearCredits();
                    }
                });
    }

    @NonNull
    @Override
    public Single<CreditRenewableFundsIncrementsResponse> getCreditRenewableFundsIncrements(boolean isRefund) {
        Single<Result<CreditRenewableFundsIncrementsResponse>> networkRequest;
        // Both branches send the same body. No cache is read or written, so every call goes to the
        // network.
        if (isRefund) {
            networkRequest = mApiService.postRefundCreditRenewableFundsIncrements(
                    CreditWsHelper.getCreditRenewableFundsIncrementsWsBody());
        } else {
            networkRequest = mApiService.postUseCreditRenewableFundsIncrements(
                    CreditWsHelper.getCreditRenewableFundsIncrementsWsBody());
        }
        return checkGlobalSession()
                .andThen(callWSAndGetParsedResponse(networkRequest));
    }

    @NonNull
    @Override
    public Single<CreditRenewableFundsConfirmationResponse> confirmCreditRenewableUnblockingFunds(boolean isRefund,
                                                                                                  @NonNull String formattedAmount,
                                                                                                  @NonNull String monthChoice) {
        Single<Result<CreditRenewableFundsConfirmationResponse>> networkRequest;
        // Unlike the save step, this confirmation leaves the cache untouched even when the
        // response is ok.
        if (isRefund) {
            networkRequest = mApiService.postRefundConfirmCreditRenewableUnblockingFunds(
                    CreditWsHelper.getConfirmCreditRenewableUnblockingFundsWsBody(formattedAmount, monthChoice));
        } else {
            networkRequest = mApiService.postUseConfirmCreditRenewableUnblockingFunds(
                    CreditWsHelper.getConfirmCreditRenewableUnblockingFundsWsBody(formattedAmount, monthChoice));
        }
        return checkGlobalSession()
                .andThen(callWSAndGetParsedResponse(networkRequest));
    }

    @NonNull
    @Override
    public Single<CreditRenewableFundsSaveResponse> saveCreditRenewableUnblockingFunds(boolean isRefund) {
        Single<Result<CreditRenewableFundsSaveResponse>> networkRequest;
        // After an ok save, the cached credits are cleared, as they are after the pro
        // confirmation.
        if (isRefund) {
            networkRequest = mApiService.postRefundSaveCreditRenewableUnblockingFunds(
                    CreditWsHelper.getSaveCreditRenewableUnblockingFundsWsBody());
        } else {
            networkRequest = mApiService.postUseSaveCreditRenewableUnblockingFunds(
                    CreditWsHelper.getSaveCreditRenewableUnblockingFundsWsBody());
        }
        return checkGlobalSession()
                .andThen(callWSAndGetParsedResponse(networkRequest))
                .doOnSuccess(response -> {
                    if (response.isOk()) {
                        mCache.clearCredits();
                    }
                });
    }

    @NonNull
    private Single<CreditListWrapper> getCreditsProSingle() {
        return getFilteredCredits()
                .flatMap(credits -> {
                    // Only the first SEP identifier that CreditWsHelper finds is detailed. When it
                    // returns null, the wrapper holds only the credits.
                    String firstSep = CreditWsHelper.getFirstSEP(credits);

                    if (firstSep != null) {
                        // getCreditDetail uses the cache, so a detail fetched earlier for this
                        // identifier is reused and no request is made.
                        return Single.zip(
                                Single.just(credits),
                                getCreditDetail(firstSep),
                                CreditListWrapper::new);

                    } else {
                        return Single.just(new CreditListWrapper(credits));
                    }
                });
    }

    @NonNull
    private Single<CreditListWrapper> getCreditsPartSingle(boolean retrieveCreditRenewable) {
        return getFilteredCredits()
                .flatMap(credits -> {
                    // The renewable response comes from its own cache when present, so setting the
                    // flag adds at most one request.
                    if (retrieveCreditRenewable) {
                        return Single.zip(
                                Single.just(credits),
                                getCreditRenewable(),
                                CreditListWrapper::new);

                    } else {
                        return Single.just(new CreditListWrapper(credits));
                    }
                });
    }

    @NonNull
    private Single<List<Credit>> getFilteredCredits() {
        // A cached list skips both fetches and their session checks.
        if (mCache.hasCredits()) {
            return Single.just(mCache.getCredits());
        } else {
            // The zip pairs a product map that has already been emitted with the list result. This
            // means the products request and the list request run one after the other. If either
            // one fails, nothing is cached.
            return getCreditProducts()
                    .flatMap(products -> Single.zip(
                            Single.just(products),
                            getCreditsList(),
                            (productsMap, creditsList) -> {
                                List<Credit> filteredList = CreditWsHelper.getFilteredCredits(creditsList, productsMap);
                                // Only the filtered list is cached, so later cache hits return
                                // filtered credits and never the raw list.
                                mCache.setCreditList(filteredList);
                                return filteredList;
                            }));
        }
    }

    @NonNull
    private Single<Map<String, CreditProduct>> getCreditProducts() {
        Single<Result<CreditProductsResponse>> networkRequest = CreditWsHelper.getProductsWsBody(mCache)
                .flatMap(params -> mCreditApiService.postCreditProducts(params));

        return checkFeatureSessionV1("WSSYNCRE", "UWCR", mCache)
                .andThen(callWSAndGetParsedResponse(networkRequest))
                .map(response -> {
                    // Products are keyed by format. Given two products with format "A", the second
                    // replaces the first. A null product list yields an empty map, which
                    // CreditWsHelper then filters against.
                    Map<String, CreditProduct> map = new HashMap<>();
                    if (response.getProducts() != null) {
                        for (CreditProduct product : response.getProducts()) {
                            map.put(product.getFormat(), product);
                        }
                    }

                    return map;
                });
    }

    @NonNull
    private Single<List<Credit>> getCreditsList() {
        Single<Result<CreditsResponse>> networkRequest = CreditWsHelper.getCreditListWsBody(mCache)
                .flatMap(params -> mCreditApiService.postCreditsList(params));

        return checkFeatureSessionV1("WSSYNCRE", "UWCR", mCache)
                .andThen(callWSAndGetParsedResponse(networkRequest))
                .map(response -> {
                    // The context is saved before the credits are taken from the nested list
                    // wrapper of the response.
                    saveTechnicalContext(2, response);
                    return response.getCreditList().getCredits();
                });
    }

    /**
     * Stores the response's technical context in the cache under the key that CreditWsHelper
     * derives from wsId. Callers pass 2 for the list, 3 for the detail and 4 for the pro
     * increments.
     */
    private void saveTechnicalContext(int wsId, @NonNull CreditGenericResponse response) {
        String wsCibleId = CreditWsHelper.getWSCibleId(wsId);

        mCache.setTechnicalContext(wsCibleId, response.getTechnicalContext());
    }
}
