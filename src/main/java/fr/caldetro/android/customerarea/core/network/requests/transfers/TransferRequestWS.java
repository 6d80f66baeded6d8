/*
 * Implements the transfer calls with two API services and two session-scoped caches. Calls on
 * BaseApiService (transfer list, deletion, updates, accounts, parameter checks) run after
 * checkGlobalSession(). Most WSVRMT calls on TransferApiService run after checkFeatureSessionV2
 * and send token headers read from mOptionsCache, plus an "idwscible" key naming the target
 * service. The transfer list, the account list and the PaysMontant list are served from cache when
 * present; the transfer list and the PaysMontant list are cleared by the calls that change them.
 * Some WSVRMT answers also write their "contexteTechnique" header into mOptionsCache.
 */
package fr.caldetro.android.customerarea.core.network.requests.transfers;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.common.models.enums.TransferTypeOld;
import fr.caldetro.android.customerarea.core.network.api.BaseApiService;
import fr.caldetro.android.customerarea.core.network.api.TransferApiService;
import fr.caldetro.android.customerarea.core.network.cache.session.TransferCache;
import fr.caldetro.android.customerarea.core.network.cache.session.TransferOptionsCache;
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.AnnulerDemandeChgtResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.CheckIbanResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.CheckMontantResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.ExecuterVirementResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.ModifierPaysMontantListResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.PaysMontantListResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.RecupererPrecoResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo;
import fr.caldetro.android.customerarea.core.network.models.transfers.TraiterPrecoResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferConfirmationWS;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferAccountListWS;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferUpdateListAccountsParam;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferUpdateListAccountsResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferUpdateWS;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferWS;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransfersListResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.ValiderChgtPlafondResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.VerifierVirementResponse;
import fr.caldetro.android.customerarea.core.network.providers.ApiServiceProvider;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestWS;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;
import fr.caldetro.android.customerarea.core.talratia.TalratiaContext;
import fr.caldetro.android.customerarea.core.talratia.TalratiaSessionManager;

import io.reactivex.Single;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.adapter.rxjava2.Result;

/**
 * WS Class providing services regarding transfers
 */
public class TransferRequestWS extends BaseRequestWS implements TransferRequest {

    /**
     * Serves the calls that run under the global session; the same instance is also passed to the
     * base class.
     */
    public BaseApiService mBaseApiService;

    /**
     * Serves the WSVRMT calls, which take a token header map as their first argument.
     */
    public TransferApiService mApiService;
    /**
     * Session cache holding the transfer list and the transfer account list. When either is
     * present, getTransfers or getTransferAccounts returns it without any network call or session
     * check.
     */
    public TransferCache mCache;
    /**
     * Holds the PaysMontant list and the technical context. It is also passed to
     * checkFeatureSessionV2 and to TransferWsHelper for the token headers.
     */
    public TransferOptionsCache mOptionsCache;
    /**
     * Query key for the transfer type, filled with TransferTypeOld.getShortType() next to
     * "indiceVir".
     */
    public static final String TRANSFER_TYPE = "typeVir";

    public TransferRequestWS(ApiServiceProvider pApiServiceProvider,
                             @NonNull final WSSessionManager pSessionManager,
                             @NonNull final CachesProvider pCachesProvider) {
        super(pApiServiceProvider.apiService, pSessionManager, pCachesProvider);
        mBaseApiService = pApiServiceProvider.apiService;
        mApiService = pApiServiceProvider.transferApiService;
        // Both services come from the one provider. Both caches are read once from the session
        // cache, so this object keeps the instances present at construction.
        mCache = pCachesProvider.getSessionCache().getTransferCache();
        mOptionsCache = pCachesProvider.getSessionCache().getTransferOptionsCache();
    }

    @Override
    public Single<TransfersListResponse> getTransfers() {

        // A cached list short-cuts everything, session check included.
        // getDeleteTransferConfirmation clears it on success, so the next call refetches.
        if (mCache.getTransfersListResponse() != null) {
            return Single.just(mCache.getTransfersListResponse());
        }

        final Single<Result<TransfersListResponse>> singleResult = mBaseApiService.getTransfers();
        // The response is cached only on success. An error leaves the cache empty, so the next
        // call retries.
        return checkGlobalSession().andThen(callWSAndGetParsedResponse(singleResult))
                .doOnSuccess(transferWSTransferListResponse -> mCache.setTransfersListResponse(transferWSTransferListResponse));
    }

