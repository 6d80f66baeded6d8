package fr.caldetro.android.customerarea.di.components;
import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import fr.caldetro.android.customerarea.authentication.presentations.presenters.KeypadDelegate;
import fr.caldetro.android.customerarea.authentication.presentations.presenters.KeypadDelegate_MembersInjector;
import fr.caldetro.android.customerarea.authentication.presentations.presenters.LoginPresenter;
import fr.caldetro.android.customerarea.authentication.presentations.presenters.LoginPresenter_MembersInjector;
import fr.caldetro.android.customerarea.authentication.presentations.presenters.PasswordPresenter;
import fr.caldetro.android.customerarea.authentication.presentations.presenters.PasswordPresenter_MembersInjector;
import fr.caldetro.android.customerarea.biometric.BiometricActivationPresenter;
import fr.caldetro.android.customerarea.biometric.BiometricActivationPresenter_MembersInjector;
import fr.caldetro.android.customerarea.biometric.BiometricKeypadPresenter;
import fr.caldetro.android.customerarea.biometric.BiometricKeypadPresenter_MembersInjector;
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
import fr.caldetro.android.customerarea.core.rgpd.PrivacyManager;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.mandates.presentations.presenters.MandateTransactionDetailsPresenter;
import fr.caldetro.android.customerarea.mandates.presentations.presenters.RejectMandateTransactionPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.rgpd.ManageCookiesPresenter;
import fr.caldetro.android.customerarea.rgpd.ManageCookiesPresenter_MembersInjector;
import fr.caldetro.android.customerarea.rgpd.PrivacyContentPresenter;
import fr.caldetro.android.customerarea.rgpd.PrivacyContentPresenter_MembersInjector;
import fr.caldetro.android.customerarea.synthesis.insurances.InsurancesSynthesisPresenter;
import fr.caldetro.android.customerarea.transfers.helpers.KeypadSecurityHelper;
import fr.caldetro.android.customerarea.update.password.UpdatePasswordPresenter;
import fr.caldetro.android.customerarea.update.password.UpdatePasswordPresenter_MembersInjector;
import fr.caldetro.android.customerarea.update.password.navigation.UpdatePasswordKeypadPresenter;
import fr.caldetro.android.customerarea.update.password.navigation.UpdatePasswordKeypadPresenter_MembersInjector;

import javax.inject.Provider;

/**
 * Holds the AppComponentImpl type and keeps no state of its own.
 */
@DaggerGenerated
public final class DaggerAppComponent {

    /**
     * Member injection for AppComponent. Each inject method takes an object that already exists,
     * writes its dependencies through the matching *_MembersInjector helpers and returns that same
     * object. Values are pulled from the provider fields at injection time, so the provider
     * assigned to each field decides whether get() hands out a shared or a new instance.
     */
    public static final class AppComponentImpl implements AppComponent {
        /**
         * Every provider field is public, non-final and assigned outside this class body. All of
         * them must be set before any inject method other than injectKeypadDelegate runs. A null
         * field makes its get() call throw NullPointerException partway through, and the presenter
         * keeps only the fields written before that point.
         */
        public Provider<Context> provideAppContextProvider;
        public Provider<AccessRightManager> provideAccessRightManagerProvider;
        public Provider<CachesProvider> provideCachesProvider;
        public Provider<CMSResourceManager> provideCMSResourceManagerProvider;
        /**
         * The name says key store, but this field fills the CloudCardProvider slot of every
         * presenter through injectCloudCardProvider.
         */
        public Provider<CloudCardProvider> provideCloudCardKeyStoreProvider;
        public Provider<CloudCardManager> provideCloudCardManagerProvider;
        public Provider<FingerprintManager> provideFingerprintManagerProvider;
        public Provider<NewsFeedManager> getNewsFeedManagerProvider;
        public Provider<PrivacyManager> privacyManagerProvider;
        public Provider<SharedPreferencesProvider> provideSharedPreferencesManagerProvider;
        public Provider<UserSession> provideUserSessionProvider;
        public Provider<WSRequestManager> provideWSRequestManagerProvider;
        public Provider<WSSessionManager> provideWSSessionManagerProvider;
        public Provider<XitiManager> provideXitiManagerProvider;

