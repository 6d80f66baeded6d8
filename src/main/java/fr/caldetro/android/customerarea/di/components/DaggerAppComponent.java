package fr.caldetro.android.customerarea.di.components;

import android.app.Application;
import android.content.Context;
import com.readystatesoftware.chuck.ChuckInterceptor;

import dagger.internal.DaggerGenerated;
import fr.caldetro.android.customerarea.advisor.domain.GetAdvisorAgencyInfoUseCase;
import fr.caldetro.android.customerarea.advisor.domain.GetMessagingPreAccessUseCase;
import fr.caldetro.android.customerarea.alerting.domain.GetAlertPreferencesUseCase;
import fr.caldetro.android.customerarea.app2app.App2AppCancelDelegate;
import fr.caldetro.android.customerarea.app2app.App2AppPollingDelegate;
import fr.caldetro.android.customerarea.app2app.PispConsentCodeDelegate;
import fr.caldetro.android.customerarea.appointment.domain.BookAppointmentUseCase;
import fr.caldetro.android.customerarea.appointment.domain.DeleteAppointmentUseCase;
import fr.caldetro.android.customerarea.appointment.domain.GetAppointmentAccessUseCase;
import fr.caldetro.android.customerarea.appointment.domain.GetAppointmentAvailabilitiesUseCase;
import fr.caldetro.android.customerarea.appointment.domain.GetAppointmentDeeplinkRedirectionUseCase;
import fr.caldetro.android.customerarea.appointment.domain.GetAppointmentModalitiesUseCase;
import fr.caldetro.android.customerarea.appointment.domain.GetAppointmentReasonsUseCase;
import fr.caldetro.android.customerarea.appointment.domain.ModifyAppointmentCommentUseCase;
import fr.caldetro.android.customerarea.authentication.presentations.presenters.KeypadDelegate;
import fr.caldetro.android.customerarea.authentication.presentations.presenters.KeypadDelegate_Factory;
import fr.caldetro.android.customerarea.cloudcard.CloudCardManager;
import fr.caldetro.android.customerarea.cloudcard.CloudCardProvider;
import fr.caldetro.android.customerarea.core.apollo.ApolloHeaderInterceptor;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.CMSManager;
import fr.caldetro.android.customerarea.core.common.managers.ProfileCryptManager;
import fr.caldetro.android.customerarea.core.common.managers.SecurityScanManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.managers.news.NewsFeedManager;
import fr.caldetro.android.customerarea.core.common.preferences.SOSCardListPreferences;
import fr.caldetro.android.customerarea.core.common.preferences.SOSCardSelectedPreferences;
import fr.caldetro.android.customerarea.core.common.providers.InternalStorageProvider;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.database.services.DatabaseService;
import fr.caldetro.android.customerarea.core.fingerprint.managers.FingerprintManager;
import fr.caldetro.android.customerarea.core.network.cache.notifications.NotificationCache;
import fr.caldetro.android.customerarea.core.network.configuration.WSConfiguration;
import fr.caldetro.android.customerarea.core.network.httpinterceptors.HttpApiInterceptor;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.requests.advisor.AdvisorRepository;
import fr.caldetro.android.customerarea.core.network.requests.advisor.AdvisorRepository_Factory;
import fr.caldetro.android.customerarea.core.network.requests.alerting.AlertingRepository;
import fr.caldetro.android.customerarea.core.network.requests.alerting.AlertingRepository_Factory;
import fr.caldetro.android.customerarea.core.network.requests.card.CardRepository;
import fr.caldetro.android.customerarea.core.network.requests.card.CardRepository_Factory;
import fr.caldetro.android.customerarea.core.network.requests.transfers.beneficiaries.IbanRepository;
import fr.caldetro.android.customerarea.core.network.requests.transfers.beneficiaries.IbanRepository_Factory;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;
import fr.caldetro.android.customerarea.core.rgpd.PrivacyManager;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.di.modules.AppModule;
import fr.caldetro.android.customerarea.di.modules.ConverterModule;
import fr.caldetro.android.customerarea.di.modules.WSModule;
import fr.caldetro.android.customerarea.managers.BanksManualSynchroManager;
import fr.caldetro.android.customerarea.managers.ContactsManager;
import fr.caldetro.android.customerarea.managers.MobilePaymentManager;
import fr.caldetro.android.customerarea.opposition.navigation.keypad.OppositionKeypadConverter;
import fr.caldetro.android.customerarea.transfers.helpers.TransferConfirmationHelper;
import fr.caldetro.android.customerarea.transfers.viewmodels.AccountViewModelDecorator;
import fr.caldetro.android.customerarea.utils.BaseAppointmentDelegate;
import fr.caldetro.android.customerarea.utils.CardSavingUtils;
import fr.caldetro.android.customerarea.widget.TopSnackbarsManager;

