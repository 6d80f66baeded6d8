/*
 * Fills the dependency fields of an existing SOSCardsViewModel through Dagger's MembersInjector
 * contract. Fifteen Providers are stored unused at construction. injectMembers then calls get() on
 * each, passes thirteen results to BaseViewModel_MembersInjector's static setters for the
 * view-model base fields, beginning with the CoroutineDispatcher, and writes the two SOS-card
 * preference objects through this class's own static setters. The injector keeps only those final
 * Provider references, so it can serve many view models, and every injection queries each provider
 * again.
 */
package fr.caldetro.android.customerarea.soscards;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.caldetro.android.customerarea.cloudcard.CloudCardManager;
import fr.caldetro.android.customerarea.cloudcard.CloudCardProvider;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.preferences.SOSCardListPreferences;
import fr.caldetro.android.customerarea.core.common.preferences.SOSCardSelectedPreferences;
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

/**
 * Stores Providers instead of resolved objects, so building the injector never calls get(); every
 * dependency is obtained in injectMembers.
 */
@QualifierMetadata
@DaggerGenerated
public final class SOSCardsViewModel_MembersInjector implements MembersInjector<SOSCardsViewModel> {
  /**
   * First dependency resolved during injection; the rest follow in the same order as these fields
   * are declared.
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
   * This provider and the next supply the two fields declared on SOSCardsViewModel itself; the
   * other thirteen go through BaseViewModel_MembersInjector.
   */
  public final Provider<SOSCardSelectedPreferences> sosCardSelectedPreferencesProvider;

  public final Provider<SOSCardListPreferences> sosCardListPreferencesProvider;

  /**
   * Each parameter has its own Provider type argument, so a wrong order fails to compile; the
   * providers are stored as given, nulls included, with no check.
   */
  public SOSCardsViewModel_MembersInjector(Provider<CoroutineDispatcher> dispatcherProvider,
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
      Provider<SOSCardSelectedPreferences> sosCardSelectedPreferencesProvider,
      Provider<SOSCardListPreferences> sosCardListPreferencesProvider) {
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
    this.sosCardSelectedPreferencesProvider = sosCardSelectedPreferencesProvider;
    this.sosCardListPreferencesProvider = sosCardListPreferencesProvider;
  }

  /**
   * Same parameter order as the constructor, and each call returns a new injector; a null provider
   * passed here throws NullPointerException only once injectMembers calls get() on it.
   */
  public static MembersInjector<SOSCardsViewModel> create(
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
      Provider<SOSCardSelectedPreferences> sosCardSelectedPreferencesProvider,
      Provider<SOSCardListPreferences> sosCardListPreferencesProvider) {
    return new SOSCardsViewModel_MembersInjector(dispatcherProvider, contextProvider, wsSessionManagerProvider, wsConfigurationProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, sosCardSelectedPreferencesProvider, sosCardListPreferencesProvider);
  }

  /**
   * Calls get() on every provider once per injection, base-class fields first and the two
   * preference fields last, so once this method returns all fifteen fields have been assigned. An
   * exception from any get() stops the sequence and leaves fields set by earlier steps in place;
   * returned values are passed on unchecked.
   */
  @Override
  public void injectMembers(SOSCardsViewModel instance) {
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
    // The two own-field steps use this class's static helpers, mirroring how the base fields are
    // set through BaseViewModel_MembersInjector.
    injectSosCardSelectedPreferences(instance, sosCardSelectedPreferencesProvider.get());
    injectSosCardListPreferences(instance, sosCardListPreferencesProvider.get());
  }

  /**
   * Assigns the field directly, which requires sosCardSelectedPreferences to be non-private in
   * SOSCardsViewModel; the annotation names the exact field. As a static method it can be called
   * without an injector, given a view model and a value.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.soscards.SOSCardsViewModel.sosCardSelectedPreferences")
  public static void injectSosCardSelectedPreferences(SOSCardsViewModel instance,
      SOSCardSelectedPreferences sosCardSelectedPreferences) {
    instance.sosCardSelectedPreferences = sosCardSelectedPreferences;
  }

  /**
   * Same pattern for sosCardListPreferences: a plain field write with no null check, so calling it
   * again replaces whatever value was injected before.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.soscards.SOSCardsViewModel.sosCardListPreferences")
  public static void injectSosCardListPreferences(SOSCardsViewModel instance,
      SOSCardListPreferences sosCardListPreferences) {
    instance.sosCardListPreferences = sosCardListPreferences;
  }
}
