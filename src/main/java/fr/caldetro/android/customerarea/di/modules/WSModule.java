/*
 * Dagger module that wires the networking layer, one instance per singleton component: a shared
 * cookie store, two OkHttp client builders, a Retrofit builder, the interceptors, and the managers
 * built on top of them. Dependencies flow upward. The CookieManager and HttpApiInterceptor feed
 * both client builders. Those builders, the Retrofit builder, the configuration, the caches and
 * the session manager feed WSRequestManager, which in turn feeds the CMS managers. The client and
 * Retrofit builders are handed out unbuilt as mutable singletons, so anything a consumer adds to
 * one stays on it for every later consumer of that binding.
 */
package fr.caldetro.android.customerarea.di.modules;

import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.readystatesoftware.chuck.ChuckInterceptor;

import dagger.Module;
import dagger.Provides;

import fr.caldetro.android.customerarea.core.apollo.ApolloHeaderInterceptor;
import fr.caldetro.android.customerarea.core.common.helper.ParserJacksonHelper;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.CMSManager;
import fr.caldetro.android.customerarea.core.common.managers.ProfileCryptManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.providers.InternalStorageProvider;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.data.milerix.remote.MileRixRemoteDataSourceImpl;
import fr.caldetro.android.customerarea.core.data.milerix.remote.MileRixRemoteDataSourceMock;
import fr.caldetro.android.customerarea.core.network.cache.SessionTimeCache;
import fr.caldetro.android.customerarea.core.network.configuration.WSConfiguration;
import fr.caldetro.android.customerarea.core.network.httpinterceptors.HttpApiInterceptor;
import fr.caldetro.android.customerarea.core.network.httpinterceptors.HttpRedirectionInterceptor;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;
import fr.caldetro.android.customerarea.network.ApiKeys;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;
import retrofit2.mock.NetworkBehavior;

@Module
public class WSModule {

    @Provides
    @Singleton
    public WSConfiguration provideWSConfiguration(SharedPreferencesProvider sharedPreferencesProvider) {
        // The flag passed here is a constant false. The resulting WSConfiguration is read by
        // provideLoggingInterceptor through isHttpLoggingEnabled and by provideWSRequestManager
        // through isMocked.
        final boolean enableHttpLogging = false;
        return new WSConfiguration(sharedPreferencesProvider.getDebugPreferences(), enableHttpLogging);
    }

    @Provides
    @Singleton
    public CachesProvider provideCachesProvider(Context context) {
        return new CachesProvider(context);
    }

    @Provides
    @Singleton
    public InternalStorageProvider provideInternalStorageProvider(Context context) {
        return new InternalStorageProvider(context);
    }

    @Provides
    @Singleton
    public ProfileCryptManager provideProfileCryptManager(Context context) {
        return new ProfileCryptManager(context);
    }

    @Provides
    @Singleton
    public AccessRightManager provideAccessRightManager(Context context, CachesProvider cachesProvider) {
        // AccessRightManager and CMSResourceManager both get their cache from getCMSCache() on the
        // one singleton CachesProvider, rather than from a provider of their own.
        return new AccessRightManager(context, cachesProvider.getCMSCache());
    }

    @Provides
    @Singleton
    public CMSManager provideCMSManager(Context context, WSRequestManager wsRequestManager) {
        // Requesting CMSManager forces WSRequestManager to be created first, and with it both
        // client builders, the Retrofit builder and the cookie manager.
        return new CMSManager(context, wsRequestManager);
    }

    @Provides
    @Singleton
    public CMSResourceManager provideCMSResourceManager(Context context,
                                                        CachesProvider cachesProvider,
                                                        WSRequestManager wsRequestManager) {
        return new CMSResourceManager(context, cachesProvider.getCMSCache(), wsRequestManager);
    }

    @Provides
    @Singleton
    public WSSessionManager provideWSSessionManager(@NonNull CachesProvider cachesProvider) {
        // Each WSSessionManager starts with a SessionTimeCache created right here. With singleton
        // scope, this means one time cache per component.
        SessionTimeCache timeCache = new SessionTimeCache();
        return new WSSessionManager(timeCache, cachesProvider);
    }

    @Provides
    @Singleton
    public @NonNull
    WSRequestManager provideWSRequestManager(@NonNull Context context,
                                             @NonNull Retrofit.Builder retrofitBuilder,
                                             @Named("okHttpClientBuilder") @NonNull OkHttpClient.Builder okHttpClientBuilder,
                                             @Named("apolloOkHttpClientBuilder") @NonNull OkHttpClient.Builder apolloOkHttpClientBuilder,
                                             @NonNull WSConfiguration wsConfiguration,
                                             @NonNull CachesProvider cachesProvider,
                                             @NonNull WSSessionManager wsSessionManager,
                                             @NonNull CookieManager cookieManager) {
        // The remote data source is chosen once, when the manager is built: isMocked() true gives
        // MileRixRemoteDataSourceMock and false gives MileRixRemoteDataSourceImpl. Changing the
        // setting afterwards does not alter the instance passed here.
        return new WSRequestManager(context,
                retrofitBuilder,
                okHttpClientBuilder,
                apolloOkHttpClientBuilder,
                wsConfiguration,
                cachesProvider,
                wsSessionManager,
                cookieManager,
                wsConfiguration.isMocked() ? new MileRixRemoteDataSourceMock() : new MileRixRemoteDataSourceImpl());
    }

