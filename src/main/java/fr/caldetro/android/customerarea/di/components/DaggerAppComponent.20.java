package fr.caldetro.android.customerarea.di.components;
import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import fr.caldetro.android.customerarea.advisor.ui.MessagesDeeplinkPresenter;
import fr.caldetro.android.customerarea.app2app.presentation.presenters.PispRecapTransferPresenter;
import fr.caldetro.android.customerarea.app2app.presentation.presenters.PispRecapTransferPresenter_MembersInjector;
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
import fr.caldetro.android.customerarea.dsp2.enrollment.presentations.presenter.TrustDevicePresenter;
import fr.caldetro.android.customerarea.dsp2.enrollment.presentations.presenter.UnenrollmentProposalPresenter;
import fr.caldetro.android.customerarea.fragments.messaging.MessagingWltiPresenter;
import fr.caldetro.android.customerarea.fragments.synthesis.card.virtual.VirtualCardKeypadPresenter;
import fr.caldetro.android.customerarea.fragments.synthesis.card.virtual.VirtualCardKeypadPresenter_MembersInjector;
import fr.caldetro.android.customerarea.instantloan.retraction.RetractionDetailsPresenter;
import fr.caldetro.android.customerarea.instantloan.retraction.RetractionPersonalCodePresenter;
import fr.caldetro.android.customerarea.instantloan.subscription.ChooseAccountPresenter;
import fr.caldetro.android.customerarea.instantloan.subscription.RecapLoanPresenter;
import fr.caldetro.android.customerarea.instantloan.subscription.SelectAmountPresenter;
import fr.caldetro.android.customerarea.instantloan.subscription.WebSubscriptionPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;

import javax.inject.Provider;

/**
 * Holder for the component implementation. It declares nothing of its own beyond the nested class.
 */
@DaggerGenerated
public final class DaggerAppComponent {
  public static final class AppComponentImpl implements AppComponent {
    /**
     * Every inject method dereferences these eleven public fields, so each one must hold a
     * provider before the first injection. If one is null, its get() throws NullPointerException
     * and leaves the presenter partly injected: the members set before it stay set. Because the
     * fields are non-final, replacing one affects only later injections. Presenters injected
     * earlier keep the objects they already received.
     */
    public Provider<Context> provideAppContextProvider;

    public Provider<UserSession> provideUserSessionProvider;

    public Provider<CachesProvider> provideCachesProvider;

    public Provider<WSSessionManager> provideWSSessionManagerProvider;

    public Provider<WSRequestManager> provideWSRequestManagerProvider;

    public Provider<AccessRightManager> provideAccessRightManagerProvider;

    public Provider<CMSResourceManager> provideCMSResourceManagerProvider;

    public Provider<SharedPreferencesProvider> provideSharedPreferencesManagerProvider;

    public Provider<XitiManager> provideXitiManagerProvider;

    public Provider<CloudCardProvider> provideCloudCardKeyStoreProvider;

    public Provider<CloudCardManager> provideCloudCardManagerProvider;

    /**
     * Injects the twelve base presenter members, then the cancel delegate that only this presenter
     * takes. Each call runs every provider and delegate factory again, so injecting the same
     * presenter twice gives it whatever those return the second time.
     */
    @CanIgnoreReturnValue
    public final PispRecapTransferPresenter injectPispRecapTransferPresenter(PispRecapTransferPresenter instance) {
      // Base-class members come before subclass members, matching the javax.inject rule that
      // superclass members are injected first. This twelve-step block is repeated in every inject
      // method below. A new base member must be added to each of them, or some presenters will be
      // left without it.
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
      // The appointment delegate comes from a method on this component rather than from a Provider
      // field. That method is called once on every injection.
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      // This subclass-specific step runs only after all base members are set.
      PispRecapTransferPresenter_MembersInjector.injectCancelDelegate(instance, app2AppCancelDelegate());
      // This is the same reference that was passed in, now with its fields set.
      return instance;
    }

    /**
     * Runs the same base sequence as the transfer recap injector, then adds the keypad delegate
     * specific to this presenter.
     */
    @CanIgnoreReturnValue
    public final VirtualCardKeypadPresenter injectVirtualCardKeypadPresenter(VirtualCardKeypadPresenter instance) {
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
      // Runs last, after the base members, which keeps the superclass-first order.
      VirtualCardKeypadPresenter_MembersInjector.injectKeypadDelegate(instance, keypadDelegate());
      return instance;
    }

    /**
     * Sets the base members only; this presenter has no injected fields of its own.
     */
    @CanIgnoreReturnValue
    public final UnenrollmentProposalPresenter injectUnenrollmentProposalPresenter(
        UnenrollmentProposalPresenter instance) {
      // Same order as the other injectors. If a member is missing here, it stays unset on this
      // presenter.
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
     * Sets the base members only, in the shared order.
     */
    @CanIgnoreReturnValue
    public final TrustDevicePresenter injectTrustDevicePresenter(TrustDevicePresenter instance) {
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
     * Sets the base members only, in the shared order.
     */
    @CanIgnoreReturnValue
    public final MessagingWltiPresenter injectMessagingWltiPresenter(MessagingWltiPresenter instance) {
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
     * Sets the base members only, in the shared order.
     */
    @CanIgnoreReturnValue
    public final MessagesDeeplinkPresenter injectMessagesDeeplinkPresenter(
        MessagesDeeplinkPresenter instance) {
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
     * Sets the base members only, in the shared order.
     */
    @CanIgnoreReturnValue
    public final RetractionDetailsPresenter injectRetractionDetailsPresenter(
        RetractionDetailsPresenter instance) {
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
     * Sets the base members only, in the shared order.
     */
    @CanIgnoreReturnValue
    public final ChooseAccountPresenter injectChooseAccountPresenter(ChooseAccountPresenter instance) {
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
     * Sets the base members only, in the shared order.
     */
    @CanIgnoreReturnValue
    public final SelectAmountPresenter injectSelectAmountPresenter(SelectAmountPresenter instance) {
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
     * Sets the base members only, in the shared order.
     */
    @CanIgnoreReturnValue
    public final RecapLoanPresenter injectRecapLoanPresenter(RecapLoanPresenter instance) {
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
     * Sets the base members only, in the shared order.
     */
    @CanIgnoreReturnValue
    public final RetractionPersonalCodePresenter injectRetractionPersonalCodePresenter(
        RetractionPersonalCodePresenter instance) {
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
     * Sets the base members only, in the shared order.
     */
    @CanIgnoreReturnValue
    public final WebSubscriptionPresenter injectWebSubscriptionPresenter(
        WebSubscriptionPresenter instance) {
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
