/*
 * Builds and holds two NetworkClient wrappers, one for CCMID calls and one for IDP calls. Each is
 * made from two OkHttp clients: one using the default trust manager and one using the trust
 * manager from getPublicKeysTrustManager. All four share the base configuration from the
 * no-argument createClientBuilder: a persistent cookie jar, a status-logging interceptor and
 * timeouts read from resources. A process-wide instance is offered through getInstance, though the
 * public constructor allows others. Clients are built eagerly in the constructor, so TLS setup or
 * resource errors surface there.
 */
package morpho.ccmid.android.sdk.network;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import morpho.ccmid.android.sdk.network.cookies.PersistentCookieJar;
import morpho.ccmid.android.sdk.network.cookies.cache.SetCookieCache;
import morpho.ccmid.android.sdk.network.cookies.persistence.SharedPrefsCookiePersistor;
import morpho.ccmid.android.sdk.network.modules.GenericNetworkModule;
import morpho.ccmid.android.sdk.network.ssl.SSLSocketFactoryHelper;
import morpho.ccmid.android.sdk.util.AppSettingsResources;
import morpho.ccmid.android.sdk.util.LogUtil;
import morpho.cloudcard.sdk.R;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Class that holds the synchronous HTTP clients for the CCMID and IDP calls.
 */
public class NetworkEngine {
    private static final String TAG = NetworkEngine.class.getSimpleName();
    protected ArrayList<GenericNetworkModule> modules = new ArrayList<GenericNetworkModule>();
    protected Context context;
    protected NetworkClient syncHttpClientCcmid;
    protected NetworkClient syncHttpClientIdp;
    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly built engine.
     */
    protected static volatile NetworkEngine instance = null;

    public enum Client {
        IDP, Cloudcard
    }

    /**
     * Guards creation of the shared instance.
     */
    private static final Object lock = new Object();

    public NetworkEngine(Context context) {
        this.context = context.getApplicationContext();
        initNetworkClient();
    }

    /**
     * The factory is built around the chosen trust manager, and both are handed to OkHttp together
     * so they match. Any failure here is rethrown unchecked and aborts construction of the engine.
     */
    private OkHttpClient.Builder createClientBuilder(boolean publicKeysOnly) {
        SSLSocketFactoryHelper sslSocketFactoryHelper = getSSLSocketFactoryHelper();
        X509TrustManager trustManager;
        SSLSocketFactory sslSocketFactory;
        try {
            if (publicKeysOnly) {
                trustManager = sslSocketFactoryHelper.getPublicKeysTrustManager();
            } else {
                trustManager = sslSocketFactoryHelper.getDefaultTrustManager();
            }
            sslSocketFactory = sslSocketFactoryHelper.createSslSocketFactory(trustManager);
        } catch (Exception exception) {
            LogUtil.log(Log.ERROR, TAG, "Could not create sslSocketFactory or trustManager",
                    exception);
            throw new RuntimeException(exception);
        }
        return createClientBuilder().sslSocketFactory(sslSocketFactory, trustManager);
    }

