/*
 * Fills the injectable fields of a FingerprintPresenter for Dagger. It holds one javax.inject
 * Provider per dependency, and injectMembers takes a value from each and assigns it. The eight
 * dependencies declared on the base presenter go through BasePresenter_MembersInjector's static
 * setters. The two owned by FingerprintPresenter itself go through this class's own static
 * setters. The injector is built once, through create or the constructor, and injectMembers can
 * then run for any number of presenter instances.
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
import fr.caldetro.android.customerarea.presentations.contracts.authentication.FingerprintContractView;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;

import javax.inject.Provider;

/**
 * Parameterised by the presenter's view type only so that its MembersInjector type matches
 * FingerprintPresenter<V>; no field or method reads V at run time.
 */
public final class FingerprintPresenter_MembersInjector<V extends FingerprintContractView>
        implements MembersInjector<FingerprintPresenter<V>> {
  /**
   * Providers are kept rather than resolved values, so each injectMembers call asks them again;
   * whether that yields a shared or a new object depends on how each binding is scoped.
   */
  private final Provider<Context> contextProvider;

  private final Provider<WSRequestManager> wsRequestManagerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<AccessRightManager> accessRightManagerProvider;

  private final Provider<CMSResourceManager> cmsResourceManagerProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<CachesProvider> cachesProvider;

  private final Provider<XitiManager> xitiManagerProvider;

  private final Provider<FingerprintAuthenticationManager> fingerprintAuthenticationManagerProvider;

  private final Provider<NewsFeedManager> newsFeedManagerProvider;

  public FingerprintPresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider,
      Provider<XitiManager> xitiManagerProvider,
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
   * Static factory that forwards to the constructor; the diamond infers V from the caller's target
   * type, so callers need not name the view type.
   */
  public static <V extends FingerprintContractView> MembersInjector<FingerprintPresenter<V>> create(
      Provider<Context> contextProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider,
      Provider<XitiManager> xitiManagerProvider,
      Provider<FingerprintAuthenticationManager> fingerprintAuthenticationManagerProvider,
      Provider<NewsFeedManager> newsFeedManagerProvider) {
    return new FingerprintPresenter_MembersInjector<>(
        contextProvider,
        wsRequestManagerProvider,
        userSessionProvider,
        accessRightManagerProvider,
        cmsResourceManagerProvider,
        sharedPreferencesProvider,
        cachesProvider,
        xitiManagerProvider,
        fingerprintAuthenticationManagerProvider,
        newsFeedManagerProvider);
  }

  /**
   * Base-class fields are set first, then the two fields declared on FingerprintPresenter. Each
   * get() is called just before its setter, so a provider that throws leaves the earlier fields
   * set and the later ones untouched.
   */
  @Override
  public void injectMembers(FingerprintPresenter<V> instance) {
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectWsRequestManager(instance, wsRequestManagerProvider.get());
    BasePresenter_MembersInjector.injectUserSession(instance, userSessionProvider.get());
    BasePresenter_MembersInjector.injectAccessRightManager(
        instance, accessRightManagerProvider.get());
    BasePresenter_MembersInjector.injectCmsResourceManager(
        instance, cmsResourceManagerProvider.get());
    BasePresenter_MembersInjector.injectSharedPreferencesProvider(
        instance, sharedPreferencesProvider.get());
    BasePresenter_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
    BasePresenter_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
    injectFingerprintAuthenticationManager(
        instance, fingerprintAuthenticationManagerProvider.get());
    injectNewsFeedManager(instance, newsFeedManagerProvider.get());
  }

  /**
   * Public and static so that injectors of other presenters can reuse it, in the same way this
   * class reuses the BasePresenter_MembersInjector setters. Assigning the field directly requires
   * it to be visible from this package, and a null argument is stored as is.
   */
  public static <V extends FingerprintContractView> void injectFingerprintAuthenticationManager(
      FingerprintPresenter<V> instance,
      FingerprintAuthenticationManager fingerprintAuthenticationManager) {
    instance.fingerprintAuthenticationManager = fingerprintAuthenticationManager;
  }

  /**
   * Overwrites any earlier value, so calling injectMembers twice replaces the manager with the
   * provider's latest result.
   */
  public static <V extends FingerprintContractView> void injectNewsFeedManager(
      FingerprintPresenter<V> instance, NewsFeedManager newsFeedManager) {
    instance.newsFeedManager = newsFeedManager;
  }
}