    @Override
    public Single<TransferWS> getDeleteTransferRecap(int pTransferIndex, @NonNull TransferTypeOld pTransferType) {
        // Identifies the transfer by its index and short type; startTransferUpdate sends the same
        // two keys to another endpoint.
        final Map<String, String> indexMap = new HashMap<>();
        indexMap.put("indiceVir", String.valueOf(pTransferIndex));
        indexMap.put(TRANSFER_TYPE, pTransferType.getShortType());
        final Single<Result<TransferWS>> singleResult = mBaseApiService.getDeleteTransferRecap(indexMap);
        return checkGlobalSession().andThen(callWSAndGetParsedResponse(singleResult));
    }

    @Override
    public Single<TransferUpdateWS> getDeleteTransferConfirmation() {
        final Single<Result<TransferUpdateWS>> singleResult = mBaseApiService.getDeleteTransferConfirmation();
        // The request carries no index or type. On success the cached transfer list is dropped, so
        // getTransfers fetches a fresh list.
        return checkGlobalSession().andThen(callWSAndGetParsedResponse(singleResult))
                .doOnSuccess(transferUpdateWS -> mCache.clearTransfersListResponse());
    }


    @Override
    public Single<TransferWS> startTransferUpdate(int pTransferIndex, @NonNull TransferTypeOld pTransferType) {
        final Map<String, String> indexMap = new HashMap<>();
        indexMap.put("indiceVir", String.valueOf(pTransferIndex));
        indexMap.put(TRANSFER_TYPE, pTransferType.getShortType());
        final Single<Result<TransferWS>> singleResult = mBaseApiService.getStartTransferUpdate(indexMap);
        return checkGlobalSession().andThen(callWSAndGetParsedResponse(singleResult));
    }

    @Override
    public Single<TransferWS> recapPermanentTransferUpdate(final double pAmount,
                                                           @Nullable final Date pEndDate,
                                                           @NonNull final String pValidityUnlimitedStr) {
        // TransferWsHelper turns the amount, optional end date and validity text into form fields.
        // Both recap variants then share recapTransferUpdate.
        final Map<String, Object> params = TransferWsHelper.getRecapPermanentTransferUpdate(pAmount, pEndDate, pValidityUnlimitedStr);
        return recapTransferUpdate(params);
    }

    @Override
    public Single<TransferWS> recapDeferredTransferUpdate(final double pAmount,
                                                          @NonNull final Date pTransferDate,
                                                          @NonNull final String pValidityUnlimitedStr) {
        // Same path as the permanent variant, with a transfer date in place of an end date.
        final Map<String, Object> params = TransferWsHelper.getRecapDeferredTransferUpdate(pAmount, pTransferDate, pValidityUnlimitedStr);
        return recapTransferUpdate(params);
    }

    public final Single<TransferWS> recapTransferUpdate(final @NonNull Map<String, Object> pParams) {
        // Posts the helper-built map as is. Neither recap variant clears the cached transfer list.
        final Single<Result<TransferWS>> singleResult = mBaseApiService.postRecapTransferUpdate(pParams);
        return checkGlobalSession().andThen(callWSAndGetParsedResponse(singleResult));
    }

    @Override
    public Single<TransferAccountListWS> getTransferAccounts() {
        // Returns the cached account list when present, without a session check.
        if (mCache.getTransferAccountListWS() != null) {
            return Single.just(mCache.getTransferAccountListWS());
        }

        final Map<String, Object> params = new HashMap<>();
        // Here "mobile" is a Boolean, unlike the RIB calls, which send the text "true".
        params.put("mobile", true);

        final Single<Result<TransferAccountListWS>> singleResult = mBaseApiService.postTransferAccounts(params);
        return checkGlobalSession().andThen(callWSAndGetParsedResponse(singleResult))
                .doOnSuccess(transferAccountListWS -> {
                    // Caches only a response that has an account manager. An answer lacking one is
                    // not reused, so the next call asks the server again.
                    if (transferAccountListWS != null && transferAccountListWS.getAccountManager() != null) {
                        mCache.setTransferAccountList(transferAccountListWS);
                    }
                });
    }


