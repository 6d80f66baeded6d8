package fr.caldetro.android.customerarea.di.components;
import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import fr.caldetro.android.customerarea.alerting.ui.AccountAlertsViewModel;
import fr.caldetro.android.customerarea.alerting.ui.AccountListViewModel;
import fr.caldetro.android.customerarea.alerting.ui.MyAlertsViewModel;
import fr.caldetro.android.customerarea.alerting.ui.SettingAlertsViewModel;
import fr.caldetro.android.customerarea.appointment.ui.ChooseAppointmentScheduleViewModel;
import fr.caldetro.android.customerarea.appointment.ui.TakeAppointmentConfirmViewModel;
import fr.caldetro.android.customerarea.beneficiaries.viewmodel.BeneficiariesSearchListViewModel;
import fr.caldetro.android.customerarea.beneficiaries.viewmodel.TransferBeneficiarySearchViewModel;
import fr.caldetro.android.customerarea.cloudcard.CloudCardManager;
import fr.caldetro.android.customerarea.cloudcard.CloudCardProvider;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.CMSManager;
import fr.caldetro.android.customerarea.core.common.managers.SecurityScanManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.managers.news.NewsFeedManager;
import fr.caldetro.android.customerarea.core.common.providers.InternalStorageProvider;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.database.services.DatabaseService;
import fr.caldetro.android.customerarea.core.fingerprint.managers.FingerprintManager;
import fr.caldetro.android.customerarea.core.network.cache.notifications.NotificationCache;
import fr.caldetro.android.customerarea.core.network.configuration.WSConfiguration;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.requests.advisor.AdvisorRepository;
import fr.caldetro.android.customerarea.core.network.requests.advisor.AdvisorRepository_MembersInjector;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;
import fr.caldetro.android.customerarea.core.rgpd.PrivacyManager;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.ctcselfcare.ui.CtcSelfCareViewModel;
import fr.caldetro.android.customerarea.eer.GetInTouchPresenter;
import fr.caldetro.android.customerarea.eer.GetInTouchViewModel;
import fr.caldetro.android.customerarea.fragments.InfosFragment;
import fr.caldetro.android.customerarea.fragments.InfosFragment_MembersInjector;
import fr.caldetro.android.customerarea.fragments.debug.DebugFragment;
import fr.caldetro.android.customerarea.fragments.debug.DebugFragment_MembersInjector;
import fr.caldetro.android.customerarea.managers.MobilePaymentManager;
import fr.caldetro.android.customerarea.neci.ui.NeciViewModel;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.milerix.NotifOptPresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.ListProfilesPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.ListProfilesPresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.OldPasswordPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.OldPasswordPresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.PostLoginPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.PostLoginPresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.SelectContractPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.notconnected.PushDispatcherPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.notconnected.PushDispatcherPresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.notconnected.SplashScreenPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.notconnected.SplashScreenPresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.SynthesisPresenter;
import fr.caldetro.android.customerarea.webview.ui.WebViewViewModel;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerAppComponent {
  /**
   * Holds one provider per dependency and copies their values into targets through the static
   * setters on each _MembersInjector class. Every get() asks the provider again, so sharing
   * between targets depends on how each provider is bound.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * Every provider field must be assigned before the first inject call. A field still null
     * throws NullPointerException at its get(), and the target is left with only the members set
     * on earlier lines.
     */
    public Provider<Context> provideAppContextProvider;

    public Provider<WSConfiguration> provideWSConfigurationProvider;

    public Provider<AccessRightManager> provideAccessRightManagerProvider;

    public Provider<CMSResourceManager> provideCMSResourceManagerProvider;

    public Provider<WSSessionManager> provideWSSessionManagerProvider;

    public Provider<WSRequestManager> provideWSRequestManagerProvider;

    public Provider<XitiManager> provideXitiManagerProvider;

    /**
     * Despite its name, this field supplies CloudCardProvider values. InfosFragment and every
     * presenter below read it.
     */
    public Provider<CloudCardProvider> provideCloudCardKeyStoreProvider;

    public Provider<CloudCardManager> provideCloudCardManagerProvider;

    public Provider<PrivacyManager> privacyManagerProvider;

    public Provider<SecurityScanManager> provideSecurityScanManagerProvider;

    public Provider<SharedPreferencesProvider> provideSharedPreferencesManagerProvider;

    public Provider<CachesProvider> provideCachesProvider;

    public Provider<InternalStorageProvider> provideInternalStorageProvider;

    public Provider<UserSession> provideUserSessionProvider;

    public Provider<FingerprintManager> provideFingerprintManagerProvider;

    public Provider<NotificationCache> provideNotificationCacheProvider;

    public Provider<CMSManager> provideCMSManagerProvider;

    public Provider<NewsFeedManager> getNewsFeedManagerProvider;

    public Provider<DatabaseService> getDatabaseServiceProvider;

    public Provider<MobilePaymentManager> getMobilePaymentManagerProvider;

    /**
     * The interface overrides only delegate to the matching inject method, so changes to what a
     * view model receives belong there.
     */
    @Override
    public void inject(TakeAppointmentConfirmViewModel viewModel) {
      injectTakeAppointmentConfirmViewModel(viewModel);
    }

    @Override
    public void inject(ChooseAppointmentScheduleViewModel viewModel) {
      injectChooseAppointmentScheduleViewModel(viewModel);
    }

    @Override
    public void inject(GetInTouchViewModel viewModel) {
      injectGetInTouchViewModel(viewModel);
    }

    @Override
    public void inject(NeciViewModel viewModel) {
      injectNeciViewModel(viewModel);
    }

    @Override
    public void inject(WebViewViewModel viewModel) {
      injectWebViewViewModel(viewModel);
    }

    @Override
    public void inject(CtcSelfCareViewModel viewModel) {
      injectCtcSelfCareViewModel(viewModel);
    }

    @Override
    public void inject(GetInTouchPresenter presenter) {
      injectGetInTouchPresenter(presenter);
    }

    @Override
    public void inject(AccountListViewModel viewModel) {
      injectAccountListViewModel(viewModel);
    }

    @Override
    public void inject(AccountAlertsViewModel viewModel) {
      injectAccountAlertsViewModel(viewModel);
    }

    @Override
    public void inject(MyAlertsViewModel viewModel) {
      injectMyAlertsViewModel(viewModel);
    }

    @Override
    public void inject(SettingAlertsViewModel viewModel) {
      injectSettingAlertsViewModel(viewModel);
    }

    @Override
    public void inject(BeneficiariesSearchListViewModel viewModel) {
      injectBeneficiariesSearchListViewModel(viewModel);
    }

    @Override
    public void inject(TransferBeneficiarySearchViewModel viewModel) {
      injectTransferBeneficiarySearchViewModel(viewModel);
    }

    /**
     * Fills the debug screen from seven providers and returns the same instance, so callers may
     * chain the call or ignore the result.
     */
    @CanIgnoreReturnValue
    public final DebugFragment injectDebugFragment(DebugFragment instance) {
      // If any get() throws, the members set on earlier lines stay set and later ones are never
      // reached. Nothing is rolled back, so a half-filled instance can escape only through the
      // exception path.
      DebugFragment_MembersInjector.injectMWSConfiguration(instance, provideWSConfigurationProvider.get());
      DebugFragment_MembersInjector.injectMWSRequestManager(instance, provideWSRequestManagerProvider.get());
      DebugFragment_MembersInjector.injectMCMSManager(instance, provideCMSManagerProvider.get());
      DebugFragment_MembersInjector.injectMUserSession(instance, provideUserSessionProvider.get());
      DebugFragment_MembersInjector.injectMCachesProvider(instance, provideCachesProvider.get());
      DebugFragment_MembersInjector.injectMStorageProvider(instance, provideInternalStorageProvider.get());
      DebugFragment_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final InfosFragment injectInfosFragment(InfosFragment instance) {
      // InfosFragment is not a presenter, so it gets none of the BasePresenter members, only these
      // two.
      InfosFragment_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      InfosFragment_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      return instance;
    }

    /**
     * Sets the request manager and caches on an existing repository and returns that same
     * repository.
     */
    @CanIgnoreReturnValue
    public final AdvisorRepository injectAdvisorRepository(AdvisorRepository instance) {
      AdvisorRepository_MembersInjector.injectRequestManager(instance, provideWSRequestManagerProvider.get());
      AdvisorRepository_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SynthesisPresenter injectSynthesisPresenter(SynthesisPresenter instance) {
      // Members declared on BasePresenter go in first, then those of subclasses, following the
      // class hierarchy. A new field on BasePresenter needs a line in every presenter method
      // below, not just this one.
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
      // The appointment delegate comes from a method call rather than a provider field, so that
      // method runs once for each presenter injected.
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      // NotifOptPresenter_MembersInjector accepts this presenter, so SynthesisPresenter has to
      // stay assignable to NotifOptPresenter for this line to compile.
      NotifOptPresenter_MembersInjector.injectNewsFeedManager(instance, getNewsFeedManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SplashScreenPresenter injectSplashScreenPresenter(SplashScreenPresenter instance) {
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
      // Only the splash screen receives the security scan and privacy managers, and they are set
      // after the whole base block.
      SplashScreenPresenter_MembersInjector.injectMCMSManager(instance, provideCMSManagerProvider.get());
      SplashScreenPresenter_MembersInjector.injectMSecurityScanManager(instance, provideSecurityScanManagerProvider.get());
      SplashScreenPresenter_MembersInjector.injectPrivacyManager(instance, privacyManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final PushDispatcherPresenter injectPushDispatcherPresenter(PushDispatcherPresenter instance) {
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
      // This pre-login cache comes from the same provider that PostLoginPresenter uses for its
      // notification cache.
      PushDispatcherPresenter_MembersInjector.injectPreLoginSessionCache(instance, provideNotificationCacheProvider.get());
      PushDispatcherPresenter_MembersInjector.injectNewsFeedManager(instance, getNewsFeedManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ListProfilesPresenter injectListProfilesPresenter(ListProfilesPresenter instance) {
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
      // List profiles reads both the database service and the WS configuration on top of the base
      // members.
      ListProfilesPresenter_MembersInjector.injectDatabaseService(instance, getDatabaseServiceProvider.get());
      ListProfilesPresenter_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final PostLoginPresenter injectPostLoginPresenter(PostLoginPresenter instance) {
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
      NotifOptPresenter_MembersInjector.injectNewsFeedManager(instance, getNewsFeedManagerProvider.get());
      // Post-login receives the widest set here: notification cache, CMS, fingerprint, news feed
      // and mobile payment managers, all after the base block and the NotifOptPresenter member.
      PostLoginPresenter_MembersInjector.injectNotificationCache(instance, provideNotificationCacheProvider.get());
      PostLoginPresenter_MembersInjector.injectCmsManager(instance, provideCMSManagerProvider.get());
      PostLoginPresenter_MembersInjector.injectFingerprintManager(instance, provideFingerprintManagerProvider.get());
      // This is the second news feed manager handed to the same presenter, after the one set
      // through NotifOptPresenter_MembersInjector. Each comes from its own get() call, so the two
      // fields hold one object only if that provider returns a shared instance.
      PostLoginPresenter_MembersInjector.injectNewsFeedManager(instance, getNewsFeedManagerProvider.get());
      PostLoginPresenter_MembersInjector.injectMMobilePaymentManager(instance, getMobilePaymentManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final OldPasswordPresenter injectOldPasswordPresenter(OldPasswordPresenter instance) {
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
      // This presenter sets its news feed manager through its own injector rather than
      // NotifOptPresenter_MembersInjector.
      OldPasswordPresenter_MembersInjector.injectNewsFeedManager(instance, getNewsFeedManagerProvider.get());
      OldPasswordPresenter_MembersInjector.injectFingerprintManager(instance, provideFingerprintManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SelectContractPresenter injectSelectContractPresenter(SelectContractPresenter instance) {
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
  }
}