        /**
         * Fills a RejectMandateTransactionPresenter in place with the base-presenter dependencies
         * only, then returns the same instance. Callers may ignore the result.
         */
        @CanIgnoreReturnValue
        public final RejectMandateTransactionPresenter injectRejectMandateTransactionPresenter(RejectMandateTransactionPresenter rejectMandateTransactionPresenter) {
            // The twelve base-presenter members are written first, and in the same order, in every
            // presenter method. A new BasePresenter dependency has to be added to each of these
            // methods. Any method that lacks it leaves that field unset on its presenter type.
            BasePresenter_MembersInjector.injectContext(rejectMandateTransactionPresenter, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(rejectMandateTransactionPresenter, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(rejectMandateTransactionPresenter, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(rejectMandateTransactionPresenter, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(rejectMandateTransactionPresenter, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(rejectMandateTransactionPresenter, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(rejectMandateTransactionPresenter, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(rejectMandateTransactionPresenter, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(rejectMandateTransactionPresenter, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(rejectMandateTransactionPresenter, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(rejectMandateTransactionPresenter, provideCloudCardManagerProvider.get());
            // The appointment delegate comes from baseAppointmentDelegate(), called once per
            // injected presenter, rather than from a provider field.
            BasePresenter_MembersInjector.injectAppointmentDelegate(rejectMandateTransactionPresenter, baseAppointmentDelegate());
            return rejectMandateTransactionPresenter;
        }

        /**
         * Fills a MandateTransactionDetailsPresenter in place with the base-presenter dependencies
         * only. It has no members of its own to inject. Returns the argument itself.
         */
        @CanIgnoreReturnValue
        public final MandateTransactionDetailsPresenter injectMandateTransactionDetailsPresenter(MandateTransactionDetailsPresenter mandateTransactionDetailsPresenter) {
            BasePresenter_MembersInjector.injectContext(mandateTransactionDetailsPresenter, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(mandateTransactionDetailsPresenter, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(mandateTransactionDetailsPresenter, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(mandateTransactionDetailsPresenter, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(mandateTransactionDetailsPresenter, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(mandateTransactionDetailsPresenter, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(mandateTransactionDetailsPresenter, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(mandateTransactionDetailsPresenter, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(mandateTransactionDetailsPresenter, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(mandateTransactionDetailsPresenter, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(mandateTransactionDetailsPresenter, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(mandateTransactionDetailsPresenter, baseAppointmentDelegate());
            return mandateTransactionDetailsPresenter;
        }

        /**
         * Fills an InsurancesSynthesisPresenter in place with the base-presenter dependencies
         * only, then returns the same instance.
         */
        @CanIgnoreReturnValue
        public final InsurancesSynthesisPresenter injectInsurancesSynthesisPresenter(
                InsurancesSynthesisPresenter insurancesSynthesisPresenter) {
            BasePresenter_MembersInjector.injectContext(insurancesSynthesisPresenter, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(insurancesSynthesisPresenter, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(insurancesSynthesisPresenter, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(insurancesSynthesisPresenter, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(insurancesSynthesisPresenter, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(insurancesSynthesisPresenter, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(insurancesSynthesisPresenter, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(insurancesSynthesisPresenter, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(insurancesSynthesisPresenter, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(insurancesSynthesisPresenter, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(insurancesSynthesisPresenter, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(insurancesSynthesisPresenter, baseAppointmentDelegate());
            return insurancesSynthesisPresenter;
        }

        /**
         * Sets only the keypad security helper. No provider field is read here, so this works even
         * before the provider fields are assigned.
         */
        @CanIgnoreReturnValue
        public final KeypadDelegate injectKeypadDelegate(KeypadDelegate keypadDelegate) {
            // A new KeypadSecurityHelper is built on every call, so two delegates never share a
            // helper instance or its state.
            KeypadDelegate_MembersInjector.injectKeypadSecurityHelper(keypadDelegate, new KeypadSecurityHelper());
            return keypadDelegate;
        }

        /**
         * Fills a PasswordPresenter with the base members, then its keypad delegate, news feed
         * manager and fingerprint manager, in that order. It is the only presenter here that
         * receives the news feed manager.
         */
        @CanIgnoreReturnValue
        public final PasswordPresenter injectPasswordPresenter(PasswordPresenter passwordPresenter) {
            BasePresenter_MembersInjector.injectContext(passwordPresenter, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(passwordPresenter, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(passwordPresenter, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(passwordPresenter, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(passwordPresenter, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(passwordPresenter, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(passwordPresenter, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(passwordPresenter, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(passwordPresenter, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(passwordPresenter, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(passwordPresenter, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(passwordPresenter, baseAppointmentDelegate());
            // keypadDelegate() is called per injection. Each call to this method makes its own
            // request for a delegate instead of reading a cached field.
            PasswordPresenter_MembersInjector.injectKeypadDelegate(passwordPresenter, keypadDelegate());
            PasswordPresenter_MembersInjector.injectNewsFeedManager(passwordPresenter, getNewsFeedManagerProvider.get());
            PasswordPresenter_MembersInjector.injectFingerprintManager(passwordPresenter, provideFingerprintManagerProvider.get());
            return passwordPresenter;
        }

        /**
         * Fills an UpdatePasswordKeypadPresenter with the base members plus a KeypadSecurityHelper
         * of its own. Unlike the password and login presenters, it gets no KeypadDelegate.
         */
        @CanIgnoreReturnValue
        public final UpdatePasswordKeypadPresenter injectUpdatePasswordKeypadPresenter(
                UpdatePasswordKeypadPresenter updatePasswordKeypadPresenter) {
            BasePresenter_MembersInjector.injectContext(updatePasswordKeypadPresenter, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(updatePasswordKeypadPresenter, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(updatePasswordKeypadPresenter, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(updatePasswordKeypadPresenter, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(updatePasswordKeypadPresenter, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(updatePasswordKeypadPresenter, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(updatePasswordKeypadPresenter, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(updatePasswordKeypadPresenter, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(updatePasswordKeypadPresenter, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(updatePasswordKeypadPresenter, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(updatePasswordKeypadPresenter, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(updatePasswordKeypadPresenter, baseAppointmentDelegate());
            // This presenter takes its own new KeypadSecurityHelper directly instead of going
            // through a KeypadDelegate. It shares no helper with any delegate.
            UpdatePasswordKeypadPresenter_MembersInjector.injectKeypadSecurityHelper(updatePasswordKeypadPresenter, new KeypadSecurityHelper());
            return updatePasswordKeypadPresenter;
        }

        /**
         * Fills an UpdatePasswordPresenter with the base members, then a keypad delegate and the
         * fingerprint manager. Compared with PasswordPresenter, the news feed manager is not set.
         */
        @CanIgnoreReturnValue
        public final UpdatePasswordPresenter injectUpdatePasswordPresenter(UpdatePasswordPresenter updatePasswordPresenter) {
            BasePresenter_MembersInjector.injectContext(updatePasswordPresenter, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(updatePasswordPresenter, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(updatePasswordPresenter, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(updatePasswordPresenter, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(updatePasswordPresenter, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(updatePasswordPresenter, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(updatePasswordPresenter, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(updatePasswordPresenter, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(updatePasswordPresenter, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(updatePasswordPresenter, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(updatePasswordPresenter, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(updatePasswordPresenter, baseAppointmentDelegate());
            // The keypad delegate is set before the fingerprint manager. Both come after the
            // twelve base members.
            UpdatePasswordPresenter_MembersInjector.injectKeypadDelegate(updatePasswordPresenter, keypadDelegate());
            UpdatePasswordPresenter_MembersInjector.injectFingerprintManager(updatePasswordPresenter, provideFingerprintManagerProvider.get());
            return updatePasswordPresenter;
        }

        /**
         * Fills a LoginPresenter with the base members plus a keypad delegate. No fingerprint
         * manager is set on this type.
         */
        @CanIgnoreReturnValue
        public final LoginPresenter injectLoginPresenter(LoginPresenter loginPresenter) {
            BasePresenter_MembersInjector.injectContext(loginPresenter, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(loginPresenter, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(loginPresenter, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(loginPresenter, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(loginPresenter, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(loginPresenter, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(loginPresenter, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(loginPresenter, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(loginPresenter, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(loginPresenter, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(loginPresenter, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(loginPresenter, baseAppointmentDelegate());
            // Last step of login injection. The base members are already in place when
            // keypadDelegate() is called.
            LoginPresenter_MembersInjector.injectKeypadDelegate(loginPresenter, keypadDelegate());
            return loginPresenter;
        }

        /**
         * Fills a BiometricActivationPresenter with the base members plus the fingerprint manager.
         * It gets no keypad delegate.
         */
        @CanIgnoreReturnValue
        public final BiometricActivationPresenter injectBiometricActivationPresenter(BiometricActivationPresenter biometricActivationPresenter) {
            BasePresenter_MembersInjector.injectContext(biometricActivationPresenter, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(biometricActivationPresenter, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(biometricActivationPresenter, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(biometricActivationPresenter, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(biometricActivationPresenter, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(biometricActivationPresenter, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(biometricActivationPresenter, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(biometricActivationPresenter, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(biometricActivationPresenter, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(biometricActivationPresenter, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(biometricActivationPresenter, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(biometricActivationPresenter, baseAppointmentDelegate());
            // The fingerprint manager is written after all base members. If the fingerprint
            // provider throws, the base fields stay set and this one does not.
            BiometricActivationPresenter_MembersInjector.injectFingerprintManager(biometricActivationPresenter, provideFingerprintManagerProvider.get());
            return biometricActivationPresenter;
        }

        /**
         * Fills a BiometricKeypadPresenter with the base members plus a keypad delegate. No
         * fingerprint manager is set here, although the activation presenter receives one.
         */
        @CanIgnoreReturnValue
        public final BiometricKeypadPresenter injectBiometricKeypadPresenter(BiometricKeypadPresenter biometricKeypadPresenter) {
            BasePresenter_MembersInjector.injectContext(biometricKeypadPresenter, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(biometricKeypadPresenter, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(biometricKeypadPresenter, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(biometricKeypadPresenter, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(biometricKeypadPresenter, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(biometricKeypadPresenter, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(biometricKeypadPresenter, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(biometricKeypadPresenter, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(biometricKeypadPresenter, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(biometricKeypadPresenter, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(biometricKeypadPresenter, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(biometricKeypadPresenter, baseAppointmentDelegate());
            // The keypad delegate is the only member beyond the base set. A failure inside
            // keypadDelegate() leaves the base fields already written.
            BiometricKeypadPresenter_MembersInjector.injectKeypadDelegate(biometricKeypadPresenter, keypadDelegate());
            return biometricKeypadPresenter;
        }

        /**
         * Fills a PrivacyContentPresenter with the base members plus the privacy manager.
         */
        @CanIgnoreReturnValue
        public final PrivacyContentPresenter injectPrivacyContentPresenter(PrivacyContentPresenter privacyContentPresenter) {
            BasePresenter_MembersInjector.injectContext(privacyContentPresenter, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(privacyContentPresenter, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(privacyContentPresenter, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(privacyContentPresenter, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(privacyContentPresenter, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(privacyContentPresenter, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(privacyContentPresenter, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(privacyContentPresenter, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(privacyContentPresenter, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(privacyContentPresenter, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(privacyContentPresenter, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(privacyContentPresenter, baseAppointmentDelegate());
            // The privacy manager is fetched from the same provider field used for
            // ManageCookiesPresenter. Whether both presenters see one shared instance depends on
            // that provider.
            PrivacyContentPresenter_MembersInjector.injectPrivacyManager(privacyContentPresenter, privacyManagerProvider.get());
            return privacyContentPresenter;
        }

        /**
         * Fills a ManageCookiesPresenter with the base members plus the privacy manager, mirroring
         * injectPrivacyContentPresenter.
         */
        @CanIgnoreReturnValue
        public final ManageCookiesPresenter injectManageCookiesPresenter(
                ManageCookiesPresenter manageCookiesPresenter) {
            BasePresenter_MembersInjector.injectContext(manageCookiesPresenter, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(manageCookiesPresenter, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(manageCookiesPresenter, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(manageCookiesPresenter, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(manageCookiesPresenter, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(manageCookiesPresenter, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(manageCookiesPresenter, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(manageCookiesPresenter, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(manageCookiesPresenter, provideXitiManagerProvider.get());
            BasePresenter_MembersInjector.injectCloudCardProvider(manageCookiesPresenter, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(manageCookiesPresenter, provideCloudCardManagerProvider.get());
            BasePresenter_MembersInjector.injectAppointmentDelegate(manageCookiesPresenter, baseAppointmentDelegate());
            ManageCookiesPresenter_MembersInjector.injectPrivacyManager(manageCookiesPresenter, privacyManagerProvider.get());
            return manageCookiesPresenter;
        }
    }
}
