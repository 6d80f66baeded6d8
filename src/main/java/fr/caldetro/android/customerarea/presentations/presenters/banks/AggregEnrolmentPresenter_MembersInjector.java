/*
 * Sets up an AggregEnrolmentPresenter that has already been created, giving it eight services:
 * Context, WSRequestManager, UserSession, AccessRightManager, CMSResourceManager,
 * SharedPreferencesProvider, CachesProvider and XitiManager. Both the constructor and the static
 * create method only store one javax.inject Provider for each service, without resolving any of
 * them. injectMembers later calls get on each Provider and passes the value to the matching static
 * method in BasePresenter_MembersInjector. All injection therefore runs through the base-presenter
 * injector, and this class contributes no members of its own.
 */
package fr.caldetro.android.customerarea.presentations.presenters.banks;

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
 * Only final references are held, so one injector can be applied repeatedly to different
 * AggregEnrolmentPresenter objects.
 */
public final class AggregEnrolmentPresenter_MembersInjector implements MembersInjector<AggregEnrolmentPresenter> {
  /**
   * The Provider defers fetching the Context until injection. Whether successive presenters get
   * the same object follows from the binding's scope, not from this code.
   */
  private final Provider<Context> contextProvider;

  private final Provider<WSRequestManager> wsRequestManagerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<AccessRightManager> accessRightManagerProvider;

  private final Provider<CMSResourceManager> cmsResourceManagerProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<CachesProvider> cachesProvider;

  private final Provider<XitiManager> xitiManagerProvider;

  public AggregEnrolmentPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider) {
    // No argument is checked. A null Provider passes silently here and fails only when
    // injectMembers calls get.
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
   * Simply delegates to the constructor. The distinct Provider types make a wrongly ordered call a
   * compile error.
   */
  public static MembersInjector<AggregEnrolmentPresenter> create(Provider<Context> contextProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider) {
    // A new injector results from each create call. There is no caching.
    return new AggregEnrolmentPresenter_MembersInjector(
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
   * Requires an already instantiated presenter and never creates one. Each Provider is called once
   * per invocation, in the written order, and a repeated invocation replaces every injected
   * member.
   */
  @Override
  public void injectMembers(AggregEnrolmentPresenter instance) {
    // If this or any following get or inject call throws, the members after the failing step are
    // never set.
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectWsRequestManager(instance, wsRequestManagerProvider.get());
    BasePresenter_MembersInjector.injectUserSession(instance, userSessionProvider.get());
    BasePresenter_MembersInjector.injectAccessRightManager(instance, accessRightManagerProvider.get());
    BasePresenter_MembersInjector.injectCmsResourceManager(instance, cmsResourceManagerProvider.get());
    BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
    BasePresenter_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
    // Ends the sequence. Changing the dependency set means editing the fields, the constructor,
    // create and this method consistently.
    BasePresenter_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
  }
}
