package fr.caldetro.android.customerarea.core.network.providers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.common.models.enums.MarketTypeEnum;
import fr.caldetro.android.customerarea.core.network.configuration.WSConfiguration;

/**
 * Base URLs of every backend, for one environment type (see {@link WSConfiguration}) and, in the
 * test environment, one acceptance platform (RCT).
 *
 * <p>The REST API is addressed through a market marker host: HttpApiInterceptor rewrites that host
 * into the one of the current market ({@link #buildBaseApiBaseUrl}).</p>
 */
public class ApiBaseUrlProvider {

    /**
     * Marker host of the market REST API, rewritten per market by the HTTP interceptor.
     */
    public static final String BASE_API_MARKET_URL = "https://market.api.example/";

    @NonNull
    public final String apiBaseUrl;
    @NonNull
    public final String aggregationApiBaseUrl;
    @NonNull
    public final String cmsApiBaseUrl;
    @NonNull
    public final String cmsDocumentApiBaseUrl;
    @NonNull
    public final String dejaMobileApiBaseUrl;
    @NonNull
    public final String graphqlBaseUrl;

    public ApiBaseUrlProvider(@NonNull String apiBaseUrl,
                              @NonNull String aggregationApiBaseUrl,
                              @NonNull String cmsApiBaseUrl,
                              @NonNull String cmsDocumentApiBaseUrl,
                              @NonNull String dejaMobileApiBaseUrl,
                              @NonNull String graphqlBaseUrl) {
        this.apiBaseUrl = apiBaseUrl;
        this.aggregationApiBaseUrl = aggregationApiBaseUrl;
        this.cmsApiBaseUrl = cmsApiBaseUrl;
        this.cmsDocumentApiBaseUrl = cmsDocumentApiBaseUrl;
        this.dejaMobileApiBaseUrl = dejaMobileApiBaseUrl;
        this.graphqlBaseUrl = graphqlBaseUrl;
    }

    /**
     * URL of one GraphQL domain endpoint, e.g. "cards".
     */
    @NonNull
    public String graphqlUrl(@NonNull String domain) {
        return graphqlBaseUrl + domain;
    }

    @NonNull
    public static ApiBaseUrlProvider buildAllApiBaseUrl(int environmentType, @Nullable String rctType) {
        final String host = environmentHost(environmentType, rctType);
        return new ApiBaseUrlProvider(BASE_API_MARKET_URL,
                "https://aggregation." + host + "/",
                "https://cms." + host + "/api/",
                "https://documents.cms." + host + "/",
                "https://mobile-payment." + host + "/",
                "https://graphql." + host + "/graphql/");
    }

    /**
     * Base URL of the REST API for a market; a null market is the individual customers' (CLI) one.
     */
    @NonNull
    public static String buildBaseApiBaseUrl(@Nullable MarketTypeEnum market, int environmentType) {
        final MarketTypeEnum marketType = market != null ? market : MarketTypeEnum.CLI;
        return "https://" + marketType.name().toLowerCase(java.util.Locale.ROOT) + "."
                + environmentHost(environmentType, null) + "/";
    }

    @NonNull
    static String environmentHost(int environmentType, @Nullable String rctType) {
        switch (environmentType) {
            case WSConfiguration.ENVIRONMENT_MOCK_SERVER:
                return "mock.api.example";
            case WSConfiguration.ENVIRONMENT_TEST:
                return (rctType != null ? rctType + "." : "") + "test.api.example";
            case WSConfiguration.ENVIRONMENT_PREPROD:
                return "preprod.api.example";
            case WSConfiguration.ENVIRONMENT_PILOT:
                return "pilot.api.example";
            case WSConfiguration.ENVIRONMENT_PROD:
            default:
                return "api.example";
        }
    }
}
