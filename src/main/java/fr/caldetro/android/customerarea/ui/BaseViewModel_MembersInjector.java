/*
 * Sets the thirteen dependency fields of a BaseViewModel after the object already exists. The
 * instance holds one Provider per field, passed in through the constructor or through create.
 * injectMembers resolves each provider in a fixed order and hands the value to a matching static
 * setter that assigns the field directly. The setters are public and static, so other code can set
 * a single field of any BaseViewModel without building this injector. Each injectMembers call
 * resolves every provider again, so the value a field receives depends on how that provider was
 * bound.
 */
package fr.caldetro.android.customerarea.ui;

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

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@QualifierMetadata
public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  /**
   * Nothing is resolved while the injector is built; get() is called once for each injectMembers
   * call.
   */
  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public final Provider<Context> contextProvider;

  public final Provider<WSSessionManager> wsSessionManagerProvider;

  public final Provider<WSConfiguration> wsConfigurationProvider;

  public final Provider<WSRequestManager> wsRequestManagerProvider;

  public final Provider<UserSession> userSessionProvider;

  public final Provider<AccessRightManager> accessRightManagerProvider;

  public final Provider<CMSResourceManager> cmsResourceManagerProvider;

  public final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public final Provider<CachesProvider> cachesProvider;

  public final Provider<XitiManager> xitiManagerProvider;

  public final Provider<CloudCardProvider> cloudCardProvider;

  public final Provider<CloudCardManager> cloudCardManagerProvider;

  /**
   * Only stores the providers and calls get() on none of them, so building the injector never
   * creates a dependency. The parameter order must match create, which passes its arguments
   * through in that same order.
   */
  public BaseViewModel_MembersInjector(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Context> contextProvider, Provider<WSSessionManager> wsSessionManagerProvider,
      Provider<WSConfiguration> wsConfigurationProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
      Provider<CloudCardProvider> cloudCardProvider,
      Provider<CloudCardManager> cloudCardManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
    this.wsSessionManagerProvider = wsSessionManagerProvider;
    this.wsConfigurationProvider = wsConfigurationProvider;
    this.wsRequestManagerProvider = wsRequestManagerProvider;
    this.userSessionProvider = userSessionProvider;
    this.accessRightManagerProvider = accessRightManagerProvider;
    this.cmsResourceManagerProvider = cmsResourceManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.cachesProvider = cachesProvider;
    this.xitiManagerProvider = xitiManagerProvider;
    this.cloudCardProvider = cloudCardProvider;
    this.cloudCardManagerProvider = cloudCardManagerProvider;
  }

  /**
   * Static entry point that returns the injector through the MembersInjector interface, so a
   * caller depends only on that interface and not on this class.
   */
  public static MembersInjector<BaseViewModel> create(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Context> contextProvider,
      Provider<WSSessionManager> wsSessionManagerProvider,
      Provider<WSConfiguration> wsConfigurationProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
      Provider<CloudCardProvider> cloudCardProvider,
      Provider<CloudCardManager> cloudCardManagerProvider) {
    return new BaseViewModel_MembersInjector(dispatcherProvider, contextProvider, wsSessionManagerProvider, wsConfigurationProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider);
  }

  /**
   * Assigns fields one at a time in declaration order. If a provider's get() throws, the fields
   * set before it keep their new values and the ones after it are left as they were, so the
   * instance can be partly injected.
   */
  @Override
  public void injectMembers(BaseViewModel instance) {
    // The dispatcher comes first, but no setter reads another field, so the order has no effect on
    // the values that are set.
    injectDispatcher(instance, dispatcherProvider.get());
    injectContext(instance, contextProvider.get());
    injectWsSessionManager(instance, wsSessionManagerProvider.get());
    injectWsConfiguration(instance, wsConfigurationProvider.get());
    injectWsRequestManager(instance, wsRequestManagerProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectAccessRightManager(instance, accessRightManagerProvider.get());
    injectCmsResourceManager(instance, cmsResourceManagerProvider.get());
    injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
    injectCachesProvider(instance, cachesProvider.get());
    injectXitiManager(instance, xitiManagerProvider.get());
    injectCloudCardProvider(instance, cloudCardProvider.get());
    injectCloudCardManager(instance, cloudCardManagerProvider.get());
  }

  /**
   * Assigns the field as given with no null check, so a null from the provider ends up stored in
   * the view model. The annotation names the exact field that this setter writes.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.ui.BaseViewModel.dispatcher")
  public static void injectDispatcher(BaseViewModel instance, CoroutineDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  /**
   * Stores whatever Context the provider returns; no choice is made here between an application
   * Context and an activity Context.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.ui.BaseViewModel.context")
  public static void injectContext(BaseViewModel instance, Context context) {
    instance.context = context;
  }

  /**
   * The two network fields that follow are set separately, so one can be replaced without touching
   * the other.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.ui.BaseViewModel.wsSessionManager")
  public static void injectWsSessionManager(BaseViewModel instance,
      WSSessionManager wsSessionManager) {
    instance.wsSessionManager = wsSessionManager;
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.ui.BaseViewModel.wsConfiguration")
  public static void injectWsConfiguration(BaseViewModel instance,
      WSConfiguration wsConfiguration) {
    instance.wsConfiguration = wsConfiguration;
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.ui.BaseViewModel.wsRequestManager")
  public static void injectWsRequestManager(BaseViewModel instance,
      WSRequestManager wsRequestManager) {
    instance.wsRequestManager = wsRequestManager;
  }

  /**
   * Any number of view models can receive the same UserSession object if the provider returns a
   * shared instance.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.ui.BaseViewModel.userSession")
  public static void injectUserSession(BaseViewModel instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.ui.BaseViewModel.accessRightManager")
  public static void injectAccessRightManager(BaseViewModel instance,
      AccessRightManager accessRightManager) {
    instance.accessRightManager = accessRightManager;
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.ui.BaseViewModel.cmsResourceManager")
  public static void injectCmsResourceManager(BaseViewModel instance,
      CMSResourceManager cmsResourceManager) {
    instance.cmsResourceManager = cmsResourceManager;
  }

  /**
   * The parameter shares its name with a provider field of this class but sets the view model
   * field of the same name.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.ui.BaseViewModel.sharedPreferencesProvider")
  public static void injectSharedPreferencesProvider(BaseViewModel instance,
      SharedPreferencesProvider sharedPreferencesProvider) {
    instance.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.ui.BaseViewModel.cachesProvider")
  public static void injectCachesProvider(BaseViewModel instance, CachesProvider cachesProvider) {
    instance.cachesProvider = cachesProvider;
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.ui.BaseViewModel.xitiManager")
  public static void injectXitiManager(BaseViewModel instance, XitiManager xitiManager) {
    instance.xitiManager = xitiManager;
  }

  /**
   * The last two setters fill the cloud card fields, and each one writes only its own field.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.ui.BaseViewModel.cloudCardProvider")
  public static void injectCloudCardProvider(BaseViewModel instance,
      CloudCardProvider cloudCardProvider) {
    instance.cloudCardProvider = cloudCardProvider;
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.ui.BaseViewModel.cloudCardManager")
  public static void injectCloudCardManager(BaseViewModel instance,
      CloudCardManager cloudCardManager) {
    // The final assignment in an injectMembers pass, so once it runs every one of the thirteen
    // fields has been written.
    instance.cloudCardManager = cloudCardManager;
  }
}
