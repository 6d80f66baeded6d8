/*
 * Builds AlertingRepository objects for Dagger. get() calls the no-argument constructor and then
 * writes the request manager and the caches provider into the new object through
 * AlertingRepository_MembersInjector. The repository therefore receives its dependencies as fields
 * rather than as constructor arguments.
 */
package fr.caldetro.android.customerarea.core.network.requests.alerting;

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
public final class AlertingRepository_Factory implements Factory<AlertingRepository> {
  public final Provider<WSRequestManager> requestManagerProvider;

  public final Provider<CachesProvider> cachesProvider;

  public AlertingRepository_Factory(Provider<WSRequestManager> requestManagerProvider,
      Provider<CachesProvider> cachesProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.cachesProvider = cachesProvider;
  }

  @Override
  public AlertingRepository get() {
    // Construction and injection are separate steps: newInstance alone does not set the two
    // fields, so any other caller of it must inject them itself.
    AlertingRepository instance = newInstance();
    // Each get() asks both providers once, in this order, and builds a fresh repository.
    AlertingRepository_MembersInjector.injectRequestManager(instance, requestManagerProvider.get());
    AlertingRepository_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
    return instance;
  }

  public static AlertingRepository_Factory create(
      Provider<WSRequestManager> requestManagerProvider,
      Provider<CachesProvider> cachesProvider) {
    return new AlertingRepository_Factory(requestManagerProvider, cachesProvider);
  }

  public static AlertingRepository newInstance() {
    return new AlertingRepository();
  }
}
