/*
 * Fills the twelve BasePresenter-level dependencies of a ConnectionHistoryPresenter. These add a
 * WSSessionManager, a CloudCardProvider, a CloudCardManager and a BaseAppointmentDelegate to the
 * eight that the RibPresenter injector also sets. A component gets the injector through create,
 * passing twelve Providers in a fixed order, and later calls injectMembers on an existing
 * presenter. Each such call reads every Provider once and forwards the value to a static setter on
 * BasePresenter_MembersInjector, in the order the fields are declared.
 */
package fr.caldetro.android.customerarea.presentations.presenters.settings;

import android.content.Context;

import dagger.MembersInjector;

import fr.caldetro.android.customerarea.cloudcard.CloudCardManager;
import fr.caldetro.android.customerarea.cloudcard.CloudCardProvider;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.utils.BaseAppointmentDelegate;

import javax.inject.Provider;

/**
 * Holds only Providers, so it carries no per-presenter state between calls.
 */
public final class ConnectionHistoryPresenter_MembersInjector implements MembersInjector<ConnectionHistoryPresenter> {
  /**
   * Read first in injectMembers, so the Context is in place before any other member is set.
   */
  private final Provider<Context> contextProvider;

  /**
   * Among the injectors here, only this one supplies a WSSessionManager; its value is set second,
   * right after the Context.
   */
  private final Provider<WSSessionManager> wsSessionManagerProvider;

  private final Provider<WSRequestManager> wsRequestManagerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<AccessRightManager> accessRightManagerProvider;

  private final Provider<CMSResourceManager> cmsResourceManagerProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<CachesProvider> cachesProvider;

  private final Provider<XitiManager> xitiManagerProvider;

  /**
   * Shares its name with the member it feeds, but it holds a Provider of a CloudCardProvider, not
   * the CloudCardProvider itself, so get is needed to reach the value.
   */
  private final Provider<CloudCardProvider> cloudCardProvider;

  private final Provider<CloudCardManager> cloudCardManagerProvider;

  /**
   * Of the injectors here, only this one takes a BaseAppointmentDelegate Provider.
   */
  private final Provider<BaseAppointmentDelegate> appointmentDelegateProvider;

  /**
   * Stores the twelve Providers without checks; every parameter has a distinct type, so passing
   * them in the wrong order fails to compile rather than injecting the wrong object.
   */
  public ConnectionHistoryPresenter_MembersInjector(Provider<Context> contextProvider, Provider<WSSessionManager> wsSessionManagerProvider, Provider<WSRequestManager> wsRequestManagerProvider, Provider<UserSession> userSessionProvider, Provider<AccessRightManager> accessRightManagerProvider, Provider<CMSResourceManager> cmsResourceManagerProvider, Provider<SharedPreferencesProvider> sharedPreferencesProvider, Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider, Provider<CloudCardProvider> cloudCardProvider, Provider<CloudCardManager> cloudCardManagerProvider, Provider<BaseAppointmentDelegate> appointmentDelegateProvider) {
    this.contextProvider = contextProvider;
    this.wsSessionManagerProvider = wsSessionManagerProvider;
    this.wsRequestManagerProvider = wsRequestManagerProvider;
    this.userSessionProvider = userSessionProvider;
    this.accessRightManagerProvider = accessRightManagerProvider;
    this.cmsResourceManagerProvider = cmsResourceManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.cachesProvider = cachesProvider;
    this.xitiManagerProvider = xitiManagerProvider;
    this.cloudCardProvider = cloudCardProvider;
    this.cloudCardManagerProvider = cloudCardManagerProvider;
    this.appointmentDelegateProvider = appointmentDelegateProvider;
  }

  /**
   * Forwards its arguments to the constructor unchanged, so each call returns a new, independent
   * injector.
   */
  public static MembersInjector<ConnectionHistoryPresenter> create(Provider<Context> contextProvider, Provider<WSSessionManager> wsSessionManagerProvider, Provider<WSRequestManager> wsRequestManagerProvider, Provider<UserSession> userSessionProvider, Provider<AccessRightManager> accessRightManagerProvider, Provider<CMSResourceManager> cmsResourceManagerProvider, Provider<SharedPreferencesProvider> sharedPreferencesProvider, Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider, Provider<CloudCardProvider> cloudCardProvider, Provider<CloudCardManager> cloudCardManagerProvider, Provider<BaseAppointmentDelegate> appointmentDelegateProvider) {
    return new ConnectionHistoryPresenter_MembersInjector(contextProvider, wsSessionManagerProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, appointmentDelegateProvider);
  }

  /**
   * Each call fetches fresh values from all twelve providers. Whether two presenters share an
   * object depends on the binding's scope. A failing get() leaves the earlier members set and the
   * later ones unset.
   */
  @Override
  public void injectMembers(ConnectionHistoryPresenter instance) {
    // Base-class members are injected before subclass members. Here all twelve belong to the
    // BasePresenter level.
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectWsSessionManager(instance, wsSessionManagerProvider.get());
    BasePresenter_MembersInjector.injectWsRequestManager(instance, wsRequestManagerProvider.get());
    BasePresenter_MembersInjector.injectUserSession(instance, userSessionProvider.get());
    BasePresenter_MembersInjector.injectAccessRightManager(instance, accessRightManagerProvider.get());
    BasePresenter_MembersInjector.injectCmsResourceManager(instance, cmsResourceManagerProvider.get());
    BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
    BasePresenter_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
    BasePresenter_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
    // These two calls use the same BasePresenter_MembersInjector helpers as the members above.
    // SettingsPresenter's injector instead sets its cloud card pair through
    // CloudCardPresenter_MembersInjector.
    BasePresenter_MembersInjector.injectCloudCardProvider(instance, cloudCardProvider.get());
    BasePresenter_MembersInjector.injectCloudCardManager(instance, cloudCardManagerProvider.get());
    // The appointment delegate is the last member set; once this line returns, all twelve have
    // been assigned.
    BasePresenter_MembersInjector.injectAppointmentDelegate(instance, appointmentDelegateProvider.get());
  }
}
