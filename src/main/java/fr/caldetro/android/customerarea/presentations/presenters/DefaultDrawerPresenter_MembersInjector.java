/*
 * Fills the injectable fields of a DefaultDrawerPresenter through Dagger. It holds one Provider
 * per dependency, each set once through the constructor or the static create factory. Each
 * injectMembers call asks every provider for an instance and passes it to the matching static
 * setter of BasePresenter_MembersInjector. This injector therefore sets only the eight base
 * presenter members and none specific to DefaultDrawerPresenter.
 */
package fr.caldetro.android.customerarea.presentations.presenters;

import android.content.Context;

import dagger.MembersInjector;

import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;

import javax.inject.Provider;

public final class DefaultDrawerPresenter_MembersInjector implements MembersInjector<DefaultDrawerPresenter> {
  /**
   * Providers are stored instead of resolved objects, so each injectMembers call resolves them
   * again. Whether that yields a fresh object or a shared one depends on how each dependency is
   * bound.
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
   * Arguments are positional and stored unchanged without null checks, so a null provider fails
   * only later, in injectMembers, when get() is called on it.
   */
  public DefaultDrawerPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider,
      Provider<XitiManager> xitiManagerProvider) {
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
   * Only forwards to the constructor, returning the result typed as the MembersInjector interface.
   */
  public static MembersInjector<DefaultDrawerPresenter> create(
      Provider<Context> contextProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider,
      Provider<XitiManager> xitiManagerProvider) {
    return new DefaultDrawerPresenter_MembersInjector(
        contextProvider,
        wsRequestManagerProvider,
        userSessionProvider,
        accessRightManagerProvider,
        cmsResourceManagerProvider,
        sharedPreferencesProvider,
        cachesProvider,
        xitiManagerProvider);
  }

  /**
   * Assignments run in a fixed order, context first and the analytics manager last. Each get() is
   * called right before its setter, so if one provider throws, the fields before it are already
   * set on the instance and the rest are left untouched.
   */
  @Override
  public void injectMembers(DefaultDrawerPresenter instance) {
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
