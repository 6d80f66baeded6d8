/*
 * Fills the injectable fields of a SecurityCheckPresenter for Dagger. It keeps thirteen Providers,
 * one per dependency. injectMembers calls get() on each one, passes the first twelve values to the
 * static setters of BasePresenter_MembersInjector, then writes the presenter's own
 * mSecurityScanManager through injectMSecurityScanManager. Construction only stores the Providers,
 * so nothing is resolved until injectMembers runs. Each later call resolves every dependency
 * again.
 */
package fr.caldetro.android.customerarea.presentations.presenters.securityscan;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.caldetro.android.customerarea.cloudcard.CloudCardManager;
import fr.caldetro.android.customerarea.cloudcard.CloudCardProvider;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.SecurityScanManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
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
public final class SecurityCheckPresenter_MembersInjector implements MembersInjector<SecurityCheckPresenter> {
  /**
   * The first twelve Providers serve the fields declared on BasePresenter and match, one for one,
   * the setter calls at the start of injectMembers.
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
   * The only Provider for a field declared on SecurityCheckPresenter itself; its value is what
   * getSecurityScanManager later returns.
   */
  public final Provider<SecurityScanManager> mSecurityScanManagerProvider;

  /**
   * Only stores the references; no Provider is called here, so a missing or failing binding shows
   * up when injectMembers runs, not at construction.
   */
  public SecurityCheckPresenter_MembersInjector(Provider<Context> contextProvider,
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
      Provider<SecurityScanManager> mSecurityScanManagerProvider) {
    // Each assignment copies one parameter into the final field of the same name, so the Providers
    // cannot be swapped after construction.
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
    this.mSecurityScanManagerProvider = mSecurityScanManagerProvider;
  }

  /**
   * Static factory taking exactly the constructor's parameters in the same order; it adds no
   * logic, so both routes build the same injector.
   */
  public static MembersInjector<SecurityCheckPresenter> create(Provider<Context> contextProvider,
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
      Provider<SecurityScanManager> mSecurityScanManagerProvider) {
    // Argument order must follow the constructor signature, because a swap between two parameters
    // of the same Provider type would still compile.
    return new SecurityCheckPresenter_MembersInjector(contextProvider, wsSessionManagerProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, appointmentDelegateProvider, mSecurityScanManagerProvider);
  }

  /**
   * Base-class fields are written first and the subclass field last. Each get() runs now, so
   * whether a value is new or shared depends on the scope of its Dagger binding, not on this
   * class.
   */
  @Override
  public void injectMembers(SecurityCheckPresenter instance) {
    // Each static setter writes one BasePresenter field on the given instance, so one base
    // injector is shared by every presenter subclass.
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
    // Last step; until it runs, mSecurityScanManager on the presenter stays null.
    injectMSecurityScanManager(instance, mSecurityScanManagerProvider.get());
  }

  /**
   * The annotation records the fully qualified field this setter writes. It is public and static,
   * like the base-class setters called above, so it can be used without an injector instance.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.securityscan.SecurityCheckPresenter.mSecurityScanManager")
  public static void injectMSecurityScanManager(SecurityCheckPresenter instance,
      SecurityScanManager mSecurityScanManager) {
    // Direct assignment relies on mSecurityScanManager being public on SecurityCheckPresenter;
    // making that field private would break this line.
    instance.mSecurityScanManager = mSecurityScanManager;
  }
}
