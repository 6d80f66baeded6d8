/*
 * Fills the injectable members of an already constructed DynamicLinksPresenter from eight stored
 * providers. The constructor or the static create factory captures the providers once. Each
 * injectMembers call then asks every provider for one value and passes it, with the instance, to a
 * static setter on BasePresenter_MembersInjector. Only the providers are kept between calls, so
 * one injector can fill several presenters while sharing nothing but those providers.
 */
package fr.caldetro.android.customerarea.dynamiclinks;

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

public final class DynamicLinksPresenter_MembersInjector implements MembersInjector<DynamicLinksPresenter> {
  /**
   * Providers are stored instead of values so that every injection asks for its dependencies
   * afresh; how each binding is scoped decides whether get hands back a new object or a shared
   * one.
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
   * Stores the eight providers without checking them; a null provider goes unnoticed here and
   * makes injectMembers throw a NullPointerException when it calls get.
   */
  public DynamicLinksPresenter_MembersInjector(Provider<Context> contextProvider,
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
   * Returns the same injector the constructor would build; every parameter has its own Provider
   * type, so arguments passed out of order fail to compile instead of wiring the wrong dependency.
   */
  public static MembersInjector<DynamicLinksPresenter> create(Provider<Context> contextProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider) {
    return new DynamicLinksPresenter_MembersInjector(contextProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider);
  }

  /**
   * Reads each provider exactly once per call, in a fixed order from contextProvider to
   * xitiManagerProvider; if a get or a setter throws, the members set before it stay set and the
   * later ones are left as they were.
   */
  @Override
  public void injectMembers(DynamicLinksPresenter instance) {
    // Every value goes through BasePresenter_MembersInjector, so the instance must be of a type
    // that its static setters accept.
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectWsRequestManager(instance, wsRequestManagerProvider.get());
    BasePresenter_MembersInjector.injectUserSession(instance, userSessionProvider.get());
    BasePresenter_MembersInjector.injectAccessRightManager(instance, accessRightManagerProvider.get());
    BasePresenter_MembersInjector.injectCmsResourceManager(instance, cmsResourceManagerProvider.get());
    BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
    BasePresenter_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
    BasePresenter_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
  }
}
