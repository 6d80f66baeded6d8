package fr.caldetro.android.customerarea.di.components;
import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import fr.caldetro.android.customerarea.bourse.PromoteBoursePresenter;
import fr.caldetro.android.customerarea.cityexplorer.CityExplorerPersonalCodePresenter;
import fr.caldetro.android.customerarea.cloudcard.CloudCardManager;
import fr.caldetro.android.customerarea.cloudcard.CloudCardProvider;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.configuration.WSConfiguration;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.digiconso.ChooserConsoCreditPresenter;
import fr.caldetro.android.customerarea.digiconso.ChooserConsoCreditPresenter_MembersInjector;
import fr.caldetro.android.customerarea.digiconso.DigiconsoWebViewPresenter;
import fr.caldetro.android.customerarea.digiconso.DigiconsoWebViewPresenter_MembersInjector;
import fr.caldetro.android.customerarea.forgottencode.CrcValidSmsPresenter;
import fr.caldetro.android.customerarea.forgottencode.ForgottenCodeChangePasswordPresenter;
import fr.caldetro.android.customerarea.forgottencode.ForgottenCodeCongratsPresenter;
import fr.caldetro.android.customerarea.forgottencode.QrCodeSuccessPresenter;
import fr.caldetro.android.customerarea.forgottencode.QrCodeTutorialPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.promotedapps.ExternalAppLauncherPresenter;
import fr.caldetro.android.customerarea.transfers.presentations.presenters.SelectTransferIssuerPresenter;
import fr.caldetro.android.customerarea.transfers.presentations.presenters.SelectTransferIssuerPresenter_MembersInjector;
import fr.caldetro.android.customerarea.transfers.presentations.presenters.SelectTransferPresenter;
import fr.caldetro.android.customerarea.transfers.presentations.presenters.SelectTransferPresenter_MembersInjector;
import fr.caldetro.android.customerarea.utils.DigiConsoWSCallDelegate;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerAppComponent {

    /**
     * The implementation of the {@link AppComponent}.
     */
    public static final class AppComponentImpl implements AppComponent {

        /**
         * These Provider fields are public and not final, and each inject method reads them on
         * every call. Reassigning one changes only presenters injected after that point.
         */
        public Provider<Context> provideAppContextProvider;

        public Provider<CachesProvider> provideCachesProvider;

        public Provider<UserSession> provideUserSessionProvider;

        public Provider<AccessRightManager> provideAccessRightManagerProvider;

        public Provider<CMSResourceManager> provideCMSResourceManagerProvider;

        /**
         * Supplies the SharedPreferencesProvider that injectSharedPreferencesProvider receives,
         * although the field name says Manager.
         */
        public Provider<SharedPreferencesProvider> provideSharedPreferencesManagerProvider;

        public Provider<XitiManager> provideXitiManagerProvider;

        /**
         * Despite KeyStore in its name, this field supplies the CloudCardProvider passed to
         * injectCloudCardProvider.
         */
        public Provider<CloudCardProvider> provideCloudCardKeyStoreProvider;

        public Provider<CloudCardManager> provideCloudCardManagerProvider;

        public Provider<WSSessionManager> provideWSSessionManagerProvider;

        public Provider<WSRequestManager> provideWSRequestManagerProvider;

        public Provider<WSConfiguration> provideWSConfigurationProvider;

        /**
         * Fills the members of an existing QrCodeSuccessPresenter and returns that same object, so
         * callers may drop the return value. The instance is already constructed, so its
         * constructor never sees any of these values.
         */
        @CanIgnoreReturnValue
        public final QrCodeSuccessPresenter injectQrCodeSuccessPresenter(
            QrCodeSuccessPresenter instance) {
            // Each get() runs at injection time, so all twelve provider fields must be assigned
            // before any inject method is called. An unassigned field throws NullPointerException
            // at the first line that reads it.
            BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
            BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
            BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
            BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
            BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
            BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
            BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
            BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
            BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
            // Whether two presenters receive the same CloudCardProvider or CloudCardManager
            // depends on the provider behind each field, not on these calls.
            BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
            BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
            // baseAppointmentDelegate() is called again for each presenter instead of going
            // through a Provider field. Whether two presenters share a delegate depends on that
            // method, not on this one.
            BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
            return instance;
        }

        /**
         * Sets only the twelve base members, with nothing specific to this presenter.
         */
        @CanIgnoreReturnValue
        public final ForgottenCodeChangePasswordPresenter injectForgottenCodeChangePasswordPresenter(
            ForgottenCodeChangePasswordPresenter instance) {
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
         * Sets only the twelve base members, with nothing specific to this presenter.
         */
        @CanIgnoreReturnValue
        public final QrCodeTutorialPresenter injectQrCodeTutorialPresenter(
            QrCodeTutorialPresenter instance) {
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
         * Sets only the twelve base members, with nothing specific to this presenter.
         */
        @CanIgnoreReturnValue
        public final CityExplorerPersonalCodePresenter injectCityExplorerPersonalCodePresenter(
            CityExplorerPersonalCodePresenter instance) {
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
         * Sets only the twelve base members, with nothing specific to this presenter.
         */
        @CanIgnoreReturnValue
        public final ExternalAppLauncherPresenter injectExternalAppLauncherPresenter(
            ExternalAppLauncherPresenter instance) {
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
         * Sets only the twelve base members, with nothing specific to this presenter.
         */
        @CanIgnoreReturnValue
        public final PromoteBoursePresenter injectPromoteBoursePresenter(
            PromoteBoursePresenter instance) {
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
         * Sets the twelve base members first and then the DigiConso delegate that only this
         * presenter takes.
         */
        @CanIgnoreReturnValue
        public final ChooserConsoCreditPresenter injectChooserConsoCreditPresenter(
            ChooserConsoCreditPresenter instance) {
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
            // A new DigiConsoWSCallDelegate is built on every call. Each
            // ChooserConsoCreditPresenter therefore gets its own delegate, and no state passes
            // between two presenters through it.
            ChooserConsoCreditPresenter_MembersInjector.injectDigiconDelegate(instance, new DigiConsoWSCallDelegate());
            return instance;
        }

        /**
         * Sets the twelve base members first and then the web-service configuration.
         */
        @CanIgnoreReturnValue
        public final DigiconsoWebViewPresenter injectDigiconsoWebViewPresenter(
            DigiconsoWebViewPresenter instance) {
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
            // Only DigiconsoWebViewPresenter receives WSConfiguration. It is read from its
            // provider after the twelve base members, like the other presenter-specific members.
            DigiconsoWebViewPresenter_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
            return instance;
        }

        /**
         * Sets only the twelve base members, with nothing specific to this presenter.
         */
        @CanIgnoreReturnValue
        public final CrcValidSmsPresenter injectCrcValidSmsPresenter(CrcValidSmsPresenter instance) {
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
         * Sets only the twelve base members, with nothing specific to this presenter.
         */
        @CanIgnoreReturnValue
        public final ForgottenCodeCongratsPresenter injectForgottenCodeCongratsPresenter(
            ForgottenCodeCongratsPresenter instance) {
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
         * Sets the twelve base members first and then the account view-model decorator.
         */
        @CanIgnoreReturnValue
        public final SelectTransferPresenter injectSelectTransferPresenter(SelectTransferPresenter instance) {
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
            // accountViewModelDecorator() is called once per injection rather than held in a
            // field, so this presenter gets whatever that call returns at this moment.
            // SelectTransferIssuerPresenter makes its own separate call.
            SelectTransferPresenter_MembersInjector.injectAccountViewModelDecorator(instance, accountViewModelDecorator());
            return instance;
        }

        /**
         * Sets the twelve base members first and then the account view-model decorator, from a
         * call separate from the one in SelectTransferPresenter.
         */
        @CanIgnoreReturnValue
        public final SelectTransferIssuerPresenter injectSelectTransferIssuerPresenter(
            SelectTransferIssuerPresenter instance) {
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
            // As in SelectTransferPresenter, this instance gets its own
            // accountViewModelDecorator() call, made after the base members.
            SelectTransferIssuerPresenter_MembersInjector.injectAccountViewModelDecorator(instance, accountViewModelDecorator());
            return instance;
        }
    }
}
