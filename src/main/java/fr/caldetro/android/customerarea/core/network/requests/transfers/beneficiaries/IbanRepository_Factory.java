/*
 * Builds IbanRepository instances for Dagger: get() creates an empty repository with the
 * no-argument constructor, then sets its request manager and caches provider through the static
 * setters of IbanRepository_MembersInjector. Each call to get() asks both providers again, so
 * every repository receives whatever instances the providers supply at that moment.
 */
package fr.caldetro.android.customerarea.core.network.requests.transfers.beneficiaries;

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
    "rawtypes"
})
public final class IbanRepository_Factory implements Factory<IbanRepository> {
  public final Provider<WSRequestManager> requestManagerProvider;

  public final Provider<CachesProvider> cachesProvider;

  public IbanRepository_Factory(Provider<WSRequestManager> requestManagerProvider,
      Provider<CachesProvider> cachesProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.cachesProvider = cachesProvider;
  }

  @Override
  public IbanRepository get() {
    // The repository is created before its fields are filled, so its constructor runs while both
    // dependencies are still unset.
    IbanRepository instance = newInstance();
    IbanRepository_MembersInjector.injectRequestManager(instance, requestManagerProvider.get());
    IbanRepository_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
    return instance;
  }

  public static IbanRepository_Factory create(Provider<WSRequestManager> requestManagerProvider,
      Provider<CachesProvider> cachesProvider) {
    return new IbanRepository_Factory(requestManagerProvider, cachesProvider);
  }

  public static IbanRepository newInstance() {
    return new IbanRepository();
  }
}
