/*
 * Dagger Factory for ApolloHeaderInterceptor with no dependencies: get() calls
 * WSModule.provideHeaderInterceptor through the static helper.
 */
package fr.caldetro.android.customerarea.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.caldetro.android.customerarea.core.apollo.ApolloHeaderInterceptor;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WSModule_ProvideHeaderInterceptorFactory implements Factory<ApolloHeaderInterceptor> {
  public final WSModule module;

  public WSModule_ProvideHeaderInterceptorFactory(WSModule module) {
    this.module = module;
  }

  @Override
  public ApolloHeaderInterceptor get() {
    // Every call yields a new interceptor, because the factory keeps nothing between calls.
    return provideHeaderInterceptor(module);
  }

  public static WSModule_ProvideHeaderInterceptorFactory create(WSModule module) {
    return new WSModule_ProvideHeaderInterceptorFactory(module);
  }

  public static ApolloHeaderInterceptor provideHeaderInterceptor(WSModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideHeaderInterceptor());
  }
}
