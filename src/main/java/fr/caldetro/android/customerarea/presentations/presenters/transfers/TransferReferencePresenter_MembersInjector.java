/*
 * Injects the eight base presenter dependencies into an existing TransferReferencePresenter.
 * Providers are captured once, when the injector is built through create or the constructor. After
 * that, each presenter is filled by a call to injectMembers. Values are pulled from the providers
 * on every call, so how each binding is scoped decides whether instances are shared or fresh.
 * Assignment is delegated to the base presenter's static setters, and no presenter-specific fields
 * are set.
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
 * Implements Dagger's MembersInjector so the presenter can be filled after it has been created,
 * separately from its constructor.
 */
public final class TransferReferencePresenter_MembersInjector
  implements MembersInjector<TransferReferencePresenter>
{
  /**
   * Holds the provider and not the resolved value, so each injection can get a new or a scoped
   * instance, depending on the binding.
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
   * Assigns the providers as passed, with no validation; a null provider fails only at injection
   * time.
   */
  public TransferReferencePresenter_MembersInjector(Provider<Context> contextProvider, Provider<WSRequestManager> wsRequestManagerProvider, Provider<UserSession> userSessionProvider, Provider<AccessRightManager> accessRightManagerProvider, Provider<CMSResourceManager> cmsResourceManagerProvider, Provider<SharedPreferencesProvider> sharedPreferencesProvider, Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider)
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
   * Thin static factory around the constructor that keeps the same argument order and returns the
   * interface type.
   */
  public static MembersInjector<TransferReferencePresenter> create(Provider<Context> contextProvider, Provider<WSRequestManager> wsRequestManagerProvider, Provider<UserSession> userSessionProvider, Provider<AccessRightManager> accessRightManagerProvider, Provider<CMSResourceManager> cmsResourceManagerProvider, Provider<SharedPreferencesProvider> sharedPreferencesProvider, Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider)
  {
    return new TransferReferencePresenter_MembersInjector(contextProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider);
  }

  @Override
  public void injectMembers(TransferReferencePresenter presenter)
  {
    // The eight setters run in a fixed order; if a provider throws partway through, the earlier
    // fields remain set on the presenter and the later ones are left unassigned.
    BasePresenter_MembersInjector.injectContext(presenter, this.contextProvider.get());
    BasePresenter_MembersInjector.injectWsRequestManager(presenter, this.wsRequestManagerProvider.get());
    BasePresenter_MembersInjector.injectUserSession(presenter, this.userSessionProvider.get());
    BasePresenter_MembersInjector.injectAccessRightManager(presenter, this.accessRightManagerProvider.get());
    BasePresenter_MembersInjector.injectCmsResourceManager(presenter, this.cmsResourceManagerProvider.get());
    BasePresenter_MembersInjector.injectSharedPreferencesProvider(presenter, this.sharedPreferencesProvider.get());
    BasePresenter_MembersInjector.injectCachesProvider(presenter, this.cachesProvider.get());
    // The last step, after which every base presenter field of this presenter holds a value from
    // its provider.
    BasePresenter_MembersInjector.injectXitiManager(presenter, this.xitiManagerProvider.get());
  }
}
