/*
 * Supplies App2AppPollingDelegate instances to Dagger by pairing a stored WSRequestManager
 * provider with the delegate's one-argument constructor.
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
public final class App2AppPollingDelegate_Factory implements Factory<App2AppPollingDelegate> {
  public final Provider<WSRequestManager> wsRequestManagerProvider;

  public App2AppPollingDelegate_Factory(Provider<WSRequestManager> wsRequestManagerProvider) {
    this.wsRequestManagerProvider = wsRequestManagerProvider;
  }

  @Override
  public App2AppPollingDelegate get() {
    // A new polling delegate is built on every call, fed with whatever manager the provider
    // returns at that moment.
    return newInstance(wsRequestManagerProvider.get());
  }

  public static App2AppPollingDelegate_Factory create(
      Provider<WSRequestManager> wsRequestManagerProvider) {
    return new App2AppPollingDelegate_Factory(wsRequestManagerProvider);
  }

  /**
   * Skips the provider entirely, so code that already holds a manager can build a delegate with
   * the same wiring that get() uses.
   */
  public static App2AppPollingDelegate newInstance(WSRequestManager wsRequestManager) {
    return new App2AppPollingDelegate(wsRequestManager);
  }
}
