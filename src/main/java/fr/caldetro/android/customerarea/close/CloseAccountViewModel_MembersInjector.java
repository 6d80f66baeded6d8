/*
 * Fills every injectable field of a CloseAccountViewModel from fourteen providers held by this
 * Dagger members injector. The constructor or the static create factory stores the providers, and
 * injectMembers later calls get() on each provider and writes the result into the instance.
 * Thirteen values go into fields declared on the base view model through
 * BaseViewModel_MembersInjector. Only the advisor repository is written by this class's own
 * helper. Whether each injection receives a shared or a fresh object depends on how each provider
 * is bound, not on this code.
 */
package fr.caldetro.android.customerarea.close;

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
import fr.caldetro.android.customerarea.core.network.requests.advisor.AdvisorRepository;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.ui.BaseViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Implements Dagger's MembersInjector so an instance built elsewhere can have its fields set
 * afterwards, in one call to injectMembers.
 */
@QualifierMetadata
@DaggerGenerated
public final class CloseAccountViewModel_MembersInjector implements MembersInjector<CloseAccountViewModel> {
  /**
   * Each provider is stored unresolved, so no dependency is created until injectMembers runs;
   * building this injector therefore has no side effects.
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
   * The one provider that targets a field declared on CloseAccountViewModel itself rather than on
   * its base class.
   */
  public final Provider<AdvisorRepository> advisorRepositoryProvider;

  /**
   * Parameter order must match the order used in create and the order of the field assignments,
   * because all fourteen are positional and several share no type that would catch a swap.
   */
  public CloseAccountViewModel_MembersInjector(Provider<CoroutineDispatcher> dispatcherProvider,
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
      Provider<AdvisorRepository> advisorRepositoryProvider) {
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
    this.advisorRepositoryProvider = advisorRepositoryProvider;
  }

  /**
   * Static factory that forwards its fourteen providers to the constructor in the same order;
   * callers use it instead of new.
   */
  public static MembersInjector<CloseAccountViewModel> create(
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
      Provider<AdvisorRepository> advisorRepositoryProvider) {
    return new CloseAccountViewModel_MembersInjector(dispatcherProvider, contextProvider, wsSessionManagerProvider, wsConfigurationProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, advisorRepositoryProvider);
  }

  /**
   * Resolves every provider once per call, so calling this twice on one instance overwrites every
   * field with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(CloseAccountViewModel instance) {
    // Base-class fields are set first through the base injector's static helpers, one helper per
    // field, in the same order as the providers.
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
    // The subclass field is set last, after all base-class fields, using the static helper below.
    injectAdvisorRepository(instance, advisorRepositoryProvider.get());
  }

  /**
   * The annotation records the fully qualified target field, so renaming or moving
   * advisorRepository in CloseAccountViewModel has to be matched here.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.close.CloseAccountViewModel.advisorRepository")
  public static void injectAdvisorRepository(CloseAccountViewModel instance,
      AdvisorRepository advisorRepository) {
    // Plain field write, so the field must stay non-private and visible from this package.
    instance.advisorRepository = advisorRepository;
  }
}
