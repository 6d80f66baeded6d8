/*
 * Fills the injectable fields of an existing App2AppPersonalCodePresenter from fourteen
 * javax.inject providers captured at construction. Once create has built an injector, each
 * injectMembers call asks every provider for one value and passes it to a static setter. Twelve
 * values go to fields handled by BasePresenter_MembersInjector. The PispConsentCodeDelegate and
 * App2AppCancelDelegate are set by this class's own setters, after all the others. The final
 * provider references are the injector's only state.
 */
package fr.caldetro.android.customerarea.app2app.presentation.presenters;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.caldetro.android.customerarea.app2app.App2AppCancelDelegate;
import fr.caldetro.android.customerarea.app2app.PispConsentCodeDelegate;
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
public final class App2AppPersonalCodePresenter_MembersInjector implements MembersInjector<App2AppPersonalCodePresenter> {
  /**
   * Public final provider fields are assigned once in the constructor and only read by
   * injectMembers, which calls get() on each at every injection rather than storing the values
   * here.
   */
  public final Provider<Context> contextProvider;

  public final Provider<WSSessionManager> wsSessionManagerProvider;

  public final Provider<WSRequestManager> wsRequestManagerProvider;

  public final Provider<UserSession> userSessionProvider;

  public final Provider<AccessRightManager> accessRightManagerProvider;

  public final Provider<CMSResourceManager> cmsResourceManagerProvider;

  /**
   * sharedPreferencesProvider, cachesProvider and cloudCardProvider drop the Provider suffix
   * because their injected types already end in Provider. Each field is still a Provider of that
   * type.
   */
  public final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public final Provider<CachesProvider> cachesProvider;

  public final Provider<XitiManager> xitiManagerProvider;

  public final Provider<CloudCardProvider> cloudCardProvider;

  public final Provider<CloudCardManager> cloudCardManagerProvider;

  public final Provider<BaseAppointmentDelegate> appointmentDelegateProvider;

  /**
   * These last two providers feed the only fields this class writes itself. Nothing here goes
   * through PasswordPresenter_MembersInjector, so this presenter gets no keypad, news feed or
   * fingerprint fields from injection.
   */
  public final Provider<PispConsentCodeDelegate> pispConsentCodeDelegateProvider;

  public final Provider<App2AppCancelDelegate> cancelDelegateProvider;

  /**
   * Keeps each provider as given, with no null check. A null provider surfaces as a
   * NullPointerException only when injectMembers calls its get(). All fourteen parameter types
   * differ, so a misordered argument does not compile.
   */
  public App2AppPersonalCodePresenter_MembersInjector(Provider<Context> contextProvider,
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
    this.pispConsentCodeDelegateProvider = pispConsentCodeDelegateProvider;
    this.cancelDelegateProvider = cancelDelegateProvider;
  }

  /**
   * Static factory that exposes the injector as a MembersInjector and passes its arguments
   * straight to the constructor in the same order. A new dependency has to be added to this
   * parameter list, the constructor and this call alike.
   */
  public static MembersInjector<App2AppPersonalCodePresenter> create(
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
      Provider<PispConsentCodeDelegate> pispConsentCodeDelegateProvider,
      Provider<App2AppCancelDelegate> cancelDelegateProvider) {
    return new App2AppPersonalCodePresenter_MembersInjector(contextProvider, wsSessionManagerProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, appointmentDelegateProvider, pispConsentCodeDelegateProvider, cancelDelegateProvider);
  }

  /**
   * Base presenter fields are set first, then the two fields declared for this presenter. Each
   * get() is evaluated right before its setter runs, so an exception from any provider leaves that
   * field and all later ones unset on a partly injected presenter.
   */
  @Override
  public void injectMembers(App2AppPersonalCodePresenter instance) {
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
    // Runs only after all twelve base fields are in place; the cancel delegate below is set last.
    injectPispConsentCodeDelegate(instance, pispConsentCodeDelegateProvider.get());
    injectCancelDelegate(instance, cancelDelegateProvider.get());
  }

  /**
   * The annotation names the field this setter writes. Because it is static, it needs no injector
   * instance, matching how this class calls BasePresenter_MembersInjector's setters. Passing a
   * null instance throws NullPointerException at the assignment; a null delegate is simply stored.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppPersonalCodePresenter.pispConsentCodeDelegate")
  public static void injectPispConsentCodeDelegate(App2AppPersonalCodePresenter instance,
      PispConsentCodeDelegate pispConsentCodeDelegate) {
    instance.pispConsentCodeDelegate = pispConsentCodeDelegate;
  }

  /**
   * Same pattern as the setter above, for the cancelDelegate field. It is the last field written
   * during injectMembers.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppPersonalCodePresenter.cancelDelegate")
  public static void injectCancelDelegate(App2AppPersonalCodePresenter instance,
      App2AppCancelDelegate cancelDelegate) {
    instance.cancelDelegate = cancelDelegate;
  }
}
