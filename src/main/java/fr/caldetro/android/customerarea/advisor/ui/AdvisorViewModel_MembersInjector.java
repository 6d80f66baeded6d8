/*
 * Fills the injectable fields of an existing AdvisorViewModel. The sixteen providers stored by the
 * constructor fall into two groups. The first thirteen feed fields handled by
 * BaseViewModel_MembersInjector and are written through its static helpers. The last three are use
 * cases written by this class's own static inject methods. injectMembers fetches one value per
 * provider and assigns them in a fixed order, base fields first. create is a static shortcut for
 * the constructor that returns the instance as a plain MembersInjector.
 */
package fr.caldetro.android.customerarea.advisor.ui;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.caldetro.android.customerarea.advisor.domain.GetAdvisorAgencyInfoUseCase;
import fr.caldetro.android.customerarea.advisor.domain.GetMessagingPreAccessUseCase;
import fr.caldetro.android.customerarea.appointment.domain.GetAppointmentAccessUseCase;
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
public final class AdvisorViewModel_MembersInjector implements MembersInjector<AdvisorViewModel> {
  /**
   * Providers are kept rather than values, so every injectMembers call fetches its dependencies
   * anew. The field order mirrors the parameter order of the constructor and create.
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

  public final Provider<GetAdvisorAgencyInfoUseCase> getAdvisorAgencyInfoProvider;

  public final Provider<GetAppointmentAccessUseCase> getAppointmentAccessProvider;

  public final Provider<GetMessagingPreAccessUseCase> getMessagingPreAccessProvider;

  /**
   * Stores the sixteen providers without calling them; no dependency is resolved until
   * injectMembers runs.
   */
  public AdvisorViewModel_MembersInjector(Provider<CoroutineDispatcher> dispatcherProvider,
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
      Provider<GetAdvisorAgencyInfoUseCase> getAdvisorAgencyInfoProvider,
      Provider<GetAppointmentAccessUseCase> getAppointmentAccessProvider,
      Provider<GetMessagingPreAccessUseCase> getMessagingPreAccessProvider) {
    // Plain assignments with no null check on the providers. A null provider fails only later,
    // when injectMembers calls get on it.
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
    this.getAdvisorAgencyInfoProvider = getAdvisorAgencyInfoProvider;
    this.getAppointmentAccessProvider = getAppointmentAccessProvider;
    this.getMessagingPreAccessProvider = getMessagingPreAccessProvider;
  }

  /**
   * Returns the concrete injector typed as MembersInjector<AdvisorViewModel>, so callers see only
   * injectMembers. The argument order is the same as the constructor's.
   */
  public static MembersInjector<AdvisorViewModel> create(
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
      Provider<GetAdvisorAgencyInfoUseCase> getAdvisorAgencyInfoProvider,
      Provider<GetAppointmentAccessUseCase> getAppointmentAccessProvider,
      Provider<GetMessagingPreAccessUseCase> getMessagingPreAccessProvider) {
    return new AdvisorViewModel_MembersInjector(dispatcherProvider, contextProvider, wsSessionManagerProvider, wsConfigurationProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, getAdvisorAgencyInfoProvider, getAppointmentAccessProvider, getMessagingPreAccessProvider);
  }

  /**
   * Runs on an instance that already exists, so AdvisorViewModel's constructor cannot rely on any
   * of these fields. Each provider's get is called exactly once per call. Two injections into
   * different view models may therefore receive different objects, unless the binding behind a
   * provider hands back a shared one.
   */
  @Override
  public void injectMembers(AdvisorViewModel instance) {
    // The thirteen fields shared with the base type go through BaseViewModel_MembersInjector's
    // static helpers, in the same order as the providers. All of them are set before any of
    // AdvisorViewModel's own fields are touched.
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
    // The three use cases belong to AdvisorViewModel itself. If a provider throws here, the base
    // fields above are already set and the use case fields after it stay unset.
    injectGetAdvisorAgencyInfo(instance, getAdvisorAgencyInfoProvider.get());
    injectGetAppointmentAccess(instance, getAppointmentAccessProvider.get());
    injectGetMessagingPreAccess(instance, getMessagingPreAccessProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance; the annotation names the field it
   * writes.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.advisor.ui.AdvisorViewModel.getAdvisorAgencyInfo")
  public static void injectGetAdvisorAgencyInfo(AdvisorViewModel instance,
      GetAdvisorAgencyInfoUseCase getAdvisorAgencyInfo) {
    // Writes the field directly, which requires AdvisorViewModel.getAdvisorAgencyInfo to be
    // visible from this package. A null argument is stored as is.
    instance.getAdvisorAgencyInfo = getAdvisorAgencyInfo;
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.advisor.ui.AdvisorViewModel.getAppointmentAccess")
  public static void injectGetAppointmentAccess(AdvisorViewModel instance,
      GetAppointmentAccessUseCase getAppointmentAccess) {
    // Same direct write as above, with no null or duplicate check, so a second call simply
    // replaces the previous use case.
    instance.getAppointmentAccess = getAppointmentAccess;
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.advisor.ui.AdvisorViewModel.getMessagingPreAccess")
  public static void injectGetMessagingPreAccess(AdvisorViewModel instance,
      GetMessagingPreAccessUseCase getMessagingPreAccess) {
    // Last field set by injectMembers. Once this returns, every one of the sixteen provider values
    // has been stored on the instance.
    instance.getMessagingPreAccess = getMessagingPreAccess;
  }
}
