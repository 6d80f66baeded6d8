package fr.caldetro.android.customerarea.di.components;

import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import fr.caldetro.android.customerarea.cloudcard.CloudCardManager;
import fr.caldetro.android.customerarea.cloudcard.CloudCardProvider;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.dynamiclinks.DynamicLinksPresenter;
import fr.caldetro.android.customerarea.forgottencode.QrCodeScanPresenter;
import fr.caldetro.android.customerarea.managers.BanksManualSynchroManager;
import fr.caldetro.android.customerarea.paylib.AddPaylibBeneficiaryPresenter;
import fr.caldetro.android.customerarea.paylib.PaylibAccountChoicePresenter;
import fr.caldetro.android.customerarea.paylib.PaylibAccountChoicePresenter_MembersInjector;
import fr.caldetro.android.customerarea.paylib.PaylibOptionsChoiceListPresenter;
import fr.caldetro.android.customerarea.paylib.PaylibParametersPresenter;
import fr.caldetro.android.customerarea.paylib.PaylibTutorialPresenter;
import fr.caldetro.android.customerarea.paylib.SelectPaylibBeneficiaryContactPresenter;
import fr.caldetro.android.customerarea.paylib.SelectPaylibBeneficiaryContactPresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.banks.AggregAddAccountSuccessPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.banks.AggregAddAccountSuccessPresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.ManualSynchroPollingPresenter;
import fr.caldetro.android.customerarea.savingcard.SavingCardSettingsRoundPresenter;
import fr.caldetro.android.customerarea.savingcard.SavingCardSettingsToPresenter;

import javax.inject.Provider;

// Generated component that injects presenters with their dependencies.
@DaggerGenerated
public final class DaggerAppComponent {
  public static final class AppComponentImpl implements AppComponent {
    public Provider<Context> provideAppContextProvider;

    public Provider<XitiManager> provideXitiManagerProvider;

    public Provider<BanksManualSynchroManager> provideSynchroManagerProvider;

    public Provider<WSSessionManager> provideWSSessionManagerProvider;

    public Provider<WSRequestManager> provideWSRequestManagerProvider;

    public Provider<UserSession> provideUserSessionProvider;

    public Provider<AccessRightManager> provideAccessRightManagerProvider;

    public Provider<CMSResourceManager> provideCMSResourceManagerProvider;

    public Provider<SharedPreferencesProvider> provideSharedPreferencesManagerProvider;

    public Provider<CachesProvider> provideCachesProvider;

    public Provider<CloudCardProvider> provideCloudCardKeyStoreProvider;

    public Provider<CloudCardManager> provideCloudCardManagerProvider;

    @CanIgnoreReturnValue
    public final SavingCardSettingsRoundPresenter injectSavingCardSettingsRoundPresenter(SavingCardSettingsRoundPresenter instance) {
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

    @CanIgnoreReturnValue
    public final SavingCardSettingsToPresenter injectSavingCardSettingsToPresenter(SavingCardSettingsToPresenter instance) {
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

    @CanIgnoreReturnValue
    public final AggregAddAccountSuccessPresenter injectAggregAddAccountSuccessPresenter(
        AggregAddAccountSuccessPresenter instance) {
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

      AggregAddAccountSuccessPresenter_MembersInjector.injectMSynchroManager(instance, provideSynchroManagerProvider.get());

      return instance;
    }

    @CanIgnoreReturnValue
    public final ManualSynchroPollingPresenter injectManualSynchroPollingPresenter(
        ManualSynchroPollingPresenter instance) {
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

    @CanIgnoreReturnValue
    public final SelectPaylibBeneficiaryContactPresenter injectSelectPaylibBeneficiaryContactPresenter(
        SelectPaylibBeneficiaryContactPresenter instance) {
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

      SelectPaylibBeneficiaryContactPresenter_MembersInjector.injectContactManager(instance, contactsManager());

      return instance;
    }

    @CanIgnoreReturnValue
    public final PaylibTutorialPresenter injectPaylibTutorialPresenter(PaylibTutorialPresenter instance) {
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

    @CanIgnoreReturnValue
    public final PaylibParametersPresenter injectPaylibParametersPresenter(PaylibParametersPresenter instance) {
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

    @CanIgnoreReturnValue
    public final PaylibAccountChoicePresenter injectPaylibAccountChoicePresenter(
        PaylibAccountChoicePresenter instance) {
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

      PaylibAccountChoicePresenter_MembersInjector.injectAccountViewModelDecorator(instance, accountViewModelDecorator());

      return instance;
    }

    @CanIgnoreReturnValue
    public final PaylibOptionsChoiceListPresenter injectPaylibOptionsChoiceListPresenter(
        PaylibOptionsChoiceListPresenter instance) {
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

    @CanIgnoreReturnValue
    public final AddPaylibBeneficiaryPresenter injectAddPaylibBeneficiaryPresenter(
        AddPaylibBeneficiaryPresenter instance) {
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

    @CanIgnoreReturnValue
    public final QrCodeScanPresenter injectQrCodeScanPresenter(QrCodeScanPresenter instance) {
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

    @CanIgnoreReturnValue
    public final DynamicLinksPresenter injectDynamicLinksPresenter(DynamicLinksPresenter instance) {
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
