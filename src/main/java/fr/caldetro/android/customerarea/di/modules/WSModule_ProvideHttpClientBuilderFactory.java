/*
 * Supplies an OkHttpClient.Builder by pulling an API interceptor, a logging interceptor, a cookie
 * manager and a ChuckInterceptor from their providers and handing them to
 * WSModule.provideHttpClientBuilder. The injector builds the factory through create, then calls
 * get for each builder it needs. The static provideHttpClientBuilder is the shared path that makes
 * the module call and checks the result for null.
 */
package fr.caldetro.android.customerarea.di.modules;

import com.readystatesoftware.chuck.ChuckInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.caldetro.android.customerarea.core.network.httpinterceptors.HttpApiInterceptor;

import java.net.CookieManager;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Singleton scope and the Named qualifier are recorded here as metadata only; the factory itself
 * keeps no builder, so each get call reaches the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class WSModule_ProvideHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  public final WSModule module;

  public final Provider<HttpApiInterceptor> apiInterceptorProvider;

  public final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public final Provider<CookieManager> cookieManagerProvider;

  public final Provider<ChuckInterceptor> chuckInterceptorProvider;

  public WSModule_ProvideHttpClientBuilderFactory(WSModule module,
      Provider<HttpApiInterceptor> apiInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<CookieManager> cookieManagerProvider,
      Provider<ChuckInterceptor> chuckInterceptorProvider) {
    this.module = module;
    this.apiInterceptorProvider = apiInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.chuckInterceptorProvider = chuckInterceptorProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // Java evaluates arguments left to right, so the four dependencies are resolved in parameter
    // order before the module runs; if any provider fails, the module method is never called.
    return provideHttpClientBuilder(module, apiInterceptorProvider.get(), loggingInterceptorProvider.get(), cookieManagerProvider.get(), chuckInterceptorProvider.get());
  }

  public static WSModule_ProvideHttpClientBuilderFactory create(WSModule module,
      Provider<HttpApiInterceptor> apiInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<CookieManager> cookieManagerProvider,
      Provider<ChuckInterceptor> chuckInterceptorProvider) {
    return new WSModule_ProvideHttpClientBuilderFactory(module, apiInterceptorProvider, loggingInterceptorProvider, cookieManagerProvider, chuckInterceptorProvider);
  }

  public static OkHttpClient.Builder provideHttpClientBuilder(WSModule instance,
      HttpApiInterceptor apiInterceptor, HttpLoggingInterceptor loggingInterceptor,
      CookieManager cookieManager, ChuckInterceptor chuckInterceptor) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null builder from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClientBuilder(apiInterceptor, loggingInterceptor, cookieManager, chuckInterceptor));
  }
}
