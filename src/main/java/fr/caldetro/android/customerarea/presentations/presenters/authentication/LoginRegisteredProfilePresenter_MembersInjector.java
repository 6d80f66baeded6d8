/*
 * Field injector for LoginRegisteredProfilePresenter: create, or the constructor, wraps a Provider
 * of FingerprintAuthenticationManager. Each injectMembers call asks that provider for a value and
 * stores it on the presenter.
 */
package fr.caldetro.android.customerarea.presentations.presenters.authentication;

import dagger.MembersInjector;

import fr.caldetro.android.customerarea.core.fingerprint.managers.FingerprintAuthenticationManager;

import javax.inject.Provider;

/**
 * Injects the field a LoginRegisteredProfilePresenter declares itself; the inherited
 * BasePresenter and BaseLoginPresenter fields go through their own injectors.
 */
public final class LoginRegisteredProfilePresenter_MembersInjector implements MembersInjector<LoginRegisteredProfilePresenter> {
  /**
   * Held as a Provider rather than a value, so get runs at each injection; whether the same
   * manager comes back depends on the provider.
   */
  private final Provider<FingerprintAuthenticationManager> mFingerprintAuthenticationManagerProvider;

  public LoginRegisteredProfilePresenter_MembersInjector(
      Provider<FingerprintAuthenticationManager> mFingerprintAuthenticationManagerProvider) {
    this.mFingerprintAuthenticationManagerProvider = mFingerprintAuthenticationManagerProvider;
  }

  public static MembersInjector<LoginRegisteredProfilePresenter> create(
      Provider<FingerprintAuthenticationManager> mFingerprintAuthenticationManagerProvider) {
    return new LoginRegisteredProfilePresenter_MembersInjector(mFingerprintAuthenticationManagerProvider);
  }

  @Override
  public void injectMembers(LoginRegisteredProfilePresenter instance) {
    injectMFingerprintAuthenticationManager(instance, mFingerprintAuthenticationManagerProvider.get());
  }

  /**
   * Static so callers can set the field directly with a value they already have, without a
   * provider.
   */
  public static void injectMFingerprintAuthenticationManager(LoginRegisteredProfilePresenter instance,
      FingerprintAuthenticationManager mFingerprintAuthenticationManager) {
    instance.mFingerprintAuthenticationManager = mFingerprintAuthenticationManager;
  }
}
