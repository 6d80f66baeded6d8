package fr.caldetro.android.customerarea.di.components;

import android.app.Application;
import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import fr.caldetro.android.customerarea.alerting.ui.AccountAlertsViewModel;
import fr.caldetro.android.customerarea.alerting.ui.AccountAlertsViewModel_MembersInjector;
import fr.caldetro.android.customerarea.alerting.ui.AccountListViewModel;
import fr.caldetro.android.customerarea.alerting.ui.AccountListViewModel_MembersInjector;
import fr.caldetro.android.customerarea.alerting.ui.MyAlertsViewModel;
import fr.caldetro.android.customerarea.alerting.ui.SettingAlertsViewModel;
import fr.caldetro.android.customerarea.alerting.ui.SettingAlertsViewModel_MembersInjector;
import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.beneficiaries.viewmodel.BeneficiariesSearchListViewModel;
import fr.caldetro.android.customerarea.beneficiaries.viewmodel.BeneficiariesSearchListViewModel_MembersInjector;
import fr.caldetro.android.customerarea.beneficiaries.viewmodel.TransferBeneficiarySearchViewModel;
import fr.caldetro.android.customerarea.cloudcard.CloudCardManager;
import fr.caldetro.android.customerarea.cloudcard.CloudCardProvider;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.configuration.WSConfiguration;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.requests.alerting.AlertingRepository;
import fr.caldetro.android.customerarea.core.network.requests.alerting.AlertingRepository_MembersInjector;
import fr.caldetro.android.customerarea.core.network.requests.transfers.beneficiaries.IbanRepository;
import fr.caldetro.android.customerarea.core.network.requests.transfers.beneficiaries.IbanRepository_MembersInjector;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.ctcselfcare.ui.CtcSelfCareViewModel;
import fr.caldetro.android.customerarea.di.modules.AppModule;
import fr.caldetro.android.customerarea.di.modules.AppModule_ProvidesDispatcherFactory;
import fr.caldetro.android.customerarea.di.modules.ConverterModule;
import fr.caldetro.android.customerarea.di.modules.WSModule;
import fr.caldetro.android.customerarea.eer.GetInTouchPresenter;
import fr.caldetro.android.customerarea.neci.ui.NeciViewModel;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.ui.BaseViewModel_MembersInjector;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.CardDelayedViewModel;
import fr.caldetro.android.customerarea.views.aggregation.CredentialsTimeoutView;
import fr.caldetro.android.customerarea.webview.ui.WebViewViewModel;

import javax.inject.Provider;

/**
 * Dagger component implementation: member-injection methods of AppComponentImpl, which copy
 * shared dependencies into view models, presenters and repositories, together with the Builder.
 */
@DaggerGenerated
public final class DaggerAppComponent {

  /**
   * Holds one provider per shared dependency and copies their values into objects that were
   * constructed elsewhere. None of the inject methods here create their target; they only fill
   * fields on the instance they are given. Every dispatcher lookup uses the same appModule, so all
   * objects injected by one component draw on one module instance.
   */
  public static final class AppComponentImpl implements AppComponent {
    public final AppModule appModule;

    /**
     * Providers are read only when an inject method runs. get() is called once per field per
     * injection, so each object receives whatever the binding yields at that moment. Whether two
     * view models share a WSRequestManager or a CachesProvider depends on how each provider is
     * bound, not on these methods.
     */
    public Provider<Context> provideAppContextProvider;

    public Provider<CachesProvider> provideCachesProvider;

    public Provider<SharedPreferencesProvider> provideSharedPreferencesManagerProvider;

    public Provider<AccessRightManager> provideAccessRightManagerProvider;

    public Provider<CMSResourceManager> provideCMSResourceManagerProvider;

    public Provider<UserSession> provideUserSessionProvider;

    public Provider<WSRequestManager> provideWSRequestManagerProvider;

    public Provider<WSSessionManager> provideWSSessionManagerProvider;

    public Provider<WSConfiguration> provideWSConfigurationProvider;

    public Provider<CloudCardManager> provideCloudCardManagerProvider;

    public Provider<CloudCardProvider> provideCloudCardKeyStoreProvider;

    public Provider<XitiManager> provideXitiManagerProvider;

    /**
     * Sets the request manager and then the caches provider, and returns the same instance it was
     * given, which is why callers may ignore the result. If the second get() throws, the
     * repository is left with its request manager set and its caches provider unset.
     */
    @CanIgnoreReturnValue
    public final IbanRepository injectIbanRepository(IbanRepository instance) {
      IbanRepository_MembersInjector.injectRequestManager(instance, provideWSRequestManagerProvider.get());
      IbanRepository_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      return instance;
    }

