/*
 * Adapts AppModule.getMobilePaymentManager to a Dagger Factory. It holds the module and one
 * Provider per dependency; get() resolves all three providers and passes them to the static
 * helper, which forwards them to the module and checks the result for null. The Singleton scope is
 * only recorded as metadata, so each get() here builds a new manager.
 */
package fr.caldetro.android.customerarea.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.managers.MobilePaymentManager;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_GetMobilePaymentManagerFactory implements Factory<MobilePaymentManager> {
  // The module instance whose provider method is invoked; the static helper needs it because
  // getMobilePaymentManager is an instance method.
  public final AppModule module;

  // Providers are stored rather than values, so dependencies are resolved only when get() runs,
  // not when the factory is created.
  public final Provider<AccessRightManager> accessRightManagerProvider;

  public final Provider<CachesProvider> cachesProvider;

  public final Provider<WSRequestManager> wsRequestManagerProvider;

  public AppModule_GetMobilePaymentManagerFactory(AppModule module,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CachesProvider> cachesProvider,
      Provider<WSRequestManager> wsRequestManagerProvider) {
    this.module = module;
    this.accessRightManagerProvider = accessRightManagerProvider;
    this.cachesProvider = cachesProvider;
    this.wsRequestManagerProvider = wsRequestManagerProvider;
  }

  @Override
  public MobilePaymentManager get() {
    // The providers are resolved in the order of the module method's parameters: access rights,
    // caches, then the web-service request manager.
    return getMobilePaymentManager(module, accessRightManagerProvider.get(), cachesProvider.get(), wsRequestManagerProvider.get());
  }

  // Static creation entry; it builds the same object as the constructor with the arguments in the
  // same order.
  public static AppModule_GetMobilePaymentManagerFactory create(AppModule module,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CachesProvider> cachesProvider,
      Provider<WSRequestManager> wsRequestManagerProvider) {
    return new AppModule_GetMobilePaymentManagerFactory(module, accessRightManagerProvider, cachesProvider, wsRequestManagerProvider);
  }

  // Delegates to the module and throws a NullPointerException if it returns null, so callers never
  // receive a null MobilePaymentManager.
  public static MobilePaymentManager getMobilePaymentManager(AppModule instance,
      AccessRightManager accessRightManager, CachesProvider cachesProvider,
      WSRequestManager wsRequestManager) {
    return Preconditions.checkNotNullFromProvides(instance.getMobilePaymentManager(accessRightManager, cachesProvider, wsRequestManager));
  }
}
