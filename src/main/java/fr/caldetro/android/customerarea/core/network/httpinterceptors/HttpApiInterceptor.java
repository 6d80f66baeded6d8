/*
 * An OkHttp interceptor that rewrites every outgoing request before passing it down the chain. A
 * request aimed at the market placeholder host gets its host swapped for one that
 * ApiBaseUrlProvider builds from the current market choice and the environment type. Requests to
 * any other host keep their URL. Every request then gets device and app headers, plus an x-api-key
 * for the environment type when one is configured.
 */
package fr.caldetro.android.customerarea.core.network.httpinterceptors;

import android.content.Context;
import android.os.Build;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.common.models.enums.MarketTypeEnum;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.core.network.configuration.WSConfiguration;
import fr.caldetro.android.customerarea.core.network.providers.ApiBaseUrlProvider;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpApiInterceptor implements Interceptor
{
    public static final String TAG = "HttpApiInterceptor";

    /**
     * <div class='contract'>
     * <p>raison: L'objet permettant de récupérer/d'enregistrer les informations de session courante.</p>
     * </div>
     */
    public final UserSession userSession;

    /**
     * <div class='contract'>
     * <p>raison: Gére la configuration liée au service web.</p>
     * </div>
     */
    public final WSConfiguration wsConfiguration;

    /**
     * <div class='contract'>
     * <p>raison: Gére les api keys à ajouter (en fonction de l'environnement d'appel).</p>
     * </div>
     */
    @NonNull
    public final SparseArray<String> apiKeys;

    /**
     * <div class='contract'>
     * <p>raison: l'url de base de l'api new marché.</p>
     * </div>
     */
    public final HttpUrl baseApiMarketUrl;

    /**
     * <div class='contract'>
     * <p>raison: le nom de l'application, utilisée pour les headers.</p>
     * </div>
     */
    public final String appName;

    public HttpApiInterceptor(Context context, UserSession userSession, WSConfiguration wsConfiguration, @NonNull SparseArray<String> apiKeys)
    {
        this.userSession = userSession;
        this.wsConfiguration = wsConfiguration;
        // Only the host of this URL is ever read, and only to decide which requests get their host
        // rewritten.
        baseApiMarketUrl = HttpUrl.parse("https://market.api.example");
        // The application's label becomes the first part of the User-Agent string.
        appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        this.apiKeys = apiKeys;
    }

    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException
    {
        Request request = chain.request();

        // A null result means the URL is kept: either the host did not match or building the new
        // host failed.
        HttpUrl newUrl = buildApiNewUrl(request);
        if (newUrl != null)
        {
            request = request.newBuilder().url(newUrl).build();
        }

        // Headers are built from the possibly rewritten request, starting from its existing
        // headers.
        Headers headers = buildApiHeaders(request);
        Request.Builder builder = request.newBuilder();

        // headers() replaces the whole header set, but nothing is lost because the built set
        // already contains the original headers.
        Request newRequest = builder.headers(headers).build();

        return chain.proceed(newRequest);
    }

    public final HttpUrl buildApiNewUrl(Request request)
    {
        try
        {
            //Modify base API URL
            if (baseApiMarketUrl.host().equals(request.url().host()))
            {
                // This runs for each request, so a market or environment change in the session
                // applies from the next call. Only the host is swapped: scheme, port, path and
                // query stay as they were.
                HttpUrl newApiBaseUrl = HttpUrl.parse(ApiBaseUrlProvider.buildBaseApiBaseUrl(getMarketChoice(),
                                                                                             wsConfiguration.getEnvironmentType()));

                return request.url().newBuilder().host(newApiBaseUrl.host()).build();
            }
        }
        catch (Exception e)
        {
            // Any exception here, for example host() on a null parse result, is logged and leads
            // to a null return, so the request goes out with its original URL.
            GlobalLogger.log(e);
        }

        return null;
    }

    public final Headers buildApiHeaders(Request request)
    {
        Headers.Builder builder = request.headers().newBuilder();

        //User-Agent
        String userAgent = String.format(Locale.FRANCE, "%s/%s (Android %s; %s; %s; %s)", appName, "5.14.2",
                Build.VERSION.RELEASE, Build.MODEL, Build.BRAND, Build.DEVICE);
        // add() appends rather than replaces, so a header the request already carries keeps its
        // old value alongside the new one.
        builder.add("os", "ANDROID") //$NON-NLS-1$
               .add("osVersion", Build.VERSION.RELEASE) //$NON-NLS-1$
               .add("applicationVersion", "5.14.2") //$NON-NLS-1$
               .add("User-Agent", userAgent); //$NON-NLS-1$

        //Ajout des apiKeys
        int environmentType = wsConfiguration.getEnvironmentType();
        // SparseArray.get returns null when no key is configured for this environment type, and
        // then no x-api-key header is sent.
        String apiKey = apiKeys.get(environmentType);
        if (apiKey != null)
        {
            builder.add("x-api-key", apiKey); //$NON-NLS-1$
        }

        return builder.build();
    }

    public final MarketTypeEnum getMarketChoice()
    {
        Profile currentProfile = userSession != null ? userSession.getCurrentProfile() : null;

        if (currentProfile != null)
        {
            return currentProfile.getMarketChoice();
        }
        else if (userSession != null)
        {
            // The fallback order is current profile, then disconnected market, then CLI. For
            // example, a session with no profile and a null disconnected market resolves to CLI.
            return userSession.getDisconnectedMarket() != null ? userSession.getDisconnectedMarket() : MarketTypeEnum.CLI;
        }
        else
        {
            //Pas de session : marché par défaut
            return MarketTypeEnum.CLI;
        }
    }

}
