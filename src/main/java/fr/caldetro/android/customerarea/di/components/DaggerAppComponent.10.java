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
import fr.caldetro.android.customerarea.managers.MobilePaymentManager;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.DefaultDrawerPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.banks.AggregBankAccountsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.banks.AggregSynchroAddBankPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.banks.AggregSynchroCredentialsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.mobilepayment.SendOtpPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.mobilepayment.SendOtpPresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.settings.aggregation.SettingsBanksPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.NfcPaymentPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.RaiseCeilingPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.RemotePaymentPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.ConfirmBeneficiaryNamePresenter;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.UpdateTransferConfirmationPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.beneficiaries.AddBeneficiaryNamePresenter;

import javax.inject.Provider;

/**
 * Holds the wiring for the app component. Its only member, AppComponentImpl, fills presenter
 * members from the providers it keeps.
 */
@DaggerGenerated
public final class DaggerAppComponent {

    /**
     * Every provider field is public and non-final, so each must be assigned before any inject
     * method runs. A null field throws NullPointerException at its first get(), and the presenter
     * is left partly filled. Nothing is cached here: each inject call asks every provider again,
     * so whether two presenters share a manager depends only on how that provider was built.
     */
    public static final class AppComponentImpl implements AppComponent {
        /**
         * Supplies the Context handed to every presenter through injectContext; it is read once
         * per injection.
         */
        public Provider<Context> provideAppContextProvider;

        public Provider<WSSessionManager> provideWSSessionManagerProvider;

        /**
         * Read by every inject method. The session a presenter holds is whatever this provider
         * returns at the moment of injection.
         */
        public Provider<UserSession> provideUserSessionProvider;

        public Provider<WSRequestManager> provideWSRequestManagerProvider;

        public Provider<CMSResourceManager> provideCMSResourceManagerProvider;

        public Provider<SharedPreferencesProvider> provideSharedPreferencesManagerProvider;

        public Provider<AccessRightManager> provideAccessRightManagerProvider;

        public Provider<CachesProvider> provideCachesProvider;

        public Provider<XitiManager> provideXitiManagerProvider;

        /**
         * Despite its name, this field supplies the CloudCardProvider and feeds
         * injectCloudCardProvider. It is separate from provideCloudCardManagerProvider.
         */
        public Provider<CloudCardProvider> provideCloudCardKeyStoreProvider;

        public Provider<CloudCardManager> provideCloudCardManagerProvider;

        /**
         * Read only by injectSendOtpPresenter; no other presenter here receives a
         * MobilePaymentManager.
         */
        public Provider<MobilePaymentManager> getMobilePaymentManagerProvider;

        /**
         * Sets the base-presenter members of a presenter that is already constructed, then returns
         * that same instance, so callers may ignore the result. The calls below resolve the
         * providers in this order. If one throws, the members set before it stay set and the rest
         * stay unset. No method here delegates to a shared helper, so a new base member must be
         * added to every inject method.
         */
        @CanIgnoreReturnValue
        public final ConfirmBeneficiaryNamePresenter injectConfirmBeneficiaryNamePresenter(ConfirmBeneficiaryNamePresenter instance) {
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
            // baseAppointmentDelegate() is called afresh for each injection rather than read from
            // a field. Whether presenters share one delegate rests on that method.
            BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
            return instance;
        }

        /**
         * Same base-only wiring as injectConfirmBeneficiaryNamePresenter: eleven provider lookups
         * plus one delegate call, with no members of its own.
         */
        @CanIgnoreReturnValue
        public final AddBeneficiaryNamePresenter injectAddBeneficiaryNamePresenter(AddBeneficiaryNamePresenter instance) {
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
         * Sets the twelve base members first and the mobile payment manager last. If
         * getMobilePaymentManagerProvider throws, the presenter keeps its base members but has no
         * manager.
         */
        @CanIgnoreReturnValue
        public final SendOtpPresenter injectSendOtpPresenter(SendOtpPresenter instance) {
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
            // This is the only member set here beyond the base set. It must come from
            // getMobilePaymentManagerProvider, which has to be assigned even though the other
            // presenters never use it.
            SendOtpPresenter_MembersInjector.injectMobilePaymentManager(instance, getMobilePaymentManagerProvider.get());
            return instance;
        }

        /**
         * Base-only wiring. The instance passed in is modified in place, so injecting the same
         * presenter twice replaces each member with a fresh get() result.
         */
        @CanIgnoreReturnValue
        public final UpdateTransferConfirmationPresenter injectUpdateTransferConfirmationPresenter(UpdateTransferConfirmationPresenter instance) {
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
         * Base-only wiring. The cloud card provider and manager are set here like every other base
         * member, through the same two provider fields.
         */
        @CanIgnoreReturnValue
        public final NfcPaymentPresenter injectNfcPaymentPresenter(NfcPaymentPresenter instance) {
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
         * Base-only wiring, identical to the NFC payment presenter's. A member this presenter
         * needs beyond the base set would need its own injector call after the appointment
         * delegate.
         */
        @CanIgnoreReturnValue
        public final RemotePaymentPresenter injectRemotePaymentPresenter(RemotePaymentPresenter instance) {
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
         * Base-only wiring. Returns the argument itself, not a copy, so the caller's reference is
         * already fully set when this returns.
         */
        @CanIgnoreReturnValue
        public final RaiseCeilingPresenter injectRaiseCeilingPresenter(RaiseCeilingPresenter instance) {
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
         * Base-only wiring. The drawer presenter receives the same twelve members as the screen
         * presenters, in the same order.
         */
        @CanIgnoreReturnValue
        public final DefaultDrawerPresenter injectDefaultDrawerPresenter(DefaultDrawerPresenter instance) {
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
         * Base-only wiring for the credentials step. Each get() runs at the time of this call, so
         * the members reflect the providers' state at injection, not at construction.
         */
        @CanIgnoreReturnValue
        public final AggregSynchroCredentialsPresenter injectAggregSynchroCredentialsPresenter(
                AggregSynchroCredentialsPresenter instance) {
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
         * Base-only wiring for the add-bank step, matching the credentials presenter member for
         * member.
         */
        @CanIgnoreReturnValue
        public final AggregSynchroAddBankPresenter injectAggregSynchroAddBankPresenter(
                AggregSynchroAddBankPresenter instance) {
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
         * Base-only wiring for the bank accounts presenter. It shares nothing with the other
         * aggregation presenters beyond what their providers return.
         */
        @CanIgnoreReturnValue
        public final AggregBankAccountsPresenter injectAggregBankAccountsPresenter(
                AggregBankAccountsPresenter instance) {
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
         * Base-only wiring for the banks settings presenter. Like every method here, it expects a
         * non-null presenter and gives no check of its own.
         */
        @CanIgnoreReturnValue
        public final SettingsBanksPresenter injectSettingsBanksPresenter(SettingsBanksPresenter instance) {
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
