/*
 * Fills the fifteen injectable fields of an existing PasswordPresenter. The first twelve are the
 * same shared presenter dependencies that LoginPresenter_MembersInjector sets, written in the same
 * order through BasePresenter_MembersInjector's static setters. The last three, the keypad
 * delegate, news feed manager and fingerprint manager, belong to the password presenter and go
 * through this class's own setters. The constructor only stores the fifteen providers, and
 * injectMembers asks each one for a value exactly once per call, in declaration order.
 */
package fr.caldetro.android.customerarea.authentication.presentations.presenters;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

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

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PasswordPresenter_MembersInjector implements MembersInjector<PasswordPresenter> {
  // The providers from here through appointmentDelegateProvider match the login injector's one for
  // one and feed the base presenter's setters.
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

  // From here on the providers supply fields this class writes itself. The keypad delegate is also
  // injected into LoginPresenter, while the news feed and fingerprint providers appear only in
  // this injector.
  public final Provider<KeypadDelegate> keypadDelegateProvider;

  public final Provider<NewsFeedManager> newsFeedManagerProvider;

  public final Provider<FingerprintManager> fingerprintManagerProvider;

  // Fifteen parameters, each a Provider of a distinct type, so an argument in the wrong place is a
  // compile error. Values are stored unchecked, and a null provider fails only when injectMembers
  // calls its get.
  public PasswordPresenter_MembersInjector(Provider<Context> contextProvider,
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
    this.newsFeedManagerProvider = newsFeedManagerProvider;
    this.fingerprintManagerProvider = fingerprintManagerProvider;
  }

  // Same as calling the constructor; each call builds a new injector, and no caching happens
  // between calls.
  public static MembersInjector<PasswordPresenter> create(Provider<Context> contextProvider,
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
      Provider<FingerprintManager> fingerprintManagerProvider) {
    return new PasswordPresenter_MembersInjector(contextProvider, wsSessionManagerProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, appointmentDelegateProvider, keypadDelegateProvider, newsFeedManagerProvider, fingerprintManagerProvider);
  }

  @Override
  public void injectMembers(PasswordPresenter instance) {
    // Base presenter fields are set first, with one get per provider. A throwing get leaves the
    // earlier fields written and every later one unset, including all three password-specific
    // fields.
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
    // The three local fields follow in a fixed order: keypad delegate, then news feed manager,
    // then fingerprint manager. All twelve base fields are already in place when these are
    // assigned.
    injectKeypadDelegate(instance, keypadDelegateProvider.get());
    injectNewsFeedManager(instance, newsFeedManagerProvider.get());
    injectFingerprintManager(instance, fingerprintManagerProvider.get());
  }

  // Direct assignment to the field named in the annotation; calling it alone replaces the delegate
  // and leaves the other fourteen fields untouched.
  @InjectedFieldSignature("fr.caldetro.android.customerarea.authentication.presentations.presenters.PasswordPresenter.keypadDelegate")
  public static void injectKeypadDelegate(PasswordPresenter instance,
      KeypadDelegate keypadDelegate) {
    instance.keypadDelegate = keypadDelegate;
  }

  // Writes only the news feed manager field, overwriting any earlier value. No provider is
  // consulted here; the caller passes the instance to store.
  @InjectedFieldSignature("fr.caldetro.android.customerarea.authentication.presentations.presenters.PasswordPresenter.newsFeedManager")
  public static void injectNewsFeedManager(PasswordPresenter instance,
      NewsFeedManager newsFeedManager) {
    instance.newsFeedManager = newsFeedManager;
  }

  // Writes only the fingerprint manager field. Within injectMembers this is the last assignment,
  // so the presenter has all fifteen fields set once that call returns.
  @InjectedFieldSignature("fr.caldetro.android.customerarea.authentication.presentations.presenters.PasswordPresenter.fingerprintManager")
  public static void injectFingerprintManager(PasswordPresenter instance,
      FingerprintManager fingerprintManager) {
    instance.fingerprintManager = fingerprintManager;
  }
}
