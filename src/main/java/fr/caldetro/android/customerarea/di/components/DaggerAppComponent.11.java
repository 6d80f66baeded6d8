package fr.caldetro.android.customerarea.di.components;
import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import fr.caldetro.android.customerarea.adapters.newsfeed.NewsFeedsAdapterDelegate;
import fr.caldetro.android.customerarea.adapters.newsfeed.NewsFeedsAdapterDelegate_MembersInjector;
import fr.caldetro.android.customerarea.cloudcard.CloudCardManager;
import fr.caldetro.android.customerarea.cloudcard.CloudCardProvider;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.managers.news.NewsFeedManager;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.fingerprint.managers.FingerprintManager;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.common.DeeplinkPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.messaging.MessagingAdapterDelegate;
import fr.caldetro.android.customerarea.presentations.presenters.messaging.MessagingAdapterDelegate_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.settings.SettingsOneClickThresholdsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.SettingsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.SettingsProfileNamePresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.SettingsProfilePicturePresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.SettingsSecurityPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.SettingsSecurityPresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.settings.aggregation.SettingsAccountLabelPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.aggregation.SettingsAccountPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.aggregation.SettingsAddAccountsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.settings.aggregation.SettingsBankAccountsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.LifeInsurancePresenter;
import fr.caldetro.android.customerarea.views.synthesis.DialogBoxView;
import fr.caldetro.android.customerarea.views.synthesis.DialogBoxView_MembersInjector;

import javax.inject.Provider;

/**
 * Outer holder for the component implementation. It declares no state of its own; all wiring lives
 * in AppComponentImpl.
 */
@DaggerGenerated
public final class DaggerAppComponent {
  /**
   * Implements AppComponent by filling fields of objects that were built elsewhere. Each inject
   * method changes the object it receives and returns that same reference. It never creates the
   * target.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * The provider fields are public and not final, so nothing in this class guarantees they are
     * set. Every field an inject method reads must be assigned before that method runs, or its
     * get() call throws a NullPointerException.
     */
    public Provider<Context> provideAppContextProvider;

    public Provider<SharedPreferencesProvider> provideSharedPreferencesManagerProvider;

    public Provider<UserSession> provideUserSessionProvider;

    public Provider<WSRequestManager> provideWSRequestManagerProvider;

    public Provider<WSSessionManager> provideWSSessionManagerProvider;

    public Provider<CachesProvider> provideCachesProvider;

    public Provider<AccessRightManager> provideAccessRightManagerProvider;

    /**
     * Only injectDialogBoxView reads this field in this class.
     */
    public Provider<NewsFeedManager> getNewsFeedManagerProvider;

    public Provider<CMSResourceManager> provideCMSResourceManagerProvider;

    public Provider<XitiManager> provideXitiManagerProvider;

    public Provider<CloudCardProvider> provideCloudCardKeyStoreProvider;

    public Provider<CloudCardManager> provideCloudCardManagerProvider;

    /**
     * Only injectSettingsSecurityPresenter reads this field in this class. The other settings
     * presenters never receive a fingerprint manager.
     */
    public Provider<FingerprintManager> provideFingerprintManagerProvider;

