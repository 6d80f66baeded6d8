/*
 * Dagger Factory that builds an AccessRightManager by pulling a Context and a CachesProvider from
 * their providers on each get() and passing them to WSModule.provideAccessRightManager. The static
 * create method only wraps the three inputs. The static provideAccessRightManager lets callers
 * reach the module method directly with ready values.
 */
package fr.caldetro.android.customerarea.di.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WSModule_ProvideAccessRightManagerFactory implements Factory<AccessRightManager> {
  public final WSModule module;

  public final Provider<Context> contextProvider;

  public final Provider<CachesProvider> cachesProvider;

  public WSModule_ProvideAccessRightManagerFactory(WSModule module,
      Provider<Context> contextProvider, Provider<CachesProvider> cachesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cachesProvider = cachesProvider;
  }

  @Override
  public AccessRightManager get() {
    // Nothing is cached here: every get() resolves both providers again and builds a new manager.
    return provideAccessRightManager(module, contextProvider.get(), cachesProvider.get());
  }

  public static WSModule_ProvideAccessRightManagerFactory create(WSModule module,
      Provider<Context> contextProvider, Provider<CachesProvider> cachesProvider) {
    return new WSModule_ProvideAccessRightManagerFactory(module, contextProvider, cachesProvider);
  }

  public static AccessRightManager provideAccessRightManager(WSModule instance, Context context,
      CachesProvider cachesProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.provideAccessRightManager(context, cachesProvider));
  }
}
