/*
 * Fills the injectable fields of a RibDetailPresenter for Dagger. It keeps thirteen Providers, one
 * per dependency. injectMembers calls get() on each one, passes the first twelve values to the
 * static setters of BasePresenter_MembersInjector, then writes the presenter's own
 * mStorageProvider through injectMStorageProvider. Construction only stores the Providers, so
 * nothing is resolved until injectMembers runs. Each later call resolves every dependency again.
 */
package fr.caldetro.android.customerarea.presentations.presenters.rib;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.caldetro.android.customerarea.cloudcard.CloudCardManager;
import fr.caldetro.android.customerarea.cloudcard.CloudCardProvider;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.providers.InternalStorageProvider;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.utils.BaseAppointmentDelegate;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RibDetailPresenter_MembersInjector implements MembersInjector<RibDetailPresenter> {
  /**
   * The first twelve Providers feed the fields declared on BasePresenter; their order here matches
   * the order of the setter calls in injectMembers.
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
   * The only Provider for a field declared on RibDetailPresenter itself; it is named after the
   * field it fills rather than with a Provider suffix.
   */
  public final Provider<InternalStorageProvider> mStorageProvider;

  /**
   * Only stores the references; no Provider is called here, so a binding that fails only surfaces
   * later, inside injectMembers.
   */
  public RibDetailPresenter_MembersInjector(Provider<Context> contextProvider,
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
      Provider<InternalStorageProvider> mStorageProvider) {
    // Each assignment copies one parameter to the field of the same name; all thirteen are final,
    // so the set of Providers is fixed for the injector's lifetime.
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
    this.mStorageProvider = mStorageProvider;
  }

  /**
   * Static factory with exactly the constructor's parameters in the same order; it adds no logic,
   * so both routes build the same injector.
   */
  public static MembersInjector<RibDetailPresenter> create(Provider<Context> contextProvider,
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
      Provider<InternalStorageProvider> mStorageProvider) {
    // Argument order must follow the constructor signature, since several parameters share the
    // Provider type and a swap of two of the same type would compile unnoticed.
    return new RibDetailPresenter_MembersInjector(contextProvider, wsSessionManagerProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, appointmentDelegateProvider, mStorageProvider);
  }

  /**
   * Base-class fields are written first and the subclass field last. Every get() runs at this
   * point, so whether a value is new or shared depends on the scope of its Dagger binding, not on
   * this class.
   */
  @Override
  public void injectMembers(RibDetailPresenter instance) {
    // Each static setter writes one BasePresenter field on the given instance, so one base
    // injector serves every presenter subclass.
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
    // Fills mStorageProvider, which getRibPdfSingle needs to save the downloaded PDF.
    injectMStorageProvider(instance, mStorageProvider.get());
  }

  /**
   * The annotation records the fully qualified field this setter writes. Kept public and static,
   * like the base-class setters used above, so it can be called without an injector instance.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.rib.RibDetailPresenter.mStorageProvider")
  public static void injectMStorageProvider(RibDetailPresenter instance,
      InternalStorageProvider mStorageProvider) {
    // Direct assignment works because the field is public on RibDetailPresenter; making it private
    // would break this line.
    instance.mStorageProvider = mStorageProvider;
  }
}
