package fr.caldetro.android.customerarea.di.components;

import android.app.Application;
import android.content.Context;
import com.readystatesoftware.chuck.ChuckInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import fr.caldetro.android.customerarea.authentication.presentations.presenters.NewSelectContractPresenter;
import fr.caldetro.android.customerarea.authentication.presentations.presenters.StatusSelectionPresenter;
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
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;
import fr.caldetro.android.customerarea.core.rgpd.PrivacyManager;
import fr.caldetro.android.customerarea.core.rgpd.PrivacyManager_Factory;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.di.modules.AppModule;
import fr.caldetro.android.customerarea.di.modules.AppModule_GetDatabaseServiceFactory;
import fr.caldetro.android.customerarea.di.modules.AppModule_GetMobilePaymentManagerFactory;
import fr.caldetro.android.customerarea.di.modules.AppModule_GetNewsFeedManagerFactory;
import fr.caldetro.android.customerarea.di.modules.AppModule_ProvideAppContextFactory;
import fr.caldetro.android.customerarea.di.modules.AppModule_ProvideCloudCardKeyStoreFactory;
import fr.caldetro.android.customerarea.di.modules.AppModule_ProvideCloudCardManagerFactory;
import fr.caldetro.android.customerarea.di.modules.AppModule_ProvideFingerprintManagerFactory;
import fr.caldetro.android.customerarea.di.modules.AppModule_ProvideNotificationCacheFactory;
import fr.caldetro.android.customerarea.di.modules.AppModule_ProvideSOSCardListPreferencesFactory;
import fr.caldetro.android.customerarea.di.modules.AppModule_ProvideSOSCardSelectedPreferencesFactory;
import fr.caldetro.android.customerarea.di.modules.AppModule_ProvideSecurityScanManagerFactory;
import fr.caldetro.android.customerarea.di.modules.AppModule_ProvideSharedPreferencesManagerFactory;
import fr.caldetro.android.customerarea.di.modules.AppModule_ProvideSynchroManagerFactory;
import fr.caldetro.android.customerarea.di.modules.AppModule_ProvideTopSnackbarsManagerFactory;
import fr.caldetro.android.customerarea.di.modules.AppModule_ProvideUserSessionFactory;
import fr.caldetro.android.customerarea.di.modules.AppModule_ProvideXitiManagerFactory;
import fr.caldetro.android.customerarea.di.modules.ConverterModule;
import fr.caldetro.android.customerarea.di.modules.ConverterModule_ProvideOppositionKeypadConverterFactory;
import fr.caldetro.android.customerarea.di.modules.WSModule;
import fr.caldetro.android.customerarea.di.modules.WSModule_ProvideAccessRightManagerFactory;
import fr.caldetro.android.customerarea.di.modules.WSModule_ProvideApolloClientBuilderFactory;
import fr.caldetro.android.customerarea.di.modules.WSModule_ProvideBaseApiInterceptorFactory;
import fr.caldetro.android.customerarea.di.modules.WSModule_ProvideCMSManagerFactory;
import fr.caldetro.android.customerarea.di.modules.WSModule_ProvideCMSResourceManagerFactory;
import fr.caldetro.android.customerarea.di.modules.WSModule_ProvideCachesProviderFactory;
import fr.caldetro.android.customerarea.di.modules.WSModule_ProvideChuckInterceptorFactory;
import fr.caldetro.android.customerarea.di.modules.WSModule_ProvideCookieManagerFactory;
import fr.caldetro.android.customerarea.di.modules.WSModule_ProvideHeaderInterceptorFactory;
import fr.caldetro.android.customerarea.di.modules.WSModule_ProvideHttpClientBuilderFactory;
import fr.caldetro.android.customerarea.di.modules.WSModule_ProvideInternalStorageProviderFactory;
import fr.caldetro.android.customerarea.di.modules.WSModule_ProvideLoggingInterceptorFactory;
import fr.caldetro.android.customerarea.di.modules.WSModule_ProvideProfileCryptManagerFactory;
import fr.caldetro.android.customerarea.di.modules.WSModule_ProvideRetrofitBuilderFactory;
import fr.caldetro.android.customerarea.di.modules.WSModule_ProvideWSConfigurationFactory;
import fr.caldetro.android.customerarea.di.modules.WSModule_ProvideWSRequestManagerFactory;
import fr.caldetro.android.customerarea.di.modules.WSModule_ProvideWSSessionManagerFactory;
import fr.caldetro.android.customerarea.fragments.InfosFragment;
import fr.caldetro.android.customerarea.fragments.debug.DebugFragment;
import fr.caldetro.android.customerarea.managers.BanksManualSynchroManager;
import fr.caldetro.android.customerarea.managers.MobilePaymentManager;
import fr.caldetro.android.customerarea.opposition.navigation.keypad.OppositionKeypadConverter;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.ListProfilesPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.OldPasswordPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.PostLoginPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.RecoverPasswordPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.SelectContractPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.documents.DocumentsHomePresenter;
import fr.caldetro.android.customerarea.presentations.presenters.immoproject.ImmoProjectPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.newsfeed.NewsFeedsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.notconnected.PushDispatcherPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.notconnected.SplashScreenPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.rib.RibDetailPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.rib.RibPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.SettingsOneClickAccountsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.SettingsProfilePresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.SynthesisPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.account.AccountsSynthesisPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.account.SavingsSynthesisPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.CardsSynthesisPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.credit.CreditAmountPickerPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.credit.CreditConfirmationPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.credit.CreditDetailsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.credit.CreditsSynthesisPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.beneficiaries.AddBeneficiaryIbanPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.beneficiaries.BeneficiariesListAdapterDelegate;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.beneficiaries.BeneficiariesListPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.vadd.VaddPresenter;
import fr.caldetro.android.customerarea.widget.TopSnackbarsManager;

