package fr.caldetro.android.customerarea.di.components;
import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;

import fr.caldetro.android.customerarea.activities.settings.TrustedDeviceManagerPresenter;
import fr.caldetro.android.customerarea.activities.transfers.beneficiaries.PersonalCodeStrongAuthPresenter;
import fr.caldetro.android.customerarea.cloudcard.CloudCardManager;
import fr.caldetro.android.customerarea.cloudcard.CloudCardProvider;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.managers.news.NewsFeedManager;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.dsp2.connexion.WaitingScreenPresenter;
import fr.caldetro.android.customerarea.dsp2.notifications.ActivateNotificationPresenter;
import fr.caldetro.android.customerarea.dsp2.preconnexion.AFPreConnexionPendingOperationsPresenter;
import fr.caldetro.android.customerarea.dsp2.validation.PendingDetailOperationsPresenter;
import fr.caldetro.android.customerarea.dsp2.validation.PendingSuccessOperationPresenter;
import fr.caldetro.android.customerarea.dsp2.validation.ValidationPersonalCodePresenter;
import fr.caldetro.android.customerarea.fcm.LclFirebaseMessagingService;
import fr.caldetro.android.customerarea.fcm.LclFirebaseMessagingService_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.milerix.NotifOptPresenter_MembersInjector;
import fr.caldetro.android.customerarea.savingcard.SavingCardSettingsPresenter;
import fr.caldetro.android.customerarea.savingcard.SavingCardSettingsPresenter_MembersInjector;
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.TakeSmsOtpPresenter;

import javax.inject.Provider;

/**
 * Holds the object graph for the app component and fills the injectable members of presenters and
 * the messaging service, which are built elsewhere and passed in. The class is final and is not
 * meant to be subclassed.
 */
@DaggerGenerated
public final class DaggerAppComponent {
  /**
   * Each inject method reads only from the provider fields below. Every one of them must be
   * assigned before the first inject call, or the matching get() throws a NullPointerException.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * The fields are public and mutable, so whatever is assigned here is what every later
     * injection receives. Whether get() returns a shared or a fresh object depends on the binding
     * behind each provider.
     */
    public Provider<Context> provideAppContextProvider;

    public Provider<WSSessionManager> provideWSSessionManagerProvider;

    public Provider<CachesProvider> provideCachesProvider;

    public Provider<WSRequestManager> provideWSRequestManagerProvider;

    public Provider<UserSession> provideUserSessionProvider;

    public Provider<CloudCardProvider> provideCloudCardKeyStoreProvider;

    public Provider<CMSResourceManager> provideCMSResourceManagerProvider;

    public Provider<SharedPreferencesProvider> provideSharedPreferencesManagerProvider;

    public Provider<AccessRightManager> provideAccessRightManagerProvider;

    public Provider<NewsFeedManager> getNewsFeedManagerProvider;

    public Provider<XitiManager> provideXitiManagerProvider;

    public Provider<CloudCardManager> provideCloudCardManagerProvider;

