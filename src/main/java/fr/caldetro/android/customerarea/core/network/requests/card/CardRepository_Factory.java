/*
 * Builds CardRepository objects for Dagger. Each get() creates a fresh instance through the
 * no-argument constructor, then sets its request manager and caches provider through
 * CardRepository_MembersInjector, taking one value from each provider per call.
 */
package fr.caldetro.android.customerarea.core.network.requests.card;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CardRepository_Factory implements Factory<CardRepository> {
  public final Provider<WSRequestManager> requestManagerProvider;

  public final Provider<CachesProvider> cachesProvider;

  public CardRepository_Factory(Provider<WSRequestManager> requestManagerProvider,
      Provider<CachesProvider> cachesProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.cachesProvider = cachesProvider;
  }

  @Override
  public CardRepository get() {
    // newInstance leaves both fields unset, so the two inject calls must run before the instance
    // is returned.
    CardRepository instance = newInstance();
    CardRepository_MembersInjector.injectRequestManager(instance, requestManagerProvider.get());
    CardRepository_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
    return instance;
  }

  // Only stores the providers; nothing is resolved from them until get() is called.
  public static CardRepository_Factory create(
      Provider<WSRequestManager> requestManagerProvider,
      Provider<CachesProvider> cachesProvider) {
    return new CardRepository_Factory(requestManagerProvider, cachesProvider);
  }

  public static CardRepository newInstance() {
    return new CardRepository();
  }
}
