package fr.caldetro.android.customerarea.di.components;
import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import fr.caldetro.android.customerarea.advisor.ui.AdvisorViewModel;
import fr.caldetro.android.customerarea.advisor.ui.AdvisorViewModel_MembersInjector;
import fr.caldetro.android.customerarea.appointment.domain.GetAppointmentChannelUseCase;
import fr.caldetro.android.customerarea.appointment.ui.AppointmentDeeplinkViewModel;
import fr.caldetro.android.customerarea.appointment.ui.AppointmentDeeplinkViewModel_MembersInjector;
import fr.caldetro.android.customerarea.appointment.ui.AppointmentReasonsViewModel;
import fr.caldetro.android.customerarea.appointment.ui.AppointmentViewModel;
import fr.caldetro.android.customerarea.appointment.ui.AppointmentViewModel_MembersInjector;
import fr.caldetro.android.customerarea.appointment.ui.ChooseAppointmentScheduleViewModel;
import fr.caldetro.android.customerarea.appointment.ui.ChooseAppointmentScheduleViewModel_MembersInjector;
import fr.caldetro.android.customerarea.appointment.ui.TakeAppointmentConfirmViewModel;
import fr.caldetro.android.customerarea.appointment.ui.TakeAppointmentConfirmViewModel_MembersInjector;
import fr.caldetro.android.customerarea.appointment.ui.TakeAppointmentSummaryViewModel;
import fr.caldetro.android.customerarea.appointment.ui.TakeAppointmentSummaryViewModel_MembersInjector;
import fr.caldetro.android.customerarea.appointment.ui.TakeAppointmentViewModel;
import fr.caldetro.android.customerarea.appointment.ui.TakeAppointmentViewModel_MembersInjector;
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
import fr.caldetro.android.customerarea.di.modules.AppModule;
import fr.caldetro.android.customerarea.di.modules.AppModule_ProvidesDispatcherFactory;
import fr.caldetro.android.customerarea.eer.GetInTouchViewModel;
import fr.caldetro.android.customerarea.opposition.deeplink.OppositionDeeplinkViewModel;
import fr.caldetro.android.customerarea.ui.BaseViewModel_MembersInjector;

import javax.inject.Provider;

/**
 * Outer holder for the component implementation. It has no state of its own.
 */
@DaggerGenerated
public final class DaggerAppComponent {

  /**
   * The component implementation. Every inject method sets the same thirteen base members in the
   * same order before any members specific to its view model, so a change to the base set has to
   * be repeated in each method.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * Every Provider field must be assigned before any inject method runs. Each inject method
     * calls get() on all twelve of them, so a single null field throws a NullPointerException part
     * way through and leaves the view model only partly injected.
     */
    public Provider<AccessRightManager> provideAccessRightManagerProvider;

    public Provider<Context> provideAppContextProvider;

    public Provider<CMSResourceManager> provideCMSResourceManagerProvider;

    public Provider<CachesProvider> provideCachesProvider;

    /**
     * Despite its key store name, this field supplies the CloudCardProvider that each inject
     * method passes to injectCloudCardProvider.
     */
    public Provider<CloudCardProvider> provideCloudCardKeyStoreProvider;

    public Provider<CloudCardManager> provideCloudCardManagerProvider;

    /**
     * This field supplies the SharedPreferencesProvider that each inject method passes to
     * injectSharedPreferencesProvider.
     */
    public Provider<SharedPreferencesProvider> provideSharedPreferencesManagerProvider;

    public Provider<UserSession> provideUserSessionProvider;

    public Provider<WSConfiguration> provideWSConfigurationProvider;

    public Provider<WSRequestManager> provideWSRequestManagerProvider;

    public Provider<WSSessionManager> provideWSSessionManagerProvider;

    public Provider<XitiManager> provideXitiManagerProvider;

    /**
     * The field is final, so the dispatcher source stays fixed for the whole life of this
     * component. It is the only dependency held as a module rather than as a Provider.
     */
    public final AppModule appModule;

    /**
     * Fills the members of an AdvisorViewModel that has already been constructed and returns that
     * same object. Its constructor has already finished, so code there sees none of these values.
     * The annotation marks the result as optional to use, because the argument itself is the
     * object that changes. The thirteen base members are set first, then the three advisor use
     * cases.
     */
    @CanIgnoreReturnValue
    public final AdvisorViewModel injectAdvisorViewModel(AdvisorViewModel instance) {
      // Only the dispatcher is taken by calling the module method on appModule directly rather
      // than through a Provider field. Each injection therefore calls that method again, and
      // whether callers share one dispatcher is decided inside AppModule.
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      // get() runs once per injection. Whether two view models receive the same object depends on
      // how each provider was bound, not on this method.
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      // Each use case is fetched by a fresh method call for this injection and is not stored in a
      // field.
      AdvisorViewModel_MembersInjector.injectGetAdvisorAgencyInfo(instance, getAdvisorAgencyInfoUseCase());
      AdvisorViewModel_MembersInjector.injectGetAppointmentAccess(instance, getAppointmentAccessUseCase());
      AdvisorViewModel_MembersInjector.injectGetMessagingPreAccess(instance, getMessagingPreAccessUseCase());
      return instance;
    }

