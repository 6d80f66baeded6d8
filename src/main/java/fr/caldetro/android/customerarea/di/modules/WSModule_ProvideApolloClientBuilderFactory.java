/*
 * Dagger Factory for the OkHttpClient.Builder bound under the apolloOkHttpClientBuilder name.
 * get() resolves five providers: API interceptor, logging interceptor, cookie manager, Chuck
 * interceptor and Apollo header interceptor. It passes their values to
 * WSModule.provideApolloClientBuilder through the static helper, which rejects a null result. The
 * constructor and create only store the module and the providers.
 */
package fr.caldetro.android.customerarea.di.modules;

import com.readystatesoftware.chuck.ChuckInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.caldetro.android.customerarea.core.apollo.ApolloHeaderInterceptor;
import fr.caldetro.android.customerarea.core.network.httpinterceptors.HttpApiInterceptor;

import java.net.CookieManager;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The Named qualifier recorded here is what separates this binding from the okHttpClientBuilder
 * binding that WSModule also provides for OkHttpClient.Builder.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WSModule_ProvideApolloClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  // The module whose provideApolloClientBuilder does all the configuring; the factory adds nothing
  // of its own.
  public final WSModule module;

  public final Provider<HttpApiInterceptor> apiInterceptorProvider;

  public final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public final Provider<CookieManager> cookieManagerProvider;

  public final Provider<ChuckInterceptor> chuckInterceptorProvider;

  public final Provider<ApolloHeaderInterceptor> apolloHeaderInterceptorProvider;

  public WSModule_ProvideApolloClientBuilderFactory(WSModule module,
      Provider<HttpApiInterceptor> apiInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<CookieManager> cookieManagerProvider,
      Provider<ChuckInterceptor> chuckInterceptorProvider,
      Provider<ApolloHeaderInterceptor> apolloHeaderInterceptorProvider) {
    this.module = module;
    this.apiInterceptorProvider = apiInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.chuckInterceptorProvider = chuckInterceptorProvider;
    this.apolloHeaderInterceptorProvider = apolloHeaderInterceptorProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // All five providers are resolved, in parameter order, before the module method runs. A
    // failure in any one of them stops the builder from being made.
    return provideApolloClientBuilder(module, apiInterceptorProvider.get(), loggingInterceptorProvider.get(), cookieManagerProvider.get(), chuckInterceptorProvider.get(), apolloHeaderInterceptorProvider.get());
  }

  public static WSModule_ProvideApolloClientBuilderFactory create(WSModule module,
      Provider<HttpApiInterceptor> apiInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<CookieManager> cookieManagerProvider,
      Provider<ChuckInterceptor> chuckInterceptorProvider,
      Provider<ApolloHeaderInterceptor> apolloHeaderInterceptorProvider) {
    return new WSModule_ProvideApolloClientBuilderFactory(module, apiInterceptorProvider, loggingInterceptorProvider, cookieManagerProvider, chuckInterceptorProvider, apolloHeaderInterceptorProvider);
  }

  public static OkHttpClient.Builder provideApolloClientBuilder(WSModule instance,
      HttpApiInterceptor httpApiInterceptor, HttpLoggingInterceptor httpLoggingInterceptor,
      CookieManager cookieManager, ChuckInterceptor chuckInterceptor,
      ApolloHeaderInterceptor apolloHeaderInterceptor) {
    // A null from the module method becomes a NullPointerException here. Otherwise each call
    // yields a new builder, since no instance is kept.
    return Preconditions.checkNotNullFromProvides(instance.provideApolloClientBuilder(httpApiInterceptor, httpLoggingInterceptor, cookieManager, chuckInterceptor, apolloHeaderInterceptor));
  }
}
