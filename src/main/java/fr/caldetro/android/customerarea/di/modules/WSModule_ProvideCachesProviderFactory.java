/*
 * Dagger Factory for CachesProvider: get() resolves a Context and passes it to
 * WSModule.provideCachesProvider via the static helper, which rejects null.
 */
package fr.caldetro.android.customerarea.di.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WSModule_ProvideCachesProviderFactory implements Factory<CachesProvider> {
  public final WSModule module;

  public final Provider<Context> contextProvider;

  public WSModule_ProvideCachesProviderFactory(WSModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CachesProvider get() {
    // Each call reads the Context provider again and makes a new CachesProvider, since the factory
    // stores no result.
    return provideCachesProvider(module, contextProvider.get());
  }

  public static WSModule_ProvideCachesProviderFactory create(WSModule module,
      Provider<Context> contextProvider) {
    // Only wraps its arguments; nothing is built until get().
    return new WSModule_ProvideCachesProviderFactory(module, contextProvider);
  }

  public static CachesProvider provideCachesProvider(WSModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCachesProvider(context));
  }
}
