/*
 * Builds BanksManualSynchroManager from three dependencies, an Android Context, a WSRequestManager
 * and a CachesProvider, all routed through AppModule.provideSynchroManager. The constructor only
 * keeps the module and the three providers. get() resolves each provider in declaration order and
 * passes the values to the static helper, which calls the module and throws when the module yields
 * null. Because no result is stored, each get() asks the module for a new manager.
 */
package fr.caldetro.android.customerarea.di.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.managers.BanksManualSynchroManager;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideSynchroManagerFactory implements Factory<BanksManualSynchroManager> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public final Provider<WSRequestManager> wsRequestManagerProvider;

  // Unlike the other two providers, this field name lacks the Provider suffix, but it still holds
  // a Provider and not a CachesProvider instance.
  public final Provider<CachesProvider> cachesProvider;

  public AppModule_ProvideSynchroManagerFactory(AppModule module,
      Provider<Context> contextProvider, Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<CachesProvider> cachesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.wsRequestManagerProvider = wsRequestManagerProvider;
    this.cachesProvider = cachesProvider;
  }

  @Override
  public BanksManualSynchroManager get() {
    // Resolution runs Context, then WSRequestManager, then CachesProvider; a failure in one stops
    // the later ones and the module call.
    return provideSynchroManager(module, contextProvider.get(), wsRequestManagerProvider.get(), cachesProvider.get());
  }

  public static AppModule_ProvideSynchroManagerFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<CachesProvider> cachesProvider) {
    return new AppModule_ProvideSynchroManagerFactory(module, contextProvider, wsRequestManagerProvider, cachesProvider);
  }

  public static BanksManualSynchroManager provideSynchroManager(AppModule instance, Context context,
      WSRequestManager wsRequestManager, CachesProvider cachesProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideSynchroManager(context, wsRequestManager, cachesProvider));
  }
}
