package fr.caldetro.android.customerarea.di.components;

import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import fr.caldetro.android.customerarea.authentication.presentations.presenters.CGUPresenter;
import fr.caldetro.android.customerarea.cloudcard.CloudCardManager;
import fr.caldetro.android.customerarea.cloudcard.CloudCardProvider;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.SecurityScanManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.managers.news.NewsFeedManager;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.configuration.WSConfiguration;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.managers.MobilePaymentManager;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.CGUValidationPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.chequebook.ChequeBookConfirmationPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.chequebook.ChequeBookConfirmationPresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.chequebook.ChequeBookPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.evaluation.EfficientEvaluationPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.securityscan.SecurityCheckPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.securityscan.SecurityCheckPresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.StockExchangePresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.StockExchangePresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.account.BankWithdrawalsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.account.OperationsAbstractPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.CardCommonPresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.CardDetailsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.CardDetailsPresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.unpaid.UnpaidPresenter;

import javax.inject.Provider;

/**
 * Holds the component implementation; the outer class itself declares no state of its own.
 */
@DaggerGenerated
public final class DaggerAppComponent {
  /**
   * Implements AppComponent by copying values from the provider fields below into presenter
   * members. Each inject method writes into the instance it is given and returns that same object,
   * so a caller may chain on the result or ignore it.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * Every provider field is public and non-final. All of them must be assigned before any inject
     * method runs, because each method calls get() on them without a null check and throws
     * NullPointerException at the first unset one.
     */
    public Provider<Context> provideAppContextProvider;

    public Provider<WSSessionManager> provideWSSessionManagerProvider;

    public Provider<WSRequestManager> provideWSRequestManagerProvider;

    public Provider<UserSession> provideUserSessionProvider;

    public Provider<AccessRightManager> provideAccessRightManagerProvider;

    public Provider<CMSResourceManager> provideCMSResourceManagerProvider;

    /**
     * The field name says manager, but the type, and what injectSharedPreferencesProvider
     * receives, is SharedPreferencesProvider.
     */
    public Provider<SharedPreferencesProvider> provideSharedPreferencesManagerProvider;

    public Provider<CachesProvider> provideCachesProvider;

    public Provider<XitiManager> provideXitiManagerProvider;

    /**
     * Read by injectSecurityCheckPresenter for its one extra member.
     */
    public Provider<SecurityScanManager> provideSecurityScanManagerProvider;

    /**
     * Supplies the CloudCardProvider passed to injectCloudCardProvider; the KeyStore in the field
     * name does not change the type.
     */
    public Provider<CloudCardProvider> provideCloudCardKeyStoreProvider;

    public Provider<CloudCardManager> provideCloudCardManagerProvider;

    /**
     * Read by injectCardDetailsPresenter for the card-level member.
     */
    public Provider<MobilePaymentManager> getMobilePaymentManagerProvider;

    /**
     * Read by injectChequeBookConfirmationPresenter for its one extra member.
     */
    public Provider<NewsFeedManager> getNewsFeedManagerProvider;

    /**
     * Read by injectStockExchangePresenter for its one extra member.
     */
    public Provider<WSConfiguration> provideWSConfigurationProvider;

    /**
     * Sets the twelve shared presenter members, then the mobile payment manager and the card
     * repository. get() is called once per member on every call, so whether two presenters end up
     * sharing an object depends on how each provider is bound, not on this method. If any get() or
     * helper call throws, the members set before it stay set and the later ones stay unset.
     */
    @CanIgnoreReturnValue
    public final CardDetailsPresenter injectCardDetailsPresenter(CardDetailsPresenter instance) {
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
      // Unlike the members above, the appointment delegate comes from a method on this class
      // rather than from a provider field, so its lifetime is decided by that method.
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      // Set after all shared members, so the card-level and detail-level members go in only once
      // the base ones are in place.
      CardCommonPresenter_MembersInjector.injectMobilePaymentManager(instance, getMobilePaymentManagerProvider.get());
      // Set last. Like the appointment delegate, the repository is obtained by calling a method on
      // this class on each injection.
      CardDetailsPresenter_MembersInjector.injectCardRepository(instance, cardRepository());
      return instance;
    }

    /**
     * Sets only the twelve shared presenter members. Anything a subclass of
     * OperationsAbstractPresenter declares for injection is not filled by this method.
     */
    @CanIgnoreReturnValue
    public final OperationsAbstractPresenter injectOperationsAbstractPresenter(
        OperationsAbstractPresenter instance) {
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
     * Same twelve shared members as the other presenters, with no member specific to this
     * presenter.
     */
    @CanIgnoreReturnValue
    public final UnpaidPresenter injectUnpaidPresenter(UnpaidPresenter instance) {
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
     * Only the shared presenter members are set; CGUValidationPresenter gets no extra member here.
     */
    @CanIgnoreReturnValue
    public final CGUValidationPresenter injectCGUValidationPresenter(CGUValidationPresenter instance) {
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
     * Only the shared presenter members. This presenter comes from the authentication package but
     * is filled through the same base injector as the others.
     */
    @CanIgnoreReturnValue
    public final CGUPresenter injectCGUPresenter(CGUPresenter instance) {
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
     * Sets the shared members, then the security scan manager as the one extra member.
     */
    @CanIgnoreReturnValue
    public final SecurityCheckPresenter injectSecurityCheckPresenter(SecurityCheckPresenter instance) {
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
      // Runs after the base members. If the security scan provider throws, the presenter already
      // holds all twelve shared members but has no scan manager.
      SecurityCheckPresenter_MembersInjector.injectMSecurityScanManager(instance, provideSecurityScanManagerProvider.get());
      return instance;
    }

    /**
     * Shared members only; nothing specific to withdrawals is injected here.
     */
    @CanIgnoreReturnValue
    public final BankWithdrawalsPresenter injectBankWithdrawalsPresenter(
        BankWithdrawalsPresenter instance) {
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
     * Shared members only.
     */
    @CanIgnoreReturnValue
    public final EfficientEvaluationPresenter injectEfficientEvaluationPresenter(
        EfficientEvaluationPresenter instance) {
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
     * Shared members only. The news feed manager that the confirmation presenter receives is not
     * set here.
     */
    @CanIgnoreReturnValue
    public final ChequeBookPresenter injectChequeBookPresenter(ChequeBookPresenter instance) {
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
     * Shared members plus the news feed manager.
     */
    @CanIgnoreReturnValue
    public final ChequeBookConfirmationPresenter injectChequeBookConfirmationPresenter(
        ChequeBookConfirmationPresenter instance) {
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
      // Fetched after the twelve shared members, so a failure in the news feed provider leaves the
      // base members already assigned.
      ChequeBookConfirmationPresenter_MembersInjector.injectNewsFeedManager(instance, getNewsFeedManagerProvider.get());
      return instance;
    }

    /**
     * Shared members plus the web service configuration.
     */
    @CanIgnoreReturnValue
    public final StockExchangePresenter injectStockExchangePresenter(StockExchangePresenter instance) {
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
      // The configuration is fetched last, so a failure here leaves the twelve shared members
      // already in place on the instance.
      StockExchangePresenter_MembersInjector.injectMWsConfiguration(instance, provideWSConfigurationProvider.get());
      return instance;
    }
  }
}
