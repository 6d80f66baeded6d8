/*
 * Declares, for Retrofit, eleven calls to the transfer-ceiling service under outil/WSVRMT/plafond:
 * two GETs that send their parameter map as a query string, and nine form-encoded POSTs that send
 * it as body fields. Each call also takes a header map, whose entries are added per request beside
 * the fixed Accept: application/json. Every method returns a Single of Result, so an HTTP error
 * status or an I/O failure reaches the subscriber as a Result value rather than as an onError
 * signal. The paths have no leading slash, so Retrofit resolves them below the base URL's own path
 * instead of from the host root.
 */
package fr.caldetro.android.customerarea.core.network.api;

import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.AnnulerDemandeChgtResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.CheckIbanResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.CheckMontantResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.ExecuterVirementResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.ModifierPaysMontantListResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.PaysMontantListResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.RecupererPrecoResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.TraiterPrecoResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.ValiderChgtPlafondResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.VerifierVirementResponse;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Api de gestion des plafonds
 */
public interface TransferApiService {

    /**
     * Each entry of param becomes one query pair, so {a=1, b=2} gives a=1 and b=2 in the URL; a
     * null key or value makes Retrofit throw IllegalArgumentException when the request is built.
     */
    @GET("outil/WSVRMT/plafond/paysMontantList")
    @Headers({"Accept: application/json"})
    Single<Result<PaysMontantListResponse>> getPaysMontantList(@HeaderMap Map<String, String> securityHeader, @QueryMap Map<String, String> param);

    /**
     * Same query-string form as getPaysMontantList; each securityHeader entry is sent as one
     * request header.
     */
    @GET("outil/WSVRMT/plafond/recupererPreco")
    @Headers({"Accept: application/json"})
    Single<Result<RecupererPrecoResponse>> getRecupererPreco(@HeaderMap Map<String, String> securityHeader, @QueryMap Map<String, String> param);

    /**
     * Form-encoded: each param entry becomes one field of the urlencoded body, and Retrofit throws
     * IllegalArgumentException on a null key or value in the map.
     */
    @POST("outil/WSVRMT/plafond/annulerDemandeChgt")
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    Single<Result<AnnulerDemandeChgtResponse>> postAnnulerDemandeChgt(@HeaderMap Map<String, String> securityHeader, @FieldMap Map<String, String> param);

    /**
     * A non-2xx reply still arrives through Result.response, so the status has to be checked
     * before the body is read.
     */
    @POST("outil/WSVRMT/plafond/checkIBAN")
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    Single<Result<CheckIbanResponse>> postCheckIban(@HeaderMap Map<String, String> securityHeader, @FieldMap Map<String, String> param);

    @POST("outil/WSVRMT/plafond/checkMontant")
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    Single<Result<CheckMontantResponse>> postCheckMontant(@HeaderMap Map<String, String> securityHeader, @FieldMap Map<String, String> param);

    @POST("outil/WSVRMT/plafond/executerVirement")
    @FormUrlEncoded
    @Headers({"Accept: application/json", "Content-Type: application/x-www-form-urlencoded"})
    Single<Result<ExecuterVirementResponse>> postExecuterVirement(@HeaderMap Map<String, String> securityHeader, @FieldMap Map<String, String> param);

    @POST("outil/WSVRMT/plafond/modifierPaysMontantList")
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    Single<Result<ModifierPaysMontantListResponse>> postModifierPaysMontantList(@HeaderMap Map<String, String> securityHeader, @FieldMap Map<String, String> param);

    /**
     * Posts to authentForte/init and, unlike its siblings, is typed with the InitResponse model
     * from the dsp2 enrolment package.
     */
    @POST("outil/WSVRMT/plafond/authentForte/init")
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    Single<Result<InitResponse>> postPlafondInit(@HeaderMap Map<String, String> securityHeader, @FieldMap Map<String, String> param);

    @POST("outil/WSVRMT/plafond/traiterPreco")
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    Single<Result<TraiterPrecoResponse>> postTraiterPreco(@HeaderMap Map<String, String> securityHeader, @FieldMap Map<String, String> param);

    @POST("outil/WSVRMT/plafond/validerChgtPlafond")
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    Single<Result<ValiderChgtPlafondResponse>> postValiderChgtPlafond(@HeaderMap Map<String, String> securityHeader, @FieldMap Map<String, String> param);

    @POST("outil/WSVRMT/plafond/verifierVirement")
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    Single<Result<VerifierVirementResponse>> postVerifierVirement(@HeaderMap Map<String, String> securityHeader, @FieldMap Map<String, String> param);
}
