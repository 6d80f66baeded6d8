/*
 * Fills the injectable fields of an existing AppointmentViewModel from seventeen providers
 * captured at construction. Thirteen of them feed fields that the base view model declares, and
 * injectMembers passes their values to BaseViewModel_MembersInjector's static setters. The
 * remaining four fill the repository and three use-case fields declared on AppointmentViewModel,
 * through this class's own public static setters. Every injectMembers call fetches a value from
 * each provider and assigns it. The view model should only use these fields after that call
 * returns.
 */
package fr.caldetro.android.customerarea.appointment.ui;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.caldetro.android.customerarea.appointment.domain.DeleteAppointmentUseCase;
import fr.caldetro.android.customerarea.appointment.domain.GetAppointmentAccessUseCase;
import fr.caldetro.android.customerarea.appointment.domain.ModifyAppointmentCommentUseCase;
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

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppointmentViewModel_MembersInjector implements MembersInjector<AppointmentViewModel> {
  // As in the other view-model injectors, the first thirteen providers are shared base-class
  // dependencies, listed in the order that injectMembers applies them.
  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public final Provider<Context> contextProvider;

  public final Provider<WSSessionManager> wsSessionManagerProvider;

  public final Provider<WSConfiguration> wsConfigurationProvider;

  public final Provider<WSRequestManager> wsRequestManagerProvider;

  public final Provider<UserSession> userSessionProvider;

  public final Provider<AccessRightManager> accessRightManagerProvider;

  public final Provider<CMSResourceManager> cmsResourceManagerProvider;

  // These provide provider-type objects: get returns a SharedPreferencesProvider or CachesProvider
  // instance, not preference or cache data.
  public final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public final Provider<CachesProvider> cachesProvider;

  public final Provider<XitiManager> xitiManagerProvider;

  public final Provider<CloudCardProvider> cloudCardProvider;

  public final Provider<CloudCardManager> cloudCardManagerProvider;

  // Supplies an AdvisorRepository, which ends up in the view model's appointmentRepository field.
  // The field's name and its type differ, so a search by type will not find it under an
  // appointment name.
  public final Provider<AdvisorRepository> appointmentRepositoryProvider;

  // The delete and comment-modification use cases are wired only into AppointmentViewModel in this
  // file.
  public final Provider<DeleteAppointmentUseCase> deleteAppointmentProvider;

  public final Provider<ModifyAppointmentCommentUseCase> modifyAppointmentCommentProvider;

  // Same type as the deeplink view model's access dependency, but it fills AppointmentViewModel's
  // own field through this class's separate setter.
  public final Provider<GetAppointmentAccessUseCase> getAppointmentAccessProvider;

  // Assigns all seventeen providers as given, with no null checks. A null provider surfaces as a
  // NullPointerException on the first injectMembers call, not here.
  public AppointmentViewModel_MembersInjector(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Context> contextProvider, Provider<WSSessionManager> wsSessionManagerProvider,
      Provider<WSConfiguration> wsConfigurationProvider,
      Provider<WSRequestManager> wsRequestManagerProvider, Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
      Provider<CloudCardProvider> cloudCardProvider,
      Provider<CloudCardManager> cloudCardManagerProvider,
      Provider<AdvisorRepository> appointmentRepositoryProvider,
      Provider<DeleteAppointmentUseCase> deleteAppointmentProvider,
      Provider<ModifyAppointmentCommentUseCase> modifyAppointmentCommentProvider,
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
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
    this.deleteAppointmentProvider = deleteAppointmentProvider;
    this.modifyAppointmentCommentProvider = modifyAppointmentCommentProvider;
    this.getAppointmentAccessProvider = getAppointmentAccessProvider;
  }

  // Factory mirroring the constructor's parameter order. Every Provider type argument is distinct,
  // so misordered arguments are rejected at compile time. Adding a dependency means extending this
  // signature, the constructor, the fields and injectMembers together.
  public static MembersInjector<AppointmentViewModel> create(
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
      Provider<AdvisorRepository> appointmentRepositoryProvider,
      Provider<DeleteAppointmentUseCase> deleteAppointmentProvider,
      Provider<ModifyAppointmentCommentUseCase> modifyAppointmentCommentProvider,
      Provider<GetAppointmentAccessUseCase> getAppointmentAccessProvider) {
    return new AppointmentViewModel_MembersInjector(dispatcherProvider, contextProvider, wsSessionManagerProvider, wsConfigurationProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, appointmentRepositoryProvider, deleteAppointmentProvider, modifyAppointmentCommentProvider, getAppointmentAccessProvider);
  }

  @Override
  public void injectMembers(AppointmentViewModel instance) {
    // The base view model's thirteen fields are set before the four declared on
    // AppointmentViewModel. Every provider's get runs once per call, so repeated injection
    // replaces each field with a freshly fetched value.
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
    // These four calls use this class's setters, which assign AppointmentViewModel's fields
    // directly and do nothing else.
    injectAppointmentRepository(instance, appointmentRepositoryProvider.get());
    injectDeleteAppointment(instance, deleteAppointmentProvider.get());
    injectModifyAppointmentComment(instance, modifyAppointmentCommentProvider.get());
    injectGetAppointmentAccess(instance, getAppointmentAccessProvider.get());
  }

  // The annotation names the exact field written below. The direct assignment from this package
  // requires that field to be non-private.
  @InjectedFieldSignature("fr.caldetro.android.customerarea.appointment.ui.AppointmentViewModel.appointmentRepository")
  public static void injectAppointmentRepository(AppointmentViewModel instance,
      AdvisorRepository appointmentRepository) {
    // Stores the repository as received, including null if the provider returned null.
    instance.appointmentRepository = appointmentRepository;
  }

  // Writes the deleteAppointment field directly, so whatever instance the provider hands over is
  // the one the view model later uses.
  @InjectedFieldSignature("fr.caldetro.android.customerarea.appointment.ui.AppointmentViewModel.deleteAppointment")
  public static void injectDeleteAppointment(AppointmentViewModel instance,
      DeleteAppointmentUseCase deleteAppointment) {
    instance.deleteAppointment = deleteAppointment;
  }

  // Same direct-assignment pattern for the comment-modification use case.
  @InjectedFieldSignature("fr.caldetro.android.customerarea.appointment.ui.AppointmentViewModel.modifyAppointmentComment")
  public static void injectModifyAppointmentComment(AppointmentViewModel instance,
      ModifyAppointmentCommentUseCase modifyAppointmentComment) {
    instance.modifyAppointmentComment = modifyAppointmentComment;
  }

  // This setter has the same name and parameter type as the deeplink injector's, but it takes an
  // AppointmentViewModel. The two are separate methods on separate classes, and neither can fill
  // the other's view model.
  @InjectedFieldSignature("fr.caldetro.android.customerarea.appointment.ui.AppointmentViewModel.getAppointmentAccess")
  public static void injectGetAppointmentAccess(AppointmentViewModel instance,
      GetAppointmentAccessUseCase getAppointmentAccess) {
    // A plain field assignment with no validation, so the last injectMembers call wins if the
    // instance is injected more than once.
    instance.getAppointmentAccess = getAppointmentAccess;
  }
}
