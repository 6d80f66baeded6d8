/*
 * Fills the injectable fields of an existing IbanRepository: injectMembers pulls one value from
 * each provider and passes it to the static setters, which assign the repository's requestManager
 * and cachesProvider fields directly. IbanRepository_Factory.get calls the same static setters, so
 * a repository built by the factory and one injected afterwards get their fields set the same way.
 */
package fr.caldetro.android.customerarea.core.network.requests.transfers.beneficiaries;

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
    "rawtypes"
})
public final class IbanRepository_MembersInjector implements MembersInjector<IbanRepository> {
  public final Provider<WSRequestManager> requestManagerProvider;

  public final Provider<CachesProvider> cachesProvider;

  public IbanRepository_MembersInjector(Provider<WSRequestManager> requestManagerProvider,
      Provider<CachesProvider> cachesProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.cachesProvider = cachesProvider;
  }

  public static MembersInjector<IbanRepository> create(
      Provider<WSRequestManager> requestManagerProvider,
      Provider<CachesProvider> cachesProvider) {
    return new IbanRepository_MembersInjector(requestManagerProvider, cachesProvider);
  }

  @Override
  public void injectMembers(IbanRepository instance) {
    // The request manager is set before the caches provider, and neither value is checked, so
    // whatever a provider returns is stored as is.
    injectRequestManager(instance, requestManagerProvider.get());
    injectCachesProvider(instance, cachesProvider.get());
  }

  // The annotation records the full name of the target field; the setter writes that field
  // directly, so it must stay visible from this package.
  @InjectedFieldSignature("fr.caldetro.android.customerarea.core.network.requests.transfers.beneficiaries.IbanRepository.requestManager")
  public static void injectRequestManager(IbanRepository instance,
      WSRequestManager requestManager) {
    instance.requestManager = requestManager;
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.core.network.requests.transfers.beneficiaries.IbanRepository.cachesProvider")
  public static void injectCachesProvider(IbanRepository instance, CachesProvider cachesProvider) {
    instance.cachesProvider = cachesProvider;
  }
}
