package fr.caldetro.android.customerarea.core.network.api;

import fr.caldetro.android.customerarea.core.network.models.mobilepayment.SecuredPhoneNumber;

import io.reactivex.Single;

import java.util.List;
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
 * WS relatifs au paiement par mobile
 */
public interface MobilePaymentApiService
{
    /**
     * Recuperer les numeros telephone securisés pour le paiement mobile
     *
     * @param securityHeader Les entetes de securite dont le masse token
     * @param params Parametres eventuel
     * @return Observable contenant le resultat de la requete
     */
    @GET("/outil/WSCLIENT/api/v1/client/telephones")
    @Headers({"Accept: application/json"})
    Single<Result<List<SecuredPhoneNumber>>> getSecuredPhoneNumbers(@HeaderMap Map<String, String> securityHeader, @QueryMap Map<String, String> params);

    /**
     * Envoyer le code otp a l activation du paiement par mobile
     *
     * @param params Parametres eventuel
     * @return Observable contenant le resultat de la requete
     */
    @POST("/outil/WSPAYLIB/api/v1/paiement-mobile/enrolement")
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    Single<Result<Void>> sendOtpCode(@FieldMap Map<String, String> params);
}
