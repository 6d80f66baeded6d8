package fr.caldetro.android.customerarea.di.components;

import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppLinksPresenter;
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
import fr.caldetro.android.customerarea.mandates.presentations.presenters.MandateDetailsPresenter;
import fr.caldetro.android.customerarea.mandates.presentations.presenters.MandatePasswordInputPresenter;
import fr.caldetro.android.customerarea.mandates.presentations.presenters.MandatePasswordInputPresenter_MembersInjector;
import fr.caldetro.android.customerarea.mandates.presentations.presenters.MandatesListingPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.SelectPhoneNumberStrongAuthPresenter;
import fr.caldetro.android.customerarea.transfers.helpers.KeypadSecurityHelper;
import fr.caldetro.android.customerarea.transfers.presentations.presenters.FlyBeneficiaryCountryPresenter;
import fr.caldetro.android.customerarea.transfers.presentations.presenters.FlyBeneficiaryIbanPresenter;
import fr.caldetro.android.customerarea.transfers.presentations.presenters.TransferIPChoicePresenter;
import fr.caldetro.android.customerarea.transfers.presentations.presenters.TransferPasswordInputPresenter;
import fr.caldetro.android.customerarea.transfers.presentations.presenters.TransferRecapPresenter;
import fr.caldetro.android.customerarea.transfers.presentations.presenters.modification.TransferOperationDatePresenter;

import javax.inject.Provider;

/**
 * Holder for the application component; the implementation below is the only type it declares.
 */
@DaggerGenerated
public final class DaggerAppComponent {

  /**
   * Fills presenter fields from the providers held here. Every provider field must be assigned
   * before any inject method runs, since each method calls get() on all of them and a null field
   * throws NullPointerException partway through.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * These providers are public and not final, so anything that reassigns one changes what every
     * later injection receives. Presenters injected before that keep whatever they were given.
     */
    public Provider<AccessRightManager> provideAccessRightManagerProvider;
    public Provider<Context> provideAppContextProvider;
    public Provider<CMSResourceManager> provideCMSResourceManagerProvider;
    public Provider<CachesProvider> provideCachesProvider;
    /**
     * This key store provider is the one passed to injectCloudCardProvider, despite the difference
     * in names.
     */
    public Provider<CloudCardProvider> provideCloudCardKeyStoreProvider;
    public Provider<CloudCardManager> provideCloudCardManagerProvider;
    public Provider<SharedPreferencesProvider> provideSharedPreferencesManagerProvider;
    public Provider<UserSession> provideUserSessionProvider;
    public Provider<WSRequestManager> provideWSRequestManagerProvider;
    public Provider<WSSessionManager> provideWSSessionManagerProvider;
    public Provider<XitiManager> provideXitiManagerProvider;

