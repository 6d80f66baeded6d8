/*
 * Fills the injectable fields of a TakeAppointmentViewModel that already exists, using fifteen
 * javax.inject providers kept in final fields. The providers arrive once through create or the
 * constructor and are not called until injectMembers runs. injectMembers then requests one value
 * per provider and writes them in a fixed order. It first sends thirteen shared base-class
 * dependencies through BaseViewModel_MembersInjector, then sets the appointment-reasons use case
 * and the advisor repository through the two static helpers below.
 */
package fr.caldetro.android.customerarea.appointment.ui;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.caldetro.android.customerarea.appointment.domain.GetAppointmentReasonsUseCase;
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
 * The only state here is the set of provider references, so the same injector can be reused for
 * many view models, and each use asks the providers again.
 */
@QualifierMetadata
@DaggerGenerated
public final class TakeAppointmentViewModel_MembersInjector implements MembersInjector<TakeAppointmentViewModel> {
  /**
   * The fields, the constructor parameters and the create parameters all share one order. Any
   * change must be mirrored in all of them and in injectMembers.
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
   * These providers feed the two fields that TakeAppointmentViewModel declares itself: the lookup
   * of appointment reasons and the advisor repository.
   */
  public final Provider<GetAppointmentReasonsUseCase> getAppointmentReasonsUseCaseProvider;

  public final Provider<AdvisorRepository> advisorRepositoryProvider;

  /**
   * The constructor only stores references and does no lookups. Since each provider has a distinct
   * element type, arguments given in the wrong order do not compile.
   */
  public TakeAppointmentViewModel_MembersInjector(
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
      Provider<GetAppointmentReasonsUseCase> getAppointmentReasonsUseCaseProvider,
      Provider<AdvisorRepository> advisorRepositoryProvider) {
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
    this.getAppointmentReasonsUseCaseProvider = getAppointmentReasonsUseCaseProvider;
    this.advisorRepositoryProvider = advisorRepositoryProvider;
  }

  /**
   * This static entry point builds the injector by passing every provider straight to the
   * constructor in the same order. Callers get back the MembersInjector interface.
   */
  public static MembersInjector<TakeAppointmentViewModel> create(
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
      Provider<GetAppointmentReasonsUseCase> getAppointmentReasonsUseCaseProvider,
      Provider<AdvisorRepository> advisorRepositoryProvider) {
    return new TakeAppointmentViewModel_MembersInjector(dispatcherProvider, contextProvider, wsSessionManagerProvider, wsConfigurationProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, getAppointmentReasonsUseCaseProvider, advisorRepositoryProvider);
  }

  /**
   * Nothing is cached between calls, so injecting the same view model twice fetches and assigns
   * every value again and overwrites the earlier ones.
   */
  @Override
  public void injectMembers(TakeAppointmentViewModel instance) {
    // The inherited fields are written before the view model's own fields. If a provider throws
    // partway, the fields after it are left unassigned.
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
    // The last two values bypass BaseViewModel_MembersInjector because they are fields of
    // TakeAppointmentViewModel, not of its base class.
    injectGetAppointmentReasonsUseCase(instance, getAppointmentReasonsUseCaseProvider.get());
    injectAdvisorRepository(instance, advisorRepositoryProvider.get());
  }

  /**
   * The annotation names the exact field written below. The direct assignment requires that field
   * to be visible to this class, and it throws a NullPointerException when instance is null.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.appointment.ui.TakeAppointmentViewModel.getAppointmentReasonsUseCase")
  public static void injectGetAppointmentReasonsUseCase(TakeAppointmentViewModel instance,
      GetAppointmentReasonsUseCase getAppointmentReasonsUseCase) {
    instance.getAppointmentReasonsUseCase = getAppointmentReasonsUseCase;
  }

  /**
   * This helper sets the advisor repository the same way. As a public static method, it can also
   * set this one field without running the full injection.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.appointment.ui.TakeAppointmentViewModel.advisorRepository")
  public static void injectAdvisorRepository(TakeAppointmentViewModel instance,
      AdvisorRepository advisorRepository) {
    instance.advisorRepository = advisorRepository;
  }
}
