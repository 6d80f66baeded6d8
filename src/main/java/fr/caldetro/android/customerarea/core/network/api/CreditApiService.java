/*
 * Declares five Retrofit endpoints for credit contracts, each a form-encoded POST that sends the
 * caller's form fields plus a fixed Accept header for JSON. Unlike the appointment service there
 * is no header map parameter, so per-call headers beyond Accept cannot be passed through these
 * methods. Each call returns a Single of a Retrofit Result, which carries HTTP and I/O failures
 * instead of failing the Single.
 */
package fr.caldetro.android.customerarea.core.network.api;

import fr.caldetro.android.customerarea.core.network.models.credit.CreditDetailResponse;
import fr.caldetro.android.customerarea.core.network.models.credit.CreditFundsResponse;
import fr.caldetro.android.customerarea.core.network.models.credit.CreditProFundsIncrementsResponse;
import fr.caldetro.android.customerarea.core.network.models.credit.CreditProductsResponse;
import fr.caldetro.android.customerarea.core.network.models.credit.CreditsResponse;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CreditApiService {
    /**
     * The leading slash makes Retrofit resolve each path against the host of the base URL,
     * dropping any base path.
     */
    String URL_CREDIT_LIST = "/outil/WSSYNCRE/listeContrat";
    String URL_CREDIT_PRODUCTS = "/outil/WSSYNCRE/listeProduit";
    String URL_CREDIT_DETAIL = "/outil/WSSYNCRE/detailContrat";
    String URL_CREDIT_SLICES = "/outil/WSSYNCRE/trtDebl";
    String URL_CREDIT_SEP_DEBLOCAGE = "/outil/WSSYNCRE/deblSep";

    /**
     * All option maps go out as form fields; Retrofit rejects a null key or value in them.
     */
    @FormUrlEncoded
    @POST(URL_CREDIT_LIST)
    @Headers("Accept: application/json")
    Single<Result<CreditsResponse>> postCreditsList(@FieldMap Map<String, Object> options);

    @FormUrlEncoded
    @POST(URL_CREDIT_PRODUCTS)
    @Headers("Accept: application/json")
    Single<Result<CreditProductsResponse>> postCreditProducts(@FieldMap Map<String, Object> options);

    /**
     * CreditApiMock parses the contrat field of this map as JSON text holding codeProduit, an
     * optional CNE and idContrat.
     */
    @FormUrlEncoded
    @POST(URL_CREDIT_DETAIL)
    @Headers("Accept: application/json")
    Single<Result<CreditDetailResponse>> postCreditDetail(@FieldMap Map<String, Object> options);

    @FormUrlEncoded
    @POST(URL_CREDIT_SLICES)
    @Headers("Accept: application/json")
    Single<Result<CreditProFundsIncrementsResponse>> postCreditProIncrements(@FieldMap Map<String, Object> options);

    @FormUrlEncoded
    @POST(URL_CREDIT_SEP_DEBLOCAGE)
    @Headers("Accept: application/json")
    Single<Result<CreditFundsResponse>> postConfirmCreditProUnblockingFunds(@FieldMap Map<String, Object> options);
}
