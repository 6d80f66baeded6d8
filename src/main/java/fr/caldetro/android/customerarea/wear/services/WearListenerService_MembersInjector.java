/*
 * Sets the three injected fields of a WearListenerService. The constructor or create keeps one
 * provider per field, and injectMembers pulls a value from each provider and writes it through a
 * static setter. The service reads these fields when it handles watch messages, so injectMembers
 * has to run before any message arrives.
 */
package fr.caldetro.android.customerarea.wear.services;

import dagger.MembersInjector;

import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;

import javax.inject.Provider;

public final class WearListenerService_MembersInjector implements MembersInjector<WearListenerService> {
  /**
   * Only the providers are stored; values are fetched from them on each injectMembers call.
   */
  private final Provider<UserSession> mUserSessionProvider;

  private final Provider<XitiManager> mXitiManagerProvider;

  private final Provider<WSRequestManager> mRequestManagerProvider;

  public WearListenerService_MembersInjector(Provider<UserSession> mUserSessionProvider,
      Provider<XitiManager> mXitiManagerProvider,
      Provider<WSRequestManager> mRequestManagerProvider) {
    this.mUserSessionProvider = mUserSessionProvider;
    this.mXitiManagerProvider = mXitiManagerProvider;
    this.mRequestManagerProvider = mRequestManagerProvider;
  }

  public static MembersInjector<WearListenerService> create(
      Provider<UserSession> mUserSessionProvider, Provider<XitiManager> mXitiManagerProvider,
      Provider<WSRequestManager> mRequestManagerProvider) {
    return new WearListenerService_MembersInjector(mUserSessionProvider, mXitiManagerProvider, mRequestManagerProvider);
  }

  @Override
  public void injectMembers(WearListenerService instance) {
    // Fields are set in this order: session, mXitiManager, then request manager. Each setter
    // assigns the field directly, so the service's fields must be non-private within this package.
    injectMUserSession(instance, mUserSessionProvider.get());
    injectMXitiManager(instance, mXitiManagerProvider.get());
    injectMRequestManager(instance, mRequestManagerProvider.get());
  }

  public static void injectMUserSession(WearListenerService instance, UserSession mUserSession) {
    instance.mUserSession = mUserSession;
  }

  public static void injectMXitiManager(WearListenerService instance, XitiManager mXitiManager) {
    instance.mXitiManager = mXitiManager;
  }

  public static void injectMRequestManager(WearListenerService instance,
      WSRequestManager mRequestManager) {
    instance.mRequestManager = mRequestManager;
  }
}
