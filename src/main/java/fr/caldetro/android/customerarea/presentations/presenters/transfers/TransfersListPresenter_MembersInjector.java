/*
 * Sets the eight base presenter dependencies on an existing TransfersListPresenter. The providers
 * are fixed when the injector is created through create or the constructor. After that,
 * injectMembers can be called for any number of presenter instances. Each call resolves every
 * provider again, so sharing between presenters follows each binding's scope. All work is
 * delegated to the base presenter's static setters, which keeps this injector in step with the
 * other transfer presenters shown here.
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
 * Dagger MembersInjector, used when a presenter is filled after construction rather than built
 * with constructor arguments.
 */
public final class TransfersListPresenter_MembersInjector
  implements MembersInjector<TransfersListPresenter>
{
  /**
   * Unresolved providers, read only inside injectMembers, so constructing this injector fetches
   * nothing.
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
   * Keeps the eight provider references without null checks; a missing provider shows up only as a
   * failure during injectMembers.
   */
  public TransfersListPresenter_MembersInjector(Provider<Context> contextProvider, Provider<WSRequestManager> wsRequestManagerProvider, Provider<UserSession> userSessionProvider, Provider<AccessRightManager> accessRightManagerProvider, Provider<CMSResourceManager> cmsResourceManagerProvider, Provider<SharedPreferencesProvider> sharedPreferencesProvider, Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider)
  {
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
   * Static entry point that passes every provider straight to the constructor and returns the
   * injector as a MembersInjector.
   */
  public static MembersInjector<TransfersListPresenter> create(Provider<Context> contextProvider, Provider<WSRequestManager> wsRequestManagerProvider, Provider<UserSession> userSessionProvider, Provider<AccessRightManager> accessRightManagerProvider, Provider<CMSResourceManager> cmsResourceManagerProvider, Provider<SharedPreferencesProvider> sharedPreferencesProvider, Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider)
  {
    return new TransfersListPresenter_MembersInjector(contextProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider);
  }

  @Override
  public void injectMembers(TransfersListPresenter presenter)
  {
    // Fields are assigned one provider at a time in a fixed order; a failing get() aborts the rest
    // and leaves the earlier assignments in place.
    BasePresenter_MembersInjector.injectContext(presenter, this.contextProvider.get());
    BasePresenter_MembersInjector.injectWsRequestManager(presenter, this.wsRequestManagerProvider.get());
    BasePresenter_MembersInjector.injectUserSession(presenter, this.userSessionProvider.get());
    BasePresenter_MembersInjector.injectAccessRightManager(presenter, this.accessRightManagerProvider.get());
    BasePresenter_MembersInjector.injectCmsResourceManager(presenter, this.cmsResourceManagerProvider.get());
    BasePresenter_MembersInjector.injectSharedPreferencesProvider(presenter, this.sharedPreferencesProvider.get());
    BasePresenter_MembersInjector.injectCachesProvider(presenter, this.cachesProvider.get());
    // Final assignment; once it returns, all eight base presenter fields have been set from their
    // providers.
    BasePresenter_MembersInjector.injectXitiManager(presenter, this.xitiManagerProvider.get());
  }
}