    /**
     * The context is used only by the call that creates the instance; later calls return the
     * existing engine and ignore their argument. The second null check inside the lock stops two
     * threads that both saw null from creating two engines.
     */
    public static NetworkEngine getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null)
                    instance = new NetworkEngine(context);
            }
        }
        return instance;
    }

    private CookieJar newCCMIDDefaultCookieJar() {
        // A new jar instance is created for each OkHttp client; each jar is backed by
        // SharedPreferences through the engine's context.
        return new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context));
    }

    private Interceptor newCCMIDInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                // The response body is not read here, so it stays available to the caller, and the
                // rebuilt response carries the same data.
                Response response = chain.proceed(original);
                Response.Builder builder = response.newBuilder();
                int statusCode = response.code();
                Log.v(TAG, "Status code: " + statusCode);
                // Every status is logged at verbose level, but only a 200 response is logged in
                // full at debug level.
                if (statusCode == 200) {
                    LogUtil.log(Log.DEBUG, TAG, response.toString(), null);
                }
                return builder.build();
            }
        };
    }

    /**
     * Cancel all OkHTTP's call requests.
     */
    public void cancelAllRequest() {
        LogUtil.log(Log.DEBUG, TAG, "canceling all network request", null);
        // Relies on both clients having been built, which the constructor does through
        // initNetworkClient.
        syncHttpClientCcmid.cancelAll();
        syncHttpClientIdp.cancelAll();
    }

    /**
     * Create SSLSocketFactoryHelper.
     *
     * @return SSLSocketFactoryHelper instance.
     */
    public SSLSocketFactoryHelper getSSLSocketFactoryHelper() {
        return new SSLSocketFactoryHelper(context);
    }

    /**
     * Get NetworkClient - built on top of OkHttp API.
     *
     * @return the client for CCMID calls
     */
    public NetworkClient getSyncHttpClientCcmid() {
        return syncHttpClientCcmid;
    }

    /**
     * Get NetworkClient - built on top of OkHttp API for IDP Call.
     *
     * @return the client for IDP calls
     */
    public NetworkClient getSyncHttpClientIdp() {
        return syncHttpClientIdp;
    }


    /**
     * Initialize the two clients, one for CCMID calls and one for IDP calls.
     */
    public void initNetworkClient() {
        // Four OkHttp clients are built in total, each with its own builder, cookie jar and
        // interceptor. The default-trust client is passed first and the public-keys client second.
        // Calling this again replaces both fields with freshly built clients.
        syncHttpClientCcmid = new NetworkClient(createClientBuilder(false).build(), createClientBuilder(true).build());

        syncHttpClientIdp = new NetworkClient(createClientBuilder(false).build(), createClientBuilder(true).build());
    }

    @Deprecated
    public void setSSLFactory(Client client, SSLSocketFactory newFactory) {
        // Only logs an error; the factory argument is not applied.
        LogUtil.log(Log.ERROR, TAG, "'setSSLFactory' Not implemented yet",
                new UnsupportedOperationException("Not implemented yet"));
    }

    @Deprecated
    public void setTimeOut(int milliseconds) {
        // Only logs a warning; timeouts now come from the resources read in createClientBuilder.
        LogUtil.log(Log.WARN, TAG, "'setTimeOut' No longer available. Define int resources " +
                "NETWORK_TIMEOUT_CONNECT_SEC, NETWORK_TIMEOUT_READ_SEC, and/or " +
                "NETWORK_TIMEOUT_WRITE_SEC, instead", new UnsupportedOperationException("No longer " +
                "available. Define int resources NETWORK_TIMEOUT_CONNEC_SEC, NETWORK_TIMEOUT_READ_SEC, " +
                "and/or NETWORK_TIMEOUT_WRITE_SEC, instead"));
    }

    /**
     * Creates a default OkHttp client for the Authenticator, properly configured
     *
     * @return An instance of {@link OkHttpClient.Builder}
     */
    private OkHttpClient.Builder createClientBuilder() {
        // Library defaults, in seconds, used whenever the app does not define an override.
        int connectTimeoutSeconds = context.getResources().getInteger(R.integer.NETWORK_TIMEOUT_CONNECT_SEC_DEFAULT);
        int readTimeoutSeconds = context.getResources().getInteger(R.integer.NETWORK_TIMEOUT_READ_SEC_DEFAULT);
        int writeTimeoutSeconds = context.getResources().getInteger(R.integer.NETWORK_TIMEOUT_WRITE_SEC_DEFAULT);

        try {
            // Each timeout is overridden on its own, and a missing resource keeps its default.
            // Example: if only NETWORK_TIMEOUT_READ_SEC is defined as 60, reads wait up to 60
            // seconds while connect and write keep the defaults.
            connectTimeoutSeconds = AppSettingsResources.getInteger(context, "NETWORK_TIMEOUT_CONNECT_SEC");
        } catch (Resources.NotFoundException ignored) {
        }
        try {
            readTimeoutSeconds = AppSettingsResources.getInteger(context, "NETWORK_TIMEOUT_READ_SEC");
        } catch (Resources.NotFoundException ignored) {
        }
        try {
            writeTimeoutSeconds = AppSettingsResources.getInteger(context, "NETWORK_TIMEOUT_WRITE_SEC");
        } catch (Resources.NotFoundException ignored) {
        }

        // Every call returns a new builder, so the SSL settings added by the caller apply only to
        // that one client.
        return new OkHttpClient.Builder()
                .cookieJar(newCCMIDDefaultCookieJar())
                .addInterceptor(newCCMIDInterceptor())
                .connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(readTimeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(writeTimeoutSeconds, TimeUnit.SECONDS);
    }
}
