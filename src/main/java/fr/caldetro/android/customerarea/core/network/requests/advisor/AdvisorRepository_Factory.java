/*
 * Supplies AdvisorRepository instances to Dagger. get builds the repository with its no-argument
 * constructor and then sets its requestManager and cachesProvider fields through
 * AdvisorRepository_MembersInjector, pulling a fresh value from each provider on every call.
 * create and the constructor only store the providers.
 */
package fr.caldetro.android.customerarea.core.network.requests.advisor;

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
    "KotlinInternalInJava"
})
public final class AdvisorRepository_Factory implements Factory<AdvisorRepository> {
  public final Provider<WSRequestManager> requestManagerProvider;

  public final Provider<CachesProvider> cachesProvider;

  public AdvisorRepository_Factory(Provider<WSRequestManager> requestManagerProvider,
      Provider<CachesProvider> cachesProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.cachesProvider = cachesProvider;
  }

  @Override
  public AdvisorRepository get() {
    // The new instance has null requestManager and cachesProvider fields until the next two lines
    // run, so it must not be used before then.
    AdvisorRepository instance = newInstance();
    AdvisorRepository_MembersInjector.injectRequestManager(instance, requestManagerProvider.get());
    AdvisorRepository_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
    return instance;
  }

  public static AdvisorRepository_Factory create(
      Provider<WSRequestManager> requestManagerProvider,
      Provider<CachesProvider> cachesProvider) {
    return new AdvisorRepository_Factory(requestManagerProvider, cachesProvider);
  }

  // No field is injected here, so a caller using this directly must set both fields itself.
  public static AdvisorRepository newInstance() {
    return new AdvisorRepository();
  }
}
