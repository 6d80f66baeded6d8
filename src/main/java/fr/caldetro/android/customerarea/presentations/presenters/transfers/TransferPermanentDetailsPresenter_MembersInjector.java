/*
 * Fills the eight shared base presenter fields of an existing TransferPermanentDetailsPresenter
 * from providers captured when the injector is built. The caller creates the injector once, with
 * create or the constructor, and then passes each presenter to injectMembers. Each call reads
 * every provider again, so the scope of each binding decides whether presenters end up sharing
 * instances. All assignments go through the base presenter's static setters, so this class adds no
 * fields of its own.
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
 * Dagger MembersInjector for a presenter that receives its dependencies after construction instead
 * of through constructor arguments.
 */
public final class TransferPermanentDetailsPresenter_MembersInjector
  implements MembersInjector<TransferPermanentDetailsPresenter>
{
  /**
   * Provider references are kept as they are and resolved only during injectMembers, never at
   * construction.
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
   * Copies the eight provider references into final fields without checking them; a null provider
   * fails only when injectMembers calls get() on it.
   */
  public TransferPermanentDetailsPresenter_MembersInjector(Provider<Context> contextProvider, Provider<WSRequestManager> wsRequestManagerProvider, Provider<UserSession> userSessionProvider, Provider<AccessRightManager> accessRightManagerProvider, Provider<CMSResourceManager> cmsResourceManagerProvider, Provider<SharedPreferencesProvider> sharedPreferencesProvider, Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider)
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
   * Forwards its arguments unchanged to the constructor and exposes the result only through the
   * MembersInjector interface.
   */
  public static MembersInjector<TransferPermanentDetailsPresenter> create(Provider<Context> contextProvider, Provider<WSRequestManager> wsRequestManagerProvider, Provider<UserSession> userSessionProvider, Provider<AccessRightManager> accessRightManagerProvider, Provider<CMSResourceManager> cmsResourceManagerProvider, Provider<SharedPreferencesProvider> sharedPreferencesProvider, Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider)
  {
    return new TransferPermanentDetailsPresenter_MembersInjector(contextProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider);
  }

  @Override
  public void injectMembers(TransferPermanentDetailsPresenter presenter)
  {
    // Each provider is read once per call, in this fixed order; an exception from any get() stops
    // injection and leaves the earlier fields already set on the presenter.
    BasePresenter_MembersInjector.injectContext(presenter, this.contextProvider.get());
    BasePresenter_MembersInjector.injectWsRequestManager(presenter, this.wsRequestManagerProvider.get());
    BasePresenter_MembersInjector.injectUserSession(presenter, this.userSessionProvider.get());
    BasePresenter_MembersInjector.injectAccessRightManager(presenter, this.accessRightManagerProvider.get());
    BasePresenter_MembersInjector.injectCmsResourceManager(presenter, this.cmsResourceManagerProvider.get());
    BasePresenter_MembersInjector.injectSharedPreferencesProvider(presenter, this.sharedPreferencesProvider.get());
    BasePresenter_MembersInjector.injectCachesProvider(presenter, this.cachesProvider.get());
    // The tracking manager is the last field set, so any presenter code that depends on it can
    // only run after injectMembers has returned.
    BasePresenter_MembersInjector.injectXitiManager(presenter, this.xitiManagerProvider.get());
  }
}
