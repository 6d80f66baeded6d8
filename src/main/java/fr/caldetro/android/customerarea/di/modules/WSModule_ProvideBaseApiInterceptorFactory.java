/*
 * Dagger Factory for HttpApiInterceptor. get() takes a Context, the UserSession and the
 * WSConfiguration from their providers and hands them to WSModule.provideBaseApiInterceptor, which
 * also loads the API key table before building the interceptor. The static
 * provideBaseApiInterceptor offers the same path to callers that already hold the values.
 */
package fr.caldetro.android.customerarea.di.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.configuration.WSConfiguration;
import fr.caldetro.android.customerarea.core.network.httpinterceptors.HttpApiInterceptor;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WSModule_ProvideBaseApiInterceptorFactory implements Factory<HttpApiInterceptor> {
  public final WSModule module;

  public final Provider<Context> contextProvider;

  // The session the interceptor is built with is read from this provider at get() time, not when
  // the factory is created.
  public final Provider<UserSession> userSessionProvider;

  public final Provider<WSConfiguration> wsConfigurationProvider;

  public WSModule_ProvideBaseApiInterceptorFactory(WSModule module,
      Provider<Context> contextProvider, Provider<UserSession> userSessionProvider,
      Provider<WSConfiguration> wsConfigurationProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userSessionProvider = userSessionProvider;
    this.wsConfigurationProvider = wsConfigurationProvider;
  }

  @Override
  public HttpApiInterceptor get() {
    // Resolves all three providers on each call and builds a new interceptor each time. The
    // factory keeps no instance, so the ApiKeys lookup is repeated per call too.
    return provideBaseApiInterceptor(module, contextProvider.get(), userSessionProvider.get(), wsConfigurationProvider.get());
  }

  public static WSModule_ProvideBaseApiInterceptorFactory create(WSModule module,
      Provider<Context> contextProvider, Provider<UserSession> userSessionProvider,
      Provider<WSConfiguration> wsConfigurationProvider) {
    return new WSModule_ProvideBaseApiInterceptorFactory(module, contextProvider, userSessionProvider, wsConfigurationProvider);
  }

  public static HttpApiInterceptor provideBaseApiInterceptor(WSModule instance, Context context,
      UserSession userSession, WSConfiguration wsConfiguration) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBaseApiInterceptor(context, userSession, wsConfiguration));
  }
}