import java.net.CookieManager;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

@DaggerGenerated
public final class DaggerAppComponent {
    /**
     * Each call returns a fresh Builder. Separate builds give independent components, each with
     * its own providers.
     */
    public static AppComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Exposes the object graph for the app. The factory methods below create a new object per
     * call. Sharing happens only where a Provider's get() returns the same instance.
     */
    public static final class AppComponentImpl implements AppComponent {
        /**
         * Always points back to this same component.
         */
        public final AppComponentImpl appComponentImpl = this;

        public final AppModule appModule;

        /**
         * The Provider fields are not final and start as null. The factory methods below call
         * get() on them, so each one must be assigned before the first method that uses it runs.
         */
        public Provider<Application> applicationProvider;

        public Provider<Context> provideAppContextProvider;

        public Provider<WSConfiguration> provideWSConfigurationProvider;

        public Provider<SharedPreferencesProvider> provideSharedPreferencesManagerProvider;

        public Provider<ProfileCryptManager> provideProfileCryptManagerProvider;

        public Provider<OkHttpClient.Builder> provideHttpClientBuilderProvider;

        public Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

        public Provider<ChuckInterceptor> provideChuckInterceptorProvider;

        public Provider<HttpApiInterceptor> provideBaseApiInterceptorProvider;

        public Provider<CachesProvider> provideCachesProvider;

        public Provider<NotificationCache> provideNotificationCacheProvider;

        public Provider<DatabaseService> getDatabaseServiceProvider;

        public Provider<SecurityScanManager> provideSecurityScanManagerProvider;

        public Provider<ApolloHeaderInterceptor> provideHeaderInterceptorProvider;

        public Provider<OkHttpClient.Builder> provideApolloClientBuilderProvider;

        public Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

        public Provider<WSRequestManager> provideWSRequestManagerProvider;

        public Provider<CookieManager> provideCookieManagerProvider;

        public Provider<WSSessionManager> provideWSSessionManagerProvider;

        public Provider<UserSession> provideUserSessionProvider;

        public Provider<SOSCardListPreferences> provideSOSCardListPreferencesProvider;

        public Provider<SOSCardSelectedPreferences> provideSOSCardSelectedPreferencesProvider;

        public Provider<InternalStorageProvider> provideInternalStorageProvider;

        public Provider<TopSnackbarsManager> provideTopSnackbarsManagerProvider;

        public Provider<PrivacyManager> privacyManagerProvider;

        public Provider<CMSManager> provideCMSManagerProvider;

        public Provider<XitiManager> provideXitiManagerProvider;

        public Provider<CloudCardProvider> provideCloudCardKeyStoreProvider;

        public Provider<CloudCardManager> provideCloudCardManagerProvider;

        public Provider<MobilePaymentManager> getMobilePaymentManagerProvider;

        public Provider<CMSResourceManager> provideCMSResourceManagerProvider;

        public Provider<NewsFeedManager> getNewsFeedManagerProvider;

        public Provider<OppositionKeypadConverter> provideOppositionKeypadConverterProvider;

        public Provider<AccessRightManager> provideAccessRightManagerProvider;

        public Provider<BanksManualSynchroManager> provideSynchroManagerProvider;

        public Provider<FingerprintManager> provideFingerprintManagerProvider;

        /**
         * Private: a component is only built through the Builder returned by builder().
         */
        private AppComponentImpl(AppModule appModuleParam, WSModule wSModuleParam,
                ConverterModule converterModuleParam, Application applicationParam) {
            // appModule is stored before initialize runs, so the field is already set for any code
            // reached from initialize.
            this.appModule = appModuleParam;
            initialize(appModuleParam, wSModuleParam, converterModuleParam, applicationParam);
        }

        public final AlertingRepository alertingRepository() {
            // Every call builds a new AlertingRepository and passes it through
            // injectAlertingRepository before returning it. Nothing is cached, so two callers
            // never share the same repository.
            return injectAlertingRepository(AlertingRepository_Factory.newInstance());
        }

        public final AdvisorRepository advisorRepository() {
            // This is a new AdvisorRepository on each call. Every appointment use case and
            // BaseAppointmentDelegate below therefore holds its own instance, and state kept
            // inside one repository is not seen by the others.
            return injectAdvisorRepository(AdvisorRepository_Factory.newInstance());
        }