    /**
     * Fills the twelve BasePresenter dependencies of the given presenter and returns that same
     * reference. Because the argument is changed in place, callers may ignore the return value.
     */
    @CanIgnoreReturnValue
    public final SettingsPresenter injectSettingsPresenter(SettingsPresenter instance) {
      // Each line calls get() at the moment of injection, so every presenter takes whatever its
      // provider returns at that time. Whether two presenters share one object depends on how the
      // provider is built, not on this method. The same twelve steps repeat in every presenter
      // injector in this class. A new BasePresenter dependency must be added to each of them, or
      // some presenters will leave that field unset.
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
      // This is a method call, not a stored provider, so baseAppointmentDelegate() runs once for
      // every presenter injected.
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Applies the same base wiring as the other presenters, then sets one field through
     * SettingsSecurityPresenter's own injector.
     */
    @CanIgnoreReturnValue
    public final SettingsSecurityPresenter injectSettingsSecurityPresenter(
        SettingsSecurityPresenter instance) {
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
      // The subclass field is set after all the BasePresenter fields, so the inherited
      // dependencies are already in place when it is assigned. Without this line the fingerprint
      // manager stays unset, yet the base wiring makes the presenter look fully injected.
      SettingsSecurityPresenter_MembersInjector.injectMFingerprintManager(instance, provideFingerprintManagerProvider.get());
      return instance;
    }

    /**
     * Applies the base presenter wiring only. No subclass injector is called.
     */
    @CanIgnoreReturnValue
    public final SettingsProfilePicturePresenter injectSettingsProfilePicturePresenter(
        SettingsProfilePicturePresenter instance) {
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
     * Applies the base presenter wiring only. No subclass injector is called.
     */
    @CanIgnoreReturnValue
    public final SettingsProfileNamePresenter injectSettingsProfileNamePresenter(
        SettingsProfileNamePresenter instance) {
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
     * Applies the base presenter wiring only. No subclass injector is called.
     */
    @CanIgnoreReturnValue
    public final SettingsBankAccountsPresenter injectSettingsBankAccountsPresenter(
        SettingsBankAccountsPresenter instance) {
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
     * Applies the base presenter wiring only. No subclass injector is called.
     */
    @CanIgnoreReturnValue
    public final SettingsAccountPresenter injectSettingsAccountPresenter(
        SettingsAccountPresenter instance) {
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
     * Applies the base presenter wiring only. No subclass injector is called.
     */
    @CanIgnoreReturnValue
    public final SettingsAccountLabelPresenter injectSettingsAccountLabelPresenter(
        SettingsAccountLabelPresenter instance) {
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
     * Applies the base presenter wiring only. No subclass injector is called.
     */
    @CanIgnoreReturnValue
    public final SettingsAddAccountsPresenter injectSettingsAddAccountsPresenter(
        SettingsAddAccountsPresenter instance) {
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
     * Applies the base presenter wiring only. No subclass injector is called.
     */
    @CanIgnoreReturnValue
    public final SettingsOneClickThresholdsPresenter injectSettingsOneClickThresholdsPresenter(
        SettingsOneClickThresholdsPresenter instance) {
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
     * This delegate goes through its own injector, not BasePresenter. It receives only the user
     * session and the context, and none of the network, cache or tracking dependencies given to
     * presenters.
     */
    @CanIgnoreReturnValue
    public final MessagingAdapterDelegate injectMessagingAdapterDelegate(
        MessagingAdapterDelegate instance) {
      MessagingAdapterDelegate_MembersInjector.injectMUserSession(instance, provideUserSessionProvider.get());
      MessagingAdapterDelegate_MembersInjector.injectMContext(instance, provideAppContextProvider.get());
      return instance;
    }

    /**
     * Only the caches provider and the user session are set. The session managers, request manager
     * and context that presenters get are not available to this delegate.
     */
    @CanIgnoreReturnValue
    public final NewsFeedsAdapterDelegate injectNewsFeedsAdapterDelegate(
        NewsFeedsAdapterDelegate instance) {
      NewsFeedsAdapterDelegate_MembersInjector.injectCacheProvider(instance, provideCachesProvider.get());
      NewsFeedsAdapterDelegate_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      return instance;
    }

    /**
     * Applies the base presenter wiring only. No subclass injector is called.
     */
    @CanIgnoreReturnValue
    public final DeeplinkPresenter injectDeeplinkPresenter(DeeplinkPresenter instance) {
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
     * Only the caches provider and the news feed manager are set. This is the only target in this
     * class that reads getNewsFeedManagerProvider.
     */
    @CanIgnoreReturnValue
    public final DialogBoxView injectDialogBoxView(DialogBoxView instance) {
      DialogBoxView_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      DialogBoxView_MembersInjector.injectNewsFeedManager(instance, getNewsFeedManagerProvider.get());
      return instance;
    }

    /**
     * Applies the base presenter wiring only. No subclass injector is called.
     */
    @CanIgnoreReturnValue
    public final LifeInsurancePresenter injectLifeInsurancePresenter(LifeInsurancePresenter instance) {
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
