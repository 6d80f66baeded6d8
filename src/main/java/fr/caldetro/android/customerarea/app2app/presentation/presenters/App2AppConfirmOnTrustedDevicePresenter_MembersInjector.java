/*
 * Fills the injectable fields of an App2AppConfirmOnTrustedDevicePresenter after the object
 * exists, using Dagger's members-injection contract. The injector holds fourteen providers, one
 * per field, and injectMembers pulls a value from each and writes it into the instance. The twelve
 * fields handled by BasePresenter_MembersInjector are written first through its static methods.
 * The two App2App delegates follow through this class's own static setters, which assign the
 * presenter's fields directly, so those fields must be reachable from this package.
 */
package fr.caldetro.android.customerarea.app2app.presentation.presenters;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.caldetro.android.customerarea.app2app.App2AppCancelDelegate;
import fr.caldetro.android.customerarea.app2app.App2AppPollingDelegate;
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

/**
 * Holds no state beyond its providers, all final and set once, so one injector can be reused for
 * any number of presenter instances.
 */
@QualifierMetadata
@DaggerGenerated
public final class App2AppConfirmOnTrustedDevicePresenter_MembersInjector implements MembersInjector<App2AppConfirmOnTrustedDevicePresenter> {
  /**
   * Each provider field matches the constructor parameter of the same name. Values are fetched
   * only inside injectMembers, never at construction, so a provider that cannot supply its value
   * fails only when a presenter is injected.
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
   * Feeds the presenter's app2AppPollingDelegate field; the next provider feeds
   * app2AppCancelDelegate. Both are set after all base fields.
   */
  public final Provider<App2AppPollingDelegate> app2AppPollingDelegateProvider;

  public final Provider<App2AppCancelDelegate> app2AppCancelDelegateProvider;

  /**
   * Stores the fourteen providers as given, without calling any of them and without null checks. A
   * null provider therefore surfaces only as a NullPointerException when injectMembers calls get()
   * on it.
   */
  public App2AppConfirmOnTrustedDevicePresenter_MembersInjector(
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
      Provider<App2AppPollingDelegate> app2AppPollingDelegateProvider,
      Provider<App2AppCancelDelegate> app2AppCancelDelegateProvider) {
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
    this.app2AppPollingDelegateProvider = app2AppPollingDelegateProvider;
    this.app2AppCancelDelegateProvider = app2AppCancelDelegateProvider;
  }

  /**
   * Forwards its fourteen arguments, in the same order, to the constructor and returns the result
   * typed as MembersInjector, hiding the concrete class from callers.
   */
  public static MembersInjector<App2AppConfirmOnTrustedDevicePresenter> create(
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
      Provider<App2AppPollingDelegate> app2AppPollingDelegateProvider,
      Provider<App2AppCancelDelegate> app2AppCancelDelegateProvider) {
    return new App2AppConfirmOnTrustedDevicePresenter_MembersInjector(contextProvider, wsSessionManagerProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, appointmentDelegateProvider, app2AppPollingDelegateProvider, app2AppCancelDelegateProvider);
  }

  /**
   * Sets every injectable field of instance with one provider.get() call per field per invocation,
   * so calling it twice asks each provider twice. If a get() throws, the fields assigned before it
   * keep their new values and the rest stay as they were.
   */
  @Override
  public void injectMembers(
      App2AppConfirmOnTrustedDevicePresenter instance) {
    // Superclass fields go first, through the base presenter's injector, so they are in place
    // before the subclass-specific delegates below are assigned.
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
    // The two delegate fields declared on this presenter are assigned last, through the static
    // setters below.
    injectApp2AppPollingDelegate(instance, app2AppPollingDelegateProvider.get());
    injectApp2AppCancelDelegate(instance, app2AppCancelDelegateProvider.get());
  }

  /**
   * The annotation names the exact field written here. The setter does a plain assignment with no
   * check, so passing null clears the field.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppConfirmOnTrustedDevicePresenter.app2AppPollingDelegate")
  public static void injectApp2AppPollingDelegate(
      App2AppConfirmOnTrustedDevicePresenter instance,
      App2AppPollingDelegate app2AppPollingDelegate) {
    instance.app2AppPollingDelegate = app2AppPollingDelegate;
  }

  /**
   * Follows the same pattern for app2AppCancelDelegate. It can be called on its own to set only
   * this field without touching the others.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppConfirmOnTrustedDevicePresenter.app2AppCancelDelegate")
  public static void injectApp2AppCancelDelegate(
      App2AppConfirmOnTrustedDevicePresenter instance, App2AppCancelDelegate app2AppCancelDelegate) {
    instance.app2AppCancelDelegate = app2AppCancelDelegate;
  }
}
