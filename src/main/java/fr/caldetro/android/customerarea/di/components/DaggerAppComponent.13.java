package fr.caldetro.android.customerarea.di.components;
import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import fr.caldetro.android.customerarea.appwidget.WidgetProvider;
import fr.caldetro.android.customerarea.appwidget.WidgetProvider_MembersInjector;
import fr.caldetro.android.customerarea.appwidget.WidgetReceiver;
import fr.caldetro.android.customerarea.appwidget.WidgetReceiver_MembersInjector;
import fr.caldetro.android.customerarea.appwidget.WidgetService;
import fr.caldetro.android.customerarea.appwidget.WidgetService_MembersInjector;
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
import fr.caldetro.android.customerarea.dsp2.enrollment.presentations.presenter.EnrollmentOtpDeviceChoicePresenter;
import fr.caldetro.android.customerarea.dsp2.enrollment.presentations.presenter.PersonalCodeEnrolmentPresenter;
import fr.caldetro.android.customerarea.dsp2.enrollment.presentations.presenter.PhoneNumberChoicePresenter;
import fr.caldetro.android.customerarea.dsp2.enrollment.presentations.presenter.RegisterTutorialPresenter;
import fr.caldetro.android.customerarea.dsp2.enrollment.presentations.presenter.RenamePhonePresenter;
import fr.caldetro.android.customerarea.dsp2.validation.PendingOperationsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.banks.AggregDispatchDBPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.banks.AggregSelectAccountProductPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.banks.AggregWebViewPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.NewTransferConfirmationPresenter;
import fr.caldetro.android.customerarea.transfers.options.presentations.presenters.TransferEnterCodePresenter;
import fr.caldetro.android.customerarea.transfers.presentations.presenters.NewBeneficiaryBicPresenter;

import javax.inject.Provider;

/**
 * Holds the app-wide component; every injection entry point lives in the nested implementation
 * class.
 */
@DaggerGenerated
public final class DaggerAppComponent {

  /**
   * Each inject method below reads the provider fields at call time. Nothing here assigns them, so
   * every field must be set before the first injection, or the matching get() call throws
   * NullPointerException.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * The fields are public and not final. Swapping one later changes only what later injections
     * receive; objects already injected keep the value they got.
     */
    public Provider<Context> provideAppContextProvider;

    public Provider<WSSessionManager> provideWSSessionManagerProvider;

    public Provider<WSRequestManager> provideWSRequestManagerProvider;

    public Provider<UserSession> provideUserSessionProvider;

    public Provider<AccessRightManager> provideAccessRightManagerProvider;

    public Provider<CMSResourceManager> provideCMSResourceManagerProvider;

    /**
     * This manager-named provider feeds the SharedPreferencesProvider member through
     * injectSharedPreferencesProvider; keep the pairing when renaming.
     */
    public Provider<SharedPreferencesProvider> provideSharedPreferencesManagerProvider;

    public Provider<CachesProvider> provideCachesProvider;

    public Provider<XitiManager> provideXitiManagerProvider;

    /**
     * This provider's name says key store, but it fills the CloudCardProvider member through
     * injectCloudCardProvider. Don't pair it with the CloudCardManager member.
     */
    public Provider<CloudCardProvider> provideCloudCardKeyStoreProvider;

    public Provider<CloudCardManager> provideCloudCardManagerProvider;

    /**
     * Fills only the twelve members that BasePresenter_MembersInjector knows about. Fields
     * declared on the presenter subclass itself are not set here. The same instance is returned
     * after being changed in place, so callers may ignore the result.
     */
    @CanIgnoreReturnValue
    public final TransferEnterCodePresenter injectTransferEnterCodePresenter(
        TransferEnterCodePresenter instance) {
      // Each get() runs only when this line runs. If a later provider throws, the members set
      // before it stay assigned, leaving the presenter partly injected.
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      // The field named for the key store goes into the CloudCardProvider member, and the next
      // line fills the separate CloudCardManager member.
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      // Unlike the members above, this value comes from a component method called once per
      // injection, not from a provider field.
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      // The argument itself is returned. No copy or wrapper is made.
      return instance;
    }

