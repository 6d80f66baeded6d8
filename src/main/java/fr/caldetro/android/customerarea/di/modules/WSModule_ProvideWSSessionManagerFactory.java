/*
 * Supplies the WSSessionManager by giving a CachesProvider to WSModule.provideWSSessionManager.
 * The same CachesProvider type is also an input to the request manager factory in this package.
 */
package fr.caldetro.android.customerarea.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WSModule_ProvideWSSessionManagerFactory implements Factory<WSSessionManager> {
  public final WSModule module;

  public final Provider<CachesProvider> cachesProvider;

  public WSModule_ProvideWSSessionManagerFactory(WSModule module,
      Provider<CachesProvider> cachesProvider) {
    this.module = module;
    this.cachesProvider = cachesProvider;
  }

  @Override
  public WSSessionManager get() {
    // The CachesProvider is resolved on each call and the module method runs again; no session
    // manager is held here.
    return provideWSSessionManager(module, cachesProvider.get());
  }

  public static WSModule_ProvideWSSessionManagerFactory create(WSModule module,
      Provider<CachesProvider> cachesProvider) {
    return new WSModule_ProvideWSSessionManagerFactory(module, cachesProvider);
  }

  public static WSSessionManager provideWSSessionManager(WSModule instance,
      CachesProvider cachesProvider) {
    // A null session manager from the module is turned into a NullPointerException rather than
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideWSSessionManager(cachesProvider));
  }
}