    /**
     * Sets the thirteen base view model fields first, in the fixed order below, and the IBAN
     * repository last. ibanRepository() is called once per injection, so each list view model gets
     * the result of its own call. A failure part way through leaves the earlier fields set.
     */
    @CanIgnoreReturnValue
    public final BeneficiariesSearchListViewModel injectBeneficiariesSearchListViewModel(BeneficiariesSearchListViewModel instance) {
      // The dispatcher comes from the module method on every call rather than from a stored
      // provider. Each view model therefore gets the result of a separate
      // providesDispatcher(appModule) call.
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
      BeneficiariesSearchListViewModel_MembersInjector.injectIbanRepository(instance, ibanRepository());
      return instance;
    }

    /**
     * Sets only the thirteen base view model fields and nothing specific to this class. The same
     * pattern appears in the Neci, CtcSelfCare, WebView and MyAlerts methods.
     */
    @CanIgnoreReturnValue
    public final TransferBeneficiarySearchViewModel injectTransferBeneficiarySearchViewModel(TransferBeneficiarySearchViewModel instance) {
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
     * Sets only the base view model fields, in the same order as the other view models.
     */
    @CanIgnoreReturnValue
    public final NeciViewModel injectNeciViewModel(NeciViewModel instance) {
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
     * Sets only the base view model fields, in the same order as the other view models.
     */
    @CanIgnoreReturnValue
    public final CtcSelfCareViewModel injectCtcSelfCareViewModel(CtcSelfCareViewModel instance) {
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
     * Sets only the base view model fields, in the same order as the other view models.
     */
    @CanIgnoreReturnValue
    public final WebViewViewModel injectWebViewViewModel(WebViewViewModel instance) {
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
     * Sets the same two fields as injectIbanRepository, taken from the same two providers and in
     * the same order.
     */
    @CanIgnoreReturnValue
    public final AlertingRepository injectAlertingRepository(AlertingRepository instance) {
      AlertingRepository_MembersInjector.injectRequestManager(instance, provideWSRequestManagerProvider.get());
      AlertingRepository_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      return instance;
    }

    /**
     * Presenters use a smaller base set than view models: there is no dispatcher and no WS
     * configuration, so eleven shared fields are set. The appointment delegate comes last, from a
     * new baseAppointmentDelegate() call on each injection.
     */
    @CanIgnoreReturnValue
    public final GetInTouchPresenter injectGetInTouchPresenter(GetInTouchPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Sets the base fields first and then the alert preferences use case.
     * getAlertPreferencesUseCase() runs once per injection. The account list, account alerts and
     * setting alerts view models each make their own call, and MyAlertsViewModel receives none.
     */
    @CanIgnoreReturnValue
    public final AccountListViewModel injectAccountListViewModel(AccountListViewModel instance) {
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
      AccountListViewModel_MembersInjector.injectGetAlertPreferences(instance, getAlertPreferencesUseCase());
      return instance;
    }

    /**
     * Sets the base fields, then the use case from a separate getAlertPreferencesUseCase() call.
     */
    @CanIgnoreReturnValue
    public final AccountAlertsViewModel injectAccountAlertsViewModel(AccountAlertsViewModel instance) {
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
      AccountAlertsViewModel_MembersInjector.injectGetAlertPreferences(instance, getAlertPreferencesUseCase());
      return instance;
    }

    /**
     * Sets only the base view model fields. Unlike the other alerting view models, no alert
     * preferences use case is set here.
     */
    @CanIgnoreReturnValue
    public final MyAlertsViewModel injectMyAlertsViewModel(MyAlertsViewModel instance) {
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
     * Sets the base fields, then the use case from a separate getAlertPreferencesUseCase() call.
     */
    @CanIgnoreReturnValue
    public final SettingAlertsViewModel injectSettingAlertsViewModel(SettingAlertsViewModel instance) {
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
      SettingAlertsViewModel_MembersInjector.injectGetAlertPreferences(instance, getAlertPreferencesUseCase());
      return instance;
    }

    /**
     * No member of the application is set by this call. It only fulfils the AppComponent method.
     */
    @Override
    public void inject(LCLApplication lclApplication) {
    }

    /**
     * No member of the view is set by this call.
     */
    @Override
    public void inject(CredentialsTimeoutView credentialsTimeoutView) {
    }

    /**
     * No member of this view model is set by this call, unlike the other view models, which
     * receive the full base set.
     */
    @Override
    public void inject(CardDelayedViewModel cardDelayedViewModel) {
    }
  }

  /**
   * The constructor is private, so instances are created only inside DaggerAppComponent. build()
   * may be called more than once. Each call creates new AppModule, WSModule and ConverterModule
   * objects and a separate component, so two components never share modules; only the Application
   * is passed to both.
   */
  public static final class Builder implements AppComponent.Builder {
    public Application application;

    private Builder() {
    }

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException if application() was never called, so a component is never
      // built without an Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new AppComponentImpl(new AppModule(), new WSModule(), new ConverterModule(), application);
    }
  }
}
