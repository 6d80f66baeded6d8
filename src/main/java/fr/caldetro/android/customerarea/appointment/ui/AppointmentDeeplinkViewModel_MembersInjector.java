/*
 * Fills the injectable fields of an AppointmentDeeplinkViewModel that already exists, rather than
 * building it. Fifteen providers are captured once, through create or the constructor, and kept
 * for the injector's lifetime. Each injectMembers call then pulls one value from every provider
 * and writes it into the given instance. The first thirteen values go through
 * BaseViewModel_MembersInjector's static setters, and the last two go through this class's own
 * static setters. The view model should not read any of these fields until injectMembers has
 * returned.
 */
package fr.caldetro.android.customerarea.appointment.ui;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.caldetro.android.customerarea.appointment.domain.GetAppointmentAccessUseCase;
import fr.caldetro.android.customerarea.appointment.domain.GetAppointmentDeeplinkRedirectionUseCase;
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
import fr.caldetro.android.customerarea.ui.BaseViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppointmentDeeplinkViewModel_MembersInjector implements MembersInjector<AppointmentDeeplinkViewModel> {
  // The thirteen providers from dispatcherProvider through cloudCardManagerProvider feed fields
  // that the base view model declares. Only injectMembers reads them, and it hands their values to
  // BaseViewModel_MembersInjector.
  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public final Provider<Context> contextProvider;

  public final Provider<WSSessionManager> wsSessionManagerProvider;

  public final Provider<WSConfiguration> wsConfigurationProvider;

  public final Provider<WSRequestManager> wsRequestManagerProvider;

  public final Provider<UserSession> userSessionProvider;

  public final Provider<AccessRightManager> accessRightManagerProvider;

  public final Provider<CMSResourceManager> cmsResourceManagerProvider;

  // These hold Providers of provider-type objects, so get yields a SharedPreferencesProvider or
  // CachesProvider instance, not a stored preference or a cache entry.
  public final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public final Provider<CachesProvider> cachesProvider;

  public final Provider<XitiManager> xitiManagerProvider;

  public final Provider<CloudCardProvider> cloudCardProvider;

  public final Provider<CloudCardManager> cloudCardManagerProvider;

  // These are the only two providers whose values land in fields declared on
  // AppointmentDeeplinkViewModel itself, through the static setters further down.
  public final Provider<GetAppointmentAccessUseCase> getAppointmentAccessProvider;

  public final Provider<GetAppointmentDeeplinkRedirectionUseCase> getAppointmentDeeplinkRedirectionProvider;

  // Each provider is stored without a null check, so a null argument only fails later, when
  // injectMembers calls get on it and throws a NullPointerException.
  public AppointmentDeeplinkViewModel_MembersInjector(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Context> contextProvider,
      Provider<WSSessionManager> wsSessionManagerProvider,
      Provider<WSConfiguration> wsConfigurationProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
      Provider<CloudCardProvider> cloudCardProvider,
      Provider<CloudCardManager> cloudCardManagerProvider,
      Provider<GetAppointmentAccessUseCase> getAppointmentAccessProvider,
      Provider<GetAppointmentDeeplinkRedirectionUseCase> getAppointmentDeeplinkRedirectionProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
    this.wsSessionManagerProvider = wsSessionManagerProvider;
    this.wsConfigurationProvider = wsConfigurationProvider;
    this.wsRequestManagerProvider = wsRequestManagerProvider;
    this.userSessionProvider = userSessionProvider;
    this.accessRightManagerProvider = accessRightManagerProvider;
    this.cmsResourceManagerProvider = cmsResourceManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.cachesProvider = cachesProvider;
    this.xitiManagerProvider = xitiManagerProvider;
    this.cloudCardProvider = cloudCardProvider;
    this.cloudCardManagerProvider = cloudCardManagerProvider;
    this.getAppointmentAccessProvider = getAppointmentAccessProvider;
    this.getAppointmentDeeplinkRedirectionProvider = getAppointmentDeeplinkRedirectionProvider;
  }

  // Static factory with the same parameter order as the constructor. Every parameter has a
  // different Provider type argument, so passing two arguments in the wrong order fails to compile
  // rather than silently mixing up fields.
  public static MembersInjector<AppointmentDeeplinkViewModel> create(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Context> contextProvider,
      Provider<WSSessionManager> wsSessionManagerProvider,
      Provider<WSConfiguration> wsConfigurationProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
      Provider<CloudCardProvider> cloudCardProvider,
      Provider<CloudCardManager> cloudCardManagerProvider,
      Provider<GetAppointmentAccessUseCase> getAppointmentAccessProvider,
      Provider<GetAppointmentDeeplinkRedirectionUseCase> getAppointmentDeeplinkRedirectionProvider) {
    return new AppointmentDeeplinkViewModel_MembersInjector(dispatcherProvider, contextProvider, wsSessionManagerProvider, wsConfigurationProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, getAppointmentAccessProvider, getAppointmentDeeplinkRedirectionProvider);
  }

  @Override
  public void injectMembers(AppointmentDeeplinkViewModel instance) {
    // Base-class fields are filled first, then the two fields of this view model. Each provider's
    // get is called exactly once per call, so injecting the same instance twice fetches every
    // value again and overwrites all fifteen fields. Whether two view models share one object
    // depends entirely on how each Provider's get behaves.
    BaseViewModel_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    BaseViewModel_MembersInjector.injectWsSessionManager(instance, wsSessionManagerProvider.get());
    BaseViewModel_MembersInjector.injectWsConfiguration(instance, wsConfigurationProvider.get());
    BaseViewModel_MembersInjector.injectWsRequestManager(instance, wsRequestManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserSession(instance, userSessionProvider.get());
    BaseViewModel_MembersInjector.injectAccessRightManager(instance, accessRightManagerProvider.get());
    BaseViewModel_MembersInjector.injectCmsResourceManager(instance, cmsResourceManagerProvider.get());
    BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
    BaseViewModel_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
    BaseViewModel_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
    BaseViewModel_MembersInjector.injectCloudCardProvider(instance, cloudCardProvider.get());
    BaseViewModel_MembersInjector.injectCloudCardManager(instance, cloudCardManagerProvider.get());
    // Both subclass fields go through this class's own public static setters, the same way the
    // lines above reuse BaseViewModel_MembersInjector's setters.
    injectGetAppointmentAccess(instance, getAppointmentAccessProvider.get());
    injectGetAppointmentDeeplinkRedirection(instance, getAppointmentDeeplinkRedirectionProvider.get());
  }

  // The annotation records the fully qualified field that this setter writes. The assignment
  // reaches the field directly from this package, so the field must not be private; making it
  // private would break compilation here.
  @InjectedFieldSignature("fr.caldetro.android.customerarea.appointment.ui.AppointmentDeeplinkViewModel.getAppointmentAccess")
  public static void injectGetAppointmentAccess(AppointmentDeeplinkViewModel instance,
      GetAppointmentAccessUseCase getAppointmentAccess) {
    // Stored as given, with no null check, so a provider returning null leaves the field null.
    instance.getAppointmentAccess = getAppointmentAccess;
  }

  // Same pattern as injectGetAppointmentAccess, but for the redirection use case field named in
  // the annotation.
  @InjectedFieldSignature("fr.caldetro.android.customerarea.appointment.ui.AppointmentDeeplinkViewModel.getAppointmentDeeplinkRedirection")
  public static void injectGetAppointmentDeeplinkRedirection(AppointmentDeeplinkViewModel instance,
      GetAppointmentDeeplinkRedirectionUseCase getAppointmentDeeplinkRedirection) {
    // A direct field write, with nothing else done to the instance.
    instance.getAppointmentDeeplinkRedirection = getAppointmentDeeplinkRedirection;
  }
}