        public final IbanRepository ibanRepository() {
            return injectIbanRepository(IbanRepository_Factory.newInstance());
        }

        public final CardRepository cardRepository() {
            return injectCardRepository(CardRepository_Factory.newInstance());
        }

        public final BaseAppointmentDelegate baseAppointmentDelegate() {
            // The access rights manager comes from its provider, while the repository is built
            // fresh by advisorRepository().
            return new BaseAppointmentDelegate(provideAccessRightManagerProvider.get(), advisorRepository());
        }

        public final TransferConfirmationHelper transferConfirmationHelper() {
            // The helpers and managers from here to accountViewModelDecorator() all take just the
            // application context from provideAppContextProvider.
            return new TransferConfirmationHelper(provideAppContextProvider.get());
        }

        public final CardSavingUtils cardSavingUtils() {
            return new CardSavingUtils(provideAppContextProvider.get());
        }

        public final ContactsManager contactsManager() {
            return new ContactsManager(provideAppContextProvider.get());
        }

        public final AccountViewModelDecorator accountViewModelDecorator() {
            return new AccountViewModelDecorator(provideAppContextProvider.get());
        }

        public final KeypadDelegate keypadDelegate() {
            // The KeypadDelegate is created through its factory and then passed through
            // injectKeypadDelegate. Callers get the injected result, not the bare instance.
            return injectKeypadDelegate(KeypadDelegate_Factory.newInstance());
        }

        public final PispConsentCodeDelegate pispConsentCodeDelegate() {
            // The three app-to-app delegates take only the request manager. Whether they share one
            // manager depends on what provideWSRequestManagerProvider.get() returns.
            return new PispConsentCodeDelegate(provideWSRequestManagerProvider.get());
        }

        public final App2AppCancelDelegate app2AppCancelDelegate() {
            return new App2AppCancelDelegate(provideWSRequestManagerProvider.get());
        }

        public final App2AppPollingDelegate app2AppPollingDelegate() {
            return new App2AppPollingDelegate(provideWSRequestManagerProvider.get());
        }

        public final GetAdvisorAgencyInfoUseCase getAdvisorAgencyInfoUseCase() {
            // Argument order follows the constructor: context, repository, then session.
            return new GetAdvisorAgencyInfoUseCase(provideAppContextProvider.get(), advisorRepository(), provideUserSessionProvider.get());
        }

        public final GetAppointmentAccessUseCase getAppointmentAccessUseCase() {
            return new GetAppointmentAccessUseCase(advisorRepository(), provideUserSessionProvider.get());
        }

        public final GetMessagingPreAccessUseCase getMessagingPreAccessUseCase() {
            // This use case reads from the caches provider and the request manager rather than
            // from an AdvisorRepository.
            return new GetMessagingPreAccessUseCase(provideCachesProvider.get(), provideWSRequestManagerProvider.get());
        }

        public final DeleteAppointmentUseCase deleteAppointmentUseCase() {
            return new DeleteAppointmentUseCase(advisorRepository(), provideUserSessionProvider.get());
        }

        public final ModifyAppointmentCommentUseCase modifyAppointmentCommentUseCase() {
            return new ModifyAppointmentCommentUseCase(advisorRepository(), provideUserSessionProvider.get());
        }

        public final GetAppointmentDeeplinkRedirectionUseCase getAppointmentDeeplinkRedirectionUseCase() {
            return new GetAppointmentDeeplinkRedirectionUseCase(advisorRepository(), provideUserSessionProvider.get());
        }

        public final GetAppointmentReasonsUseCase getAppointmentReasonsUseCase() {
            // This is the only appointment use case built without the user session.
            return new GetAppointmentReasonsUseCase(advisorRepository());
        }

        public final BookAppointmentUseCase bookAppointmentUseCase() {
            return new BookAppointmentUseCase(advisorRepository(), provideUserSessionProvider.get());
        }

        public final GetAppointmentModalitiesUseCase getAppointmentModalitiesUseCase() {
            return new GetAppointmentModalitiesUseCase(advisorRepository(), provideUserSessionProvider.get());
        }

        public final GetAppointmentAvailabilitiesUseCase getAppointmentAvailabilitiesUseCase() {
            return new GetAppointmentAvailabilitiesUseCase(advisorRepository(), provideUserSessionProvider.get());
        }

        public final GetAlertPreferencesUseCase getAlertPreferencesUseCase() {
            // The alerting repository is new on each call, as in alertingRepository().
            return new GetAlertPreferencesUseCase(provideAppContextProvider.get(), alertingRepository(), provideUserSessionProvider.get());
        }
    }
}
