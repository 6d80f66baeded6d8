/*
 * Fills the injectable fields of a CheckbookWithdrawalPresenter from thirteen providers. The
 * constructor, or the static create that forwards to it, only stores the providers. injectMembers
 * then pulls one value from each provider and hands the first twelve to
 * BasePresenter_MembersInjector's static setters for the inherited fields. It sets the presenter's
 * own wsConfiguration last, through injectWsConfiguration. This class writes no presenter field
 * before injectMembers runs.
 */
package fr.caldetro.android.customerarea.presentations.presenters.checkbookwithdrawal;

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
import fr.caldetro.android.customerarea.core.network.configuration.WSConfiguration;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.utils.BaseAppointmentDelegate;

import javax.inject.Provider;

/**
 * Its only state is the final providers, so one instance can inject any number of presenters, and
 * each injectMembers call asks every provider again.
 */
@DaggerGenerated
@QualifierMetadata
public final class CheckbookWithdrawalPresenter_MembersInjector implements MembersInjector<CheckbookWithdrawalPresenter> {
  /**
   * The providers from here through appointmentDelegateProvider feed fields set by
   * BasePresenter_MembersInjector. Only wsConfigurationProvider serves a field this presenter
   * declares itself.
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

  public final Provider<WSConfiguration> wsConfigurationProvider;

  /**
   * No provider is called here, so building the injector neither creates nor looks up any
   * dependency. Values are fetched only inside injectMembers.
   */
  public CheckbookWithdrawalPresenter_MembersInjector(Provider<Context> contextProvider,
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
      Provider<WSConfiguration> wsConfigurationProvider) {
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
    this.wsConfigurationProvider = wsConfigurationProvider;
  }

  /**
   * Static factory that passes its thirteen providers to the constructor in the same order. It
   * adds no checks or caching.
   */
  public static MembersInjector<CheckbookWithdrawalPresenter> create(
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
      Provider<WSConfiguration> wsConfigurationProvider) {
    return new CheckbookWithdrawalPresenter_MembersInjector(contextProvider, wsSessionManagerProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, appointmentDelegateProvider, wsConfigurationProvider);
  }

  /**
   * Calls get() exactly once per field on each injection. Whether the value is a new object or a
   * shared one is decided by the provider, not by this class.
   */
  @Override
  public void injectMembers(CheckbookWithdrawalPresenter instance) {
    // The inherited fields go through BasePresenter_MembersInjector's static setters rather than
    // direct assignment, so this injector writes none of the base fields itself. They are set in
    // the order the providers are declared.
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
    // The subclass field is written after all twelve inherited ones. If
    // wsConfigurationProvider.get() throws, the base fields are already set and wsConfiguration
    // keeps its previous value.
    injectWsConfiguration(instance, wsConfigurationProvider.get());
  }

  /**
   * Assigns the public field directly, with no null check, so a null from the provider is stored
   * as null. The annotation records the fully qualified name of the field this setter targets.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.checkbookwithdrawal.CheckbookWithdrawalPresenter.wsConfiguration")
  public static void injectWsConfiguration(CheckbookWithdrawalPresenter instance,
      WSConfiguration wsConfiguration) {
    instance.wsConfiguration = wsConfiguration;
  }
}
