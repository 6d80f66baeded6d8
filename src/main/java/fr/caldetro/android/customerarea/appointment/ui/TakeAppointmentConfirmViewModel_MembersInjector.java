/*
 * Completes a TakeAppointmentConfirmViewModel after construction by writing fifteen dependencies
 * into its fields. The providers passed to the constructor or to create are stored and reused.
 * Each call to injectMembers pulls one value from each provider and sends the first thirteen
 * through BaseViewModel_MembersInjector for the base class fields. It then sets the advisor
 * repository and the appointment access use case with the two setters defined here. Nothing else
 * is stored, so the same injector may inject several view models one after another.
 */
package fr.caldetro.android.customerarea.appointment.ui;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.caldetro.android.customerarea.appointment.domain.GetAppointmentAccessUseCase;
import fr.caldetro.android.customerarea.cloudcard.CloudCardManager;
import fr.caldetro.android.customerarea.cloudcard.CloudCardProvider;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.configuration.WSConfiguration;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.requests.advisor.AdvisorRepository;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.ui.BaseViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * QualifierMetadata lists no qualifiers, so every dependency here is resolved purely by its
 * declared type.
 */
@QualifierMetadata
@DaggerGenerated
public final class TakeAppointmentConfirmViewModel_MembersInjector implements MembersInjector<TakeAppointmentConfirmViewModel> {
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
   * Only this provider and the next belong to the confirm view model's own fields. The thirteen
   * above match the base class dependencies also used by the schedule injector in this package.
   */
  public final Provider<AdvisorRepository> advisorRepositoryProvider;

  public final Provider<GetAppointmentAccessUseCase> getAppointmentAccessProvider;

  /**
   * Arguments are kept in the exact sequence that create passes them. They are stored without null
   * checks, so a missing provider fails later at the matching get() call inside injectMembers.
   */
  public TakeAppointmentConfirmViewModel_MembersInjector(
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
      Provider<AdvisorRepository> advisorRepositoryProvider,
      Provider<GetAppointmentAccessUseCase> getAppointmentAccessProvider) {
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
    this.advisorRepositoryProvider = advisorRepositoryProvider;
    this.getAppointmentAccessProvider = getAppointmentAccessProvider;
  }

  /**
   * Passes its fifteen providers to the constructor unchanged and in the same order, adding no
   * caching or validation.
   */
  public static MembersInjector<TakeAppointmentConfirmViewModel> create(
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
      Provider<AdvisorRepository> advisorRepositoryProvider,
      Provider<GetAppointmentAccessUseCase> getAppointmentAccessProvider) {
    return new TakeAppointmentConfirmViewModel_MembersInjector(dispatcherProvider, contextProvider, wsSessionManagerProvider, wsConfigurationProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, advisorRepositoryProvider, getAppointmentAccessProvider);
  }

  /**
   * One call makes fifteen get() calls, one per field, in declaration order. Whether two view
   * models receive the same object or separate ones depends on how each provider was bound.
   */
  @Override
  public void injectMembers(TakeAppointmentConfirmViewModel instance) {
    // The base class fields come first. If one of these get() calls throws, the two
    // confirm-specific fields below are never written.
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
    // These two setters are independent of each other; each takes the instance and a value and
    // performs a single assignment.
    injectAdvisorRepository(instance, advisorRepositoryProvider.get());
    injectGetAppointmentAccess(instance, getAppointmentAccessProvider.get());
  }

  /**
   * The InjectedFieldSignature string is the fully qualified field this setter targets. The direct
   * assignment requires that field to be non-final and reachable from this package.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.appointment.ui.TakeAppointmentConfirmViewModel.advisorRepository")
  public static void injectAdvisorRepository(TakeAppointmentConfirmViewModel instance,
      AdvisorRepository advisorRepository) {
    // A null instance fails here with NullPointerException, while a null repository is accepted
    // and stored.
    instance.advisorRepository = advisorRepository;
  }

  /**
   * Public and static, so this one field can be written on its own without fetching the other
   * fourteen dependencies.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.appointment.ui.TakeAppointmentConfirmViewModel.getAppointmentAccess")
  public static void injectGetAppointmentAccess(TakeAppointmentConfirmViewModel instance,
      GetAppointmentAccessUseCase getAppointmentAccess) {
    // Overwrites any value already in the field, so calling injectMembers twice replaces the use
    // case with a fresh get() result.
    instance.getAppointmentAccess = getAppointmentAccess;
  }
}
