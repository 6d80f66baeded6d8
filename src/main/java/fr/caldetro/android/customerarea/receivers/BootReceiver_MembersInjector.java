/*
 * Sets BootReceiver's session field from a Provider<UserSession>. injectMembers pulls one value
 * per call and writes it through the static injectMUserSession, which callers can also use
 * directly with a ready session.
 */
package fr.caldetro.android.customerarea.receivers;

import dagger.MembersInjector;

import fr.caldetro.android.customerarea.core.common.session.UserSession;

import javax.inject.Provider;

public final class BootReceiver_MembersInjector implements MembersInjector<BootReceiver> {
  private final Provider<UserSession> mUserSessionProvider;

  public BootReceiver_MembersInjector(Provider<UserSession> mUserSessionProvider) {
    this.mUserSessionProvider = mUserSessionProvider;
  }

  public static MembersInjector<BootReceiver> create(Provider<UserSession> mUserSessionProvider) {
    return new BootReceiver_MembersInjector(mUserSessionProvider);
  }

  @Override
  public void injectMembers(BootReceiver instance) {
    // get runs on every injection, so whether the same session object is reused depends on how the
    // provider is bound.
    injectMUserSession(instance, mUserSessionProvider.get());
  }

  public static void injectMUserSession(BootReceiver instance, UserSession mUserSession) {
    instance.mUserSession = mUserSession;
  }
}
