/*
 * Fetches the real-estate project response from the web service after the global session check,
 * then attaches a form-encoded byte payload built from the token it returns. getImmoProject sends
 * an empty field map and maps the parsed response through buildTokenData. It stores the bytes on
 * that same response object, so callers receive the token and its payload together.
 */
package fr.caldetro.android.customerarea.core.network.requests.immoproject;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.core.network.api.BaseApiService;
import fr.caldetro.android.customerarea.core.network.models.immoproject.ImmoProjectResponse;
import fr.caldetro.android.customerarea.core.network.providers.ApiServiceProvider;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestWS;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;

import io.reactivex.Single;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import retrofit2.adapter.rxjava2.Result;

public class ImmoProjectRequestWS extends BaseRequestWS implements ImmoProjectRequest {

    /**
     * Encoding à utiliser
     */
    private static final String UTF_8 = "UTF-8";
    /**
     * Séparateur des paramètres
     */
    private static final String PARAMETERS_SEPARATOR = "&";
    /**
     * Valeur indiquant le type de client mobile
     */
    private static final String IS_MOBILE_VALUE = "1";

    /**
     * Web service
     */
    public BaseApiService mApiService;

    public ImmoProjectRequestWS(@NonNull ApiServiceProvider apiServiceProvider,
                                @NonNull WSSessionManager sessionManager,
                                @NonNull CachesProvider cachesProvider) {
        super(apiServiceProvider.apiService, sessionManager, cachesProvider);
        mApiService = apiServiceProvider.apiService;
    }

    @Override
    public Single<ImmoProjectResponse> getImmoProject() {
        Single<Result<ImmoProjectResponse>> ws = mApiService.postImmoProjects(new HashMap<>());
        return checkGlobalSession().andThen(callWSAndGetParsedResponse(ws)).map(immoProjectResponse -> {
            // The response is changed in place and returned, so the object emitted is the one the
            // service parsed.
            immoProjectResponse.setTokenData(buildTokenData(immoProjectResponse.getToken()));
            return immoProjectResponse;
        });
    }

    /**
     * Construit l'objet tokenData
     *
     * @param immoProjectToken token à inclure dans les données
     * @return les données à convertir en paramètre avec le token
     */
    public final byte[] buildTokenData(String immoProjectToken) {
        final StringBuilder tokenData = new StringBuilder();

        try {
            // Builds FORM_TOKEN=<token>&FORM_TOKEN_SECUR=J&FORM_DEST=Demande&ISMOBILE=1; only the
            // token is URL-encoded, so a token "a b/c" becomes "a+b%2Fc" while the other values
            // are written as they are.
            tokenData.append("FORM_TOKEN").append("=").append(URLEncoder.encode(immoProjectToken, UTF_8))
                    .append(PARAMETERS_SEPARATOR).append("FORM_TOKEN_SECUR").append("=")
                    .append("J")
                    .append(PARAMETERS_SEPARATOR).append("FORM_DEST").append("=").append("Demande")
                    .append(PARAMETERS_SEPARATOR).append("ISMOBILE").append("=").append(IS_MOBILE_VALUE);

            return tokenData.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            // If anything in the chain throws, the exception is logged and the method falls
            // through with whatever text was already appended.
            GlobalLogger.log(e);
        }

        // Fallback path: returns the partial text, at least "FORM_TOKEN=" once the encoding step
        // is reached, converted with the platform default charset instead of UTF-8.
        return tokenData.toString().getBytes();
    }
}
