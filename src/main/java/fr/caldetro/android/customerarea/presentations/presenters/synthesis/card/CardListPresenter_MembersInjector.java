/*
 * Hands a CardListPresenter its dependencies as a dagger MembersInjector, using nine stored
 * Provider objects. Eight of them feed the static helpers of BasePresenter_MembersInjector. The
 * ninth, for MobilePaymentManager, goes through CardCommonPresenter_MembersInjector. The
 * constructor and create only store the providers. injectMembers resolves each one with get() on
 * every call, in declaration order.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis.card;

import android.content.Context;

import dagger.MembersInjector;

import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.managers.MobilePaymentManager;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;

import javax.inject.Provider;

public final class CardListPresenter_MembersInjector implements MembersInjector<CardListPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<WSRequestManager> wsRequestManagerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<AccessRightManager> accessRightManagerProvider;

  private final Provider<CMSResourceManager> cmsResourceManagerProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<CachesProvider> cachesProvider;

  private final Provider<XitiManager> xitiManagerProvider;

  /**
   * This ninth provider is the only one handled outside BasePresenter_MembersInjector. Removing it
   * means changing the constructor, create and the last call in injectMembers together.
   */
  private final Provider<MobilePaymentManager> mobilePaymentManagerProvider;

  /**
   * Copies all nine providers into final fields without calling them or checking them for null.
   */
  public CardListPresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider,
      Provider<XitiManager> xitiManagerProvider,
      Provider<MobilePaymentManager> mobilePaymentManagerProvider) {
    this.contextProvider = contextProvider;
    this.wsRequestManagerProvider = wsRequestManagerProvider;
    this.userSessionProvider = userSessionProvider;
    this.accessRightManagerProvider = accessRightManagerProvider;
    this.cmsResourceManagerProvider = cmsResourceManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.cachesProvider = cachesProvider;
    this.xitiManagerProvider = xitiManagerProvider;
    this.mobilePaymentManagerProvider = mobilePaymentManagerProvider;
  }

  /**
   * Factory that passes its nine arguments unchanged, in the same order, to the constructor.
   * Because each parameter is a different Provider type, a misordered call is a compile error.
   */
  public static MembersInjector<CardListPresenter> create(
      Provider<Context> contextProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider,
      Provider<XitiManager> xitiManagerProvider,
      Provider<MobilePaymentManager> mobilePaymentManagerProvider) {
    return new CardListPresenter_MembersInjector(
        contextProvider,
        wsRequestManagerProvider,
        userSessionProvider,
        accessRightManagerProvider,
        cmsResourceManagerProvider,
        sharedPreferencesProvider,
        cachesProvider,
        xitiManagerProvider,
        mobilePaymentManagerProvider);
  }

  @Override
  public void injectMembers(CardListPresenter instance) {
    // The first eight calls match the other presenter injectors and go to
    // BasePresenter_MembersInjector. An exception from any get() or helper stops the method there,
    // so later values, including MobilePaymentManager, are never handed over.
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectWsRequestManager(instance, wsRequestManagerProvider.get());
    BasePresenter_MembersInjector.injectUserSession(instance, userSessionProvider.get());
    BasePresenter_MembersInjector.injectAccessRightManager(
        instance, accessRightManagerProvider.get());
    BasePresenter_MembersInjector.injectCmsResourceManager(
        instance, cmsResourceManagerProvider.get());
    BasePresenter_MembersInjector.injectSharedPreferencesProvider(
        instance, sharedPreferencesProvider.get());
    BasePresenter_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
    BasePresenter_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
    // Handed over after all base values. The same instance goes to both
    // BasePresenter_MembersInjector and CardCommonPresenter_MembersInjector, so CardListPresenter
    // must be accepted by the helpers of both.
    CardCommonPresenter_MembersInjector.injectMobilePaymentManager(
        instance, mobilePaymentManagerProvider.get());
  }
}