    /**
     * Each inject method fills the instance in place and returns that same object, so callers may
     * ignore the result. The twelve base presenter members are set in a fixed order. If a
     * provider's get() throws, the members set before it stay on the instance and the rest are
     * left unset. Adding a member to the base presenter means adding the same call to every method
     * here.
     */
    @CanIgnoreReturnValue
    public final FlyBeneficiaryIbanPresenter injectFlyBeneficiaryIbanPresenter(
        FlyBeneficiaryIbanPresenter instance) {
      // get() is called once per injection, not cached in this class. Whether two presenters share
      // the same Context, session or manager depends only on what each provider returns.
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance,
          provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance,
          provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance,
          provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance,
          provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance,
          provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance,
          provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance,
          provideCloudCardManagerProvider.get());
      // baseAppointmentDelegate() is called again for every presenter, so any sharing of the
      // delegate depends on that method, not on this one.
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance,
          baseAppointmentDelegate());
      return instance;
    }

    /**
     * Same base member set as the IBAN presenter; this country presenter receives nothing of its
     * own.
     */
    @CanIgnoreReturnValue
    public final FlyBeneficiaryCountryPresenter injectFlyBeneficiaryCountryPresenter(
        FlyBeneficiaryCountryPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance,
          provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance,
          provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance,
          provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance,
          provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance,
          provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance,
          provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance,
          provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance,
          baseAppointmentDelegate());
      return instance;
    }

    /**
     * Recap presenter: base members only, in the shared order.
     */
    @CanIgnoreReturnValue
    public final TransferRecapPresenter injectTransferRecapPresenter(
        TransferRecapPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance,
          provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance,
          provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance,
          provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance,
          provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance,
          provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance,
          provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance,
          provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance,
          baseAppointmentDelegate());
      return instance;
    }

    /**
     * Operation date presenter, used for transfer modification: base members only.
     */
    @CanIgnoreReturnValue
    public final TransferOperationDatePresenter injectTransferOperationDatePresenter(
        TransferOperationDatePresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance,
          provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance,
          provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance,
          provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance,
          provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance,
          provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance,
          provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance,
          provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance,
          baseAppointmentDelegate());
      return instance;
    }

    /**
     * Base members only, in the shared order.
     */
    @CanIgnoreReturnValue
    public final TransferIPChoicePresenter injectTransferIPChoicePresenter(
        TransferIPChoicePresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance,
          provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance,
          provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance,
          provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance,
          provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance,
          provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance,
          provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance,
          provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance,
          baseAppointmentDelegate());
      return instance;
    }

    /**
     * The transfer password presenter gets only the base members. Unlike the mandate password
     * presenter further down, it is given no KeypadSecurityHelper here.
     */
    @CanIgnoreReturnValue
    public final TransferPasswordInputPresenter injectTransferPasswordInputPresenter(
        TransferPasswordInputPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance,
          provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance,
          provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance,
          provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance,
          provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance,
          provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance,
          provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance,
          provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance,
          baseAppointmentDelegate());
      return instance;
    }

    /**
     * The package is spelled out in full, so this method is bound to the transfers
     * TakeSmsOtpPresenter. Keep it qualified if a class with the same simple name is ever imported
     * into this file.
     */
    @CanIgnoreReturnValue
    public final fr.caldetro.android.customerarea.transfers.presentations.presenters.TakeSmsOtpPresenter injectTakeSmsOtpPresenter2(
        fr.caldetro.android.customerarea.transfers.presentations.presenters.TakeSmsOtpPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance,
          provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance,
          provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance,
          provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance,
          provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance,
          provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance,
          provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance,
          provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance,
          baseAppointmentDelegate());
      return instance;
    }

    /**
     * Strong auth phone selection presenter: base members only.
     */
    @CanIgnoreReturnValue
    public final SelectPhoneNumberStrongAuthPresenter injectSelectPhoneNumberStrongAuthPresenter(
        SelectPhoneNumberStrongAuthPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance,
          provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance,
          provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance,
          provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance,
          provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance,
          provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance,
          provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance,
          provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance,
          baseAppointmentDelegate());
      return instance;
    }

    /**
     * Base members only, in the shared order.
     */
    @CanIgnoreReturnValue
    public final App2AppLinksPresenter injectApp2AppLinksPresenter(App2AppLinksPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance,
          provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance,
          provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance,
          provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance,
          provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance,
          provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance,
          provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance,
          provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance,
          baseAppointmentDelegate());
      return instance;
    }

    /**
     * Mandate listing presenter: base members only.
     */
    @CanIgnoreReturnValue
    public final MandatesListingPresenter injectMandatesListingPresenter(
        MandatesListingPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance,
          provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance,
          provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance,
          provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance,
          provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance,
          provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance,
          provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance,
          provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance,
          baseAppointmentDelegate());
      return instance;
    }

    /**
     * This is the only method that sets a member beyond the base presenter's.
     */
    @CanIgnoreReturnValue
    public final MandatePasswordInputPresenter injectMandatePasswordInputPresenter(
        MandatePasswordInputPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance,
          provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance,
          provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance,
          provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance,
          provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance,
          provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance,
          provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance,
          provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance,
          baseAppointmentDelegate());
      // This step runs after every base member is set. Each call builds a new
      // KeypadSecurityHelper, so no two mandate password presenters share one, and re-injecting
      // the same instance replaces its helper.
      MandatePasswordInputPresenter_MembersInjector.injectKeypadSecurityHelper(instance,
          new KeypadSecurityHelper());
      return instance;
    }

    /**
     * Mandate details presenter: base members only, with no keypad helper, unlike the password
     * input presenter.
     */
    @CanIgnoreReturnValue
    public final MandateDetailsPresenter injectMandateDetailsPresenter(
        MandateDetailsPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance,
          provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance,
          provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance,
          provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance,
          provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance,
          provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance,
          provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance,
          provideCloudCardManagerProvider.get());
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance,
          baseAppointmentDelegate());
      return instance;
    }
  }
}
