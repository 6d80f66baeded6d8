/*
 * Hands the dependencies of an already built OperationDetailsPresenter to it, as a dagger
 * MembersInjector. The constructor, or the static create factory, only stores eight javax.inject
 * Provider objects and does not call them. Only injectMembers calls get() on each provider, once
 * per call, and passes each result with the presenter to a static helper of
 * BasePresenter_MembersInjector. The injector holds nothing but these final providers, so one
 * injector can be reused for any number of presenters.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis.account;

import android.content.Context;

import dagger.MembersInjector;

import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;

import javax.inject.Provider;

public final class OperationDetailsPresenter_MembersInjector implements MembersInjector<OperationDetailsPresenter> {
  /**
   * Each of the eight provider fields is final and set once by the constructor. None is checked
   * for null, so a null provider only surfaces as a NullPointerException when injectMembers
   * reaches its get() call.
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
   * Stores the providers exactly as given, without resolving any of them, so building the injector
   * causes no dependency lookup.
   */
  public OperationDetailsPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider) {
    this.contextProvider = contextProvider;
    this.wsRequestManagerProvider = wsRequestManagerProvider;
    this.userSessionProvider = userSessionProvider;
    this.accessRightManagerProvider = accessRightManagerProvider;
    this.cmsResourceManagerProvider = cmsResourceManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.cachesProvider = cachesProvider;
    this.xitiManagerProvider = xitiManagerProvider;
  }

  /**
   * Forwards its arguments in the same order to the constructor. Every parameter has a distinct
   * Provider type, so a swapped argument fails to compile instead of mixing up dependencies.
   */
  public static MembersInjector<OperationDetailsPresenter> create(
      Provider<Context> contextProvider, Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider) {
    return new OperationDetailsPresenter_MembersInjector(
        contextProvider,
        wsRequestManagerProvider,
        userSessionProvider,
        accessRightManagerProvider,
        cmsResourceManagerProvider,
        sharedPreferencesProvider,
        cachesProvider,
        xitiManagerProvider);
  }

  @Override
  public void injectMembers(OperationDetailsPresenter instance) {
    // The eight hand-overs run in a fixed order, context first and XitiManager last. If a get() or
    // a helper throws, the later calls never run, and the presenter keeps only the values handed
    // over before the failure.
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
  }
}
