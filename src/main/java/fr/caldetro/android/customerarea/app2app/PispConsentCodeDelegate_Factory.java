/*
 * Creates PispConsentCodeDelegate objects for Dagger. It stores one WSRequestManager provider and
 * builds a delegate around that provider's value on each request.
 */
package fr.caldetro.android.customerarea.app2app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PispConsentCodeDelegate_Factory implements Factory<PispConsentCodeDelegate> {
  public final Provider<WSRequestManager> wsRequestManagerProvider;

  public PispConsentCodeDelegate_Factory(Provider<WSRequestManager> wsRequestManagerProvider) {
    this.wsRequestManagerProvider = wsRequestManagerProvider;
  }

  @Override
  public PispConsentCodeDelegate get() {
    return newInstance(wsRequestManagerProvider.get());
  }

  /**
   * Only wraps the provider in a new factory. Nothing is fetched until get() is called, so a
   * provider that cannot supply a manager fails at that later point.
   */
  public static PispConsentCodeDelegate_Factory create(
      Provider<WSRequestManager> wsRequestManagerProvider) {
    return new PispConsentCodeDelegate_Factory(wsRequestManagerProvider);
  }

  public static PispConsentCodeDelegate newInstance(WSRequestManager wsRequestManager) {
    return new PispConsentCodeDelegate(wsRequestManager);
  }
}
