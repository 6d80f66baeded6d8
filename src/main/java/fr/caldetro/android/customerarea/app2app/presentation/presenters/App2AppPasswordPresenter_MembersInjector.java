/*
 * Fills the injectable fields of an App2AppPasswordPresenter that already exists, using sixteen
 * javax.inject providers captured when the injector is built. A caller obtains one injector
 * through create and then calls injectMembers on a presenter. Each call asks every provider for
 * one value and hands it to a static setter. Twelve values go through
 * BasePresenter_MembersInjector's setters and three through PasswordPresenter_MembersInjector's.
 * Only the cancel delegate is written by this class's own setter. The injector holds nothing but
 * its final provider references, so a single instance can inject any number of presenters.
 */
package fr.caldetro.android.customerarea.app2app.presentation.presenters;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.caldetro.android.customerarea.app2app.App2AppCancelDelegate;
import fr.caldetro.android.customerarea.authentication.presentations.presenters.KeypadDelegate;
import fr.caldetro.android.customerarea.authentication.presentations.presenters.PasswordPresenter_MembersInjector;
import fr.caldetro.android.customerarea.cloudcard.CloudCardManager;
import fr.caldetro.android.customerarea.cloudcard.CloudCardProvider;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.managers.news.NewsFeedManager;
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

@QualifierMetadata
@DaggerGenerated
public final class App2AppPasswordPresenter_MembersInjector implements MembersInjector<App2AppPasswordPresenter> {
  /**
   * Each provider field is public and final, set once by the constructor and read only in
   * injectMembers. injectMembers calls get() on it at every injection instead of keeping the
   * result here.
   */
  public final Provider<Context> contextProvider;

  public final Provider<WSSessionManager> wsSessionManagerProvider;

  public final Provider<WSRequestManager> wsRequestManagerProvider;

  public final Provider<UserSession> userSessionProvider;

  public final Provider<AccessRightManager> accessRightManagerProvider;

  public final Provider<CMSResourceManager> cmsResourceManagerProvider;

  /**
   * This field and the two similar ones below (cachesProvider, cloudCardProvider) lack the usual
   * Provider suffix because the injected type already ends in Provider. Each still holds a
   * javax.inject Provider wrapping that type, not the type itself.
   */
  public final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public final Provider<CachesProvider> cachesProvider;

  public final Provider<XitiManager> xitiManagerProvider;

  public final Provider<CloudCardProvider> cloudCardProvider;

  public final Provider<CloudCardManager> cloudCardManagerProvider;

  public final Provider<BaseAppointmentDelegate> appointmentDelegateProvider;

  /**
   * This provider and the next two feed fields set through PasswordPresenter_MembersInjector. The
   * last provider feeds the one field this class sets itself.
   */
  public final Provider<KeypadDelegate> keypadDelegateProvider;

  public final Provider<NewsFeedManager> newsFeedManagerProvider;

  public final Provider<FingerprintManager> fingerprintManagerProvider;

  public final Provider<App2AppCancelDelegate> cancelDelegateProvider;

  /**
   * Stores the providers without any null check, so a null provider fails only later, with a
   * NullPointerException, when injectMembers calls get() on it. Every parameter has a distinct
   * Provider type, so arguments passed in the wrong order are a compile error rather than a silent
   * mix-up.
   */
  public App2AppPasswordPresenter_MembersInjector(Provider<Context> contextProvider,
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
      Provider<NewsFeedManager> newsFeedManagerProvider,
      Provider<FingerprintManager> fingerprintManagerProvider,
      Provider<App2AppCancelDelegate> cancelDelegateProvider) {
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
    this.newsFeedManagerProvider = newsFeedManagerProvider;
    this.fingerprintManagerProvider = fingerprintManagerProvider;
    this.cancelDelegateProvider = cancelDelegateProvider;
  }

  /**
   * Static factory returning the injector through the MembersInjector interface. It forwards its
   * arguments unchanged and in the same order to the constructor, so adding a dependency means
   * extending this parameter list, the constructor and the call below together.
   */
  public static MembersInjector<App2AppPasswordPresenter> create(Provider<Context> contextProvider,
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
      Provider<NewsFeedManager> newsFeedManagerProvider,
      Provider<FingerprintManager> fingerprintManagerProvider,
      Provider<App2AppCancelDelegate> cancelDelegateProvider) {
    return new App2AppPasswordPresenter_MembersInjector(contextProvider, wsSessionManagerProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, appointmentDelegateProvider, keypadDelegateProvider, newsFeedManagerProvider, fingerprintManagerProvider, cancelDelegateProvider);
  }

  /**
   * Fields are set in layers: the twelve base presenter fields first, then the three password
   * presenter fields, then the cancel delegate. Each provider's get() runs just before its setter,
   * so if one throws, every field after it stays unset and the presenter is left partly injected.
   */
  @Override
  public void injectMembers(App2AppPasswordPresenter instance) {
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
    // These three setters come from PasswordPresenter_MembersInjector, not from this class. They
    // still accept an App2AppPasswordPresenter, so the keypad, news feed and fingerprint fields
    // are reached through that injector's setters.
    PasswordPresenter_MembersInjector.injectKeypadDelegate(instance, keypadDelegateProvider.get());
    PasswordPresenter_MembersInjector.injectNewsFeedManager(instance, newsFeedManagerProvider.get());
    PasswordPresenter_MembersInjector.injectFingerprintManager(instance, fingerprintManagerProvider.get());
    // The only field this class writes directly. It is set last, after every field reached through
    // the other injectors.
    injectCancelDelegate(instance, cancelDelegateProvider.get());
  }

  /**
   * The annotation records the exact field this setter writes. Being static, the setter can be
   * called without an injector instance, the same way injectMembers calls
   * BasePresenter_MembersInjector's setters. A null instance throws NullPointerException at the
   * assignment, while a null delegate is stored as given.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppPasswordPresenter.cancelDelegate")
  public static void injectCancelDelegate(App2AppPasswordPresenter instance,
      App2AppCancelDelegate cancelDelegate) {
    instance.cancelDelegate = cancelDelegate;
  }
}
