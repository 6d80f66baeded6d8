package fr.caldetro.android.customerarea.di.components;

import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import fr.caldetro.android.customerarea.cloudcard.CloudCardManager;
import fr.caldetro.android.customerarea.cloudcard.CloudCardProvider;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.SecurityScanManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.managers.news.NewsFeedManager;
import fr.caldetro.android.customerarea.core.common.providers.InternalStorageProvider;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.configuration.WSConfiguration;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.delegates.AlertMalwaresDelegate;
import fr.caldetro.android.customerarea.delegates.AlertMalwaresDelegate_MembersInjector;
import fr.caldetro.android.customerarea.delegates.LogoutDelegate;
import fr.caldetro.android.customerarea.delegates.LogoutDelegate_MembersInjector;
import fr.caldetro.android.customerarea.delegates.TopSnackbarsDelegate;
import fr.caldetro.android.customerarea.delegates.TopSnackbarsDelegate_MembersInjector;
import fr.caldetro.android.customerarea.delegates.WSAlertDelegate;
import fr.caldetro.android.customerarea.delegates.WSAlertDelegate_MembersInjector;
import fr.caldetro.android.customerarea.managers.BanksManualSynchroManager;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.banks.AggregBanksPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.banks.AggregTutorialPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.checkbookwithdrawal.CheckbookWithdrawalPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.checkbookwithdrawal.CheckbookWithdrawalPresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.commercialoffers.CommercialOfferDetailsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.commercialoffers.CommercialOffersPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.drawer.DrawerPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.drawer.DrawerPresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.soldeoneclick.BalanceOneClickPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.soldeoneclick.BalanceOneClickPresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.usefulnumbers.UsefulNumbersDetailsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.usefulnumbers.UsefulNumbersPresenter;
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView;
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView_MembersInjector;
import fr.caldetro.android.customerarea.widget.TopSnackbarsManager;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerAppComponent {
  /**
   * Holds one provider per dependency and one inject method per injectable type. Each method fills
   * fields on an instance that already exists and never creates one.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * Every provider field here is public and not final, and no inject method checks any of them
     * for null. All of them must be assigned before the first inject call, or that call throws a
     * NullPointerException at its first get().
     */
    public Provider<Context> provideAppContextProvider;

    public Provider<WSSessionManager> provideWSSessionManagerProvider;

    public Provider<CachesProvider> provideCachesProvider;

    public Provider<WSConfiguration> provideWSConfigurationProvider;

    public Provider<WSRequestManager> provideWSRequestManagerProvider;

    public Provider<UserSession> provideUserSessionProvider;

    public Provider<AccessRightManager> provideAccessRightManagerProvider;

    public Provider<CMSResourceManager> provideCMSResourceManagerProvider;

    /**
     * The field name says manager, but this provider yields a SharedPreferencesProvider.
     */
    public Provider<SharedPreferencesProvider> provideSharedPreferencesManagerProvider;

    public Provider<XitiManager> provideXitiManagerProvider;

    /**
     * Despite the field name, this provider yields a CloudCardProvider. It is the value every
     * presenter receives through injectCloudCardProvider.
     */
    public Provider<CloudCardProvider> provideCloudCardKeyStoreProvider;

    public Provider<CloudCardManager> provideCloudCardManagerProvider;

    public Provider<NewsFeedManager> getNewsFeedManagerProvider;

    public Provider<InternalStorageProvider> provideInternalStorageProvider;

    public Provider<SecurityScanManager> provideSecurityScanManagerProvider;

    public Provider<TopSnackbarsManager> provideTopSnackbarsManagerProvider;

    /**
     * Yields a BanksManualSynchroManager. Among the methods here, only LogoutDelegate takes it.
     */
    public Provider<BanksManualSynchroManager> provideSynchroManagerProvider;

    /**
     * Members are written into the object passed in, and that same object is returned. Callers may
     * ignore the result or chain on it.
     */
    @CanIgnoreReturnValue
    public final WSAlertDelegate injectWSAlertDelegate(WSAlertDelegate instance) {
      // Like the placeholder view, this delegate gets the caches provider alone.
      WSAlertDelegate_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final CheckbookWithdrawalPresenter injectCheckbookWithdrawalPresenter(CheckbookWithdrawalPresenter instance) {
      // Each member comes from its own get() call made at injection time. Whether two presenters
      // end up sharing one instance depends on how the provider is bound, not on this method. The
      // BasePresenter members are always set first.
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
      // The appointment delegate is the only member that comes from a method call rather than a
      // provider field. That call is made again on every injection.
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      // Subclass members are set only after the whole BasePresenter set. By the time this one is
      // assigned, every base field is already filled in.
      CheckbookWithdrawalPresenter_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final BalanceOneClickPresenter injectBalanceOneClickPresenter(BalanceOneClickPresenter instance) {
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
      // This follows the same pattern as the checkbook presenter: the WS configuration is the only
      // member beyond the BasePresenter set.
      BalanceOneClickPresenter_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final AlertMalwaresDelegate injectAlertMalwaresDelegate(AlertMalwaresDelegate instance) {
      // Only these two members are set on this delegate. It receives no session, request or cache
      // dependencies.
      AlertMalwaresDelegate_MembersInjector.injectMSecurityScanManager(instance, provideSecurityScanManagerProvider.get());
      AlertMalwaresDelegate_MembersInjector.injectMXitiManager(instance, provideXitiManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final LogoutDelegate injectLogoutDelegate(LogoutDelegate instance) {
      // LogoutDelegate gets exactly these eight members in this order. None of the BasePresenter
      // injectors run for it, so it has no Context or CMS resource manager.
      LogoutDelegate_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      LogoutDelegate_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      LogoutDelegate_MembersInjector.injectSessionManager(instance, provideWSSessionManagerProvider.get());
      LogoutDelegate_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      LogoutDelegate_MembersInjector.injectStorageProvider(instance, provideInternalStorageProvider.get());
      LogoutDelegate_MembersInjector.injectNewsFeedManager(instance, getNewsFeedManagerProvider.get());
      LogoutDelegate_MembersInjector.injectSynchroManager(instance, provideSynchroManagerProvider.get());
      LogoutDelegate_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final TopSnackbarsDelegate injectTopSnackbarsDelegate(TopSnackbarsDelegate instance) {
      // The snackbars manager is the single member set on this delegate.
      TopSnackbarsDelegate_MembersInjector.injectMTopSnackbarsManager(instance, provideTopSnackbarsManagerProvider.get());
      return instance;
    }

    /**
     * This presenter receives the BasePresenter set and nothing else. A field added to the
     * subclass stays unset until a matching injector call is added here.
     */
    @CanIgnoreReturnValue
    public final EmptyPresenter injectEmptyPresenter(EmptyPresenter instance) {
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
    public final DrawerPresenter injectDrawerPresenter(DrawerPresenter instance) {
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
      // The news feed provider also feeds LogoutDelegate. Both receive whatever that provider
      // returns at their own injection time.
      DrawerPresenter_MembersInjector.injectNewsFeedManager(instance, getNewsFeedManagerProvider.get());
      return instance;
    }

    /**
     * Base members only. The body matches the other plain presenters, so a change to the
     * BasePresenter set has to be repeated in each of these methods.
     */
    @CanIgnoreReturnValue
    public final CommercialOffersPresenter injectCommercialOffersPresenter(
        CommercialOffersPresenter instance) {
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
    public final WSErrorPlaceHolderView injectWSErrorPlaceHolderView(WSErrorPlaceHolderView instance) {
      // The view receives only the caches provider and none of the session or request managers.
      WSErrorPlaceHolderView_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final CommercialOfferDetailsPresenter injectCommercialOfferDetailsPresenter(
        CommercialOfferDetailsPresenter instance) {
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
    public final UsefulNumbersPresenter injectUsefulNumbersPresenter(UsefulNumbersPresenter instance) {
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
    public final UsefulNumbersDetailsPresenter injectUsefulNumbersDetailsPresenter(
        UsefulNumbersDetailsPresenter instance) {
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
    public final AggregTutorialPresenter injectAggregTutorialPresenter(AggregTutorialPresenter instance) {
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
    public final AggregBanksPresenter injectAggregBanksPresenter(AggregBanksPresenter instance) {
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
