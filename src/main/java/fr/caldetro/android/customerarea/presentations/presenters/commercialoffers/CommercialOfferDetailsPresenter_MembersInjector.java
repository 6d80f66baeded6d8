/*
 * Completes a CommercialOfferDetailsPresenter after construction by implementing Dagger's
 * MembersInjector for it. Code obtains an injector from create, which only keeps the eight
 * providers it receives. Later, injectMembers draws one value from each provider and forwards it
 * with the presenter to the static method of BasePresenter_MembersInjector that matches that
 * dependency. The presenter is the only shared state, and it is reached only through those base
 * methods, never written here directly.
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

public final class CommercialOfferDetailsPresenter_MembersInjector implements MembersInjector<CommercialOfferDetailsPresenter> {
  /**
   * Each field is final and assigned once in the constructor; nothing here caches what get
   * returns, so reuse of objects across injections depends entirely on the provider.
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
   * Only records the providers; no value is fetched and no argument is validated at this point.
   */
  public CommercialOfferDetailsPresenter_MembersInjector(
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
   * Factory used in place of the constructor, with identical parameter order; since the eight
   * Provider types all differ, mixing up two arguments is a compile error.
   */
  public static MembersInjector<CommercialOfferDetailsPresenter> create(
      Provider<Context> contextProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider,
      Provider<XitiManager> xitiManagerProvider) {
    return new CommercialOfferDetailsPresenter_MembersInjector(contextProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider);
  }

  /**
   * Calls get on every provider, one per step and in this order, even when the presenter was
   * injected before, so repeat calls refetch all eight values.
   */
  @Override
  public void injectMembers(CommercialOfferDetailsPresenter instance) {
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectWsRequestManager(instance, wsRequestManagerProvider.get());
    BasePresenter_MembersInjector.injectUserSession(instance, userSessionProvider.get());
    BasePresenter_MembersInjector.injectAccessRightManager(instance, accessRightManagerProvider.get());
    BasePresenter_MembersInjector.injectCmsResourceManager(instance, cmsResourceManagerProvider.get());
    BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
    BasePresenter_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
    // Reached only if the seven earlier steps completed; an exception from any get or inject call
    // above skips this one.
    BasePresenter_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
  }
}
