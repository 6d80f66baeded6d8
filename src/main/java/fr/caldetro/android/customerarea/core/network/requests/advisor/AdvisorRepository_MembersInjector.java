/*
 * Fills the requestManager and cachesProvider fields of an AdvisorRepository that already exists.
 * injectMembers pulls one value from each stored provider and passes it to the static injectors,
 * which assign the fields directly. AdvisorRepository_Factory calls those static injectors itself
 * right after it constructs a repository.
 */
package fr.caldetro.android.customerarea.core.network.requests.advisor;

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
public final class AdvisorRepository_MembersInjector implements MembersInjector<AdvisorRepository> {
  public final Provider<WSRequestManager> requestManagerProvider;

  public final Provider<CachesProvider> cachesProvider;

  public AdvisorRepository_MembersInjector(Provider<WSRequestManager> requestManagerProvider,
      Provider<CachesProvider> cachesProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.cachesProvider = cachesProvider;
  }

  public static MembersInjector<AdvisorRepository> create(
      Provider<WSRequestManager> requestManagerProvider,
      Provider<CachesProvider> cachesProvider) {
    return new AdvisorRepository_MembersInjector(requestManagerProvider, cachesProvider);
  }

  @Override
  public void injectMembers(AdvisorRepository instance) {
    // The providers are queried when injection happens, not when this injector is created, so each
    // injected instance triggers its own get calls.
    injectRequestManager(instance, requestManagerProvider.get());
    injectCachesProvider(instance, cachesProvider.get());
  }

  // The annotation records which field is the target. The direct assignment below needs
  // AdvisorRepository.requestManager to be non-private so this class in the same package can reach
  // it.
  @InjectedFieldSignature("fr.caldetro.android.customerarea.core.network.requests.advisor.AdvisorRepository.requestManager")
  public static void injectRequestManager(AdvisorRepository instance,
      WSRequestManager requestManager) {
    instance.requestManager = requestManager;
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.core.network.requests.advisor.AdvisorRepository.cachesProvider")
  public static void injectCachesProvider(AdvisorRepository instance,
      CachesProvider cachesProvider) {
    // Any value already in the field is overwritten without a check.
    instance.cachesProvider = cachesProvider;
  }
}
