/*
 * Assembles the WSRequestManager from eight dependencies: a Context, a Retrofit builder, two
 * OkHttpClient builders, the WSConfiguration, a CachesProvider, the WSSessionManager and a
 * CookieManager. The injector creates the factory through create, supplying one provider per
 * dependency. get resolves all of them and passes them through the static provideWSRequestManager
 * to WSModule, which also rejects a null result. The configuration, session manager and client
 * builder inputs match the types supplied by other factories in this package, so this binding sits
 * at the end of that chain.
 */
package fr.caldetro.android.customerarea.di.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.caldetro.android.customerarea.core.network.configuration.WSConfiguration;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;

import java.net.CookieManager;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class WSModule_ProvideWSRequestManagerFactory implements Factory<WSRequestManager> {
  public final WSModule module;

  public final Provider<Context> contextProvider;

  public final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  /**
   * This field has the same type as okHttpClientBuilderProvider, and only its position in the
   * constructor and create parameters keeps the two apart. Swapping the two arguments would still
   * compile but would hand the module the wrong builder.
   */
  public final Provider<OkHttpClient.Builder> apolloOkHttpClientBuilderProvider;

  public final Provider<WSConfiguration> wsConfigurationProvider;

  public final Provider<CachesProvider> cachesProvider;

  public final Provider<WSSessionManager> wsSessionManagerProvider;

  public final Provider<CookieManager> cookieManagerProvider;

  public WSModule_ProvideWSRequestManagerFactory(WSModule module,
      Provider<Context> contextProvider, Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<OkHttpClient.Builder> apolloOkHttpClientBuilderProvider,
      Provider<WSConfiguration> wsConfigurationProvider, Provider<CachesProvider> cachesProvider,
      Provider<WSSessionManager> wsSessionManagerProvider,
      Provider<CookieManager> cookieManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.apolloOkHttpClientBuilderProvider = apolloOkHttpClientBuilderProvider;
    this.wsConfigurationProvider = wsConfigurationProvider;
    this.cachesProvider = cachesProvider;
    this.wsSessionManagerProvider = wsSessionManagerProvider;
    this.cookieManagerProvider = cookieManagerProvider;
  }

  @Override
  public WSRequestManager get() {
    // All eight providers are queried in declaration order on every call, so each get looks up
    // every dependency again before the module method runs; this factory keeps no WSRequestManager
    // of its own.
    return provideWSRequestManager(module, contextProvider.get(), retrofitBuilderProvider.get(), okHttpClientBuilderProvider.get(), apolloOkHttpClientBuilderProvider.get(), wsConfigurationProvider.get(), cachesProvider.get(), wsSessionManagerProvider.get(), cookieManagerProvider.get());
  }

  public static WSModule_ProvideWSRequestManagerFactory create(WSModule module,
      Provider<Context> contextProvider, Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<OkHttpClient.Builder> apolloOkHttpClientBuilderProvider,
      Provider<WSConfiguration> wsConfigurationProvider, Provider<CachesProvider> cachesProvider,
      Provider<WSSessionManager> wsSessionManagerProvider,
      Provider<CookieManager> cookieManagerProvider) {
    // The argument order must match the constructor exactly; the two OkHttpClient.Builder
    // providers are the ones the compiler cannot check.
    return new WSModule_ProvideWSRequestManagerFactory(module, contextProvider, retrofitBuilderProvider, okHttpClientBuilderProvider, apolloOkHttpClientBuilderProvider, wsConfigurationProvider, cachesProvider, wsSessionManagerProvider, cookieManagerProvider);
  }

  public static WSRequestManager provideWSRequestManager(WSModule instance, Context context,
      Retrofit.Builder retrofitBuilder, OkHttpClient.Builder okHttpClientBuilder,
      OkHttpClient.Builder apolloOkHttpClientBuilder, WSConfiguration wsConfiguration,
      CachesProvider cachesProvider, WSSessionManager wsSessionManager,
      CookieManager cookieManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so the
    // manager reaches callers non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideWSRequestManager(context, retrofitBuilder, okHttpClientBuilder, apolloOkHttpClientBuilder, wsConfiguration, cachesProvider, wsSessionManager, cookieManager));
  }
}
