/*
 * Fills the dependency fields of an already created TransferPasswordPresenter from ten
 * javax.inject providers that are held from construction onward. A caller builds the injector
 * once, through create or the constructor, and then calls injectMembers on each presenter
 * instance. Every injectMembers call asks each provider for a value at that moment, so whether two
 * presenters share an instance depends on how each provider is bound. Eight fields are set through
 * the base presenter's static setters and the last two through the cloud card presenter's setters,
 * so any change to those setters also changes how this presenter is filled.
 */
package fr.caldetro.android.customerarea.presentations.presenters.transfers;

import android.content.Context;

import dagger.MembersInjector;

import fr.caldetro.android.customerarea.cloudcard.CloudCardManager;
import fr.caldetro.android.customerarea.cloudcard.CloudCardPresenter_MembersInjector;
import fr.caldetro.android.customerarea.cloudcard.CloudCardProvider;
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
 * Implements Dagger's MembersInjector, so dependencies are pushed into a presenter after it exists
 * rather than passed to its constructor.
 */
public final class TransferPasswordPresenter_MembersInjector
  implements MembersInjector<TransferPasswordPresenter>
{
  /**
   * Providers are kept unresolved and nothing is fetched here, so a binding that cannot produce a
   * value only fails once injectMembers runs.
   */
  private final Provider<Context> contextProvider;
  private final Provider<WSRequestManager> wsRequestManagerProvider;
  private final Provider<UserSession> userSessionProvider;
  private final Provider<AccessRightManager> accessRightManagerProvider;
  private final Provider<CMSResourceManager> cmsResourceManagerProvider;
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;
  private final Provider<CachesProvider> cachesProvider;
  private final Provider<XitiManager> xitiManagerProvider;
  private final Provider<CloudCardProvider> cloudCardProvider;
  private final Provider<CloudCardManager> cloudCardManagerProvider;

  /**
   * Stores each provider reference as given, with no null check; a null provider surfaces later as
   * a NullPointerException inside injectMembers.
   */
  public TransferPasswordPresenter_MembersInjector(Provider<Context> contextProvider, Provider<WSRequestManager> wsRequestManagerProvider, Provider<UserSession> userSessionProvider, Provider<AccessRightManager> accessRightManagerProvider, Provider<CMSResourceManager> cmsResourceManagerProvider, Provider<SharedPreferencesProvider> sharedPreferencesProvider, Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider, Provider<CloudCardProvider> cloudCardProvider, Provider<CloudCardManager> cloudCardManagerProvider)
  {
    this.contextProvider = contextProvider;
    this.wsRequestManagerProvider = wsRequestManagerProvider;
    this.userSessionProvider = userSessionProvider;
    this.accessRightManagerProvider = accessRightManagerProvider;
    this.cmsResourceManagerProvider = cmsResourceManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.cachesProvider = cachesProvider;
    this.xitiManagerProvider = xitiManagerProvider;
    this.cloudCardProvider = cloudCardProvider;
    this.cloudCardManagerProvider = cloudCardManagerProvider;
  }

  /**
   * Static factory that forwards all ten providers to the constructor in the same order and
   * returns the injector typed as the Dagger interface.
   */
  public static MembersInjector<TransferPasswordPresenter> create(Provider<Context> contextProvider, Provider<WSRequestManager> wsRequestManagerProvider, Provider<UserSession> userSessionProvider, Provider<AccessRightManager> accessRightManagerProvider, Provider<CMSResourceManager> cmsResourceManagerProvider, Provider<SharedPreferencesProvider> sharedPreferencesProvider, Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider, Provider<CloudCardProvider> cloudCardProvider, Provider<CloudCardManager> cloudCardManagerProvider)
  {
    return new TransferPasswordPresenter_MembersInjector(contextProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider);
  }

  @Override
  public void injectMembers(TransferPasswordPresenter presenter)
  {
    // Assignments run in a fixed order, base fields first; if any get() throws, the fields set
    // before it stay assigned and the rest stay untouched.
    BasePresenter_MembersInjector.injectContext(presenter, this.contextProvider.get());
    BasePresenter_MembersInjector.injectWsRequestManager(presenter, this.wsRequestManagerProvider.get());
    BasePresenter_MembersInjector.injectUserSession(presenter, this.userSessionProvider.get());
    BasePresenter_MembersInjector.injectAccessRightManager(presenter, this.accessRightManagerProvider.get());
    BasePresenter_MembersInjector.injectCmsResourceManager(presenter, this.cmsResourceManagerProvider.get());
    BasePresenter_MembersInjector.injectSharedPreferencesProvider(presenter, this.sharedPreferencesProvider.get());
    BasePresenter_MembersInjector.injectCachesProvider(presenter, this.cachesProvider.get());
    BasePresenter_MembersInjector.injectXitiManager(presenter, this.xitiManagerProvider.get());
    // These two cloud card fields come last and use a separate setter class; they are the only
    // dependencies this presenter gets beyond the eight that the other transfer presenters here
    // also receive.
    CloudCardPresenter_MembersInjector.injectCloudCardProvider(presenter, this.cloudCardProvider.get());
    CloudCardPresenter_MembersInjector.injectCloudCardManager(presenter, this.cloudCardManagerProvider.get());
  }
}
