/*
 * Injects dependencies into an existing PendingSuccessOperationPresenter through the Dagger
 * MembersInjector interface. The constructor, or the static create factory that delegates to it,
 * stores ten providers and resolves none of them. Each injectMembers call then asks every provider
 * for one value. It hands each value to a static setter helper: the eight base presenter members
 * go through BasePresenter_MembersInjector first, then the two cloud card members through
 * CloudCardPresenter_MembersInjector. Apart from its final provider fields the injector keeps no
 * state, so it can be reused for any number of presenters.
 */
package fr.caldetro.android.customerarea.dsp2.validation;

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

public final class PendingSuccessOperationPresenter_MembersInjector implements MembersInjector<PendingSuccessOperationPresenter> {
  /**
   * Providers are kept instead of values so that resolution is deferred to each injectMembers
   * call. Scoping configured elsewhere decides whether repeated calls share one object.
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
   * The last two providers feed the cloud card members, which are injected only after every base
   * presenter member.
   */
  private final Provider<CloudCardProvider> cloudCardProvider;

  private final Provider<CloudCardManager> cloudCardManagerProvider;

  /**
   * Assigns the providers without calling them. A missing or failing binding therefore surfaces
   * only when injectMembers runs.
   */
  public PendingSuccessOperationPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
      Provider<CloudCardProvider> cloudCardProvider,
      Provider<CloudCardManager> cloudCardManagerProvider) {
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
   * Delegates to the constructor with the same ten arguments in the same order. Each call builds a
   * separate injector.
   */
  public static MembersInjector<PendingSuccessOperationPresenter> create(
      Provider<Context> contextProvider, Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
      Provider<CloudCardProvider> cloudCardProvider,
      Provider<CloudCardManager> cloudCardManagerProvider) {
    return new PendingSuccessOperationPresenter_MembersInjector(contextProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider);
  }

  /**
   * Sets ten members on the given presenter, each from a single provider get(), in a fixed order.
   * Nothing is undone on failure: an exception from a provider leaves the earlier members set and
   * the remaining ones unset.
   */
  @Override
  public void injectMembers(PendingSuccessOperationPresenter instance) {
    // Base presenter members, from the context through the XitiManager, are all set before any
    // cloud card member. A second injection of the same presenter replaces them with freshly
    // provided values.
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectWsRequestManager(instance, wsRequestManagerProvider.get());
    BasePresenter_MembersInjector.injectUserSession(instance, userSessionProvider.get());
    BasePresenter_MembersInjector.injectAccessRightManager(instance, accessRightManagerProvider.get());
    BasePresenter_MembersInjector.injectCmsResourceManager(instance, cmsResourceManagerProvider.get());
    BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
    BasePresenter_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
    BasePresenter_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
    // The two cloud card members are written last, through the cloud card helper class rather than
    // the base one.
    CloudCardPresenter_MembersInjector.injectCloudCardProvider(instance, cloudCardProvider.get());
    CloudCardPresenter_MembersInjector.injectCloudCardManager(instance, cloudCardManagerProvider.get());
  }
}
