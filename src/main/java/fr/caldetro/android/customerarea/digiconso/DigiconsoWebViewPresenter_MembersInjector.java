/*
 * Fills the dependency fields of a DigiconsoWebViewPresenter under Dagger's MembersInjector
 * contract. The constructor or the static create factory receives thirteen javax.inject Providers
 * and keeps them in final fields. injectMembers then pulls one value from each provider and
 * assigns it to the presenter. Twelve of these values are base-presenter dependencies routed
 * through BasePresenter_MembersInjector. The WSConfiguration belongs to this presenter alone and
 * is written last by injectWsConfiguration.
 */
package fr.caldetro.android.customerarea.digiconso;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.caldetro.android.customerarea.cloudcard.CloudCardManager;
import fr.caldetro.android.customerarea.cloudcard.CloudCardProvider;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.configuration.WSConfiguration;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.utils.BaseAppointmentDelegate;

import javax.inject.Provider;

/**
 * Keeps only the providers as state, so one injector can be reused across many presenters, each
 * call drawing from the same provider objects.
 */
@QualifierMetadata
@DaggerGenerated
public final class DigiconsoWebViewPresenter_MembersInjector implements MembersInjector<DigiconsoWebViewPresenter> {
  /**
   * Like every field here, it is public final and assigned once by the constructor; the fields
   * through appointmentDelegateProvider serve base-presenter fields.
   */
  public final Provider<Context> contextProvider;

  public final Provider<WSSessionManager> wsSessionManagerProvider;

  public final Provider<WSRequestManager> wsRequestManagerProvider;

  public final Provider<UserSession> userSessionProvider;

  public final Provider<AccessRightManager> accessRightManagerProvider;

  public final Provider<CMSResourceManager> cmsResourceManagerProvider;

  public final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public final Provider<CachesProvider> cachesProvider;

  public final Provider<XitiManager> xitiManagerProvider;

  public final Provider<CloudCardProvider> cloudCardProvider;

  public final Provider<CloudCardManager> cloudCardManagerProvider;

  public final Provider<BaseAppointmentDelegate> appointmentDelegateProvider;

  /**
   * Supplies the one field that DigiconsoWebViewPresenter declares itself, written through
   * injectWsConfiguration.
   */
  public final Provider<WSConfiguration> wsConfigurationProvider;

  /**
   * Only copies the references; no provider is called and none is checked for null, so a null one
   * surfaces as a NullPointerException on get inside injectMembers. The Provider types all differ,
   * so misordered arguments are a compile error instead of a silent swap.
   */
  public DigiconsoWebViewPresenter_MembersInjector(
      Provider<Context> contextProvider, Provider<WSSessionManager> wsSessionManagerProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
      Provider<CloudCardProvider> cloudCardProvider,
      Provider<CloudCardManager> cloudCardManagerProvider,
      Provider<BaseAppointmentDelegate> appointmentDelegateProvider,
      Provider<WSConfiguration> wsConfigurationProvider) {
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
    this.wsConfigurationProvider = wsConfigurationProvider;
  }

  /**
   * Factory mirroring the constructor's parameter order. It returns a new injector on every call,
   * so sharing one injector is up to the caller.
   */
  public static MembersInjector<DigiconsoWebViewPresenter> create(
      Provider<Context> contextProvider, Provider<WSSessionManager> wsSessionManagerProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
      Provider<CloudCardProvider> cloudCardProvider,
      Provider<CloudCardManager> cloudCardManagerProvider,
      Provider<BaseAppointmentDelegate> appointmentDelegateProvider,
      Provider<WSConfiguration> wsConfigurationProvider) {
    return new DigiconsoWebViewPresenter_MembersInjector(contextProvider, wsSessionManagerProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, appointmentDelegateProvider, wsConfigurationProvider);
  }

  /**
   * Each provider's get runs once per call, and the presenter receives whatever that binding
   * yields, shared or new. An exception from any get aborts the rest: earlier assignments stay
   * done and later fields are untouched.
   */
  @Override
  public void injectMembers(DigiconsoWebViewPresenter instance) {
    // The twelve base-presenter fields are assigned first, following the constructor's parameter
    // order.
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectWsSessionManager(instance, wsSessionManagerProvider.get());
    BasePresenter_MembersInjector.injectWsRequestManager(instance, wsRequestManagerProvider.get());
    BasePresenter_MembersInjector.injectUserSession(instance, userSessionProvider.get());
    BasePresenter_MembersInjector.injectAccessRightManager(instance, accessRightManagerProvider.get());
    BasePresenter_MembersInjector.injectCmsResourceManager(instance, cmsResourceManagerProvider.get());
    BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
    BasePresenter_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
    BasePresenter_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
    BasePresenter_MembersInjector.injectCloudCardProvider(instance, cloudCardProvider.get());
    BasePresenter_MembersInjector.injectCloudCardManager(instance, cloudCardManagerProvider.get());
    BasePresenter_MembersInjector.injectAppointmentDelegate(instance, appointmentDelegateProvider.get());
    // The WSConfiguration is assigned only after every base field has been set.
    injectWsConfiguration(instance, wsConfigurationProvider.get());
  }

  /**
   * The annotation names the field being set, DigiconsoWebViewPresenter.wsConfiguration, by its
   * fully qualified name.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.digiconso.DigiconsoWebViewPresenter.wsConfiguration")
  public static void injectWsConfiguration(DigiconsoWebViewPresenter instance,
      WSConfiguration wsConfiguration) {
    // Direct assignment, which requires the field to be non-final and visible from this package. A
    // null instance raises NullPointerException, while a null configuration is simply stored.
    instance.wsConfiguration = wsConfiguration;
  }
}
