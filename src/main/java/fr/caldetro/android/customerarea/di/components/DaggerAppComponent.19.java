package fr.caldetro.android.customerarea.di.components;
import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppConfirmOnTrustedDevicePresenter;
import fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppConfirmOnTrustedDevicePresenter_MembersInjector;
import fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppLoginPresenter;
import fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppLoginPresenter_MembersInjector;
import fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppPasswordPresenter;
import fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppPasswordPresenter_MembersInjector;
import fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppPersonalCodePresenter;
import fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppPersonalCodePresenter_MembersInjector;
import fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppProfileSelectionPresenter;
import fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppSuccessPresenter;
import fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppWaitingPresenter;
import fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppWaitingPresenter_MembersInjector;
import fr.caldetro.android.customerarea.app2app.presentation.presenters.PispDebtorsPresenter;
import fr.caldetro.android.customerarea.app2app.presentation.presenters.PispOperationsPresenter;
import fr.caldetro.android.customerarea.authentication.presentations.presenters.LoginPresenter_MembersInjector;
import fr.caldetro.android.customerarea.authentication.presentations.presenters.PasswordPresenter_MembersInjector;
import fr.caldetro.android.customerarea.cloudcard.CloudCardManager;
import fr.caldetro.android.customerarea.cloudcard.CloudCardProvider;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.managers.news.NewsFeedManager;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.database.services.DatabaseService;
import fr.caldetro.android.customerarea.core.fingerprint.managers.FingerprintManager;
import fr.caldetro.android.customerarea.core.network.configuration.WSConfiguration;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.instantloan.consultation.InformationPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.ListProfilesPresenter_MembersInjector;

import javax.inject.Provider;

/**
 * Injection methods that fill presenters' fields from the component's providers.
 */
@DaggerGenerated
public final class DaggerAppComponent {
  /**
   * Implements AppComponent by keeping one Provider per shared dependency. Every inject method
   * below reads these fields, so all of them must be assigned before the first injection call.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * These fields are public and non-final, so nothing here stops them from being null or
     * reassigned. If a provider is null, the inject method that uses it throws
     * NullPointerException partway through, and the presenter keeps only the fields that were set
     * before that line.
     */
    public Provider<Context> provideAppContextProvider;

    public Provider<WSRequestManager> provideWSRequestManagerProvider;

    public Provider<WSConfiguration> provideWSConfigurationProvider;

    public Provider<AccessRightManager> provideAccessRightManagerProvider;

    public Provider<CMSResourceManager> provideCMSResourceManagerProvider;

    /**
     * This provider fills BasePresenter's shared preferences provider field even though the names
     * differ, so rename both together.
     */
    public Provider<SharedPreferencesProvider> provideSharedPreferencesManagerProvider;

    public Provider<CachesProvider> provideCachesProvider;

    public Provider<XitiManager> provideXitiManagerProvider;

    public Provider<FingerprintManager> provideFingerprintManagerProvider;

    public Provider<NewsFeedManager> getNewsFeedManagerProvider;

    public Provider<DatabaseService> getDatabaseServiceProvider;

    public Provider<WSSessionManager> provideWSSessionManagerProvider;

    public Provider<UserSession> provideUserSessionProvider;

    /**
     * This provider fills BasePresenter's cloud card provider field despite its key store name, so
     * keep the two paired when renaming.
     */
    public Provider<CloudCardProvider> provideCloudCardKeyStoreProvider;

    public Provider<CloudCardManager> provideCloudCardManagerProvider;

    /**
     * Sets the twelve BasePresenter fields, then the two ListProfilesPresenter-level fields
     * (database service and WS configuration), for fourteen assignments. It returns the same
     * instance it was given, so callers can ignore the result.
     */
    @CanIgnoreReturnValue
    public final App2AppProfileSelectionPresenter injectApp2AppProfileSelectionPresenter(
        App2AppProfileSelectionPresenter instance) {
      // Base fields come first and subclass fields follow. Every method here uses this
      // superclass-first order. Each provider's get() runs once per field per injection, so
      // whether two presenters share an object depends on how that provider is bound.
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
      // The appointment delegate comes from baseAppointmentDelegate() instead of a provider field.
      // That method is called again on every injection, and whether it returns a new object is up
      // to that method. The other delegate methods below work the same way.
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      // These two fields use ListProfilesPresenter's injector. This presenter is the only one here
      // that gets the database service or the WS configuration.
      ListProfilesPresenter_MembersInjector.injectDatabaseService(instance, getDatabaseServiceProvider.get());
      ListProfilesPresenter_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      return instance;
    }

