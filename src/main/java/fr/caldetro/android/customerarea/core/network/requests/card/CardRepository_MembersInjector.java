/*
 * Sets the two injected fields of an existing CardRepository, its request manager and its caches
 * provider, by direct assignment. injectMembers resolves both providers and hands the values to
 * the static inject methods. CardRepository_Factory also calls those methods on the objects it
 * builds, so both paths fill the fields the same way.
 */
package fr.caldetro.android.customerarea.core.network.requests.card;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CardRepository_MembersInjector implements MembersInjector<CardRepository> {
  public final Provider<WSRequestManager> requestManagerProvider;

  public final Provider<CachesProvider> cachesProvider;

  public CardRepository_MembersInjector(Provider<WSRequestManager> requestManagerProvider,
      Provider<CachesProvider> cachesProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.cachesProvider = cachesProvider;
  }

  public static MembersInjector<CardRepository> create(
      Provider<WSRequestManager> requestManagerProvider,
      Provider<CachesProvider> cachesProvider) {
    return new CardRepository_MembersInjector(requestManagerProvider, cachesProvider);
  }

  // The providers are asked again on every call, so whether repositories share these objects
  // depends on how the providers themselves are scoped.
  @Override
  public void injectMembers(CardRepository instance) {
    injectRequestManager(instance, requestManagerProvider.get());
    injectCachesProvider(instance, cachesProvider.get());
  }

  // Assigns the field directly with no setter, so the field must stay visible to this package; the
  // annotation names the exact field being set.
  @InjectedFieldSignature("fr.caldetro.android.customerarea.core.network.requests.card.CardRepository.requestManager")
  public static void injectRequestManager(CardRepository instance,
      WSRequestManager requestManager) {
    instance.requestManager = requestManager;
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.core.network.requests.card.CardRepository.cachesProvider")
  public static void injectCachesProvider(CardRepository instance, CachesProvider cachesProvider) {
    instance.cachesProvider = cachesProvider;
  }
}
