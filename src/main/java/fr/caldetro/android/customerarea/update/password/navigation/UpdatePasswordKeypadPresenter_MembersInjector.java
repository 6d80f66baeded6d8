/*
 * Fills the dependency fields of an UpdatePasswordKeypadPresenter from thirteen providers that the
 * injector holds. The providers are stored once, through the constructor or create, and stay
 * fixed. Each call to injectMembers calls get() once on every provider. Twelve values go to the
 * static setters of BasePresenter_MembersInjector, and the thirteenth sets the presenter's own
 * keypadSecurityHelper field. Whether repeated injections share objects or receive new ones
 * depends only on the providers passed in.
 */
package fr.caldetro.android.customerarea.update.password.navigation;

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
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.transfers.helpers.KeypadSecurityHelper;
import fr.caldetro.android.customerarea.utils.BaseAppointmentDelegate;

import javax.inject.Provider;

/**
 * Holds providers rather than resolved values, so no dependency is created until injectMembers
 * runs. Each injection then asks every provider again.
 */
@DaggerGenerated
@QualifierMetadata
public final class UpdatePasswordKeypadPresenter_MembersInjector implements MembersInjector<UpdatePasswordKeypadPresenter> {
  /**
   * Every provider field is final and is read only inside injectMembers. Because the constructor
   * stores nulls unchecked, a null provider only surfaces as a NullPointerException when
   * injectMembers calls get() on it.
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

  public final Provider<KeypadSecurityHelper> keypadSecurityHelperProvider;

  /**
   * The thirteen parameter types are all different, so passing providers in the wrong order fails
   * to compile instead of wiring the wrong dependency.
   */
  public UpdatePasswordKeypadPresenter_MembersInjector(Provider<Context> contextProvider,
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
      Provider<KeypadSecurityHelper> keypadSecurityHelperProvider) {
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
    this.keypadSecurityHelperProvider = keypadSecurityHelperProvider;
  }

  /**
   * Static entry point that forwards its arguments unchanged to the constructor, in the same
   * order, and returns the interface type.
   */
  public static MembersInjector<UpdatePasswordKeypadPresenter> create(
      Provider<Context> contextProvider,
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
      Provider<KeypadSecurityHelper> keypadSecurityHelperProvider) {
    return new UpdatePasswordKeypadPresenter_MembersInjector(contextProvider, wsSessionManagerProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, appointmentDelegateProvider, keypadSecurityHelperProvider);
  }

  @Override
  public void injectMembers(UpdatePasswordKeypadPresenter instance) {
    // Base-class members are set before the subclass field, following the javax.inject rule that
    // superclass members are injected before subclass members. Each line pulls a value with get()
    // at the moment it runs.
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
    // This field is declared on UpdatePasswordKeypadPresenter and not on BasePresenter, so it goes
    // through this class's own setter. It is set last.
    injectKeypadSecurityHelper(instance, keypadSecurityHelperProvider.get());
  }

  /**
   * Static so it can be called with a ready value and no provider. It assigns the argument as
   * given, including null, to the field named in the annotation, which must be visible from this
   * package.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.update.password.navigation.UpdatePasswordKeypadPresenter.keypadSecurityHelper")
  public static void injectKeypadSecurityHelper(UpdatePasswordKeypadPresenter instance,
      KeypadSecurityHelper keypadSecurityHelper) {
    instance.keypadSecurityHelper = keypadSecurityHelper;
  }
}
