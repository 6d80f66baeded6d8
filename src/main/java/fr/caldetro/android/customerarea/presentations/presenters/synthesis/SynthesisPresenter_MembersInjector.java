/*
 * Fills a SynthesisPresenter's dependencies from nine stored providers when injectMembers is
 * called on an existing instance. The constructor and the create factory only record the
 * providers. The first eight values go through static setters on BasePresenter_MembersInjector.
 * The ninth, the news feed manager, goes through a setter on NotifOptPresenter_MembersInjector, so
 * this presenter depends on two other injectors' setters. There is no session manager provider
 * here, unlike the manual polling injector.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis;

import android.content.Context;

import dagger.MembersInjector;

import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.managers.news.NewsFeedManager;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.milerix.NotifOptPresenter_MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector, which only sets fields and never creates the presenter
 * itself.
 */
public final class SynthesisPresenter_MembersInjector implements MembersInjector<SynthesisPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<WSRequestManager> wsRequestManagerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<AccessRightManager> accessRightManagerProvider;

  private final Provider<CMSResourceManager> cmsResourceManagerProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<CachesProvider> cachesProvider;

  private final Provider<XitiManager> xitiManagerProvider;

  /**
   * The news feed manager provider. It is the only dependency here not applied through the base
   * presenter's injector.
   */
  private final Provider<NewsFeedManager> newsFeedManagerProvider;

  /**
   * Stores the providers without calling them. A null argument would only surface as a
   * NullPointerException when injectMembers calls get().
   */
  public SynthesisPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
      Provider<NewsFeedManager> newsFeedManagerProvider) {
    this.contextProvider = contextProvider;
    this.wsRequestManagerProvider = wsRequestManagerProvider;
    this.userSessionProvider = userSessionProvider;
    this.accessRightManagerProvider = accessRightManagerProvider;
    this.cmsResourceManagerProvider = cmsResourceManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.cachesProvider = cachesProvider;
    this.xitiManagerProvider = xitiManagerProvider;
    this.newsFeedManagerProvider = newsFeedManagerProvider;
  }

  /**
   * Static factory that forwards its nine arguments unchanged to the constructor, in the same
   * order.
   */
  public static MembersInjector<SynthesisPresenter> create(Provider<Context> contextProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
      Provider<NewsFeedManager> newsFeedManagerProvider) {
    return new SynthesisPresenter_MembersInjector(contextProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, newsFeedManagerProvider);
  }

  /**
   * Each provider's get() is called once per invocation, in declaration order. If one throws, the
   * remaining setters are skipped and the presenter is only partly injected.
   */
  @Override
  public void injectMembers(SynthesisPresenter instance) {
    // The eight base dependencies are set first through BasePresenter_MembersInjector, in the same
    // order as the other presenter injectors use.
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectWsRequestManager(instance, wsRequestManagerProvider.get());
    BasePresenter_MembersInjector.injectUserSession(instance, userSessionProvider.get());
    BasePresenter_MembersInjector.injectAccessRightManager(instance, accessRightManagerProvider.get());
    BasePresenter_MembersInjector.injectCmsResourceManager(instance, cmsResourceManagerProvider.get());
    BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
    BasePresenter_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
    BasePresenter_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
    // Uses NotifOptPresenter_MembersInjector's static setter, which accepts this
    // SynthesisPresenter. Any change to how the news feed field is declared must keep that setter
    // able to take this type, or this call will stop compiling.
    NotifOptPresenter_MembersInjector.injectNewsFeedManager(instance, newsFeedManagerProvider.get());
  }
}
