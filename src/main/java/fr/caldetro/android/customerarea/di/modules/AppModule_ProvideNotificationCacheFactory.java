/*
 * Supplies NotificationCache instances by asking AppModule to build one from a CachesProvider.
 * get() pulls a CachesProvider from providerProvider and forwards it, with the module, to the
 * static helper. That helper calls the module method and throws instead of returning null. Nothing
 * is cached here, so every get() reaches the module again.
 */
package fr.caldetro.android.customerarea.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.caldetro.android.customerarea.core.network.cache.notifications.NotificationCache;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded as metadata; this class keeps no instance of its own.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideNotificationCacheFactory implements Factory<NotificationCache> {
  public final AppModule module;

  public final Provider<CachesProvider> providerProvider;

  public AppModule_ProvideNotificationCacheFactory(AppModule module,
      Provider<CachesProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public NotificationCache get() {
    return provideNotificationCache(module, providerProvider.get());
  }

  public static AppModule_ProvideNotificationCacheFactory create(AppModule module,
      Provider<CachesProvider> providerProvider) {
    return new AppModule_ProvideNotificationCacheFactory(module, providerProvider);
  }

  // Static, so a caller that already holds a CachesProvider can build the cache without a factory
  // object; a null from the module throws here too.
  public static NotificationCache provideNotificationCache(AppModule instance,
      CachesProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationCache(provider));
  }
}
