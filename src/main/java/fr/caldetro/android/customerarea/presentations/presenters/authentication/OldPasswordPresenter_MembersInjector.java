/*
 * Fills the dependency fields of an OldPasswordPresenter from fourteen providers held by this
 * injector. A caller builds it through create, which hands each provider to the constructor, and
 * later calls injectMembers on a presenter instance. injectMembers asks every provider for a value
 * at that moment and assigns it: the first twelve go through BasePresenter_MembersInjector's
 * static setters for the inherited fields, and the last two, the news feed and fingerprint
 * managers, are written straight into the presenter's own fields. Apart from the stored providers,
 * the injector keeps no state between injections.
 */
package fr.caldetro.android.customerarea.presentations.presenters.authentication;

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

/**
 * Each call to injectMembers calls get() once on every provider, so whether two presenters share
 * one manager instance depends on how each provider is bound, not on this class.
 */
@QualifierMetadata
@DaggerGenerated
public final class OldPasswordPresenter_MembersInjector implements MembersInjector<OldPasswordPresenter> {
  /**
   * The providers are stored unresolved, so no dependency object is requested until injectMembers
   * runs.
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

  public final Provider<NewsFeedManager> newsFeedManagerProvider;

  public final Provider<FingerprintManager> fingerprintManagerProvider;

  /**
   * Stores each provider as given, with no checks; a null provider would only fail later, when
   * injectMembers calls get() on it.
   */
  public OldPasswordPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<WSSessionManager> wsSessionManagerProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider,
      Provider<XitiManager> xitiManagerProvider,
      Provider<CloudCardProvider> cloudCardProvider,
      Provider<CloudCardManager> cloudCardManagerProvider,
      Provider<BaseAppointmentDelegate> appointmentDelegateProvider,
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
    this.newsFeedManagerProvider = newsFeedManagerProvider;
    this.fingerprintManagerProvider = fingerprintManagerProvider;
  }

  /**
   * Static factory that forwards its arguments in the same order to the constructor. Because every
   * parameter has a distinct Provider type argument, passing two of them in swapped positions
   * fails to compile instead of injecting the wrong object.
   */
  public static MembersInjector<OldPasswordPresenter> create(Provider<Context> contextProvider,
      Provider<WSSessionManager> wsSessionManagerProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider,
      Provider<XitiManager> xitiManagerProvider,
      Provider<CloudCardProvider> cloudCardProvider,
      Provider<CloudCardManager> cloudCardManagerProvider,
      Provider<BaseAppointmentDelegate> appointmentDelegateProvider,
      Provider<NewsFeedManager> newsFeedManagerProvider,
      Provider<FingerprintManager> fingerprintManagerProvider) {
    return new OldPasswordPresenter_MembersInjector(contextProvider, wsSessionManagerProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, appointmentDelegateProvider, newsFeedManagerProvider, fingerprintManagerProvider);
  }

  /**
   * Sets the inherited base presenter fields first and the presenter's own two fields last; each
   * value is fetched from its provider right before it is assigned.
   */
  @Override
  public void injectMembers(OldPasswordPresenter instance) {
    // The twelve base-class fields are set through BasePresenter_MembersInjector's static helpers,
    // so this class needs no access to those fields itself.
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
    // These two fields belong to OldPasswordPresenter itself, so this class's own static helpers
    // below assign them.
    injectNewsFeedManager(instance, newsFeedManagerProvider.get());
    injectFingerprintManager(instance, fingerprintManagerProvider.get());
  }

  /**
   * Writes the field directly, so OldPasswordPresenter.newsFeedManager must stay visible from this
   * package; the annotation records the exact field this helper fills.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.authentication.OldPasswordPresenter.newsFeedManager")
  public static void injectNewsFeedManager(OldPasswordPresenter instance,
      NewsFeedManager newsFeedManager) {
    instance.newsFeedManager = newsFeedManager;
  }

  /**
   * Same direct field write as above, for the fingerprintManager field, which must also stay
   * visible from this package.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.authentication.OldPasswordPresenter.fingerprintManager")
  public static void injectFingerprintManager(OldPasswordPresenter instance,
      FingerprintManager fingerprintManager) {
    instance.fingerprintManager = fingerprintManager;
  }
}
