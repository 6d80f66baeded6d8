package fr.caldetro.android.customerarea.di.components;
import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import fr.caldetro.android.customerarea.adapters.synthesis.account.AccountsAdapter;
import fr.caldetro.android.customerarea.adapters.synthesis.account.AccountsAdapter_MembersInjector;
import fr.caldetro.android.customerarea.adapters.synthesis.account.SavingsAdapter;
import fr.caldetro.android.customerarea.adapters.synthesis.account.SavingsAdapter_MembersInjector;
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
import fr.caldetro.android.customerarea.managers.BanksManualSynchroManager;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.banks.AggregSynchroStrongAuthPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.ConnectionHistoryPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.account.OperationDetailsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.LifeInsuranceDetailsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.credit.CreditFlowControllerPresenter;
import fr.caldetro.android.customerarea.transfers.options.presentations.presenters.RecommendationDeeplinkPresenter;
import fr.caldetro.android.customerarea.transfers.options.presentations.presenters.TransferCountryPickerPresenter;
import fr.caldetro.android.customerarea.transfers.options.presentations.presenters.TransferOptionsChoicePresenter;
import fr.caldetro.android.customerarea.transfers.options.presentations.presenters.TransferOptionsPendingPresenter;
import fr.caldetro.android.customerarea.transfers.options.presentations.presenters.TransferOptionsValidationPresenter;
import fr.caldetro.android.customerarea.transfers.options.presentations.presenters.TransferRecommendationPresenter;
import fr.caldetro.android.customerarea.transfers.presentations.presenters.TransferHomePresenter;
import fr.caldetro.android.customerarea.transfers.presentations.presenters.TransferHomePresenter_MembersInjector;

import javax.inject.Provider;

/**
 * Outer type that only nests AppComponentImpl; it holds no state of its own here.
 */
@DaggerGenerated
public final class DaggerAppComponent {

  /**
   * Implements AppComponent by writing dependencies into objects the caller has already built.
   * Each inject method changes the argument and returns that same reference, so callers may ignore
   * the return value.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * Every Provider field starts as null and is public and non-final. Each one must be assigned
     * before any inject method that reads it runs, or its get() call throws NullPointerException.
     * A field may also be reassigned later, and injections after that use the new provider.
     */
    public Provider<Context> provideAppContextProvider;

    public Provider<UserSession> provideUserSessionProvider;

    public Provider<WSRequestManager> provideWSRequestManagerProvider;

    public Provider<WSSessionManager> provideWSSessionManagerProvider;

    /**
     * Read by both injectAccountsAdapter and injectSavingsAdapter. Neither adapter receives the
     * presenter dependencies.
     */
    public Provider<BanksManualSynchroManager> provideSynchroManagerProvider;

    public Provider<AccessRightManager> provideAccessRightManagerProvider;

    public Provider<CMSResourceManager> provideCMSResourceManagerProvider;

    /**
     * Supplies BasePresenter_MembersInjector.injectSharedPreferencesProvider on every presenter.
     */
    public Provider<SharedPreferencesProvider> provideSharedPreferencesManagerProvider;

    public Provider<CachesProvider> provideCachesProvider;

    public Provider<XitiManager> provideXitiManagerProvider;

    /**
     * Typed CloudCardProvider. It feeds injectCloudCardProvider, while the next field feeds
     * injectCloudCardManager.
     */
    public Provider<CloudCardProvider> provideCloudCardKeyStoreProvider;

    public Provider<CloudCardManager> provideCloudCardManagerProvider;

    /**
     * Fills the BasePresenter fields of a LifeInsuranceDetailsPresenter. The same twelve steps
     * repeat in every presenter method below, so a new BasePresenter dependency has to be added to
     * each of them.
     */
    @CanIgnoreReturnValue
    public final LifeInsuranceDetailsPresenter injectLifeInsuranceDetailsPresenter(
        LifeInsuranceDetailsPresenter instance) {
      // get() is called once per injection. Whether presenters end up sharing an instance depends
      // on how each provider was built, not on this method. Steps run top to bottom; if one get()
      // throws, the fields set above it stay set and the later inject calls do not run.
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
      // Not read from a provider field. baseAppointmentDelegate() is called again for each
      // presenter injected.
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      // The same reference that was passed in, now with its base fields set.
      return instance;
    }

