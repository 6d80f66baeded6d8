/*
 * Fills the injected fields of a ListProfilesPresenter for Dagger. One provider per dependency is
 * fixed when the injector is built, through the constructor or the static create factory. Each
 * injectMembers call asks every provider for a value. The twelve dependencies declared on the base
 * presenter go through BasePresenter_MembersInjector, and the presenter's own databaseService and
 * wsConfiguration are then set through this class's two static helpers. No provider is queried
 * before injectMembers runs.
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
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.database.services.DatabaseService;
import fr.caldetro.android.customerarea.core.network.configuration.WSConfiguration;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.utils.BaseAppointmentDelegate;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ListProfilesPresenter_MembersInjector implements MembersInjector<ListProfilesPresenter> {
  /**
   * Providers are kept instead of values, so nothing is obtained until injectMembers runs, and
   * then each provider is called once per injection.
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
   * The last two providers feed fields declared on ListProfilesPresenter itself. The twelve above
   * them serve fields set through the base presenter's injector.
   */
  public final Provider<DatabaseService> databaseServiceProvider;

  public final Provider<WSConfiguration> wsConfigurationProvider;

  /**
   * Each argument is stored as given and none is called here, so building the injector creates no
   * dependency. All fourteen types differ, so a misplaced argument fails to compile instead of
   * silently swapping fields.
   */
  public ListProfilesPresenter_MembersInjector(Provider<Context> contextProvider,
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
      Provider<DatabaseService> databaseServiceProvider,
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
    this.databaseServiceProvider = databaseServiceProvider;
    this.wsConfigurationProvider = wsConfigurationProvider;
  }

  /**
   * Takes the same fourteen providers in the same order as the constructor and wraps them in a new
   * injector. It holds no cache, so each call returns a separate instance.
   */
  public static MembersInjector<ListProfilesPresenter> create(Provider<Context> contextProvider,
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
      Provider<DatabaseService> databaseServiceProvider,
      Provider<WSConfiguration> wsConfigurationProvider) {
    return new ListProfilesPresenter_MembersInjector(contextProvider, wsSessionManagerProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, appointmentDelegateProvider, databaseServiceProvider, wsConfigurationProvider);
  }

  /**
   * Base presenter fields are written first, in declaration order, from context through the
   * appointment delegate. The two fields that belong to this presenter follow, so by the time
   * databaseService and wsConfiguration are set, the session and context are already in place.
   * Calling this again on the same instance asks every provider again and overwrites all fourteen
   * fields.
   */
  @Override
  public void injectMembers(ListProfilesPresenter instance) {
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
    injectDatabaseService(instance, databaseServiceProvider.get());
    injectWsConfiguration(instance, wsConfigurationProvider.get());
  }

  /**
   * The annotation records the field this helper writes. Being static, it can set databaseService
   * on any instance without building an injector.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.authentication.ListProfilesPresenter.databaseService")
  public static void injectDatabaseService(ListProfilesPresenter instance,
      DatabaseService databaseService) {
    instance.databaseService = databaseService;
  }

  /**
   * Same pattern as the helper above, writing the wsConfiguration field with the value passed in.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.authentication.ListProfilesPresenter.wsConfiguration")
  public static void injectWsConfiguration(ListProfilesPresenter instance,
      WSConfiguration wsConfiguration) {
    instance.wsConfiguration = wsConfiguration;
  }
}
