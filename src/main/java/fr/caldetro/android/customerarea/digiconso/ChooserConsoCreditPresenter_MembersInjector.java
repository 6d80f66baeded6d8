/*
 * Populates the dependency fields of a ChooserConsoCreditPresenter through Dagger's
 * MembersInjector contract. Thirteen javax.inject Providers are handed in once, through create or
 * the constructor, and kept in final fields. Each later injectMembers call asks every provider for
 * a value and writes it into the presenter. The first twelve values go to base-presenter fields
 * and are written through BasePresenter_MembersInjector. The last value, the
 * DigiConsoWSCallDelegate, is written by this class's own static helper, so the order is fixed:
 * base fields first, the delegate last.
 */
package fr.caldetro.android.customerarea.digiconso;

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
import fr.caldetro.android.customerarea.utils.BaseAppointmentDelegate;
import fr.caldetro.android.customerarea.utils.DigiConsoWSCallDelegate;

import javax.inject.Provider;

/**
 * Holds no state but the providers, so one instance can inject any number of presenters, and every
 * call reuses the same provider objects.
 */
@QualifierMetadata
@DaggerGenerated
public final class ChooserConsoCreditPresenter_MembersInjector implements MembersInjector<ChooserConsoCreditPresenter> {
  /**
   * The twelve fields from here to appointmentDelegateProvider feed base-presenter fields; like
   * all fields here they are public final, set once in the constructor and never reassigned.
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
   * Only provider whose value lands on a field declared by ChooserConsoCreditPresenter itself,
   * through injectDigiconDelegate.
   */
  public final Provider<DigiConsoWSCallDelegate> digiconDelegateProvider;

  /**
   * Stores the providers without calling them or checking them for null, so a null provider fails
   * only later, with a NullPointerException when injectMembers calls get on it. Because every
   * parameter has a distinct Provider type, passing two in the wrong order fails to compile rather
   * than cross-wiring fields.
   */
  public ChooserConsoCreditPresenter_MembersInjector(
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
      Provider<DigiConsoWSCallDelegate> digiconDelegateProvider) {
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
    this.digiconDelegateProvider = digiconDelegateProvider;
  }

  /**
   * Static factory taking the parameters in the same order as the constructor. Each call builds a
   * new injector, so a caller that wants one shared injector must keep the returned object.
   */
  public static MembersInjector<ChooserConsoCreditPresenter> create(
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
      Provider<DigiConsoWSCallDelegate> digiconDelegateProvider) {
    return new ChooserConsoCreditPresenter_MembersInjector(contextProvider, wsSessionManagerProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, appointmentDelegateProvider, digiconDelegateProvider);
  }

  /**
   * Calls get on each provider exactly once per invocation, so whether the presenter receives a
   * shared or a fresh object depends on how each provider was bound, not on this method. If any
   * get throws, injection stops at that line: fields written by earlier lines keep their new
   * values and later fields stay as they were.
   */
  @Override
  public void injectMembers(ChooserConsoCreditPresenter instance) {
    // Base-presenter fields are written first, in the same order as the constructor parameters.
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
    // The subclass field is written last, after all twelve base fields are in place.
    injectDigiconDelegate(instance, digiconDelegateProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the target field,
   * ChooserConsoCreditPresenter.digiconDelegate.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.digiconso.ChooserConsoCreditPresenter.digiconDelegate")
  public static void injectDigiconDelegate(ChooserConsoCreditPresenter instance,
      DigiConsoWSCallDelegate digiconDelegate) {
    // Plain field assignment, so the field must be reachable from this package and must not be
    // final. A null instance throws NullPointerException here, and a null delegate is stored as
    // is.
    instance.digiconDelegate = digiconDelegate;
  }
}