    @Provides
    @Singleton
    public HttpLoggingInterceptor provideLoggingInterceptor(WSConfiguration wsConfiguration) {
        // Even at BODY level, each line goes to a logger that discards it, so this interceptor
        // prints nothing by itself.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> {
            // Do nothing here
        });
        // BODY records headers and bodies of requests and responses, while NONE turns logging off
        // entirely.
        loggingInterceptor.level(wsConfiguration.isHttpLoggingEnabled() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        return loggingInterceptor;
    }

    @Provides
    @Singleton
    public ChuckInterceptor provideChuckInterceptor(Context context) {
        // The Chuck interceptor is provided with its notification turned off.
        return new ChuckInterceptor(context).showNotification(false);
    }

    @Provides
    @Singleton
    public HttpApiInterceptor provideBaseApiInterceptor(@NonNull Context context,
                                                        @NonNull UserSession userSession,
                                                        @NonNull WSConfiguration wsConfiguration) {
        // The key table is read once, when the singleton interceptor is created.
        SparseArray<String> apiKeys = ApiKeys.apiKeys();

        return new HttpApiInterceptor(context, userSession, wsConfiguration, apiKeys);
    }

    @Provides
    @Singleton
    public ApolloHeaderInterceptor provideHeaderInterceptor() {
        return new ApolloHeaderInterceptor();
    }

    @Provides
    @Singleton
    public CookieManager provideCookieManager() {
        CookieManager cookieManager = new CookieManager();
        // ACCEPT_ALL accepts cookies from any server, not just the original one. This single
        // manager backs the cookie jars of both client builders, so a cookie received on one
        // client is available to the other.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);

        return cookieManager;
    }

    @Provides
    @Named("okHttpClientBuilder")
    @Singleton
    public OkHttpClient.Builder provideHttpClientBuilder(@NonNull HttpApiInterceptor httpApiInterceptor,
                                                         @NonNull HttpLoggingInterceptor httpLoggingInterceptor,
                                                         @NonNull CookieManager cookieManager,
                                                         @NonNull ChuckInterceptor chuckInterceptor) {
        // One 120-second value is reused for the connect, read and write timeouts.
        long connectTimeout = 120;
        // HttpApiInterceptor is an application interceptor, so it runs once per call before
        // redirects are followed. HttpRedirectionInterceptor is a network interceptor, so it sees
        // every network request, including each redirect hop.
        return new OkHttpClient()
                .newBuilder()
                .cookieJar(new JavaNetCookieJar(cookieManager))
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(connectTimeout, TimeUnit.SECONDS)
                .writeTimeout(connectTimeout, TimeUnit.SECONDS)
                .addInterceptor(httpApiInterceptor)
                .addNetworkInterceptor(new HttpRedirectionInterceptor());
    }

    @Provides
    @Named("apolloOkHttpClientBuilder")
    @Singleton
    public OkHttpClient.Builder provideApolloClientBuilder(@NonNull HttpApiInterceptor httpApiInterceptor,
                                                           @NonNull HttpLoggingInterceptor httpLoggingInterceptor,
                                                           @NonNull CookieManager cookieManager,
                                                           @NonNull ChuckInterceptor chuckInterceptor,
                                                           @NonNull ApolloHeaderInterceptor apolloHeaderInterceptor) {
        // Same cookie jar, timeouts and API interceptor as the okHttpClientBuilder binding, but
        // there is no network-level redirection interceptor, so redirects on this client get only
        // OkHttp's default handling.
        long connectTimeout = 120;
        return new OkHttpClient()
                .newBuilder()
                .cookieJar(new JavaNetCookieJar(cookieManager))
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(connectTimeout, TimeUnit.SECONDS)
                .writeTimeout(connectTimeout, TimeUnit.SECONDS)
                .addInterceptor(httpApiInterceptor);
    }

    @Provides
    @Singleton
    public Retrofit.Builder provideRetrofitBuilder() {
        // No base URL is set here, and Retrofit's build() requires one, so it must be added to
        // this builder before building. JSON conversion goes through the shared
        // ParserJacksonHelper.OBJECT_MAPPER, and calls can be adapted to RxJava2 types.
        return new Retrofit.Builder()
                .addConverterFactory(JacksonConverterFactory.create(ParserJacksonHelper.OBJECT_MAPPER))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }

    @Provides
    @Singleton
    public NetworkBehavior provideNetworkBehavior() {
        // Starts from Retrofit mock defaults. As a singleton, any change to its delay or failure
        // settings is seen by every holder.
        return NetworkBehavior.create();
    }
}
