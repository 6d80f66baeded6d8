/*
 * Fills the injectable fields of an existing App2AppWaitingPresenter from fourteen javax.inject
 * providers stored when the injector is built. After create returns an injector, each
 * injectMembers call takes one value from every provider and hands it to a static setter. Twelve
 * values go through BasePresenter_MembersInjector. The App2AppPollingDelegate and
 * App2AppCancelDelegate go through this class's own setters, last. Apart from the final provider
 * references, the injector holds no state.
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

@QualifierMetadata
@DaggerGenerated
public final class App2AppWaitingPresenter_MembersInjector implements MembersInjector<App2AppWaitingPresenter> {
  /**
   * Provider fields are public, final and set only by the constructor. injectMembers reads them
   * and calls get() on each per injection instead of caching any value here.
   */
  public final Provider<Context> contextProvider;

  public final Provider<WSSessionManager> wsSessionManagerProvider;

  public final Provider<WSRequestManager> wsRequestManagerProvider;

  public final Provider<UserSession> userSessionProvider;

  public final Provider<AccessRightManager> accessRightManagerProvider;

  public final Provider<CMSResourceManager> cmsResourceManagerProvider;

  /**
   * Like cachesProvider and cloudCardProvider, this field omits the Provider suffix because the
   * wrapped type's name already ends in Provider. It still holds a Provider of that type.
   */
  public final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public final Provider<CachesProvider> cachesProvider;

  public final Provider<XitiManager> xitiManagerProvider;

  public final Provider<CloudCardProvider> cloudCardProvider;

  public final Provider<CloudCardManager> cloudCardManagerProvider;

  public final Provider<BaseAppointmentDelegate> appointmentDelegateProvider;

  /**
   * These names carry the app2App prefix because the presenter's fields are app2AppPollingDelegate
   * and app2AppCancelDelegate. The other two presenters call their cancel field cancelDelegate,
   * and each setter's name follows its field.
   */
  public final Provider<App2AppPollingDelegate> app2AppPollingDelegateProvider;

  public final Provider<App2AppCancelDelegate> app2AppCancelDelegateProvider;

  /**
   * Assigns each provider as passed, without null checks, so a null provider fails with a
   * NullPointerException only when injectMembers calls its get(). Every parameter has its own
   * Provider type, so swapping two arguments fails to compile.
   */
  public App2AppWaitingPresenter_MembersInjector(Provider<Context> contextProvider,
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
   * Static factory returning the injector through the MembersInjector interface. Arguments pass
   * unchanged and in order to the constructor, so a new dependency must be added here, in the
   * constructor and in this call.
   */
  public static MembersInjector<App2AppWaitingPresenter> create(Provider<Context> contextProvider,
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
      Provider<App2AppPollingDelegate> app2AppPollingDelegateProvider,
      Provider<App2AppCancelDelegate> app2AppCancelDelegateProvider) {
    return new App2AppWaitingPresenter_MembersInjector(contextProvider, wsSessionManagerProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, appointmentDelegateProvider, app2AppPollingDelegateProvider, app2AppCancelDelegateProvider);
  }

  /**
   * The twelve base presenter fields are set before the polling and cancel delegates. Each get()
   * runs just before its setter, so if a provider throws, that field and every later one stay
   * unset and the presenter is only partly injected.
   */
  @Override
  public void injectMembers(App2AppWaitingPresenter instance) {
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
    // Both delegates declared for this presenter are set only once every base field is in place,
    // with the polling delegate before the cancel delegate.
    injectApp2AppPollingDelegate(instance, app2AppPollingDelegateProvider.get());
    injectApp2AppCancelDelegate(instance, app2AppCancelDelegateProvider.get());
  }

  /**
   * The annotation records the field written. The setter is static, so it can be called without an
   * injector instance, as injectMembers does with BasePresenter_MembersInjector's setters. A null
   * instance throws NullPointerException at the assignment, and a null delegate is stored
   * unchanged.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppWaitingPresenter.app2AppPollingDelegate")
  public static void injectApp2AppPollingDelegate(App2AppWaitingPresenter instance,
      App2AppPollingDelegate app2AppPollingDelegate) {
    instance.app2AppPollingDelegate = app2AppPollingDelegate;
  }

  /**
   * Same pattern for the app2AppCancelDelegate field. This is the final write of injectMembers.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppWaitingPresenter.app2AppCancelDelegate")
  public static void injectApp2AppCancelDelegate(App2AppWaitingPresenter instance,
      App2AppCancelDelegate app2AppCancelDelegate) {
    instance.app2AppCancelDelegate = app2AppCancelDelegate;
  }
}
