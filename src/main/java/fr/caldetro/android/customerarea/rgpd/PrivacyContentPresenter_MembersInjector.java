/*
 * Wires an existing PrivacyContentPresenter by writing its injectable fields after construction.
 * The injector is built once from thirteen providers and keeps them in final fields. When
 * injectMembers runs, it pulls one value from each provider in a fixed order. The first twelve are
 * handed to the static setters of BasePresenter_MembersInjector for the fields of the base
 * presenter, and the thirteenth is written into the privacyManager field declared on
 * PrivacyContentPresenter.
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
 * As a dagger MembersInjector it can be applied to many presenter instances in turn, holding
 * nothing but the provider references between calls.
 */
@QualifierMetadata
@DaggerGenerated
public final class PrivacyContentPresenter_MembersInjector implements MembersInjector<PrivacyContentPresenter> {
  /**
   * None of the provider fields is used before injectMembers; building the injector does not ask
   * any provider for a value.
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
   * Feeds the one field owned by PrivacyContentPresenter itself; every other provider here feeds
   * the base presenter.
   */
  public final Provider<PrivacyManager> privacyManagerProvider;

  /**
   * Keeps the providers exactly as passed, with no calls and no null checks, so a null one only
   * fails later at its get call in injectMembers.
   */
  public PrivacyContentPresenter_MembersInjector(Provider<Context> contextProvider,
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
   * Only forwards its arguments, in the same order, to the constructor; a new injected field needs
   * a matching field, a parameter here and in the constructor, and a step in injectMembers.
   */
  public static MembersInjector<PrivacyContentPresenter> create(Provider<Context> contextProvider,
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
    return new PrivacyContentPresenter_MembersInjector(contextProvider, wsSessionManagerProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, appointmentDelegateProvider, privacyManagerProvider);
  }

  /**
   * Each run calls get on every provider once, so whether presenters share a value is decided by
   * each provider's binding. The base presenter's fields are filled before privacyManager is set.
   */
  @Override
  public void injectMembers(PrivacyContentPresenter instance) {
    // These twelve steps go through BasePresenter_MembersInjector, the same helper
    // ManageCookiesPresenter_MembersInjector uses, and have to change whenever the base
    // presenter's injected fields change.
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
    // Done with this class's own setter because privacyManager is declared on
    // PrivacyContentPresenter rather than on the base presenter.
    injectPrivacyManager(instance, privacyManagerProvider.get());
  }

  /**
   * Public and static so callers other than injectMembers can set the field too, the same way the
   * base presenter's setters are reused above; the annotation records which field is written.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.rgpd.PrivacyContentPresenter.privacyManager")
  public static void injectPrivacyManager(PrivacyContentPresenter instance,
      PrivacyManager privacyManager) {
    // Direct assignment from this package, so the field must not be made private; whatever the
    // provider returned, null included, is stored unchanged.
    instance.privacyManager = privacyManager;
  }
}
