/*
 * Sets the fourteen dependency fields of an UpdatePasswordPresenter from providers held by the
 * injector. Twelve of them are written through the public static setters of
 * BasePresenter_MembersInjector, and this class defines its own setters only for keypadDelegate
 * and fingerprintManager. injectMembers resolves every provider in turn, filling the fields
 * reached through BasePresenter_MembersInjector before its own two. The constructor and create
 * only store providers, so no dependency is created until injection runs.
 */
package fr.caldetro.android.customerarea.update.password;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.caldetro.android.customerarea.authentication.presentations.presenters.KeypadDelegate;
import fr.caldetro.android.customerarea.cloudcard.CloudCardManager;
import fr.caldetro.android.customerarea.cloudcard.CloudCardProvider;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.fingerprint.managers.FingerprintManager;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.utils.BaseAppointmentDelegate;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class UpdatePasswordPresenter_MembersInjector implements MembersInjector<UpdatePasswordPresenter> {
  /**
   * Each field keeps its provider for the injector's lifetime, and get() is called again on every
   * injectMembers pass.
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

  /**
   * Resolved here but written through BasePresenter_MembersInjector, not through a setter of this
   * class.
   */
  public final Provider<BaseAppointmentDelegate> appointmentDelegateProvider;

  /**
   * This provider and the next one feed the only two fields whose setters live in this class.
   */
  public final Provider<KeypadDelegate> keypadDelegateProvider;

  public final Provider<FingerprintManager> fingerprintManagerProvider;

  /**
   * The parameter order must match create, which forwards its arguments unchanged.
   */
  public UpdatePasswordPresenter_MembersInjector(Provider<Context> contextProvider,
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
      Provider<KeypadDelegate> keypadDelegateProvider,
      Provider<FingerprintManager> fingerprintManagerProvider) {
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
    this.keypadDelegateProvider = keypadDelegateProvider;
    this.fingerprintManagerProvider = fingerprintManagerProvider;
  }

  /**
   * Returns the injector as a MembersInjector, so callers stay independent of the concrete class
   * and of its long parameter list.
   */
  public static MembersInjector<UpdatePasswordPresenter> create(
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
      Provider<KeypadDelegate> keypadDelegateProvider,
      Provider<FingerprintManager> fingerprintManagerProvider) {
    return new UpdatePasswordPresenter_MembersInjector(contextProvider, wsSessionManagerProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, appointmentDelegateProvider, keypadDelegateProvider, fingerprintManagerProvider);
  }

  /**
   * The order matters only when a provider fails: a get() that throws stops the pass, leaving
   * earlier fields set and later ones, including this class's own two fields, unchanged.
   */
  @Override
  public void injectMembers(UpdatePasswordPresenter instance) {
    // These setters belong to BasePresenter_MembersInjector and accept this presenter directly,
    // which avoids repeating twelve assignments here.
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
    // Last of the fields handled by BasePresenter_MembersInjector; the next two setters are
    // defined below in this class.
    BasePresenter_MembersInjector.injectAppointmentDelegate(instance, appointmentDelegateProvider.get());
    // Written only after every field reached through BasePresenter_MembersInjector has been set.
    injectKeypadDelegate(instance, keypadDelegateProvider.get());
    injectFingerprintManager(instance, fingerprintManagerProvider.get());
  }

  /**
   * Stores the value directly with no null check. The annotation names the field that this setter
   * writes.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.update.password.UpdatePasswordPresenter.keypadDelegate")
  public static void injectKeypadDelegate(UpdatePasswordPresenter instance,
      KeypadDelegate keypadDelegate) {
    instance.keypadDelegate = keypadDelegate;
  }

  /**
   * The last field written in an injectMembers pass; once this line runs, all fourteen fields have
   * been set.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.update.password.UpdatePasswordPresenter.fingerprintManager")
  public static void injectFingerprintManager(UpdatePasswordPresenter instance,
      FingerprintManager fingerprintManager) {
    instance.fingerprintManager = fingerprintManager;
  }
}
