/*
 * Builds App2AppCancelDelegate objects for Dagger. The factory keeps a provider of
 * WSRequestManager. On each get() it asks that provider for a manager and hands it to the
 * delegate's constructor through newInstance.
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
public final class App2AppCancelDelegate_Factory implements Factory<App2AppCancelDelegate> {
  public final Provider<WSRequestManager> wsRequestManagerProvider;

  public App2AppCancelDelegate_Factory(Provider<WSRequestManager> wsRequestManagerProvider) {
    this.wsRequestManagerProvider = wsRequestManagerProvider;
  }

  @Override
  public App2AppCancelDelegate get() {
    // Each call constructs a new delegate. Whether the manager is shared across calls depends on
    // the provider given to create, not on this method.
    return newInstance(wsRequestManagerProvider.get());
  }

  public static App2AppCancelDelegate_Factory create(
      Provider<WSRequestManager> wsRequestManagerProvider) {
    return new App2AppCancelDelegate_Factory(wsRequestManagerProvider);
  }

  public static App2AppCancelDelegate newInstance(WSRequestManager wsRequestManager) {
    return new App2AppCancelDelegate(wsRequestManager);
  }
}
