/*
 * Puts the shared base-presenter dependencies into an AppointmentSlotPresenter for Dagger. The
 * eight providers are kept from construction and queried only inside injectMembers, so each
 * injection receives whatever every provider returns at that moment. Every value lands in
 * BasePresenter fields through its static inject helpers; nothing here touches fields declared by
 * AppointmentSlotPresenter itself.
 */
package fr.caldetro.android.customerarea.presentations.presenters.appointment;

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
 * Holds providers rather than values, so the same injector can be reused for several presenter
 * instances.
 */
public final class AppointmentSlotPresenter_MembersInjector implements MembersInjector<AppointmentSlotPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<WSRequestManager> wsRequestManagerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<AccessRightManager> accessRightManagerProvider;

  private final Provider<CMSResourceManager> cmsResourceManagerProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<CachesProvider> cachesProvider;

  private final Provider<XitiManager> xitiManagerProvider;

  /**
   * The constructor, create and injectMembers list the dependencies in the same order. A
   * dependency added to BasePresenter needs a provider in all three places.
   */
  public AppointmentSlotPresenter_MembersInjector(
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
   * Static factory that only forwards its arguments, in order, to the constructor.
   */
  public static MembersInjector<AppointmentSlotPresenter> create(
      Provider<Context> contextProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider,
      Provider<XitiManager> xitiManagerProvider) {
    return new AppointmentSlotPresenter_MembersInjector(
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
   * Each call makes exactly one get() per provider. Whether two presenters share an object depends
   * on how the provider is scoped in the component.
   */
  @Override
  public void injectMembers(AppointmentSlotPresenter instance) {
    // The context is injected first and the other dependencies follow in constructor order. All go
    // to base class fields, so AppointmentSlotPresenter's own fields stay untouched here.
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectWsRequestManager(instance, wsRequestManagerProvider.get());
    BasePresenter_MembersInjector.injectUserSession(instance, userSessionProvider.get());
    BasePresenter_MembersInjector.injectAccessRightManager(instance, accessRightManagerProvider.get());
    BasePresenter_MembersInjector.injectCmsResourceManager(instance, cmsResourceManagerProvider.get());
    BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
    BasePresenter_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
    // Last of the eight assignments. After it returns, every base dependency is set on the
    // instance.
    BasePresenter_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
  }
}
