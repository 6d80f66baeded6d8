/*
 * Fills the injectable fields of a ManageCookiesPresenter that already exists, so the presenter is
 * wired after it is built rather than through its constructor. Thirteen providers are handed in
 * once, through create or the constructor, and kept for the injector's life. Each injectMembers
 * call asks every provider for a value and writes it into the presenter. Twelve values go through
 * the static setters of BasePresenter_MembersInjector, which write fields of the base presenter,
 * and the last goes into the presenter's own privacyManager field.
 */
package fr.caldetro.android.customerarea.rgpd;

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
import fr.caldetro.android.customerarea.core.rgpd.PrivacyManager;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.utils.BaseAppointmentDelegate;

import javax.inject.Provider;

/**
 * Meets the dagger MembersInjector contract, so one injector can serve any number of presenter
 * instances; its only state is the final provider fields.
 */
@QualifierMetadata
@DaggerGenerated
public final class ManageCookiesPresenter_MembersInjector implements MembersInjector<ManageCookiesPresenter> {
  /**
   * Provider fields are read only inside injectMembers, never when the injector is built.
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
   * The only provider whose value lands on a field declared by ManageCookiesPresenter itself
   * rather than by the base presenter.
   */
  public final Provider<PrivacyManager> privacyManagerProvider;

  /**
   * Stores the providers as given without calling or null-checking them, so a null provider fails
   * only when injectMembers calls get on it.
   */
  public ManageCookiesPresenter_MembersInjector(Provider<Context> contextProvider,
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
      Provider<PrivacyManager> privacyManagerProvider) {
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
    this.privacyManagerProvider = privacyManagerProvider;
  }

  /**
   * Forwards its arguments to the constructor in the same order; adding an injected field means a
   * new provider field, a parameter here and in the constructor, and a call in injectMembers.
   */
  public static MembersInjector<ManageCookiesPresenter> create(Provider<Context> contextProvider,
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
      Provider<PrivacyManager> privacyManagerProvider) {
    return new ManageCookiesPresenter_MembersInjector(contextProvider, wsSessionManagerProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, appointmentDelegateProvider, privacyManagerProvider);
  }

  /**
   * Calls get once per provider on each invocation, so whether two presenters share an instance
   * depends on each provider's binding, not on this injector. Base-presenter fields are all
   * written before privacyManager.
   */
  @Override
  public void injectMembers(ManageCookiesPresenter instance) {
    // The base fields are set through BasePresenter_MembersInjector, which
    // PrivacyContentPresenter_MembersInjector also uses, so these twelve calls must track the base
    // presenter's injected fields.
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
    // Uses this class's own setter because privacyManager belongs to ManageCookiesPresenter, not
    // the base presenter.
    injectPrivacyManager(instance, privacyManagerProvider.get());
  }

  /**
   * Public and static so the field can also be set outside injectMembers, the same way this class
   * reuses the base presenter's setters; the annotation names the field written.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.rgpd.ManageCookiesPresenter.privacyManager")
  public static void injectPrivacyManager(ManageCookiesPresenter instance,
      PrivacyManager privacyManager) {
    // Plain field write, so privacyManager must not be private and must stay visible to this
    // package; a null value is stored as it is.
    instance.privacyManager = privacyManager;
  }
}