import java.net.CookieManager;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Outer holder only; all wiring and injection live in the nested AppComponentImpl.
 */
@DaggerGenerated
public final class DaggerAppComponent {
  /**
   * Wires the application's providers in initialize and forwards each inject call
   * to the matching injector method.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * Null until initialize runs, like every provider field here. A factory keeps the provider
     * object it was given, so reassigning a field after initialize does not reach dependents that
     * are already wired.
     */
    public Provider<Application> applicationProvider;

    public Provider<Context> provideAppContextProvider;

    public Provider<SharedPreferencesProvider> provideSharedPreferencesManagerProvider;

    public Provider<WSConfiguration> provideWSConfigurationProvider;

    public Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

    public Provider<ProfileCryptManager> provideProfileCryptManagerProvider;

    public Provider<CachesProvider> provideCachesProvider;

    public Provider<AccessRightManager> provideAccessRightManagerProvider;

    public Provider<SecurityScanManager> provideSecurityScanManagerProvider;

    public Provider<FingerprintManager> provideFingerprintManagerProvider;

    public Provider<UserSession> provideUserSessionProvider;

    public Provider<HttpApiInterceptor> provideBaseApiInterceptorProvider;

    public Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

    /**
     * One CookieManager per component. It is passed to both client builders and to the request
     * manager, and all three receive the same object.
     */
    public Provider<CookieManager> provideCookieManagerProvider;

    public Provider<ChuckInterceptor> provideChuckInterceptorProvider;

    public Provider<OkHttpClient.Builder> provideHttpClientBuilderProvider;

    public Provider<ApolloHeaderInterceptor> provideHeaderInterceptorProvider;

    /**
     * Same type as provideHttpClientBuilderProvider. Only the field and the factory tell them
     * apart, so swapping them in a factory argument still compiles. This builder also receives the
     * Apollo header interceptor.
     */
    public Provider<OkHttpClient.Builder> provideApolloClientBuilderProvider;

