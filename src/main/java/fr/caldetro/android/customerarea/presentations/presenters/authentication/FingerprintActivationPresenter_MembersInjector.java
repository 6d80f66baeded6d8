/*
 * Fills the injectable fields of a FingerprintActivationPresenter from ten javax.inject providers.
 * The providers are stored once, through the constructor or create. Each injectMembers call then
 * obtains one value from every provider and passes it to static setters defined for the classes
 * that declare the fields: eight fields of BasePresenter, then two of FingerprintPresenter.
 * FingerprintActivationPresenter declares no injected fields itself, so it has no setter here.
 * Whether a value is shared or fresh depends on each provider's binding.
 */
package fr.caldetro.android.customerarea.presentations.presenters.authentication;

import android.content.Context;

import dagger.MembersInjector;

import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.managers.news.NewsFeedManager;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.fingerprint.managers.FingerprintAuthenticationManager;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;

import javax.inject.Provider;

public final class FingerprintActivationPresenter_MembersInjector implements MembersInjector<FingerprintActivationPresenter> {
  /**
   * Holding providers instead of values defers resolution to injectMembers, and each injection
   * asks every provider again.
   */
  private final Provider<Context> contextProvider;

  private final Provider<WSRequestManager> wsRequestManagerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<AccessRightManager> accessRightManagerProvider;

  private final Provider<CMSResourceManager> cmsResourceManagerProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<CachesProvider> cachesProvider;

  private final Provider<XitiManager> xitiManagerProvider;

  /**
   * This provider and the next supply fields declared on FingerprintPresenter rather than on
   * BasePresenter.
   */
  private final Provider<FingerprintAuthenticationManager> fingerprintAuthenticationManagerProvider;

  private final Provider<NewsFeedManager> newsFeedManagerProvider;

  /**
   * Stores the providers without calling any of them, so a provider that cannot supply a value
   * fails only when injection happens.
   */
  public FingerprintActivationPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
      Provider<FingerprintAuthenticationManager> fingerprintAuthenticationManagerProvider,
      Provider<NewsFeedManager> newsFeedManagerProvider) {
    this.contextProvider = contextProvider;
    this.wsRequestManagerProvider = wsRequestManagerProvider;
    this.userSessionProvider = userSessionProvider;
    this.accessRightManagerProvider = accessRightManagerProvider;
    this.cmsResourceManagerProvider = cmsResourceManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.cachesProvider = cachesProvider;
    this.xitiManagerProvider = xitiManagerProvider;
    this.fingerprintAuthenticationManagerProvider = fingerprintAuthenticationManagerProvider;
    this.newsFeedManagerProvider = newsFeedManagerProvider;
  }

  /**
   * Static factory that does the same as the constructor. The ten parameter types are all
   * different, so passing two in the wrong order fails to compile instead of injecting the wrong
   * field.
   */
  public static MembersInjector<FingerprintActivationPresenter> create(
      Provider<Context> contextProvider, Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
      Provider<FingerprintAuthenticationManager> fingerprintAuthenticationManagerProvider,
      Provider<NewsFeedManager> newsFeedManagerProvider) {
    return new FingerprintActivationPresenter_MembersInjector(contextProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, fingerprintAuthenticationManagerProvider, newsFeedManagerProvider);
  }

  @Override
  public void injectMembers(FingerprintActivationPresenter instance) {
    // The base-class fields are set first, each from a get() call made at this moment.
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectWsRequestManager(instance, wsRequestManagerProvider.get());
    BasePresenter_MembersInjector.injectUserSession(instance, userSessionProvider.get());
    BasePresenter_MembersInjector.injectAccessRightManager(instance, accessRightManagerProvider.get());
    BasePresenter_MembersInjector.injectCmsResourceManager(instance, cmsResourceManagerProvider.get());
    BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
    BasePresenter_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
    BasePresenter_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
    // The fingerprint manager set here is the one that checkForFingerprint later uses to clear the
    // keystore and to mark the fingerprint as handled.
    FingerprintPresenter_MembersInjector.injectFingerprintAuthenticationManager(instance, fingerprintAuthenticationManagerProvider.get());
    FingerprintPresenter_MembersInjector.injectNewsFeedManager(instance, newsFeedManagerProvider.get());
  }
}
