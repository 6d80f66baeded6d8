/*
 * Fills the injectable fields of an AccountAlertsViewModel that has already been constructed. The
 * constructor or create stores fourteen providers without calling them. injectMembers then calls
 * get() once on each provider, passes the first thirteen values to the static setters of
 * BaseViewModel_MembersInjector, and assigns the use case last through injectGetAlertPreferences.
 * Dependencies are resolved again on every injectMembers call, and the base-class setters always
 * run before the view model's own field is written.
 */
package fr.caldetro.android.customerarea.alerting.ui;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.caldetro.android.customerarea.alerting.domain.GetAlertPreferencesUseCase;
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
import fr.caldetro.android.customerarea.ui.BaseViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@QualifierMetadata
@DaggerGenerated
public final class AccountAlertsViewModel_MembersInjector implements MembersInjector<AccountAlertsViewModel> {
  /**
   * The field order matches the constructor parameters, the create parameters and the calls in
   * injectMembers. When adding a dependency, keep all four in step.
   */
  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public final Provider<Context> contextProvider;

  public final Provider<WSSessionManager> wsSessionManagerProvider;

  public final Provider<WSConfiguration> wsConfigurationProvider;

  public final Provider<WSRequestManager> wsRequestManagerProvider;

  public final Provider<UserSession> userSessionProvider;

  public final Provider<AccessRightManager> accessRightManagerProvider;

  public final Provider<CMSResourceManager> cmsResourceManagerProvider;

  /**
   * Despite its name, this field is the Provider that wraps a SharedPreferencesProvider; get()
   * returns the SharedPreferencesProvider itself.
   */
  public final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public final Provider<CachesProvider> cachesProvider;

  public final Provider<XitiManager> xitiManagerProvider;

  /**
   * Follows the same naming pattern: a Provider whose get() returns a CloudCardProvider. It is
   * separate from cloudCardManagerProvider.
   */
  public final Provider<CloudCardProvider> cloudCardProvider;

  public final Provider<CloudCardManager> cloudCardManagerProvider;

  /**
   * This is the only dependency not routed through BaseViewModel_MembersInjector.
   * injectGetAlertPreferences writes it straight onto the view model.
   */
  public final Provider<GetAlertPreferencesUseCase> getAlertPreferencesProvider;

  public AccountAlertsViewModel_MembersInjector(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Context> contextProvider, Provider<WSSessionManager> wsSessionManagerProvider,
      Provider<WSConfiguration> wsConfigurationProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
      Provider<CloudCardProvider> cloudCardProvider,
      Provider<CloudCardManager> cloudCardManagerProvider,
      Provider<GetAlertPreferencesUseCase> getAlertPreferencesProvider) {
    // Only references are kept here and no provider is called. A null provider therefore goes
    // unnoticed until injectMembers calls get() on it and a NullPointerException is thrown.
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
    this.getAlertPreferencesProvider = getAlertPreferencesProvider;
  }

  /**
   * Does the same as the constructor, but returns the MembersInjector interface type, so callers
   * depend on the contract rather than on this class.
   */
  public static MembersInjector<AccountAlertsViewModel> create(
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
      Provider<CloudCardManager> cloudCardManagerProvider,
      Provider<GetAlertPreferencesUseCase> getAlertPreferencesProvider) {
    return new AccountAlertsViewModel_MembersInjector(dispatcherProvider, contextProvider, wsSessionManagerProvider, wsConfigurationProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, getAlertPreferencesProvider);
  }

  @Override
  public void injectMembers(AccountAlertsViewModel instance) {
    // Each get() is evaluated as an argument, so a provider that builds new objects gives this
    // view model its own instance. If a get() throws, the fields already set stay in place and the
    // remaining ones stay unset.
    BaseViewModel_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    BaseViewModel_MembersInjector.injectWsSessionManager(instance, wsSessionManagerProvider.get());
    BaseViewModel_MembersInjector.injectWsConfiguration(instance, wsConfigurationProvider.get());
    BaseViewModel_MembersInjector.injectWsRequestManager(instance, wsRequestManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserSession(instance, userSessionProvider.get());
    BaseViewModel_MembersInjector.injectAccessRightManager(instance, accessRightManagerProvider.get());
    BaseViewModel_MembersInjector.injectCmsResourceManager(instance, cmsResourceManagerProvider.get());
    BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
    BaseViewModel_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
    BaseViewModel_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
    BaseViewModel_MembersInjector.injectCloudCardProvider(instance, cloudCardProvider.get());
    BaseViewModel_MembersInjector.injectCloudCardManager(instance, cloudCardManagerProvider.get());
    // Runs after all thirteen base-class setters. If getAlertPreferencesProvider is a
    // GetAlertPreferencesUseCase_Factory, each injection builds a new use case.
    injectGetAlertPreferences(instance, getAlertPreferencesProvider.get());
  }

  /**
   * The annotation records the fully qualified field that this method writes. Because the method
   * is static, it can also be called without an injector, for example to place a substitute use
   * case into the field.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.alerting.ui.AccountAlertsViewModel.getAlertPreferences")
  public static void injectGetAlertPreferences(AccountAlertsViewModel instance,
      GetAlertPreferencesUseCase getAlertPreferences) {
    // This is a plain field assignment, so getAlertPreferences must be visible from this package
    // and not private. Any earlier value is overwritten, and a null argument is stored as given.
    instance.getAlertPreferences = getAlertPreferences;
  }
}