    public Provider<WSSessionManager> provideWSSessionManagerProvider;

    public Provider<WSRequestManager> provideWSRequestManagerProvider;

    public Provider<CMSManager> provideCMSManagerProvider;

    public Provider<InternalStorageProvider> provideInternalStorageProvider;

    public Provider<CloudCardProvider> provideCloudCardKeyStoreProvider;

    public Provider<CMSResourceManager> provideCMSResourceManagerProvider;

    public Provider<XitiManager> provideXitiManagerProvider;

    public Provider<CloudCardManager> provideCloudCardManagerProvider;

    public Provider<DatabaseService> getDatabaseServiceProvider;

    public Provider<NewsFeedManager> getNewsFeedManagerProvider;

    public Provider<PrivacyManager> privacyManagerProvider;

    public Provider<NotificationCache> provideNotificationCacheProvider;

    public Provider<MobilePaymentManager> getMobilePaymentManagerProvider;

    public Provider<BanksManualSynchroManager> provideSynchroManagerProvider;

    public Provider<TopSnackbarsManager> provideTopSnackbarsManagerProvider;

    public Provider<SOSCardSelectedPreferences> provideSOSCardSelectedPreferencesProvider;

    public Provider<SOSCardListPreferences> provideSOSCardListPreferencesProvider;

    public Provider<OppositionKeypadConverter> provideOppositionKeypadConverterProvider;