    /**
     * Sets the thirteen base members and then four appointment members.
     * getAppointmentAccessUseCase() supplies the same kind of dependency to AdvisorViewModel,
     * AppointmentDeeplinkViewModel and TakeAppointmentConfirmViewModel.
     */
    @CanIgnoreReturnValue
    public final AppointmentViewModel injectAppointmentViewModel(AppointmentViewModel instance) {
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      // The appointment repository slot is filled from advisorRepository().
      // TakeAppointmentViewModel and TakeAppointmentConfirmViewModel receive their advisor
      // repository from the same method.
      AppointmentViewModel_MembersInjector.injectAppointmentRepository(instance, advisorRepository());
      AppointmentViewModel_MembersInjector.injectDeleteAppointment(instance, deleteAppointmentUseCase());
      AppointmentViewModel_MembersInjector.injectModifyAppointmentComment(instance, modifyAppointmentCommentUseCase());
      AppointmentViewModel_MembersInjector.injectGetAppointmentAccess(instance, getAppointmentAccessUseCase());
      return instance;
    }

    /**
     * Sets the base members, then the access check and the deeplink redirection use case. It
     * returns the argument after changing it in place.
     */
    @CanIgnoreReturnValue
    public final AppointmentDeeplinkViewModel injectAppointmentDeeplinkViewModel(AppointmentDeeplinkViewModel instance) {
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      AppointmentDeeplinkViewModel_MembersInjector.injectGetAppointmentAccess(instance, getAppointmentAccessUseCase());
      AppointmentDeeplinkViewModel_MembersInjector.injectGetAppointmentDeeplinkRedirection(instance, getAppointmentDeeplinkRedirectionUseCase());
      return instance;
    }

    /**
     * Sets the base members, then the reasons use case and the advisor repository. It returns the
     * argument after changing it in place.
     */
    @CanIgnoreReturnValue
    public final TakeAppointmentViewModel injectTakeAppointmentViewModel(TakeAppointmentViewModel instance) {
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      TakeAppointmentViewModel_MembersInjector.injectGetAppointmentReasonsUseCase(instance, getAppointmentReasonsUseCase());
      TakeAppointmentViewModel_MembersInjector.injectAdvisorRepository(instance, advisorRepository());
      return instance;
    }

    /**
     * The base members are set and nothing else. This view model receives no members of its own
     * here, so it must work with only the thirteen shared ones.
     */
    @CanIgnoreReturnValue
    public final AppointmentReasonsViewModel injectAppointmentReasonsViewModel(AppointmentReasonsViewModel instance) {
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      return instance;
    }

    /**
     * Sets the base members, then the book and delete use cases. deleteAppointmentUseCase() also
     * serves AppointmentViewModel.
     */
    @CanIgnoreReturnValue
    public final TakeAppointmentSummaryViewModel injectTakeAppointmentSummaryViewModel(TakeAppointmentSummaryViewModel instance) {
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      TakeAppointmentSummaryViewModel_MembersInjector.injectBookAppointmentUseCase(instance, bookAppointmentUseCase());
      TakeAppointmentSummaryViewModel_MembersInjector.injectDeleteAppointmentUseCase(instance, deleteAppointmentUseCase());
      return instance;
    }

    /**
     * Sets the base members, then the advisor repository and the access check. It returns the
     * argument after changing it in place.
     */
    @CanIgnoreReturnValue
    public final TakeAppointmentConfirmViewModel injectTakeAppointmentConfirmViewModel(TakeAppointmentConfirmViewModel instance) {
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      TakeAppointmentConfirmViewModel_MembersInjector.injectAdvisorRepository(instance, advisorRepository());
      TakeAppointmentConfirmViewModel_MembersInjector.injectGetAppointmentAccess(instance, getAppointmentAccessUseCase());
      return instance;
    }

    /**
     * Sets the base members, then the modality, channel and availability use cases, in that order.
     */
    @CanIgnoreReturnValue
    public final ChooseAppointmentScheduleViewModel injectChooseAppointmentScheduleViewModel(ChooseAppointmentScheduleViewModel instance) {
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      ChooseAppointmentScheduleViewModel_MembersInjector.injectGetAppointmentModalities(instance, getAppointmentModalitiesUseCase());
      // A new instance is built with no arguments on every injection, so each view model holds its
      // own GetAppointmentChannelUseCase and needs no provider for it.
      ChooseAppointmentScheduleViewModel_MembersInjector.injectGetAppointmentChannel(instance, new GetAppointmentChannelUseCase());
      ChooseAppointmentScheduleViewModel_MembersInjector.injectGetAppointmentAvailabilities(instance, getAppointmentAvailabilitiesUseCase());
      return instance;
    }

    /**
     * The base members are set and nothing else, the same as for AppointmentReasonsViewModel.
     */
    @CanIgnoreReturnValue
    public final GetInTouchViewModel injectGetInTouchViewModel(GetInTouchViewModel instance) {
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      return instance;
    }

    /**
     * The base members are set and nothing else, the same as for AppointmentReasonsViewModel.
     */
    @CanIgnoreReturnValue
    public final OppositionDeeplinkViewModel injectOppositionDeeplinkViewModel(OppositionDeeplinkViewModel instance) {
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      return instance;
    }
  }
}
