/*
 * Adapts AppModule.provideFingerprintManager to a Dagger Factory. It holds the module and five
 * Providers; get() resolves them and passes them to the static helper, which calls the module and
 * rejects a null result. The module then keeps only the CMS cache from CachesProvider when it
 * builds the manager. This FingerprintManager is itself a dependency of the UserSession binding,
 * so failures here also block session creation. The Singleton scope is recorded only as metadata.
 */
package fr.caldetro.android.customerarea.di.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.SecurityScanManager;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.fingerprint.managers.FingerprintManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideFingerprintManagerFactory implements Factory<FingerprintManager> {
  public final AppModule module;

  // Each Provider matches one parameter of the module method and is resolved only inside get().
  public final Provider<Context> contextProvider;

  // The whole CachesProvider is injected, although the module passes on only its CMS cache.
  public final Provider<CachesProvider> cachesProvider;

  // The SecurityScanManager comes from its own singleton binding, which in turn needs the Context
  // and AccessRightManager.
  public final Provider<SecurityScanManager> scanManagerProvider;

  public final Provider<AccessRightManager> accessRightManagerProvider;

  public final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public AppModule_ProvideFingerprintManagerFactory(AppModule module,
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
  public FingerprintManager get() {
    // Resolution order follows the module signature: context, caches, scan manager, access rights,
    // preferences.
    return provideFingerprintManager(module, contextProvider.get(), cachesProvider.get(), scanManagerProvider.get(), accessRightManagerProvider.get(), sharedPreferencesProvider.get());
  }

  // Static creation entry, equivalent to the constructor with the same argument order.
  public static AppModule_ProvideFingerprintManagerFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<CachesProvider> cachesProvider,
      Provider<SecurityScanManager> scanManagerProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new AppModule_ProvideFingerprintManagerFactory(module, contextProvider, cachesProvider, scanManagerProvider, accessRightManagerProvider, sharedPreferencesProvider);
  }

  // Throws a NullPointerException when the module returns null; otherwise it returns the new
  // FingerprintManager as built.
  public static FingerprintManager provideFingerprintManager(AppModule instance, Context appContext,
      CachesProvider cachesProvider, SecurityScanManager securityScanManager,
      AccessRightManager accessRightManager,
      SharedPreferencesProvider sharedPreferencesProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideFingerprintManager(appContext, cachesProvider, securityScanManager, accessRightManager, sharedPreferencesProvider));
  }
}
