package fr.caldetro.android.customerarea.di.components;
import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import fr.caldetro.android.customerarea.cloudcard.CloudCardManager;
import fr.caldetro.android.customerarea.cloudcard.CloudCardProvider;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.managers.news.NewsFeedManager;
import fr.caldetro.android.customerarea.core.common.providers.InternalStorageProvider;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.configuration.WSConfiguration;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.requests.card.CardRepository;
import fr.caldetro.android.customerarea.core.network.requests.card.CardRepository_MembersInjector;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.managers.BanksManualSynchroManager;
import fr.caldetro.android.customerarea.managers.MobilePaymentManager;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.milerix.NotifOptPresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.documents.DocumentsHomePresenter;
import fr.caldetro.android.customerarea.presentations.presenters.documents.DocumentsListPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.documents.DocumentsListPresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.newsfeed.NewsFeedsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.newsfeed.NewsFeedsPresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.account.AccountsSynthesisPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.account.AccountsSynthesisPresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.account.SavingsSynthesisPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.account.SavingsSynthesisPresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.CardCommonPresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.CardListPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.CardsSynthesisPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.beneficiaries.AddBeneficiaryIbanPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.beneficiaries.BeneficiariesListAdapterDelegate;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.beneficiaries.BeneficiariesListAdapterDelegate_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.beneficiaries.BeneficiariesListPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.vadd.VaddPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.vadd.VaddPresenter_MembersInjector;
import fr.caldetro.android.customerarea.utils.DigiConsoWSCallDelegate;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerAppComponent {

    /**
     * Holds one provider per shared dependency and offers one method per injectable type. Each
     * method fills the fields of an object built elsewhere and never constructs it.
     */
    public static final class AppComponentImpl implements AppComponent {

        /**
         * No provider field has a null check before its get() call. All of them must be assigned
         * before any inject method runs, or that call throws a NullPointerException.
         */
        public Provider<Context> provideAppContextProvider;

        public Provider<WSConfiguration> provideWSConfigurationProvider;

        public Provider<UserSession> provideUserSessionProvider;

        public Provider<WSSessionManager> provideWSSessionManagerProvider;

        public Provider<WSRequestManager> provideWSRequestManagerProvider;

        public Provider<SharedPreferencesProvider> provideSharedPreferencesManagerProvider;

        public Provider<CachesProvider> provideCachesProvider;

        public Provider<XitiManager> provideXitiManagerProvider;

        public Provider<AccessRightManager> provideAccessRightManagerProvider;

        public Provider<CMSResourceManager> provideCMSResourceManagerProvider;

        public Provider<CloudCardProvider> provideCloudCardKeyStoreProvider;

        public Provider<CloudCardManager> provideCloudCardManagerProvider;

        public Provider<BanksManualSynchroManager> provideSynchroManagerProvider;

        public Provider<InternalStorageProvider> provideInternalStorageProvider;

        public Provider<MobilePaymentManager> getMobilePaymentManagerProvider;

        public Provider<NewsFeedManager> getNewsFeedManagerProvider;

        /**
         * Fills a NewsFeedsPresenter and returns the same object it was given, which is why
         * callers may ignore the return value. Besides the base fields it gets the news feed
         * manager and a delegate of its own.
         */
        @CanIgnoreReturnValue
        public final NewsFeedsPresenter injectNewsFeedsPresenter(NewsFeedsPresenter instance) {
            // Every presenter method here sets the same twelve BasePresenter fields in the same
            // order, then the fields declared on narrower types. A field added to BasePresenter
            // therefore has to be added to each of these methods.
            BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
            // Each get() runs once per injected object. Whether two presenters share a manager
            // depends on how each provider is bound, not on this method. If a get() throws, the
            // fields set before it stay set and the instance is left partly filled.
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
            // The appointment delegate comes from a method call rather than a provider field, and
            // that call is made once for every presenter injected.
            BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
            // NotifOptPresenter's injector runs on a NewsFeedsPresenter, so this field is declared
            // on a type between BasePresenter and NewsFeedsPresenter. It is set after the base
            // fields.
            NotifOptPresenter_MembersInjector.injectNewsFeedManager(instance, getNewsFeedManagerProvider.get());
            // A new delegate is built on every injection, so no two NewsFeedsPresenter objects
            // share one, and it takes nothing from the provider fields.
            NewsFeedsPresenter_MembersInjector.injectDigiconDelegate(instance, new DigiConsoWSCallDelegate());
            return instance;
        }

        /**
         * CardRepository is not a presenter and gets only the request manager and the caches. The
         * context, user session and other BasePresenter fields are not set on it here.
         */
        @CanIgnoreReturnValue
        public final CardRepository injectCardRepository(CardRepository instance) {
            CardRepository_MembersInjector.injectRequestManager(instance, provideWSRequestManagerProvider.get());
            CardRepository_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
            return instance;
        }

        /**
         * Sets the twelve BasePresenter fields, then the synchro manager and a card repository.
         */
        @CanIgnoreReturnValue
        public final AccountsSynthesisPresenter injectAccountsSynthesisPresenter(AccountsSynthesisPresenter instance) {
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
            // The synchro manager goes through AccountsSynthesisPresenter's own injector.
            // SavingsSynthesisPresenter uses a separate injector for the same provider.
            AccountsSynthesisPresenter_MembersInjector.injectMSynchroManager(instance, provideSynchroManagerProvider.get());
            // The repository comes from cardRepository() instead of a provider field, and that
            // call happens once for every AccountsSynthesisPresenter injected.
            AccountsSynthesisPresenter_MembersInjector.injectCardRepository(instance, cardRepository());
            return instance;
        }

        /**
         * Only the twelve BasePresenter fields are set. Unlike CardListPresenter, this card
         * presenter does not receive the mobile payment manager.
         */
        @CanIgnoreReturnValue
        public final CardsSynthesisPresenter injectCardsSynthesisPresenter(CardsSynthesisPresenter instance) {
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
         * Sets the base fields, then the synchro manager from the same provider that
         * AccountsSynthesisPresenter uses.
         */
        @CanIgnoreReturnValue
        public final SavingsSynthesisPresenter injectSavingsSynthesisPresenter(SavingsSynthesisPresenter instance) {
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
            SavingsSynthesisPresenter_MembersInjector.injectMSynchroManager(instance, provideSynchroManagerProvider.get());
            return instance;
        }

        /**
         * Only the twelve BasePresenter fields are set. DocumentsListPresenter, by contrast, also
         * receives the internal storage provider.
         */
        @CanIgnoreReturnValue
        public final DocumentsHomePresenter injectDocumentsHomePresenter(DocumentsHomePresenter instance) {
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
         * Sets the base fields, then the WSConfiguration. This is the only method here that reads
         * provideWSConfigurationProvider.
         */
        @CanIgnoreReturnValue
        public final VaddPresenter injectVaddPresenter(VaddPresenter instance) {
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
            // The configuration is set last, so it is not yet on the instance while the base
            // fields are being assigned.
            VaddPresenter_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
            return instance;
        }

        /**
         * Only the twelve BasePresenter fields are set, with nothing specific to the beneficiaries
         * list.
         */
        @CanIgnoreReturnValue
        public final BeneficiariesListPresenter injectBeneficiariesListPresenter(BeneficiariesListPresenter instance) {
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
         * This delegate is not a presenter and receives only the application context. None of the
         * network, session, cache or storage fields are set on it.
         */
        @CanIgnoreReturnValue
        public final BeneficiariesListAdapterDelegate injectBeneficiariesListAdapterDelegate(BeneficiariesListAdapterDelegate instance) {
            BeneficiariesListAdapterDelegate_MembersInjector.injectMContext(instance, provideAppContextProvider.get());
            return instance;
        }

        /**
         * Only the twelve BasePresenter fields are set, with nothing specific to adding a
         * beneficiary.
         */
        @CanIgnoreReturnValue
        public final AddBeneficiaryIbanPresenter injectAddBeneficiaryIbanPresenter(AddBeneficiaryIbanPresenter instance) {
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
         * Sets the base fields, then the internal storage provider.
         */
        @CanIgnoreReturnValue
        public final DocumentsListPresenter injectDocumentsListPresenter(DocumentsListPresenter instance) {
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
            // This is the only method that reads provideInternalStorageProvider.
            DocumentsListPresenter_MembersInjector.injectMStorageProvider(instance, provideInternalStorageProvider.get());
            return instance;
        }

        /**
         * Sets the base fields, then the mobile payment manager, the one field beyond the base set
         * for this presenter.
         */
        @CanIgnoreReturnValue
        public final CardListPresenter injectCardListPresenter(CardListPresenter instance) {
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
            // CardCommonPresenter's injector runs on a CardListPresenter, so the mobile payment
            // manager field belongs to that shared card type. It is set after the base fields.
            CardCommonPresenter_MembersInjector.injectMobilePaymentManager(instance, getMobilePaymentManagerProvider.get());
            return instance;
        }
    }
}
