/*
 * Fills the two dependency fields of an existing AlertingRepository. injectMembers pulls one value
 * from each held provider and hands it to the static setters. AlertingRepository_Factory also
 * calls those setters directly with values it has already obtained, so both routes share the same
 * field assignments.
 */
package fr.caldetro.android.customerarea.core.network.requests.alerting;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AlertingRepository_MembersInjector implements MembersInjector<AlertingRepository> {
  public final Provider<WSRequestManager> requestManagerProvider;

  public final Provider<CachesProvider> cachesProvider;

  public AlertingRepository_MembersInjector(Provider<WSRequestManager> requestManagerProvider,
      Provider<CachesProvider> cachesProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.cachesProvider = cachesProvider;
  }

  public static MembersInjector<AlertingRepository> create(
      Provider<WSRequestManager> requestManagerProvider,
      Provider<CachesProvider> cachesProvider) {
    return new AlertingRepository_MembersInjector(requestManagerProvider, cachesProvider);
  }

  @Override
  public void injectMembers(AlertingRepository instance) {
    // Each call pulls a new value from each provider and nothing is cached here, so injecting the
    // same instance again reassigns both fields.
    injectRequestManager(instance, requestManagerProvider.get());
    injectCachesProvider(instance, cachesProvider.get());
  }

  /**
   * Writes the field directly, so AlertingRepository.requestManager must stay reachable from this
   * package; the annotation records which field this setter targets.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.core.network.requests.alerting.AlertingRepository.requestManager")
  public static void injectRequestManager(AlertingRepository instance,
      WSRequestManager requestManager) {
    instance.requestManager = requestManager;
  }

  /**
   * Same direct write as above, for the cachesProvider field; no null check is made, so a null
   * argument is stored as is.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.core.network.requests.alerting.AlertingRepository.cachesProvider")
  public static void injectCachesProvider(AlertingRepository instance,
      CachesProvider cachesProvider) {
    instance.cachesProvider = cachesProvider;
  }
}
