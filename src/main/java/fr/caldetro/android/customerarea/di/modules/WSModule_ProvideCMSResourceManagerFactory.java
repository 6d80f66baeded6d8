/*
 * Dagger Factory for CMSResourceManager. On each get() it resolves a Context, the CachesProvider
 * and the WSRequestManager, then hands them to WSModule.provideCMSResourceManager, which takes the
 * CMS cache from the CachesProvider before constructing the manager.
 */
package fr.caldetro.android.customerarea.di.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WSModule_ProvideCMSResourceManagerFactory implements Factory<CMSResourceManager> {
  public final WSModule module;

  public final Provider<Context> contextProvider;

  // Although the field is named cachesProvider, it holds a Provider; calling get() on it yields
  // the CachesProvider itself.
  public final Provider<CachesProvider> cachesProvider;

  public final Provider<WSRequestManager> wsRequestManagerProvider;

  public WSModule_ProvideCMSResourceManagerFactory(WSModule module,
      Provider<Context> contextProvider, Provider<CachesProvider> cachesProvider,
      Provider<WSRequestManager> wsRequestManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cachesProvider = cachesProvider;
    this.wsRequestManagerProvider = wsRequestManagerProvider;
  }

  @Override
  public CMSResourceManager get() {
    // The three providers are read in order on every call and nothing is kept, so each call builds
    // a new manager.
    return provideCMSResourceManager(module, contextProvider.get(), cachesProvider.get(), wsRequestManagerProvider.get());
  }

  // create only stores the arguments; no dependency is resolved until get().
  public static WSModule_ProvideCMSResourceManagerFactory create(WSModule module,
      Provider<Context> contextProvider, Provider<CachesProvider> cachesProvider,
      Provider<WSRequestManager> wsRequestManagerProvider) {
    return new WSModule_ProvideCMSResourceManagerFactory(module, contextProvider, cachesProvider, wsRequestManagerProvider);
  }

  public static CMSResourceManager provideCMSResourceManager(WSModule instance, Context context,
      CachesProvider cachesProvider, WSRequestManager wsRequestManager) {
    // A null from the module method fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCMSResourceManager(context, cachesProvider, wsRequestManager));
  }
}
