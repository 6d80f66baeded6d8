/*
 * Fills the dependency fields of a ChooseAppointmentScheduleViewModel that already exists,
 * following Dagger's MembersInjector contract. A caller builds the injector once, through create
 * or the constructor, with sixteen providers, and later passes each view model to injectMembers.
 * That method asks every provider for a value. It hands the first thirteen values to the static
 * setters of BaseViewModel_MembersInjector, which cover the base class fields, and writes the
 * three appointment use cases through the static setters below. The providers are the only state
 * and are fixed at construction, so one injector can serve any number of instances.
 */
package fr.caldetro.android.customerarea.appointment.ui;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.caldetro.android.customerarea.appointment.domain.GetAppointmentAvailabilitiesUseCase;
import fr.caldetro.android.customerarea.appointment.domain.GetAppointmentChannelUseCase;
import fr.caldetro.android.customerarea.appointment.domain.GetAppointmentModalitiesUseCase;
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

/**
 * The empty QualifierMetadata lists no qualifier annotations, so each dependency is matched by its
 * type alone.
 */
@QualifierMetadata
@DaggerGenerated
public final class ChooseAppointmentScheduleViewModel_MembersInjector implements MembersInjector<ChooseAppointmentScheduleViewModel> {
  /**
   * Each provider field is final and is read only inside injectMembers. Its get() runs once for
   * every injected instance, so whether instances share an object depends on how that provider was
   * bound.
   */
  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public final Provider<Context> contextProvider;

  public final Provider<WSSessionManager> wsSessionManagerProvider;

  public final Provider<WSConfiguration> wsConfigurationProvider;

  public final Provider<WSRequestManager> wsRequestManagerProvider;

  public final Provider<UserSession> userSessionProvider;

  public final Provider<AccessRightManager> accessRightManagerProvider;

  public final Provider<CMSResourceManager> cmsResourceManagerProvider;

  public final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public final Provider<CachesProvider> cachesProvider;

  public final Provider<XitiManager> xitiManagerProvider;

  public final Provider<CloudCardProvider> cloudCardProvider;

  public final Provider<CloudCardManager> cloudCardManagerProvider;

  /**
   * The last three providers feed fields declared on the schedule view model itself rather than on
   * its base class.
   */
  public final Provider<GetAppointmentModalitiesUseCase> getAppointmentModalitiesProvider;

  public final Provider<GetAppointmentChannelUseCase> getAppointmentChannelProvider;

  public final Provider<GetAppointmentAvailabilitiesUseCase> getAppointmentAvailabilitiesProvider;

  /**
   * Parameters arrive in the order that create forwards them. Every argument has a distinct
   * generic type, so a swapped argument fails to compile instead of injecting the wrong object.
   */
  public ChooseAppointmentScheduleViewModel_MembersInjector(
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
      Provider<GetAppointmentModalitiesUseCase> getAppointmentModalitiesProvider,
      Provider<GetAppointmentChannelUseCase> getAppointmentChannelProvider,
      Provider<GetAppointmentAvailabilitiesUseCase> getAppointmentAvailabilitiesProvider) {
    // No argument is checked for null here. A null provider only shows up as a
    // NullPointerException when injectMembers calls get() on it.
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
    this.getAppointmentModalitiesProvider = getAppointmentModalitiesProvider;
    this.getAppointmentChannelProvider = getAppointmentChannelProvider;
    this.getAppointmentAvailabilitiesProvider = getAppointmentAvailabilitiesProvider;
  }

  /**
   * Static factory that forwards its sixteen arguments to the constructor in the same order and
   * returns the result typed as MembersInjector.
   */
  public static MembersInjector<ChooseAppointmentScheduleViewModel> create(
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
      Provider<GetAppointmentModalitiesUseCase> getAppointmentModalitiesProvider,
      Provider<GetAppointmentChannelUseCase> getAppointmentChannelProvider,
      Provider<GetAppointmentAvailabilitiesUseCase> getAppointmentAvailabilitiesProvider) {
    return new ChooseAppointmentScheduleViewModel_MembersInjector(dispatcherProvider, contextProvider, wsSessionManagerProvider, wsConfigurationProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, getAppointmentModalitiesProvider, getAppointmentChannelProvider, getAppointmentAvailabilitiesProvider);
  }

  /**
   * Base fields are set before the subclass's own fields. If any get() throws, injection stops at
   * that point and every later field keeps whatever value it had.
   */
  @Override
  public void injectMembers(ChooseAppointmentScheduleViewModel instance) {
    // The thirteen base class fields are written through the base injector's setters instead of
    // being assigned here; the other injector in this package makes the same thirteen calls.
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
    // A value returned by a provider is stored as is, null included, because nothing here rejects
    // it.
    injectGetAppointmentModalities(instance, getAppointmentModalitiesProvider.get());
    injectGetAppointmentChannel(instance, getAppointmentChannelProvider.get());
    injectGetAppointmentAvailabilities(instance, getAppointmentAvailabilitiesProvider.get());
  }

  /**
   * The annotation string names the exact field the method writes. The method assigns that field
   * directly, so the field must be visible from this package and must not be final.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.appointment.ui.ChooseAppointmentScheduleViewModel.getAppointmentModalities")
  public static void injectGetAppointmentModalities(
      ChooseAppointmentScheduleViewModel instance,
      GetAppointmentModalitiesUseCase getAppointmentModalities) {
    // A null instance throws NullPointerException at this assignment, while a null use case is
    // stored unchanged.
    instance.getAppointmentModalities = getAppointmentModalities;
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.appointment.ui.ChooseAppointmentScheduleViewModel.getAppointmentChannel")
  public static void injectGetAppointmentChannel(
      ChooseAppointmentScheduleViewModel instance,
      GetAppointmentChannelUseCase getAppointmentChannel) {
    instance.getAppointmentChannel = getAppointmentChannel;
  }

  /**
   * The availabilities use case follows the same pattern. These setters are public and static, so
   * a single field can be set without calling injectMembers.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.appointment.ui.ChooseAppointmentScheduleViewModel.getAppointmentAvailabilities")
  public static void injectGetAppointmentAvailabilities(
      ChooseAppointmentScheduleViewModel instance,
      GetAppointmentAvailabilitiesUseCase getAppointmentAvailabilities) {
    instance.getAppointmentAvailabilities = getAppointmentAvailabilities;
  }
}
