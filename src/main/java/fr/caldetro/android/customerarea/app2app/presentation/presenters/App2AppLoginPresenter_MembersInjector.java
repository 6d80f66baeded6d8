/*
 * Fills the injectable fields of an App2AppLoginPresenter once it has been created. Fifteen
 * providers are kept, and injectMembers walks three layers in order: twelve fields through
 * BasePresenter_MembersInjector, the keypad delegate through LoginPresenter_MembersInjector, then
 * the consent-code and cancel delegates through this class's own setters. Because the login
 * presenter's injector receives this instance, App2AppLoginPresenter must be acceptable as that
 * injector's parameter type. The two own setters assign the presenter's fields directly.
 */
package fr.caldetro.android.customerarea.app2app.presentation.presenters;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.caldetro.android.customerarea.app2app.App2AppCancelDelegate;
import fr.caldetro.android.customerarea.app2app.PispConsentCodeDelegate;
import fr.caldetro.android.customerarea.authentication.presentations.presenters.KeypadDelegate;
import fr.caldetro.android.customerarea.authentication.presentations.presenters.LoginPresenter_MembersInjector;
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
import fr.caldetro.android.customerarea.utils.BaseAppointmentDelegate;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class App2AppLoginPresenter_MembersInjector implements MembersInjector<App2AppLoginPresenter> {
  /**
   * Providers one to twelve serve the base presenter fields and match, name for name, those in the
   * trusted-device presenter's injector.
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
   * Feeds the keypad field, which LoginPresenter_MembersInjector writes rather than this class.
   */
  public final Provider<KeypadDelegate> keypadDelegateProvider;

  public final Provider<PispConsentCodeDelegate> pispConsentCodeDelegateProvider;

  /**
   * Despite its name, this feeds the presenter field cancelDelegate, of type
   * App2AppCancelDelegate, through injectCancelDelegate.
   */
  public final Provider<App2AppCancelDelegate> cancelDelegateProvider;

  /**
   * Only stores references. No provider is queried here, so any failure to supply a value appears
   * later, in injectMembers.
   */
  public App2AppLoginPresenter_MembersInjector(Provider<Context> contextProvider,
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
      Provider<PispConsentCodeDelegate> pispConsentCodeDelegateProvider,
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
    this.pispConsentCodeDelegateProvider = pispConsentCodeDelegateProvider;
    this.cancelDelegateProvider = cancelDelegateProvider;
  }

  /**
   * Mirrors the constructor's fifteen parameters one to one. Adding a field to the presenter means
   * adding a parameter here and in the constructor, plus a line in injectMembers, all in matching
   * order.
   */
  public static MembersInjector<App2AppLoginPresenter> create(Provider<Context> contextProvider,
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
      Provider<PispConsentCodeDelegate> pispConsentCodeDelegateProvider,
      Provider<App2AppCancelDelegate> cancelDelegateProvider) {
    return new App2AppLoginPresenter_MembersInjector(contextProvider, wsSessionManagerProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, appointmentDelegateProvider, keypadDelegateProvider, pispConsentCodeDelegateProvider, cancelDelegateProvider);
  }

  /**
   * Each call pulls a value from all fifteen providers. Whether that value is a new object or a
   * shared one depends on how each provider was bound, not on this method.
   */
  @Override
  public void injectMembers(App2AppLoginPresenter instance) {
    // Base-class fields are written first, matching the superclass-to-subclass order used by the
    // trusted-device presenter's injector in this package.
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
    // The keypad delegate is a login presenter field, so its setter lives on
    // LoginPresenter_MembersInjector, and this call reuses it instead of assigning the field here.
    LoginPresenter_MembersInjector.injectKeypadDelegate(instance, keypadDelegateProvider.get());
    // Only the two delegates declared on App2AppLoginPresenter itself are set by this class's
    // setters, and they are set last.
    injectPispConsentCodeDelegate(instance, pispConsentCodeDelegateProvider.get());
    injectCancelDelegate(instance, cancelDelegateProvider.get());
  }

  /**
   * A plain field write with no null check. The annotation records the full name of the field this
   * setter targets, and the method can be called alone to set only this delegate.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppLoginPresenter.pispConsentCodeDelegate")
  public static void injectPispConsentCodeDelegate(App2AppLoginPresenter instance,
      PispConsentCodeDelegate pispConsentCodeDelegate) {
    instance.pispConsentCodeDelegate = pispConsentCodeDelegate;
  }

  /**
   * Writes cancelDelegate the same way. An exception from cancelDelegateProvider.get() in
   * injectMembers would leave this field untouched while every earlier field is already set.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppLoginPresenter.cancelDelegate")
  public static void injectCancelDelegate(App2AppLoginPresenter instance,
      App2AppCancelDelegate cancelDelegate) {
    instance.cancelDelegate = cancelDelegate;
  }
}
