/*
 * Adapts AppModule.provideCloudCardKeyStore to a Dagger Factory producing a CloudCardProvider.
 * get() resolves both the Context and the WSConfiguration and passes them to the module, where the
 * configuration flags choose between the mock and the real implementation. The result is checked
 * for null before it is returned. The Singleton scope is only metadata, so each get() here makes
 * that choice and builds a new instance again.
 */
package fr.caldetro.android.customerarea.di.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.caldetro.android.customerarea.cloudcard.CloudCardProvider;
import fr.caldetro.android.customerarea.core.network.configuration.WSConfiguration;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideCloudCardKeyStoreFactory implements Factory<CloudCardProvider> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  // The configuration is needed for every call, even when the mock is chosen and the Context is
  // ignored.
  public final Provider<WSConfiguration> configurationProvider;

  public AppModule_ProvideCloudCardKeyStoreFactory(AppModule module,
      Provider<Context> contextProvider, Provider<WSConfiguration> configurationProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public CloudCardProvider get() {
    // Both providers are resolved before the module decides which implementation to build, so the
    // Context is fetched even on the mock path.
    return provideCloudCardKeyStore(module, contextProvider.get(), configurationProvider.get());
  }

  public static AppModule_ProvideCloudCardKeyStoreFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<WSConfiguration> configurationProvider) {
    return new AppModule_ProvideCloudCardKeyStoreFactory(module, contextProvider, configurationProvider);
  }

  // Throws a NullPointerException if the module yields null; both branches of the module construct
  // a new object.
  public static CloudCardProvider provideCloudCardKeyStore(AppModule instance, Context context,
      WSConfiguration configuration) {
    return Preconditions.checkNotNullFromProvides(instance.provideCloudCardKeyStore(context, configuration));
  }
}
