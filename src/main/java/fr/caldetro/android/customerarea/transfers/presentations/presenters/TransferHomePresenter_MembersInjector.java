/*
 * Fills the injectable members of a TransferHomePresenter through Dagger's MembersInjector.
 * Thirteen providers are stored once. Each injectMembers call draws one value from each provider:
 * twelve values pass to BasePresenter_MembersInjector's static setters, and the last is written to
 * the presenter's transferConfirmationHelper field. The injector holds no per-presenter state, so
 * it can inject any number of presenters in turn.
 */
package fr.caldetro.android.customerarea.transfers.presentations.presenters;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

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
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.transfers.helpers.TransferConfirmationHelper;
import fr.caldetro.android.customerarea.utils.BaseAppointmentDelegate;

import javax.inject.Provider;

/**
 * Keeps providers instead of values, so dependencies are resolved only inside injectMembers. Each
 * provider decides whether it returns a shared or a new object.
 */
@QualifierMetadata
@DaggerGenerated
public final class TransferHomePresenter_MembersInjector implements MembersInjector<TransferHomePresenter> {
  /**
   * This provider and the eleven fields after it supply the base presenter and go through
   * BasePresenter_MembersInjector.
   */
  public final Provider<Context> contextProvider;

  public final Provider<WSSessionManager> wsSessionManagerProvider;

  public final Provider<WSRequestManager> wsRequestManagerProvider;

  public final Provider<UserSession> userSessionProvider;

  public final Provider<AccessRightManager> accessRightManagerProvider;

  public final Provider<CMSResourceManager> cmsResourceManagerProvider;

  public final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public final Provider<CachesProvider> cachesProvider;

  public final Provider<XitiManager> xitiManagerProvider;

  public final Provider<CloudCardProvider> cloudCardProvider;

  public final Provider<CloudCardManager> cloudCardManagerProvider;

  public final Provider<BaseAppointmentDelegate> appointmentDelegateProvider;

  /**
   * Supplies the presenter's own confirmation helper. When this provider is a
   * TransferConfirmationHelper_Factory, every injection gets a new helper built from the Context
   * that factory obtains.
   */
  public final Provider<TransferConfirmationHelper> transferConfirmationHelperProvider;

  /**
   * Keeps the providers as given, without calling them or testing them for null. A null provider
   * surfaces only as a NullPointerException when injectMembers calls get() on it.
   */
  public TransferHomePresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<WSSessionManager> wsSessionManagerProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
      Provider<CloudCardProvider> cloudCardProvider,
      Provider<CloudCardManager> cloudCardManagerProvider,
      Provider<BaseAppointmentDelegate> appointmentDelegateProvider,
      Provider<TransferConfirmationHelper> transferConfirmationHelperProvider) {
    this.contextProvider = contextProvider;
    this.wsSessionManagerProvider = wsSessionManagerProvider;
    this.wsRequestManagerProvider = wsRequestManagerProvider;
    this.userSessionProvider = userSessionProvider;
    this.accessRightManagerProvider = accessRightManagerProvider;
    this.cmsResourceManagerProvider = cmsResourceManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.cachesProvider = cachesProvider;
    this.xitiManagerProvider = xitiManagerProvider;
    this.cloudCardProvider = cloudCardProvider;
    this.cloudCardManagerProvider = cloudCardManagerProvider;
    this.appointmentDelegateProvider = appointmentDelegateProvider;
    this.transferConfirmationHelperProvider = transferConfirmationHelperProvider;
  }

  /**
   * Creates a new injector on every call, with nothing cached. The return type is the
   * MembersInjector interface.
   */
  public static MembersInjector<TransferHomePresenter> create(
      Provider<Context> contextProvider, Provider<WSSessionManager> wsSessionManagerProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
      Provider<CloudCardProvider> cloudCardProvider,
      Provider<CloudCardManager> cloudCardManagerProvider,
      Provider<BaseAppointmentDelegate> appointmentDelegateProvider,
      Provider<TransferConfirmationHelper> transferConfirmationHelperProvider) {
    return new TransferHomePresenter_MembersInjector(contextProvider, wsSessionManagerProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, appointmentDelegateProvider, transferConfirmationHelperProvider);
  }

  /**
   * Calls get() once on each provider, in declaration order, for every presenter injected. The
   * base members come first and the presenter's own helper comes last. A throwing provider stops
   * the pass and leaves the members after it unset.
   */
  @Override
  public void injectMembers(TransferHomePresenter instance) {
    // A null presenter is forwarded unchecked to BasePresenter_MembersInjector. If control reaches
    // the own-field write at the end, that write throws NullPointerException.
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectWsSessionManager(instance, wsSessionManagerProvider.get());
    BasePresenter_MembersInjector.injectWsRequestManager(instance, wsRequestManagerProvider.get());
    BasePresenter_MembersInjector.injectUserSession(instance, userSessionProvider.get());
    BasePresenter_MembersInjector.injectAccessRightManager(instance, accessRightManagerProvider.get());
    BasePresenter_MembersInjector.injectCmsResourceManager(instance, cmsResourceManagerProvider.get());
    BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
    BasePresenter_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
    BasePresenter_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
    BasePresenter_MembersInjector.injectCloudCardProvider(instance, cloudCardProvider.get());
    BasePresenter_MembersInjector.injectCloudCardManager(instance, cloudCardManagerProvider.get());
    BasePresenter_MembersInjector.injectAppointmentDelegate(instance, appointmentDelegateProvider.get());
    // Runs after the twelve base values, through the public static method that can also inject
    // this one field without the rest.
    injectTransferConfirmationHelper(instance, transferConfirmationHelperProvider.get());
  }

  /**
   * The annotation names the fully qualified field written here. The method assigns that field
   * directly, so it must stay visible to this package; renaming it or making it private breaks
   * compilation of this class. A null helper is stored without complaint.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.transfers.presentations.presenters.TransferHomePresenter.transferConfirmationHelper")
  public static void injectTransferConfirmationHelper(TransferHomePresenter instance,
      TransferConfirmationHelper transferConfirmationHelper) {
    instance.transferConfirmationHelper = transferConfirmationHelper;
  }
}
