/*
 * Fills the injectable fields of a TakeAppointmentSummaryViewModel that already exists, taking
 * each value from one of fifteen javax.inject providers held by this MembersInjector. The
 * providers are passed in once, through create or the constructor, and kept in final fields.
 * injectMembers then asks each provider for a value and writes it into the view model. The first
 * thirteen values go through BaseViewModel_MembersInjector, which handles the fields the view
 * model inherits. The last two go through the static helpers at the end of this class, which
 * assign the booking and deletion use cases directly.
 */
package fr.caldetro.android.customerarea.appointment.ui;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.caldetro.android.customerarea.appointment.domain.BookAppointmentUseCase;
import fr.caldetro.android.customerarea.appointment.domain.DeleteAppointmentUseCase;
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
 * The class keeps no state beyond the provider references, so one injector can fill any number of
 * view models, and each fill asks every provider again.
 */
@QualifierMetadata
@DaggerGenerated
public final class TakeAppointmentSummaryViewModel_MembersInjector implements MembersInjector<TakeAppointmentSummaryViewModel> {
  /**
   * The provider fields follow the same order as the constructor and create parameters. A new
   * dependency has to be added in all of these places and in injectMembers, or it is never set.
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
   * These two providers serve the fields declared on the summary view model itself rather than on
   * its base class.
   */
  public final Provider<BookAppointmentUseCase> bookAppointmentUseCaseProvider;

  public final Provider<DeleteAppointmentUseCase> deleteAppointmentUseCaseProvider;

  /**
   * Each provider is stored without being called, so nothing is resolved until injectMembers runs.
   * The parameters are positional, but each provider has its own element type, so passing two of
   * them in the wrong order is a type error.
   */
  public TakeAppointmentSummaryViewModel_MembersInjector(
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
      Provider<BookAppointmentUseCase> bookAppointmentUseCaseProvider,
      Provider<DeleteAppointmentUseCase> deleteAppointmentUseCaseProvider) {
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
    this.bookAppointmentUseCaseProvider = bookAppointmentUseCaseProvider;
    this.deleteAppointmentUseCaseProvider = deleteAppointmentUseCaseProvider;
  }

  /**
   * This static factory forwards its arguments to the constructor in the same order. It returns
   * the MembersInjector interface, so callers depend only on injectMembers.
   */
  public static MembersInjector<TakeAppointmentSummaryViewModel> create(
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
      Provider<BookAppointmentUseCase> bookAppointmentUseCaseProvider,
      Provider<DeleteAppointmentUseCase> deleteAppointmentUseCaseProvider) {
    return new TakeAppointmentSummaryViewModel_MembersInjector(dispatcherProvider, contextProvider, wsSessionManagerProvider, wsConfigurationProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, bookAppointmentUseCaseProvider, deleteAppointmentUseCaseProvider);
  }

  /**
   * Each call requests a value from every provider again. Whether that yields a new object or a
   * shared one depends on how the binding behind each provider is scoped.
   */
  @Override
  public void injectMembers(TakeAppointmentSummaryViewModel instance) {
    // The base-class fields are set first, with one get per field, and the two summary-specific
    // fields follow. If any get throws, the fields after it stay unset, because nothing is rolled
    // back.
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
    // These two go through the local static helpers because the fields belong to
    // TakeAppointmentSummaryViewModel, not to the base class.
    injectBookAppointmentUseCase(instance, bookAppointmentUseCaseProvider.get());
    injectDeleteAppointmentUseCase(instance, deleteAppointmentUseCaseProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this helper writes. Because the
   * helper assigns the field directly, that field must stay visible to this class, and a null
   * instance fails here with a NullPointerException.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.appointment.ui.TakeAppointmentSummaryViewModel.bookAppointmentUseCase")
  public static void injectBookAppointmentUseCase(TakeAppointmentSummaryViewModel instance,
      BookAppointmentUseCase bookAppointmentUseCase) {
    instance.bookAppointmentUseCase = bookAppointmentUseCase;
  }

  /**
   * This helper follows the same pattern for the deletion use case. Being public and static, it
   * can also be called on its own to set just this field, for example on a view model built by
   * hand.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.appointment.ui.TakeAppointmentSummaryViewModel.deleteAppointmentUseCase")
  public static void injectDeleteAppointmentUseCase(TakeAppointmentSummaryViewModel instance,
      DeleteAppointmentUseCase deleteAppointmentUseCase) {
    instance.deleteAppointmentUseCase = deleteAppointmentUseCase;
  }
}