    @Override
    @NonNull
    public Single<PaysMontantListResponse> getPaysMontantList(final Boolean refresh) {
        // refresh must not be null, since the if unboxes it. With true the cache is emptied first,
        // so the fetch below always runs. With false a cached list is returned at once, skipping
        // the session check.
        if (refresh) {
            mOptionsCache.setPaysMontantListResponse(null);
        } else {
            final PaysMontantListResponse paysMontantListResponse = mOptionsCache.getPaysMontantListResponse();
            if (paysMontantListResponse != null) {
                return Single.just(paysMontantListResponse);
            }
        }
        final Map<String, String> map = new HashMap<>();
        // Each WSVRMT call names its target with "idwscible"; this one is WSVRMT_1.
        map.put("idwscible", "WSVRMT_1");
        // The token headers are fetched inside the Single, so they are read when it is subscribed.
        // andThen delays that until checkFeatureSessionV2 has completed. The WSVRMT calls below
        // repeat this pattern.
        final Single<Result<PaysMontantListResponse>> singleResponse = TransferWsHelper.getTokenHeaders(mOptionsCache).flatMap(tokenHeadersMap -> mApiService.getPaysMontantList(tokenHeadersMap, map));
        // The fetched list is stored on success, so later calls without refresh can reuse it.
        return checkFeatureSessionV2("WSVRMT", "UWOA", mOptionsCache)
                .andThen(callWSAndGetParsedResponse(singleResponse))
                .doOnSuccess(paysMontantListResponse -> mOptionsCache.setPaysMontantListResponse(paysMontantListResponse));
    }

    @Override
    @NonNull
    public Single<ModifierPaysMontantListResponse> postModifierPaysMontantList(@NonNull String codeMontant, @NonNull List<String> listePays) {
        final Map<String, String> map = new HashMap<>();
        map.put("idwscible", "WSVRMT_2");
        map.put("codeMontant", codeMontant);
        // Countries are joined with "-": ["A", "B"] gives "A-B", and an empty list gives an empty
        // string.
        map.put("selectedPays", TextUtils.join("-", listePays));
        final Single<Result<ModifierPaysMontantListResponse>> singleResponse = TransferWsHelper.getTokenHeaders(mOptionsCache).flatMap(tokenHeadersMap -> mApiService.postModifierPaysMontantList(tokenHeadersMap, map));
        // On success the cached PaysMontant list is cleared, so the next getPaysMontantList
        // refetches it. postAnnulerDemandeChgt and postValiderChgtPlafond do the same.
        return checkFeatureSessionV2("WSVRMT", "UWOA", mOptionsCache)
                .andThen(callWSAndGetParsedResponse(singleResponse))
                .doOnSuccess(modifierPaysMontantListResponse -> mOptionsCache.setPaysMontantListResponse(null));
    }

    @Override
    @NonNull
    public Single<AnnulerDemandeChgtResponse> postAnnulerDemandeChgt() {
        final Map<String, String> map = new HashMap<>();
        map.put("idwscible", "WSVRMT_3");
        final Single<Result<AnnulerDemandeChgtResponse>> singleResponse = TransferWsHelper.getTokenHeaders(mOptionsCache).flatMap(tokenHeadersMap -> mApiService.postAnnulerDemandeChgt(tokenHeadersMap, map));
        return checkFeatureSessionV2("WSVRMT", "UWOA", mOptionsCache)
                .andThen(callWSAndGetParsedResponse(singleResponse))
                .doOnSuccess(response -> mOptionsCache.setPaysMontantListResponse(null));
    }

    @Override
    @NonNull
    public Single<ValiderChgtPlafondResponse> postValiderChgtPlafond(@NonNull String code) {
        Map<String, String> map = new HashMap<>();
        map.put("idwscible", "WSVRMT_4");
        map.put("code", code);
        final Single<Result<ValiderChgtPlafondResponse>> singleResponse = TransferWsHelper.getTokenHeaders(mOptionsCache).flatMap(tokenHeadersMap -> mApiService.postValiderChgtPlafond(tokenHeadersMap, map));
        return checkFeatureSessionV2("WSVRMT", "UWOA", mOptionsCache)
                .andThen(callWSAndGetParsedResponse(singleResponse))
                .doOnSuccess(response -> mOptionsCache.setPaysMontantListResponse(null));
    }