    /**
     * Same twelve BasePresenter members as the other presenter injectors, in the same order. A
     * member added to BasePresenter has to be added to every one of these methods.
     */
    @CanIgnoreReturnValue
    public final NewBeneficiaryBicPresenter injectNewBeneficiaryBicPresenter(
        NewBeneficiaryBicPresenter instance) {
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
     * Same BasePresenter member set. Members specific to this presenter are not touched here.
     */
    @CanIgnoreReturnValue
    public final NewTransferConfirmationPresenter injectNewTransferConfirmationPresenter(
        NewTransferConfirmationPresenter instance) {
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
     * Same BasePresenter member set. Members specific to this presenter are not touched here.
     */
    @CanIgnoreReturnValue
    public final AggregDispatchDBPresenter injectAggregDispatchDBPresenter(
        AggregDispatchDBPresenter instance) {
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
     * Same BasePresenter member set as the transfer presenters, though this presenter sits in the
     * enrollment package.
     */
    @CanIgnoreReturnValue
    public final RegisterTutorialPresenter injectRegisterTutorialPresenter(
        RegisterTutorialPresenter instance) {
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
     * Same BasePresenter member set. Members specific to this presenter are not touched here.
     */
    @CanIgnoreReturnValue
    public final RenamePhonePresenter injectRenamePhonePresenter(RenamePhonePresenter instance) {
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
     * Same BasePresenter member set. Members specific to this presenter are not touched here.
     */
    @CanIgnoreReturnValue
    public final PhoneNumberChoicePresenter injectPhoneNumberChoicePresenter(
        PhoneNumberChoicePresenter instance) {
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
     * Same BasePresenter member set. Members specific to this presenter are not touched here.
     */
    @CanIgnoreReturnValue
    public final EnrollmentOtpDeviceChoicePresenter injectEnrollmentOtpDeviceChoicePresenter(
        EnrollmentOtpDeviceChoicePresenter instance) {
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
     * Same BasePresenter member set. Members specific to this presenter are not touched here.
     */
    @CanIgnoreReturnValue
    public final PersonalCodeEnrolmentPresenter injectPersonalCodeEnrolmentPresenter(
        PersonalCodeEnrolmentPresenter instance) {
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
     * Sets only the user session and the Xiti manager. Other members of the widget provider are
     * left as they were, and a new injected member needs its own line here.
     */
    @CanIgnoreReturnValue
    public final WidgetProvider injectWidgetProvider(WidgetProvider instance) {
      // The session is read from its provider at call time. Whether the widget shares it with the
      // presenters depends on how that provider was built, not on this method.
      WidgetProvider_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      WidgetProvider_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      return instance;
    }

    /**
     * Only the Xiti manager is injected. Any other member the receiver relies on must come from
     * somewhere else.
     */
    @CanIgnoreReturnValue
    public final WidgetReceiver injectWidgetReceiver(WidgetReceiver instance) {
      // If the Xiti provider throws, the receiver is left with nothing injected, because this is
      // its only member set here.
      WidgetReceiver_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      return instance;
    }

    /**
     * Gets the request manager, the session and the access rights, but no Context or session
     * manager. Code in the service that expects the presenter-style members will not find them
     * set.
     */
    @CanIgnoreReturnValue
    public final WidgetService injectWidgetService(WidgetService instance) {
      // The three members are set in this order. A failure in a later get() leaves the earlier
      // ones assigned.
      WidgetService_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      WidgetService_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      WidgetService_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      return instance;
    }

    /**
     * Same BasePresenter member set as the other presenters. Only members declared on
     * BasePresenter are filled.
     */
    @CanIgnoreReturnValue
    public final AggregSelectAccountProductPresenter injectAggregSelectAccountProductPresenter(
        AggregSelectAccountProductPresenter instance) {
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
     * Same BasePresenter member set. Members specific to the web view presenter are not touched
     * here.
     */
    @CanIgnoreReturnValue
    public final AggregWebViewPresenter injectAggregWebViewPresenter(AggregWebViewPresenter instance) {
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
     * Same BasePresenter member set. Members specific to this presenter are not touched here.
     */
    @CanIgnoreReturnValue
    public final PendingOperationsPresenter injectPendingOperationsPresenter(
        PendingOperationsPresenter instance) {
      // Same order as every other presenter injector, starting with the Context and ending with
      // the appointment delegate.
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
