/*
 * Supplies the HttpLoggingInterceptor for the HTTP stack. A WSConfiguration is resolved from its
 * provider, and WSModule.provideLoggingInterceptor builds the interceptor from it. The result is
 * checked for null before it is returned.
 */
package fr.caldetro.android.customerarea.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.caldetro.android.customerarea.core.network.configuration.WSConfiguration;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WSModule_ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  public final WSModule module;

  public final Provider<WSConfiguration> wsConfigurationProvider;

  public WSModule_ProvideLoggingInterceptorFactory(WSModule module,
      Provider<WSConfiguration> wsConfigurationProvider) {
    this.module = module;
    this.wsConfigurationProvider = wsConfigurationProvider;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // The configuration is looked up from its provider each time, before the module method runs;
    // the factory holds no interceptor between calls.
    return provideLoggingInterceptor(module, wsConfigurationProvider.get());
  }

  public static WSModule_ProvideLoggingInterceptorFactory create(WSModule module,
      Provider<WSConfiguration> wsConfigurationProvider) {
    return new WSModule_ProvideLoggingInterceptorFactory(module, wsConfigurationProvider);
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor(WSModule instance,
      WSConfiguration wsConfiguration) {
    // Throws a NullPointerException through checkNotNullFromProvides if the module hands back
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideLoggingInterceptor(wsConfiguration));
  }
}