    @Override
    @NonNull
    public Single<RecupererPrecoResponse> getRecupererPreco() {
        final Map<String, String> map = new HashMap<>();
        map.put("idwscible", "WSVRMT_6");
        // Neither this call nor postTraiterPreco touches a cache.
        final Single<Result<RecupererPrecoResponse>> singleResponse = TransferWsHelper.getTokenHeaders(mOptionsCache).flatMap(tokenHeadersMap -> mApiService.getRecupererPreco(tokenHeadersMap, map));
        return checkFeatureSessionV2("WSVRMT", "UWOA", mOptionsCache)
                .andThen(callWSAndGetParsedResponse(singleResponse));
    }

    @Override
    @NonNull
    public Single<TraiterPrecoResponse> postTraiterPreco(@NonNull String action) {
        Map<String, String> map = new HashMap<>();
        map.put("idwscible", "WSVRMT_5");
        map.put("action", action);
        final Single<Result<TraiterPrecoResponse>> singleResponse = TransferWsHelper.getTokenHeaders(mOptionsCache).flatMap(tokenHeadersMap -> mApiService.postTraiterPreco(tokenHeadersMap, map));
        return checkFeatureSessionV2("WSVRMT", "UWOA", mOptionsCache).andThen(callWSAndGetParsedResponse(singleResponse));
    }

    @Override
    @NonNull
    public Single<CheckIbanResponse> postCheckIban(@Nullable String iban, @Nullable String compte) {
        Map<String, String> map = new HashMap<>();
        map.put("idwscible", "WSVRMT_10");
        // Null arguments are put into the map as they are, since HashMap accepts null values.
        map.put("iban", iban);
        map.put("compte", compte);
        final Single<Result<CheckIbanResponse>> singleResponse = TransferWsHelper.getTokenHeaders(mOptionsCache).flatMap(tokenHeadersMap -> mApiService.postCheckIban(tokenHeadersMap, map));
        // Uses callWSAndGetResponse instead of the parsed variant because the headers are needed.
        // The "contexteTechnique" header goes to mOptionsCache through setTechnicalContext before
        // the body is returned; a missing header passes null.
        return checkFeatureSessionV2("WSVRMT", "UWOA", mOptionsCache).andThen(callWSAndGetResponse(singleResponse).map(checkIbanResponse -> {
            mOptionsCache.setTechnicalContext(checkIbanResponse.headers().get("contexteTechnique"));
            return checkIbanResponse.body();
        }));
    }

    @Override
    @NonNull
    public Single<CheckMontantResponse> postCheckMontant(@Nullable String montant) {
        Map<String, String> map = new HashMap<>();
        map.put("idwscible", "WSVRMT_11");
        map.put("montant", montant);
        // Parsed like most calls; unlike postCheckIban, it leaves the technical context alone.
        final Single<Result<CheckMontantResponse>> singleResponse = TransferWsHelper.getTokenHeaders(mOptionsCache).flatMap(tokenHeadersMap -> mApiService.postCheckMontant(tokenHeadersMap, map));
        return checkFeatureSessionV2("WSVRMT", "UWOA", mOptionsCache).andThen(callWSAndGetParsedResponse(singleResponse));
    }

    @Override
    @NonNull
    public Single<VerifierVirementResponse> postVerifierVirement(@Nullable String montant, @Nullable String motif,
                                                                 @Nullable String refdo, @Nullable String bic,
                                                                 @Nullable String nomBenef, @Nullable String adresseBenef,
                                                                 @Nullable String adressSuiteBenef,
                                                                 @Nullable String cpVille, @Nullable String paysBenef,
                                                                 @Nullable String modeFrais) {
        Map<String, String> map = new HashMap<>();
        map.put("idwscible", "WSVRMT_12");
        map.put("montant", montant);
        map.put("motif", motif);
        map.put("refdo", refdo);
        map.put("bic", bic);
        map.put("nomBenef", nomBenef);
        map.put("adresseBenef", adresseBenef);
        // The key is "adrSuiteBenef", not the parameter's spelling.
        map.put("adrSuiteBenef", adressSuiteBenef);
        map.put("cpVille", cpVille);
        map.put("paysBenef", paysBenef);
        map.put("modeFrais", modeFrais);
        final Single<Result<VerifierVirementResponse>> singleResponse = TransferWsHelper.getTokenHeaders(mOptionsCache).flatMap(tokenHeadersMap -> mApiService.postVerifierVirement(tokenHeadersMap, map));
        // Keeps the returned "contexteTechnique" header in mOptionsCache, as postCheckIban does.
        return checkFeatureSessionV2("WSVRMT", "UWOA", mOptionsCache).andThen(callWSAndGetResponse(singleResponse).map(verifierVirementResponse -> {
            mOptionsCache.setTechnicalContext(verifierVirementResponse.headers().get("contexteTechnique"));
            return verifierVirementResponse.body();
        }));
    }

