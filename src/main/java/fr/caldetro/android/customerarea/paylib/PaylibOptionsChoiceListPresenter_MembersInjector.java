/*
 * Dagger members injector for PaylibOptionsChoiceListPresenter, built once through create and then
 * applied to presenters with injectMembers. It keeps twelve Providers: the eight that
 * AddPaylibBeneficiaryPresenter_MembersInjector also uses, plus a WSSessionManager, a
 * CloudCardProvider, a CloudCardManager and a BaseAppointmentDelegate. The Providers are stored
 * untouched and are only asked for values when injectMembers runs, with one get() per dependency
 * per call, so repeated injection requests every dependency again.
 */
package fr.caldetro.android.customerarea.paylib;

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
 * Fills the twelve dependencies a PaylibOptionsChoiceListPresenter takes through
 * BasePresenter_MembersInjector, pulling each from its Provider when injectMembers runs.
 */
public final class PaylibOptionsChoiceListPresenter_MembersInjector
        implements MembersInjector<PaylibOptionsChoiceListPresenter> {
  /**
   * Kept as a Provider so the Context is fetched at injection time, not when this injector is
   * built.
   */
  private final Provider<Context> contextProvider;

  /**
   * This Provider and the last three fields are what this injector has beyond
   * AddPaylibBeneficiaryPresenter_MembersInjector, PaylibParametersPresenter_MembersInjector and
   * PaylibTutorialPresenter_MembersInjector.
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
   * The field name drops the usual Provider suffix: it holds a Provider of CloudCardProvider, not
   * a CloudCardProvider, and get() yields the latter.
   */
  private final Provider<CloudCardProvider> cloudCardProvider;

  private final Provider<CloudCardManager> cloudCardManagerProvider;

  /**
   * Provider for the appointment delegate; its get() runs once per injectMembers call.
   */
  private final Provider<BaseAppointmentDelegate> appointmentDelegateProvider;

  /**
   * Takes the twelve Providers positionally and stores them as given; every type differs, so a
   * swapped pair fails to compile rather than injecting the wrong object.
   */
  public PaylibOptionsChoiceListPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<WSSessionManager> wsSessionManagerProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
      Provider<CloudCardProvider> cloudCardProvider,
      Provider<CloudCardManager> cloudCardManagerProvider,
      Provider<BaseAppointmentDelegate> appointmentDelegateProvider) {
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
   * Forwards to the constructor in the same order; a new dependency has to be added here, in the
   * constructor and in injectMembers alike before it is injected.
   */
  public static MembersInjector<PaylibOptionsChoiceListPresenter> create(
      Provider<Context> contextProvider, Provider<WSSessionManager> wsSessionManagerProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
      Provider<CloudCardProvider> cloudCardProvider,
      Provider<CloudCardManager> cloudCardManagerProvider,
      Provider<BaseAppointmentDelegate> appointmentDelegateProvider) {
    return new PaylibOptionsChoiceListPresenter_MembersInjector(contextProvider,
        wsSessionManagerProvider, wsRequestManagerProvider, userSessionProvider,
        accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider,
        cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider,
        appointmentDelegateProvider);
  }

  @Override
  public void injectMembers(PaylibOptionsChoiceListPresenter instance) {
    // The setters run top to bottom, so an exception from any get() leaves the earlier fields of
    // the presenter set and the later ones untouched.
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // Like the other eleven calls, this hands the value straight to a static setter in
    // BasePresenter_MembersInjector; no setter specific to PaylibOptionsChoiceListPresenter is
    // called here.
    BasePresenter_MembersInjector.injectWsSessionManager(instance, wsSessionManagerProvider.get());
    BasePresenter_MembersInjector.injectWsRequestManager(instance, wsRequestManagerProvider.get());
    BasePresenter_MembersInjector.injectUserSession(instance, userSessionProvider.get());
    BasePresenter_MembersInjector.injectAccessRightManager(instance, accessRightManagerProvider.get());
    BasePresenter_MembersInjector.injectCmsResourceManager(instance, cmsResourceManagerProvider.get());
    BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
    BasePresenter_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
    BasePresenter_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
    // The last three values, like the rest, go through BasePresenter_MembersInjector rather than
    // being set directly on this presenter.
    BasePresenter_MembersInjector.injectCloudCardProvider(instance, cloudCardProvider.get());
    BasePresenter_MembersInjector.injectCloudCardManager(instance, cloudCardManagerProvider.get());
    BasePresenter_MembersInjector.injectAppointmentDelegate(instance, appointmentDelegateProvider.get());
  }
}
