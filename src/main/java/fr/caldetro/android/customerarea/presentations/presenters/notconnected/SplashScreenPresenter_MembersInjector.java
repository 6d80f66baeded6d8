/*
 * Completes the dependency wiring of a SplashScreenPresenter by reading one value from each of
 * fifteen javax.inject providers and storing it in a field of the presenter. create builds the
 * injector with all providers, and injectMembers is then called once for each presenter. During
 * that call, twelve values are passed to BasePresenter_MembersInjector's static setters for the
 * fields the presenter inherits. The remaining three, a CMSManager, a SecurityScanManager and a
 * PrivacyManager, are written by this class's static setters. The providers are held unchanged in
 * final fields, so every injected presenter draws from the same set.
 */
package fr.caldetro.android.customerarea.presentations.presenters.notconnected;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.caldetro.android.customerarea.cloudcard.CloudCardManager;
import fr.caldetro.android.customerarea.cloudcard.CloudCardProvider;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.CMSManager;
import fr.caldetro.android.customerarea.core.common.managers.SecurityScanManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;
import fr.caldetro.android.customerarea.core.rgpd.PrivacyManager;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.utils.BaseAppointmentDelegate;

import javax.inject.Provider;

/**
 * No qualifier names are recorded, meaning the fifteen bindings are distinguished purely by type.
 */
@QualifierMetadata
@DaggerGenerated
public final class SplashScreenPresenter_MembersInjector implements MembersInjector<SplashScreenPresenter> {
  /**
   * Each provider is kept unresolved until injection. The binding's scope in the component decides
   * whether get() yields a new object per presenter or one shared instance.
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
   * Feeds the presenter's mCMSManager field. This is the only CMS-related provider here that is
   * not passed through the base injector; cmsResourceManagerProvider is.
   */
  public final Provider<CMSManager> mCMSManagerProvider;

  public final Provider<SecurityScanManager> mSecurityScanManagerProvider;

  public final Provider<PrivacyManager> privacyManagerProvider;

  /**
   * Only records the providers. No get() happens here, so constructing the injector does not build
   * any of the managers. Because all fifteen type arguments differ, passing arguments in the wrong
   * order is a compile error rather than a silent miswiring.
   */
  public SplashScreenPresenter_MembersInjector(Provider<Context> contextProvider,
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
      Provider<CMSManager> mCMSManagerProvider,
      Provider<SecurityScanManager> mSecurityScanManagerProvider,
      Provider<PrivacyManager> privacyManagerProvider) {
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
    this.mCMSManagerProvider = mCMSManagerProvider;
    this.mSecurityScanManagerProvider = mSecurityScanManagerProvider;
    this.privacyManagerProvider = privacyManagerProvider;
  }

  /**
   * Factory used in place of the constructor, and it forwards its arguments in the same order.
   * Adding a dependency means adding it to the fields, the constructor, this method and
   * injectMembers together.
   */
  public static MembersInjector<SplashScreenPresenter> create(Provider<Context> contextProvider,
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
      Provider<CMSManager> mCMSManagerProvider,
      Provider<SecurityScanManager> mSecurityScanManagerProvider,
      Provider<PrivacyManager> privacyManagerProvider) {
    return new SplashScreenPresenter_MembersInjector(contextProvider, wsSessionManagerProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, appointmentDelegateProvider, mCMSManagerProvider, mSecurityScanManagerProvider, privacyManagerProvider);
  }

  @Override
  public void injectMembers(SplashScreenPresenter instance) {
    // Order matters only in that base-class fields are filled before the subclass's three,
    // following Dagger's superclass-first order. A provider that throws stops the sequence, so
    // fields after it stay null while those before it remain set. Every call resolves all fifteen
    // bindings again.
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
    // The subclass-specific fields come last and use the static setters declared below, since the
    // base injector has no knowledge of them.
    injectMCMSManager(instance, mCMSManagerProvider.get());
    injectMSecurityScanManager(instance, mSecurityScanManagerProvider.get());
    injectPrivacyManager(instance, privacyManagerProvider.get());
  }

  /**
   * A plain field store, so mCMSManager must be non-private and reachable from this package. The
   * annotation names the exact field this method fills.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.notconnected.SplashScreenPresenter.mCMSManager")
  public static void injectMCMSManager(SplashScreenPresenter instance, CMSManager mCMSManager) {
    instance.mCMSManager = mCMSManager;
  }

  /**
   * The same pattern as above for mSecurityScanManager. Being static, it can be used to set this
   * one field on an instance without the rest of the injection.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.notconnected.SplashScreenPresenter.mSecurityScanManager")
  public static void injectMSecurityScanManager(SplashScreenPresenter instance,
      SecurityScanManager mSecurityScanManager) {
    instance.mSecurityScanManager = mSecurityScanManager;
  }

  /**
   * Writes privacyManager directly. The annotation's string must name the field that this
   * assignment targets.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.notconnected.SplashScreenPresenter.privacyManager")
  public static void injectPrivacyManager(SplashScreenPresenter instance,
      PrivacyManager privacyManager) {
    instance.privacyManager = privacyManager;
  }
}
