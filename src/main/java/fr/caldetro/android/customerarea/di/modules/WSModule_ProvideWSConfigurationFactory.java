/*
 * Supplies the WSConfiguration by giving a SharedPreferencesProvider to
 * WSModule.provideWSConfiguration. The same WSConfiguration type is an input to the logging
 * interceptor and request manager factories in this package.
 */
package fr.caldetro.android.customerarea.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.network.configuration.WSConfiguration;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WSModule_ProvideWSConfigurationFactory implements Factory<WSConfiguration> {
  public final WSModule module;

  /**
   * Holds the provider of the SharedPreferencesProvider dependency, not a preferences instance; it
   * is resolved only inside get.
   */
  public final Provider<SharedPreferencesProvider> providerProvider;

  public WSModule_ProvideWSConfigurationFactory(WSModule module,
      Provider<SharedPreferencesProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public WSConfiguration get() {
    // Resolves the preferences provider, then calls the module; nothing is cached here, so each
    // get reaches the module method again.
    return provideWSConfiguration(module, providerProvider.get());
  }

  public static WSModule_ProvideWSConfigurationFactory create(WSModule module,
      Provider<SharedPreferencesProvider> providerProvider) {
    return new WSModule_ProvideWSConfigurationFactory(module, providerProvider);
  }

  public static WSConfiguration provideWSConfiguration(WSModule instance,
      SharedPreferencesProvider provider) {
    // A null from the module becomes a NullPointerException instead of a null configuration.
    return Preconditions.checkNotNullFromProvides(instance.provideWSConfiguration(provider));
  }
}
