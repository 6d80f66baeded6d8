/*
 * Declares the card endpoints: NFC check, activation and deactivation, a payment ceiling check,
 * and list, read, update and disable calls for a card saving system. Every call takes a header
 * map. All calls except the update are GETs that carry their parameters in the query string, while
 * the update posts a form body. Each call returns a Single of Result, so failures arrive as
 * values.
 */
package fr.caldetro.android.customerarea.core.network.api;

import fr.caldetro.android.customerarea.core.network.models.card.NFCResponse;
import fr.caldetro.android.customerarea.core.network.models.card.PaymentCeilingResponse;
import fr.caldetro.android.customerarea.core.network.models.card.savingsystem.CardSavingDisableResponse;
import fr.caldetro.android.customerarea.core.network.models.card.savingsystem.CardSavingListResponse;
import fr.caldetro.android.customerarea.core.network.models.card.savingsystem.CardSavingResponse;
import fr.caldetro.android.customerarea.core.network.models.card.savingsystem.CardSavingUpdateResponse;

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

public interface CardsApiService {
    /**
     * The three NFC paths differ only in their last segment, and all three decode into NFCResponse
     * whether checking, activating or deactivating.
     */
    String URL_CARD_SYNTHESIS_CHECK_NFC = "/outil/WSEMCP/NFC/consultation";
    String URL_CARD_SYNTHESIS_ACTIVATE_NFC = "/outil/WSEMCP/NFC/activation";
    String URL_CARD_SYNTHESIS_DEACTIVATE_NFC = "/outil/WSEMCP/NFC/desactivation";
    String URL_CARD_SYNTHESIS_CHECK_PAY_CEILING = "/outil/WSEMCP/Plafond/consultation";
    /**
     * These paths share the "/outil/WSOSEP" prefix but are written out in full instead of being
     * built from it.
     */
    String URL_CARD_LIST_OSE = "/outil/WSOSEP/liste";
    String URL_CARD_GET_OSE = "/outil/WSOSEP/consultation";
    String URL_CARD_UPDATE_OSE = "/outil/WSOSEP/modification";
    String URL_CARD_DISABLE_OSE = "/outil/WSOSEP/desactivation";

    // Card synthesis - NFC
    @GET(URL_CARD_SYNTHESIS_CHECK_NFC)
    @Headers("Accept: application/json")
    Single<Result<NFCResponse>> getCheckNFC(@HeaderMap Map<String, String> headers,
                                            @QueryMap Map<String, String> params);

    /**
     * Activation and deactivation are GET requests, so their inputs travel in the query string and
     * not in a body.
     */
    @GET(URL_CARD_SYNTHESIS_ACTIVATE_NFC)
    @Headers("Accept: application/json")
    Single<Result<NFCResponse>> getActivateNFC(@HeaderMap Map<String, String> headers,
                                               @QueryMap Map<String, String> params);

    @GET(URL_CARD_SYNTHESIS_DEACTIVATE_NFC)
    @Headers("Accept: application/json")
    Single<Result<NFCResponse>> getDesactivateNFC(@HeaderMap Map<String, String> headers,
                                                  @QueryMap Map<String, String> params);

    // Check payment ceiling
    @GET(URL_CARD_SYNTHESIS_CHECK_PAY_CEILING)
    @Headers("Accept: application/json")
    Single<Result<PaymentCeilingResponse>> getCheckCeilingPayment(@HeaderMap Map<String, String> headers,
                                                                  @QueryMap Map<String, String> params);

    @GET(URL_CARD_LIST_OSE)
    @Headers("Accept: application/json")
    Single<Result<CardSavingListResponse>> getListSavingSystem(@HeaderMap Map<String, String> headers,
                                                               @QueryMap Map<String, String> params);

    @GET(URL_CARD_GET_OSE)
    @Headers("Accept: application/json")
    Single<Result<CardSavingResponse>> getSavingSystem(@HeaderMap Map<String, String> headers,
                                                       @QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST(URL_CARD_UPDATE_OSE)
    @Headers({"Accept: application/json",
            "Content-Type: application/x-www-form-urlencoded"})
    Single<Result<CardSavingUpdateResponse>> postUpdateSavingSystem(@HeaderMap Map<String, String> headers,
                                                                    @FieldMap Map<String, Object> params);

    /**
     * Disabling also goes through GET with query parameters, unlike the form-encoded update above.
     */
    @GET(URL_CARD_DISABLE_OSE)
    @Headers("Accept: application/json")
    Single<Result<CardSavingDisableResponse>> getDisableSavingSystem(@HeaderMap Map<String, String> headers,
                                                                     @QueryMap Map<String, String> params);
}