    /**
     * Fills the twelve base fields plus the PISP consent code delegate and the cancel delegate,
     * for fourteen assignments.
     */
    @CanIgnoreReturnValue
    public final App2AppPersonalCodePresenter injectApp2AppPersonalCodePresenter(
        App2AppPersonalCodePresenter instance) {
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
      App2AppPersonalCodePresenter_MembersInjector.injectPispConsentCodeDelegate(instance, pispConsentCodeDelegate());
      // app2AppCancelDelegate() is also requested for the waiting, trusted device confirmation,
      // login and password presenters. A change to what it returns affects all five.
      App2AppPersonalCodePresenter_MembersInjector.injectCancelDelegate(instance, app2AppCancelDelegate());
      return instance;
    }

    /**
     * Fills the base fields plus a polling delegate and a cancel delegate. The trusted device
     * confirmation presenter takes the same two extras, so keep the two methods in step.
     */
    @CanIgnoreReturnValue
    public final App2AppWaitingPresenter injectApp2AppWaitingPresenter(App2AppWaitingPresenter instance) {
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
      // Polling and cancel go through this presenter's own injector. The same-named setters on the
      // trusted device confirmation presenter's injector are separate methods.
      App2AppWaitingPresenter_MembersInjector.injectApp2AppPollingDelegate(instance, app2AppPollingDelegate());
      App2AppWaitingPresenter_MembersInjector.injectApp2AppCancelDelegate(instance, app2AppCancelDelegate());
      return instance;
    }

    /**
     * Fills the base fields plus the polling and cancel delegates, matching the waiting presenter
     * field for field.
     */
    @CanIgnoreReturnValue
    public final App2AppConfirmOnTrustedDevicePresenter injectApp2AppConfirmOnTrustedDevicePresenter(
        App2AppConfirmOnTrustedDevicePresenter instance) {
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
      App2AppConfirmOnTrustedDevicePresenter_MembersInjector.injectApp2AppPollingDelegate(instance, app2AppPollingDelegate());
      App2AppConfirmOnTrustedDevicePresenter_MembersInjector.injectApp2AppCancelDelegate(instance, app2AppCancelDelegate());
      return instance;
    }

    /**
     * Fills only the twelve BasePresenter fields and nothing specific to the subclass. The PISP
     * operations, PISP debtors and information presenters get exactly the same set.
     */
    @CanIgnoreReturnValue
    public final App2AppSuccessPresenter injectApp2AppSuccessPresenter(App2AppSuccessPresenter instance) {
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
     * Fills the base fields, then a keypad delegate through LoginPresenter's injector, then the
     * PISP consent code and cancel delegates through this presenter's own injector, for fifteen
     * assignments in all.
     */
    @CanIgnoreReturnValue
    public final App2AppLoginPresenter injectApp2AppLoginPresenter(App2AppLoginPresenter instance) {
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
      // The keypad delegate goes through LoginPresenter's injector, so it fills a
      // LoginPresenter-level field. The password presenter sets its keypad delegate through
      // PasswordPresenter's injector instead.
      LoginPresenter_MembersInjector.injectKeypadDelegate(instance, keypadDelegate());
      App2AppLoginPresenter_MembersInjector.injectPispConsentCodeDelegate(instance, pispConsentCodeDelegate());
      App2AppLoginPresenter_MembersInjector.injectCancelDelegate(instance, app2AppCancelDelegate());
      return instance;
    }

    /**
     * Fills the base fields, then three PasswordPresenter-level fields (keypad delegate, news feed
     * manager and fingerprint manager), then the cancel delegate, for sixteen assignments. Unlike
     * the login presenter, it gets no PISP consent code delegate.
     */
    @CanIgnoreReturnValue
    public final App2AppPasswordPresenter injectApp2AppPasswordPresenter(
        App2AppPasswordPresenter instance) {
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
      PasswordPresenter_MembersInjector.injectKeypadDelegate(instance, keypadDelegate());
      // The news feed and fingerprint managers are given only to this presenter in this class.
      PasswordPresenter_MembersInjector.injectNewsFeedManager(instance, getNewsFeedManagerProvider.get());
      PasswordPresenter_MembersInjector.injectFingerprintManager(instance, provideFingerprintManagerProvider.get());
      App2AppPasswordPresenter_MembersInjector.injectCancelDelegate(instance, app2AppCancelDelegate());
      return instance;
    }

    /**
     * Fills only the twelve base fields, the same set as the success, PISP debtors and information
     * presenters.
     */
    @CanIgnoreReturnValue
    public final PispOperationsPresenter injectPispOperationsPresenter(
        PispOperationsPresenter instance) {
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
    public final PispDebtorsPresenter injectPispDebtorsPresenter(PispDebtorsPresenter instance) {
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
     * Fills only the twelve base fields, in the same order as every other method here.
     */
    @CanIgnoreReturnValue
    public final InformationPresenter injectInformationPresenter(InformationPresenter instance) {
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
