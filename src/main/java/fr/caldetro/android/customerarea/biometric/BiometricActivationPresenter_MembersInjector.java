/*
 * Sets the injectable fields of a BiometricActivationPresenter that already exists. Thirteen
 * providers are stored once, through the constructor or create, and are not touched until
 * injectMembers resolves each one in a fixed order. Twelve of the resulting values go to the
 * shared BasePresenter setters, and the FingerprintManager is written last by this class's static
 * setter. Since the providers are the injector's only state, one instance can fill any number of
 * presenters.
 */
package fr.caldetro.android.customerarea.biometric;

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
public final class BiometricActivationPresenter_MembersInjector implements MembersInjector<BiometricActivationPresenter> {
  /**
   * Each field is assigned once in the constructor and never changed afterwards. The declaration
   * order follows the sequence in which injectMembers calls get().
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
   * This provider belongs to the base-presenter set. That set has no dispatcher or web-service
   * configuration provider, unlike the set used for view models.
   */
  public final Provider<BaseAppointmentDelegate> appointmentDelegateProvider;

  public final Provider<FingerprintManager> fingerprintManagerProvider;

  /**
   * Keeps every argument as passed, without null checks. A null provider is not detected until
   * injectMembers reaches its get() call, which then throws NullPointerException.
   */
  public BiometricActivationPresenter_MembersInjector(Provider<Context> contextProvider,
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
    this.fingerprintManagerProvider = fingerprintManagerProvider;
  }

  /**
   * Static factory whose thirteen parameters mirror the constructor's in both type and position.
   * It returns the injector typed as the MembersInjector interface. Because each Provider type is
   * distinct, passing arguments out of order fails to compile.
   */
  public static MembersInjector<BiometricActivationPresenter> create(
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
      Provider<FingerprintManager> fingerprintManagerProvider) {
    return new BiometricActivationPresenter_MembersInjector(contextProvider, wsSessionManagerProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, appointmentDelegateProvider, fingerprintManagerProvider);
  }

  /**
   * On each call, every provider is resolved once more and the result is written into the
   * presenter, overwriting whatever an earlier call left there.
   */
  @Override
  public void injectMembers(BiometricActivationPresenter instance) {
    // The twelve BasePresenter setters run before the presenter's own field. If any get() throws,
    // the values already written above it remain set and the rest stay unset.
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
    // The FingerprintManager is the single dependency that this class writes itself, and it goes
    // last.
    injectFingerprintManager(instance, fingerprintManagerProvider.get());
  }

  /**
   * Exposed as a public static method so the field can be set alone, without an injector instance.
   * The annotation records the fully qualified name of the target field.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.biometric.BiometricActivationPresenter.fingerprintManager")
  public static void injectFingerprintManager(BiometricActivationPresenter instance,
      FingerprintManager fingerprintManager) {
    // This plain assignment only compiles because fingerprintManager is not private. A null
    // presenter throws NullPointerException here, and a null manager is stored as it is.
    instance.fingerprintManager = fingerprintManager;
  }
}