    @Override
    @NonNull
    public Single<ExecuterVirementResponse> getExecuterVirement() {
        // Talratia metadata is generated for the TRANSACTION context. It is created inside the
        // request Single, so generation happens only after the session check.
        final Single<Pair<String, String>> talratiaMetaData = TalratiaSessionManager.generateMetadataSingle(TalratiaContext.TRANSACTION, getCachesProvider());
        final Single<Result<ExecuterVirementResponse>> singleResponse = talratiaMetaData.flatMap(metadata -> {
            // Unlike the other WSVRMT calls, the headers come from the synchronous
            // getTokenHeadersMap. They are read inside flatMap, so only after the metadata exists.
            Map<String, String> headers = TransferWsHelper.getTokenHeadersMap(mOptionsCache);
            Map<String, String> map = new HashMap<>();
            map.put("idwscible", "WSVRMT_13");
            // The metadata pair becomes one more form field: first is the key, second the value.
            map.put(metadata.first, metadata.second);
            return mApiService.postExecuterVirement(headers, map);
        });
        return checkFeatureSessionV2("WSVRMT", "UWOA", mOptionsCache).andThen(callWSAndGetParsedResponse(singleResponse));
    }

    @NonNull
    @Override
    public Single<InitResponse> postPlafondInit(String methodName, String index, String topEnrol) {
        final Map<String, String> map = new HashMap<>();
        map.put("methode", methodName);
        map.put("index", index);
        map.put("idwscible", "WSVRMT_14");
        map.put("topEnrol", topEnrol);
        final Single<Result<InitResponse>> singleResponse = TransferWsHelper.getTokenHeaders(mOptionsCache).flatMap(tokenHeadersMap -> mApiService.postPlafondInit(tokenHeadersMap, map));
        // Runs under the global session rather than checkFeatureSessionV2, though it uses
        // TransferApiService and token headers. The map step stores the technical context, then
        // doOnSuccess stores the body in the strong authentication cache, so both are set once the
        // Single succeeds.
        return checkGlobalSession().andThen(callWSAndGetResponse(singleResponse).map(initResponseResponse -> {
            mOptionsCache.setTechnicalContext(initResponseResponse.headers().get("contexteTechnique"));
            return initResponseResponse.body();
        })).doOnSuccess(initResponse -> getCachesProvider().getSessionCache().getStrongAuthenticationCache().setInitResponse(initResponse));
    }

    @Override
    @NonNull
    public Single<TransferUpdateListAccountsResponse> postUpdateListAccounts(String pCompteEmetteur, List<String> pListTransfertAsHex) {
        // The emitting account and pListTransfertAsHex travel as one param object rather than a
        // map.
        TransferUpdateListAccountsParam param = new TransferUpdateListAccountsParam();
        param.setCompteEmetteur(pCompteEmetteur);
        param.setTabVirCptCrd(pListTransfertAsHex);
        final Single<Result<TransferUpdateListAccountsResponse>> singleResponse = TransferWsHelper.getTokenHeaders(mOptionsCache).flatMap(tokenHeadersMap -> mBaseApiService.postUpdateListAccounts(param));
        return checkGlobalSession().andThen(callWSAndGetParsedResponse(singleResponse));
    }

    @Override
    @NonNull
    public Single<TransferConfirmationWS> verifyTransferParameters(@NonNull TempTransferInfo transferInfo) {
        // TransferWsHelper builds the parameters from the transfer info when this method is
        // called. The request itself still waits for checkGlobalSession().
        final Single<Result<TransferConfirmationWS>> singleResult = mBaseApiService.postVerifyTransferParameters(TransferWsHelper.getVerifyTransferParameters(transferInfo));
        return checkGlobalSession().andThen(callWSAndGetParsedResponse(singleResult));
    }
}
