/*
 * Fills the injected fields of a ConfirmBeneficiaryNamePresenter that already exists, following
 * Dagger's MembersInjector contract. The eight javax.inject providers given to the constructor or
 * to create are kept in final fields. Each injectMembers call asks every provider for a value with
 * get() and passes it to the matching static setter on BasePresenter_MembersInjector, so every
 * member it sets belongs to the base presenter. Apart from the providers, the injector holds no
 * state and can be applied to any number of presenter instances.
 */
package fr.caldetro.android.customerarea.presentations.presenters.transfers;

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

/**
 * Injects only base presenter members, so this presenter gets exactly the same eight dependencies
 * as any other presenter that uses the base injector alone.
 */
public final class ConfirmBeneficiaryNamePresenter_MembersInjector implements MembersInjector<ConfirmBeneficiaryNamePresenter> {
  /**
   * Holds a provider, not a Context, so nothing is resolved until injectMembers calls get();
   * whether each call yields the same object depends on the provider's scope.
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
   * Only stores the providers and calls none of them, so building the injector never triggers
   * dependency creation; a null provider would only surface later, when injectMembers calls get()
   * on it.
   */
  public ConfirmBeneficiaryNamePresenter_MembersInjector(Provider<Context> contextProvider,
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
   * Static factory that forwards its arguments in the same order to the constructor; each provider
   * has a distinct type parameter, so a misplaced argument fails to compile rather than injecting
   * the wrong object.
   */
  public static MembersInjector<ConfirmBeneficiaryNamePresenter> create(
      Provider<Context> contextProvider, Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider) {
    return new ConfirmBeneficiaryNamePresenter_MembersInjector(contextProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider);
  }

  @Override
  public void injectMembers(ConfirmBeneficiaryNamePresenter instance) {
    // Steps run in field order and each resolves one provider before setting one member; if a
    // get() throws, the exception escapes and every member after it stays unset.
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectWsRequestManager(instance, wsRequestManagerProvider.get());
    BasePresenter_MembersInjector.injectUserSession(instance, userSessionProvider.get());
    BasePresenter_MembersInjector.injectAccessRightManager(instance, accessRightManagerProvider.get());
    BasePresenter_MembersInjector.injectCmsResourceManager(instance, cmsResourceManagerProvider.get());
    BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
    BasePresenter_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
    // Last step; no setter from an injector specific to this presenter class is called, only the
    // base presenter's eight.
    BasePresenter_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
  }
}