    /**
     * Field injection runs after the presenter's constructor, so these members are still unset
     * inside that constructor. The instance passed in is returned unchanged, which is why callers
     * may ignore the result.
     */
    @CanIgnoreReturnValue
    public final PendingDetailOperationsPresenter injectPendingDetailOperationsPresenter(
        PendingDetailOperationsPresenter instance) {
      // The twelve BasePresenter members are injected in this fixed order in every presenter
      // method below. A member added to or removed from one method must be changed in all of them,
      // or the other presenters keep it unset.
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
      // Unlike the provider fields, this value comes from a method call on each injection. One
      // presenter's delegate is therefore not tied to another's by this code.
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Receives exactly the twelve BasePresenter members and nothing of its own.
     */
    @CanIgnoreReturnValue
    public final PendingSuccessOperationPresenter injectPendingSuccessOperationPresenter(
        PendingSuccessOperationPresenter instance) {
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
     * Receives only the BasePresenter members.
     */
    @CanIgnoreReturnValue
    public final ValidationPersonalCodePresenter injectValidationPersonalCodePresenter(
        ValidationPersonalCodePresenter instance) {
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
     * Handles the WaitingScreenPresenter in the dsp2.connexion package. The one in the strongauth
     * package has its own method below.
     */
    @CanIgnoreReturnValue
    public final WaitingScreenPresenter injectWaitingScreenPresenter(WaitingScreenPresenter instance) {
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
     * A second class named WaitingScreenPresenter lives in another package, so it is written with
     * its full name. The method carries a "2" suffix to keep the two overloads apart by name.
     */
    @CanIgnoreReturnValue
    public final fr.caldetro.android.customerarea.strongauth.presentations.presenters.WaitingScreenPresenter injectWaitingScreenPresenter2(
        fr.caldetro.android.customerarea.strongauth.presentations.presenters.WaitingScreenPresenter instance) {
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
     * Receives only the BasePresenter members.
     */
    @CanIgnoreReturnValue
    public final TakeSmsOtpPresenter injectTakeSmsOtpPresenter(TakeSmsOtpPresenter instance) {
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
     * Handles the PersonalCodeStrongAuthPresenter in the transfers.beneficiaries package. The
     * strongauth class of the same name is handled by the method that follows.
     */
    @CanIgnoreReturnValue
    public final PersonalCodeStrongAuthPresenter injectPersonalCodeStrongAuthPresenter(
        PersonalCodeStrongAuthPresenter instance) {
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
     * Takes the same-named class from the strongauth package. It is written with its full name and
     * uses the "2" suffix because the simple name clashes with the import above.
     */
    @CanIgnoreReturnValue
    public final fr.caldetro.android.customerarea.strongauth.presentations.presenters.PersonalCodeStrongAuthPresenter injectPersonalCodeStrongAuthPresenter2(
        fr.caldetro.android.customerarea.strongauth.presentations.presenters.PersonalCodeStrongAuthPresenter instance) {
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
     * Receives only the BasePresenter members.
     */
    @CanIgnoreReturnValue
    public final TrustedDeviceManagerPresenter injectTrustedDeviceManagerPresenter(
        TrustedDeviceManagerPresenter instance) {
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
     * Besides the base members, this presenter receives a NewsFeedManager through the
     * NotifOptPresenter injector. That call compiles only because the instance is accepted as the
     * type that injector expects.
     */
    @CanIgnoreReturnValue
    public final ActivateNotificationPresenter injectActivateNotificationPresenter(
        ActivateNotificationPresenter instance) {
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
      // The subclass-level member is set after all base members, so it is the last field filled.
      // Nothing set here is visible to the code that ran during the base injections.
      NotifOptPresenter_MembersInjector.injectNewsFeedManager(instance, getNewsFeedManagerProvider.get());
      return instance;
    }

    /**
     * Receives only the BasePresenter members.
     */
    @CanIgnoreReturnValue
    public final AFPreConnexionPendingOperationsPresenter injectAFPreConnexionPendingOperationsPresenter(
        AFPreConnexionPendingOperationsPresenter instance) {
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
     * The messaging service is not a presenter. It gets only the two cloud-card members from its
     * own injector and none of the base presenter members, such as context or user session.
     */
    @CanIgnoreReturnValue
    public final LclFirebaseMessagingService injectLclFirebaseMessagingService(
        LclFirebaseMessagingService instance) {
      // Uses the same two providers as the presenters' cloud-card members, so the service and the
      // presenters receive whatever those providers hand out.
      LclFirebaseMessagingService_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      LclFirebaseMessagingService_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      return instance;
    }

    /**
     * Gets the base members first and then its own card-saving helper. The helper comes from a
     * method call on each injection, not from a provider field.
     */
    @CanIgnoreReturnValue
    public final SavingCardSettingsPresenter injectSavingCardSettingsPresenter(
        SavingCardSettingsPresenter instance) {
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
      // Set last, after every base member. Code running during the base injections must not rely
      // on this field yet.
      SavingCardSettingsPresenter_MembersInjector.injectMCardSavingUtils(instance, cardSavingUtils());
      return instance;
    }
  }
}