    /**
     * Same base-presenter sequence as injectLifeInsuranceDetailsPresenter, with no subclass
     * fields.
     */
    @CanIgnoreReturnValue
    public final OperationDetailsPresenter injectOperationDetailsPresenter(
        OperationDetailsPresenter instance) {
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
     * Adapters receive only the synchro manager. No presenter field is set here.
     */
    @CanIgnoreReturnValue
    public final AccountsAdapter injectAccountsAdapter(AccountsAdapter instance) {
      // Same provider that injectSavingsAdapter reads, stored through this adapter's own setter
      // name.
      AccountsAdapter_MembersInjector.injectMSynchroManager(instance, provideSynchroManagerProvider.get());
      return instance;
    }

    /**
     * Mirrors injectAccountsAdapter for the savings list: one field from
     * provideSynchroManagerProvider.
     */
    @CanIgnoreReturnValue
    public final SavingsAdapter injectSavingsAdapter(SavingsAdapter instance) {
      SavingsAdapter_MembersInjector.injectSynchroManager(instance, provideSynchroManagerProvider.get());
      return instance;
    }

    /**
     * Same base-presenter sequence, with no subclass fields.
     */
    @CanIgnoreReturnValue
    public final AggregSynchroStrongAuthPresenter injectAggregSynchroStrongAuthPresenter(
        AggregSynchroStrongAuthPresenter instance) {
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
     * Same base-presenter sequence, with no subclass fields.
     */
    @CanIgnoreReturnValue
    public final CreditFlowControllerPresenter injectCreditFlowControllerPresenter(
        CreditFlowControllerPresenter instance) {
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
     * Same base-presenter sequence, with no subclass fields.
     */
    @CanIgnoreReturnValue
    public final ConnectionHistoryPresenter injectConnectionHistoryPresenter(
        ConnectionHistoryPresenter instance) {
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
     * The only method in this class that adds a subclass field on top of the BasePresenter set.
     */
    @CanIgnoreReturnValue
    public final TransferHomePresenter injectTransferHomePresenter(TransferHomePresenter instance) {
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
      // Runs after every BasePresenter field is in place, so the helper is stored last. Like
      // baseAppointmentDelegate(), transferConfirmationHelper() is called once per injection
      // rather than read from a provider field.
      TransferHomePresenter_MembersInjector.injectTransferConfirmationHelper(instance, transferConfirmationHelper());
      return instance;
    }

    /**
     * Same base-presenter sequence, with no subclass fields of its own even though it sits beside
     * TransferHomePresenter.
     */
    @CanIgnoreReturnValue
    public final TransferOptionsChoicePresenter injectTransferOptionsChoicePresenter(
        TransferOptionsChoicePresenter instance) {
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
     * Same base-presenter sequence, with no subclass fields.
     */
    @CanIgnoreReturnValue
    public final TransferOptionsPendingPresenter injectTransferOptionsPendingPresenter(
        TransferOptionsPendingPresenter instance) {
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
     * Same base-presenter sequence, with no subclass fields.
     */
    @CanIgnoreReturnValue
    public final TransferOptionsValidationPresenter injectTransferOptionsValidationPresenter(
        TransferOptionsValidationPresenter instance) {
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
     * Same base-presenter sequence, with no subclass fields.
     */
    @CanIgnoreReturnValue
    public final TransferCountryPickerPresenter injectTransferCountryPickerPresenter(
        TransferCountryPickerPresenter instance) {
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
     * Same base-presenter sequence, with no subclass fields.
     */
    @CanIgnoreReturnValue
    public final TransferRecommendationPresenter injectTransferRecommendationPresenter(
        TransferRecommendationPresenter instance) {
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
     * Same base-presenter sequence, with no subclass fields.
     */
    @CanIgnoreReturnValue
    public final RecommendationDeeplinkPresenter injectRecommendationDeeplinkPresenter(
        RecommendationDeeplinkPresenter instance) {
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
