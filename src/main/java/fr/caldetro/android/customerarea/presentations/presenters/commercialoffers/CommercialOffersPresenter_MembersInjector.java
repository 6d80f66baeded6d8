/*
 * Gives a CommercialOffersPresenter its dependencies once it exists, following Dagger's
 * MembersInjector interface. The create factory and the constructor just keep eight providers;
 * nothing is resolved then. When injectMembers is called, it asks each provider for a value and
 * passes the presenter and that value to the corresponding static inject method of
 * BasePresenter_MembersInjector. The same eight dependencies, in the same order, are the whole of
 * what it supplies.
 */
package fr.caldetro.android.customerarea.presentations.presenters.commercialoffers;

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

public final class CommercialOffersPresenter_MembersInjector implements MembersInjector<CommercialOffersPresenter> {
  /**
   * Stored as providers so that resolution waits until injection; whether each get yields a fresh
   * or a shared object is up to that provider's binding.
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
   * Assigns the providers unchanged and performs no get call, so building the injector cannot fail
   * because of a dependency.
   */
  public CommercialOffersPresenter_MembersInjector(
      Provider<Context> contextProvider,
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
   * Thin factory over the constructor; the distinct Provider type at each position makes an
   * argument swap fail at compile time.
   */
  public static MembersInjector<CommercialOffersPresenter> create(
      Provider<Context> contextProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider,
      Provider<XitiManager> xitiManagerProvider) {
    return new CommercialOffersPresenter_MembersInjector(contextProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider);
  }

  /**
   * Fetches and applies the eight values one after another; an exception from a get or an inject
   * call stops the sequence, leaving later dependencies unset and earlier ones in place.
   */
  @Override
  public void injectMembers(CommercialOffersPresenter instance) {
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectWsRequestManager(instance, wsRequestManagerProvider.get());
    BasePresenter_MembersInjector.injectUserSession(instance, userSessionProvider.get());
    BasePresenter_MembersInjector.injectAccessRightManager(instance, accessRightManagerProvider.get());
    BasePresenter_MembersInjector.injectCmsResourceManager(instance, cmsResourceManagerProvider.get());
    BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
    BasePresenter_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
    // The final dependency is applied only after all seven before it succeeded.
    BasePresenter_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
  }
}
