/*
 * Dagger factory that supplies a FingerprintAuthenticationManager by calling AppModule's provider
 * method. Each get() draws a value from every dependency Provider and passes them to
 * provideFingerprintAuthenticationManager. The factory keeps no instance of its own, so any
 * scoping comes from whatever wraps it. The static create, provideInstance and proxy methods let
 * generated components build the factory or run the same creation path without one.
 */
package fr.caldetro.android.customerarea.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.SecurityScanManager;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.fingerprint.managers.FingerprintAuthenticationManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;

import javax.inject.Provider;

public final class AppModule_ProvideFingerprintAuthenticationManagerFactory implements Factory<FingerprintAuthenticationManager> {
  /**
   * The module whose provideFingerprintAuthenticationManager method performs the actual
   * construction.
   */
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CachesProvider> cachesProvider;

  private final Provider<SecurityScanManager> scanManagerProvider;

  private final Provider<AccessRightManager> accessRightManagerProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public AppModule_ProvideFingerprintAuthenticationManagerFactory(AppModule module,
      Provider<Context> contextProvider, Provider<CachesProvider> cachesProvider,
      Provider<SecurityScanManager> scanManagerProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cachesProvider = cachesProvider;
    this.scanManagerProvider = scanManagerProvider;
    this.accessRightManagerProvider = accessRightManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public FingerprintAuthenticationManager get() {
    // Routes through the static path so instance and static callers share a single creation
    // sequence.
    return provideInstance(module, contextProvider, cachesProvider, scanManagerProvider,
        accessRightManagerProvider, sharedPreferencesProvider);
  }

  public static FingerprintAuthenticationManager provideInstance(AppModule module,
      Provider<Context> contextProvider, Provider<CachesProvider> cachesProvider,
      Provider<SecurityScanManager> scanManagerProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    // Dependencies are resolved in parameter order immediately before the module call; if one
    // Provider throws, creation stops there.
    return proxyProvideFingerprintAuthenticationManager(module, contextProvider.get(), cachesProvider.get(), scanManagerProvider.get(), accessRightManagerProvider.get(), sharedPreferencesProvider.get());
  }

  public static AppModule_ProvideFingerprintAuthenticationManagerFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<CachesProvider> cachesProvider,
      Provider<SecurityScanManager> scanManagerProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    // Only stores the providers; none is resolved until get() is called.
    return new AppModule_ProvideFingerprintAuthenticationManagerFactory(module, contextProvider, cachesProvider, scanManagerProvider, accessRightManagerProvider, sharedPreferencesProvider);
  }

  public static FingerprintAuthenticationManager proxyProvideFingerprintAuthenticationManager(
      AppModule instance, Context context, CachesProvider cachesProvider,
      SecurityScanManager scanManager, AccessRightManager accessRightManager,
      SharedPreferencesProvider sharedPreferencesProvider) {
    // A null from the module method becomes a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(instance.provideFingerprintAuthenticationManager(context, cachesProvider, scanManager, accessRightManager, sharedPreferencesProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