    /**
     * Must run once, before any inject call. The assignments follow dependency order: each factory
     * receives the provider fields it needs as they stand at that moment. Moving a line above a
     * provider it reads would pass null in place of that provider.
     */
    public final void initialize(final AppModule appModule, final WSModule wSModule,
        final ConverterModule converterModuleParam, final Application applicationParam) {
      // Dagger's InstanceFactory rejects a null instance, so a null Application fails here rather
      // than on first use.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // DoubleCheck creates nothing now. It calls the wrapped factory on the first get() and
      // returns that same object on every later call, across threads, for the life of this
      // component. The same holds for every DoubleCheck field below.
      this.provideAppContextProvider = DoubleCheck.provider(AppModule_ProvideAppContextFactory.create(appModule, applicationProvider));
      this.provideSharedPreferencesManagerProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferencesManagerFactory.create(appModule, provideAppContextProvider));
      // Reads the shared-preferences provider, so that line must stay above this one.
      this.provideWSConfigurationProvider = DoubleCheck.provider(WSModule_ProvideWSConfigurationFactory.create(wSModule, provideSharedPreferencesManagerProvider));
      this.provideRetrofitBuilderProvider = DoubleCheck.provider(WSModule_ProvideRetrofitBuilderFactory.create(wSModule));
      this.provideProfileCryptManagerProvider = DoubleCheck.provider(WSModule_ProvideProfileCryptManagerFactory.create(wSModule, provideAppContextProvider));
      this.provideCachesProvider = DoubleCheck.provider(WSModule_ProvideCachesProviderFactory.create(wSModule, provideAppContextProvider));
      this.provideAccessRightManagerProvider = DoubleCheck.provider(WSModule_ProvideAccessRightManagerFactory.create(wSModule, provideAppContextProvider, provideCachesProvider));
      this.provideSecurityScanManagerProvider = DoubleCheck.provider(AppModule_ProvideSecurityScanManagerFactory.create(appModule, provideAppContextProvider, provideAccessRightManagerProvider));
      // Takes five providers: context, caches, security scan, access rights and shared
      // preferences. All of them must be assigned above.
      this.provideFingerprintManagerProvider = DoubleCheck.provider(AppModule_ProvideFingerprintManagerFactory.create(appModule, provideAppContextProvider, provideCachesProvider, provideSecurityScanManagerProvider, provideAccessRightManagerProvider, provideSharedPreferencesManagerProvider));
      // The user session depends on the fingerprint manager. The base interceptor, Xiti manager
      // and news feed manager depend on the user session, so this sits between those groups.
      this.provideUserSessionProvider = DoubleCheck.provider(AppModule_ProvideUserSessionFactory.create(appModule, provideAppContextProvider, provideProfileCryptManagerProvider, provideFingerprintManagerProvider, provideSharedPreferencesManagerProvider));
      // First resolution walks the chain on demand: base interceptor, then user session, then
      // fingerprint manager, then security scan manager, access right manager, caches provider,
      // shared preferences and context. Each is built only if no earlier get() built it.
      this.provideBaseApiInterceptorProvider = DoubleCheck.provider(WSModule_ProvideBaseApiInterceptorFactory.create(wSModule, provideAppContextProvider, provideUserSessionProvider, provideWSConfigurationProvider));
      this.provideLoggingInterceptorProvider = DoubleCheck.provider(WSModule_ProvideLoggingInterceptorFactory.create(wSModule, provideWSConfigurationProvider));
      this.provideCookieManagerProvider = DoubleCheck.provider(WSModule_ProvideCookieManagerFactory.create(wSModule));
      this.provideChuckInterceptorProvider = DoubleCheck.provider(WSModule_ProvideChuckInterceptorFactory.create(wSModule, provideAppContextProvider));
      // Takes the same four providers as the Apollo builder, so both builders get the same
      // interceptor and cookie manager objects. Because of DoubleCheck, each get() returns one
      // shared Builder; changes made through it are seen by every consumer.
      this.provideHttpClientBuilderProvider = DoubleCheck.provider(WSModule_ProvideHttpClientBuilderFactory.create(wSModule, provideBaseApiInterceptorProvider, provideLoggingInterceptorProvider, provideCookieManagerProvider, provideChuckInterceptorProvider));
      this.provideHeaderInterceptorProvider = DoubleCheck.provider(WSModule_ProvideHeaderInterceptorFactory.create(wSModule));
      this.provideApolloClientBuilderProvider = DoubleCheck.provider(WSModule_ProvideApolloClientBuilderFactory.create(wSModule, provideBaseApiInterceptorProvider, provideLoggingInterceptorProvider, provideCookieManagerProvider, provideChuckInterceptorProvider, provideHeaderInterceptorProvider));
      this.provideWSSessionManagerProvider = DoubleCheck.provider(WSModule_ProvideWSSessionManagerFactory.create(wSModule, provideCachesProvider));
      // Needs eight providers, all assigned above. The CMS, CMS resource, news feed, mobile
      // payment and synchro providers take this one, so it must stay ahead of them.
      this.provideWSRequestManagerProvider = DoubleCheck.provider(WSModule_ProvideWSRequestManagerFactory.create(wSModule, provideAppContextProvider, provideRetrofitBuilderProvider, provideHttpClientBuilderProvider, provideApolloClientBuilderProvider, provideWSConfigurationProvider, provideCachesProvider, provideWSSessionManagerProvider, provideCookieManagerProvider));
      this.provideCMSManagerProvider = DoubleCheck.provider(WSModule_ProvideCMSManagerFactory.create(wSModule, provideAppContextProvider, provideWSRequestManagerProvider));
      this.provideInternalStorageProvider = DoubleCheck.provider(WSModule_ProvideInternalStorageProviderFactory.create(wSModule, provideAppContextProvider));
      // Uses the same two inputs as provideCloudCardManagerProvider, but it is a separate
      // singleton of a different type.
      this.provideCloudCardKeyStoreProvider = DoubleCheck.provider(AppModule_ProvideCloudCardKeyStoreFactory.create(appModule, provideAppContextProvider, provideWSConfigurationProvider));
      this.provideCMSResourceManagerProvider = DoubleCheck.provider(WSModule_ProvideCMSResourceManagerFactory.create(wSModule, provideAppContextProvider, provideCachesProvider, provideWSRequestManagerProvider));
      this.provideXitiManagerProvider = DoubleCheck.provider(AppModule_ProvideXitiManagerFactory.create(appModule, provideUserSessionProvider, provideAppContextProvider));
      this.provideCloudCardManagerProvider = DoubleCheck.provider(AppModule_ProvideCloudCardManagerFactory.create(appModule, provideAppContextProvider, provideWSConfigurationProvider));
      this.getDatabaseServiceProvider = DoubleCheck.provider(AppModule_GetDatabaseServiceFactory.create(appModule, provideAppContextProvider));
      // The widest consumer here, with seven providers. It is the only one that takes
      // getDatabaseServiceProvider, which is assigned just above.
      this.getNewsFeedManagerProvider = DoubleCheck.provider(AppModule_GetNewsFeedManagerFactory.create(appModule, provideAppContextProvider, provideUserSessionProvider, getDatabaseServiceProvider, provideCachesProvider, provideSharedPreferencesManagerProvider, provideWSRequestManagerProvider, provideAccessRightManagerProvider));
      // The only binding with no module argument. It takes just the context provider.
      this.privacyManagerProvider = DoubleCheck.provider(PrivacyManager_Factory.create(provideAppContextProvider));
      // Depends only on the caches provider.
      this.provideNotificationCacheProvider = DoubleCheck.provider(AppModule_ProvideNotificationCacheFactory.create(appModule, provideCachesProvider));
      this.getMobilePaymentManagerProvider = DoubleCheck.provider(AppModule_GetMobilePaymentManagerFactory.create(appModule, provideAccessRightManagerProvider, provideCachesProvider, provideWSRequestManagerProvider));
      this.provideSynchroManagerProvider = DoubleCheck.provider(AppModule_ProvideSynchroManagerFactory.create(appModule, provideAppContextProvider, provideWSRequestManagerProvider, provideCachesProvider));
      // Needs nothing beyond the module itself.
      this.provideTopSnackbarsManagerProvider = DoubleCheck.provider(AppModule_ProvideTopSnackbarsManagerFactory.create(appModule));
      // Both SOS card preference providers are built from the context alone. They are distinct
      // singletons of distinct types.
      this.provideSOSCardSelectedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSOSCardSelectedPreferencesFactory.create(appModule, provideAppContextProvider));
      this.provideSOSCardListPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSOSCardListPreferencesFactory.create(appModule, provideAppContextProvider));
      // The only use of converterModuleParam, so that argument feeds this binding alone.
      this.provideOppositionKeypadConverterProvider = DoubleCheck.provider(ConverterModule_ProvideOppositionKeypadConverterFactory.create(converterModuleParam));
    }

    /**
     * Java picks the inject overload by the argument's declared type at compile time, so a
     * subclass instance held in a parent-typed variable receives only the parent's injector.
     */
    @Override
    public void inject(DebugFragment debugFragment) {
      // Every inject override forwards its argument unchanged to the matching injector. The
      // overloads share one name, so the parameter type alone decides which injector runs.
      injectDebugFragment(debugFragment);
    }

    @Override
    public void inject(InfosFragment infosFragment) {
      injectInfosFragment(infosFragment);
    }

    @Override
    public void inject(SynthesisPresenter synthesisPresenter) {
      injectSynthesisPresenter(synthesisPresenter);
    }

    @Override
    public void inject(SplashScreenPresenter splashScreenPresenter) {
      injectSplashScreenPresenter(splashScreenPresenter);
    }

    @Override
    public void inject(PushDispatcherPresenter pushDispatcherPresenter) {
      injectPushDispatcherPresenter(pushDispatcherPresenter);
    }

    @Override
    public void inject(ListProfilesPresenter listProfilesPresenter) {
      injectListProfilesPresenter(listProfilesPresenter);
    }

    @Override
    public void inject(PostLoginPresenter postLoginPresenter) {
      injectPostLoginPresenter(postLoginPresenter);
    }

    @Override
    public void inject(OldPasswordPresenter oldPasswordPresenter) {
      injectOldPasswordPresenter(oldPasswordPresenter);
    }

    @Override
    public void inject(SelectContractPresenter selectContractPresenter) {
      injectSelectContractPresenter(selectContractPresenter);
    }

    @Override
    public void inject(NewSelectContractPresenter newSelectContractPresenter) {
      injectNewSelectContractPresenter(newSelectContractPresenter);
    }

    @Override
    public void inject(CreditsSynthesisPresenter creditsSynthesisPresenter) {
      injectCreditsSynthesisPresenter(creditsSynthesisPresenter);
    }

    @Override
    public void inject(CreditDetailsPresenter creditDetailsPresenter) {
      injectCreditDetailsPresenter(creditDetailsPresenter);
    }

    @Override
    public void inject(CreditAmountPickerPresenter creditAmountPickerPresenter) {
      injectCreditAmountPickerPresenter(creditAmountPickerPresenter);
    }

    @Override
    public void inject(CreditConfirmationPresenter creditConfirmationPresenter) {
      injectCreditConfirmationPresenter(creditConfirmationPresenter);
    }

    @Override
    public void inject(ImmoProjectPresenter immoProjectPresenter) {
      injectImmoProjectPresenter(immoProjectPresenter);
    }

    @Override
    public void inject(StatusSelectionPresenter statusSelectionPresenter) {
      injectStatusSelectionPresenter(statusSelectionPresenter);
    }

    @Override
    public void inject(RecoverPasswordPresenter recoverPasswordPresenter) {
      injectRecoverPasswordPresenter(recoverPasswordPresenter);
    }

    @Override
    public void inject(RibPresenter ribPresenter) {
      injectRibPresenter(ribPresenter);
    }

    @Override
    public void inject(RibDetailPresenter ribDetailPresenter) {
      injectRibDetailPresenter(ribDetailPresenter);
    }

    @Override
    public void inject(SettingsOneClickAccountsPresenter settingsOneClickAccountsPresenter) {
      injectSettingsOneClickAccountsPresenter(settingsOneClickAccountsPresenter);
    }

    @Override
    public void inject(SettingsProfilePresenter settingsProfilePresenter) {
      injectSettingsProfilePresenter(settingsProfilePresenter);
    }

    @Override
    public void inject(NewsFeedsPresenter newsFeedsPresenter) {
      injectNewsFeedsPresenter(newsFeedsPresenter);
    }

    @Override
    public void inject(AccountsSynthesisPresenter accountsSynthesisPresenter) {
      injectAccountsSynthesisPresenter(accountsSynthesisPresenter);
    }

    @Override
    public void inject(CardsSynthesisPresenter cardsSynthesisPresenter) {
      injectCardsSynthesisPresenter(cardsSynthesisPresenter);
    }

    @Override
    public void inject(SavingsSynthesisPresenter savingsSynthesisPresenter) {
      injectSavingsSynthesisPresenter(savingsSynthesisPresenter);
    }

    @Override
    public void inject(DocumentsHomePresenter documentsHomePresenter) {
      injectDocumentsHomePresenter(documentsHomePresenter);
    }

    @Override
    public void inject(VaddPresenter vaddPresenter) {
      injectVaddPresenter(vaddPresenter);
    }

    @Override
    public void inject(BeneficiariesListPresenter beneficiariesListPresenter) {
      injectBeneficiariesListPresenter(beneficiariesListPresenter);
    }

    @Override
    public void inject(BeneficiariesListAdapterDelegate beneficiariesListAdapterDelegate) {
      // Not a presenter, but it is injected through the same forwarding pattern as the presenters
      // above.
      injectBeneficiariesListAdapterDelegate(beneficiariesListAdapterDelegate);
    }

    @Override
    public void inject(AddBeneficiaryIbanPresenter addBeneficiaryIbanPresenter) {
      injectAddBeneficiaryIbanPresenter(addBeneficiaryIbanPresenter);
    }

  }
}
