/*
 * Adapts AppModule.provideCloudCardManager to a Dagger Factory. get() resolves the Context and
 * WSConfiguration and passes them to the module, which returns the mock manager when either mock
 * flag is set and otherwise builds a logged manager from the Crashlytics and Analytics instances.
 * The static helper rejects a null result, and each get() here builds a fresh manager because the
 * Singleton scope is only recorded as metadata.
 */
package fr.caldetro.android.customerarea.di.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.caldetro.android.customerarea.cloudcard.CloudCardManager;
import fr.caldetro.android.customerarea.core.network.configuration.WSConfiguration;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideCloudCardManagerFactory implements Factory<CloudCardManager> {
  public final AppModule module;

  // On the real path the Context is used only to obtain the FirebaseAnalytics instance.
  public final Provider<Context> contextProvider;

  public final Provider<WSConfiguration> configurationProvider;

  public AppModule_ProvideCloudCardManagerFactory(AppModule module,
      Provider<Context> contextProvider, Provider<WSConfiguration> configurationProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public CloudCardManager get() {
    // The configuration is resolved on every call, so the mock decision is taken at each get()
    // from whatever WSConfiguration the provider supplies.
    return provideCloudCardManager(module, contextProvider.get(), configurationProvider.get());
  }

  public static AppModule_ProvideCloudCardManagerFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<WSConfiguration> configurationProvider) {
    return new AppModule_ProvideCloudCardManagerFactory(module, contextProvider, configurationProvider);
  }

  // Throws a NullPointerException if the module returns null.
  public static CloudCardManager provideCloudCardManager(AppModule instance, Context context,
      WSConfiguration configuration) {
    return Preconditions.checkNotNullFromProvides(instance.provideCloudCardManager(context, configuration));
  }
}
