/*
 * Performs field injection for SettingsSecurityPresenter in Dagger's MembersInjector form. It
 * keeps one javax.inject Provider per dependency. injectMembers calls get on each provider and
 * writes the result into the presenter: the twelve base presenter fields through the static
 * setters of BasePresenter_MembersInjector, then mFingerprintManager through its own static
 * setter. The constructor only stores the providers. No dependency is fetched until injectMembers
 * runs, and each call fetches them again.
 */
package fr.caldetro.android.customerarea.presentations.presenters.settings;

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
import fr.caldetro.android.customerarea.core.fingerprint.managers.FingerprintManager;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.utils.BaseAppointmentDelegate;

import javax.inject.Provider;

/**
 * No qualifier names are listed, so each dependency is matched by its type alone.
 */
@DaggerGenerated
@QualifierMetadata
public final class SettingsSecurityPresenter_MembersInjector implements MembersInjector<SettingsSecurityPresenter> {
  /**
   * Twelve providers, from contextProvider through appointmentDelegateProvider, supply the fields
   * that BasePresenter_MembersInjector sets. They are final, so they cannot change after
   * construction.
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
   * The only provider for a field declared on SettingsSecurityPresenter itself.
   */
  public final Provider<FingerprintManager> mFingerprintManagerProvider;

  /**
   * Stores each provider as given, without a null check. A null provider fails only later, with a
   * NullPointerException when injectMembers calls get on it.
   */
  public SettingsSecurityPresenter_MembersInjector(
      Provider<Context> contextProvider,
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
      Provider<FingerprintManager> mFingerprintManagerProvider) {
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
    this.mFingerprintManagerProvider = mFingerprintManagerProvider;
  }

  /**
   * Static factory that takes the same thirteen providers in the constructor's order and passes
   * them straight through. Each parameter has a different type argument, so swapping two of them
   * fails to compile.
   */
  public static MembersInjector<SettingsSecurityPresenter> create(
      Provider<Context> contextProvider,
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
      Provider<FingerprintManager> mFingerprintManagerProvider) {
    return new SettingsSecurityPresenter_MembersInjector(contextProvider, wsSessionManagerProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, appointmentDelegateProvider, mFingerprintManagerProvider);
  }

  /**
   * Every call fetches each dependency again through get, so whether the presenter shares
   * instances with other objects depends on how each binding is scoped. The base fields are set
   * before the subclass field, and all thirteen are set before this returns.
   */
  @Override
  public void injectMembers(SettingsSecurityPresenter instance) {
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
    // Set last. Until this line, userIsFingerprintEligible and the other fingerprint checks on the
    // instance would dereference null.
    injectMFingerprintManager(instance, mFingerprintManagerProvider.get());
  }

  /**
   * Names the exact field this method writes. The field must stay visible within this package for
   * the direct assignment below to compile.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.settings.SettingsSecurityPresenter.mFingerprintManager")
  public static void injectMFingerprintManager(SettingsSecurityPresenter instance,
      FingerprintManager mFingerprintManager) {
    instance.mFingerprintManager = mFingerprintManager;
  }
}
