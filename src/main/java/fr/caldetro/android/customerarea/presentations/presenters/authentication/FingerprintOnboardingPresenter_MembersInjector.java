/*
 * Fills the injectable fields of a FingerprintOnboardingPresenter from nine javax.inject
 * providers. The providers are stored once, through the constructor or create. Each injectMembers
 * call obtains a value from every provider: the eight BasePresenter fields are set through that
 * class's static helpers, and the presenter's own mFingerprintAuthenticationManager is set through
 * this class's injectMFingerprintAuthenticationManager. Whether a value is shared or fresh depends
 * on how each provider is bound.
 */
package fr.caldetro.android.customerarea.presentations.presenters.authentication;

import android.content.Context;

import dagger.MembersInjector;

import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.fingerprint.managers.FingerprintAuthenticationManager;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;

import javax.inject.Provider;

public final class FingerprintOnboardingPresenter_MembersInjector implements MembersInjector<FingerprintOnboardingPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<WSRequestManager> wsRequestManagerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<AccessRightManager> accessRightManagerProvider;

  private final Provider<CMSResourceManager> cmsResourceManagerProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<CachesProvider> cachesProvider;

  private final Provider<XitiManager> xitiManagerProvider;

  /**
   * The only provider for a field declared on FingerprintOnboardingPresenter itself; the other
   * eight serve BasePresenter.
   */
  private final Provider<FingerprintAuthenticationManager> mFingerprintAuthenticationManagerProvider;

  /**
   * Stores the providers without calling any of them, so nothing is resolved until injectMembers
   * runs.
   */
  public FingerprintOnboardingPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
      Provider<FingerprintAuthenticationManager> mFingerprintAuthenticationManagerProvider) {
    this.contextProvider = contextProvider;
    this.wsRequestManagerProvider = wsRequestManagerProvider;
    this.userSessionProvider = userSessionProvider;
    this.accessRightManagerProvider = accessRightManagerProvider;
    this.cmsResourceManagerProvider = cmsResourceManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.cachesProvider = cachesProvider;
    this.xitiManagerProvider = xitiManagerProvider;
    this.mFingerprintAuthenticationManagerProvider = mFingerprintAuthenticationManagerProvider;
  }

  /**
   * Static factory that does the same as the constructor. The nine parameter types are all
   * different, so passing two in the wrong order fails to compile instead of setting the wrong
   * field.
   */
  public static MembersInjector<FingerprintOnboardingPresenter> create(
      Provider<Context> contextProvider, Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
      Provider<FingerprintAuthenticationManager> mFingerprintAuthenticationManagerProvider) {
    return new FingerprintOnboardingPresenter_MembersInjector(contextProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, mFingerprintAuthenticationManagerProvider);
  }

  @Override
  public void injectMembers(FingerprintOnboardingPresenter instance) {
    // The base-class fields are set first, each from a get() call made at the moment of injection.
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectWsRequestManager(instance, wsRequestManagerProvider.get());
    BasePresenter_MembersInjector.injectUserSession(instance, userSessionProvider.get());
    BasePresenter_MembersInjector.injectAccessRightManager(instance, accessRightManagerProvider.get());
    BasePresenter_MembersInjector.injectCmsResourceManager(instance, cmsResourceManagerProvider.get());
    BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
    BasePresenter_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
    BasePresenter_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
    // Calls this class's own setter, because the field belongs to the presenter and not to a base
    // class that has its own helpers.
    injectMFingerprintAuthenticationManager(instance, mFingerprintAuthenticationManagerProvider.get());
  }

  /**
   * Assigns the field directly. This compiles only because mFingerprintAuthenticationManager has
   * package access and this class is in the same package, so making the field private would break
   * it.
   */
  public static void injectMFingerprintAuthenticationManager(FingerprintOnboardingPresenter instance,
      FingerprintAuthenticationManager mFingerprintAuthenticationManager) {
    instance.mFingerprintAuthenticationManager = mFingerprintAuthenticationManager;
  }
}
