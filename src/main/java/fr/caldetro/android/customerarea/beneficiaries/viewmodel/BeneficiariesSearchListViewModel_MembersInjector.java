/*
 * Sets the injectable fields of a BeneficiariesSearchListViewModel that has already been
 * constructed, under Dagger's MembersInjector contract. Fourteen Provider references arrive once,
 * through the constructor or the static create factory, and are kept in final fields. None of them
 * is resolved until injectMembers runs. That method pulls one value from each provider in a fixed
 * order, passes thirteen of them to the shared BaseViewModel setters, and writes the last one, the
 * IbanRepository, through this class's own static setter.
 */
package fr.caldetro.android.customerarea.beneficiaries.viewmodel;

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
import fr.caldetro.android.customerarea.core.network.requests.transfers.beneficiaries.IbanRepository;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.ui.BaseViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The providers are the only state held here, so one injector can fill any number of view models.
 * Whether each get() returns a new object or a shared one depends on how those providers were
 * built, not on this class.
 */
@DaggerGenerated
@QualifierMetadata
public final class BeneficiariesSearchListViewModel_MembersInjector implements MembersInjector<BeneficiariesSearchListViewModel> {
  /**
   * Each provider field is written once in the constructor and never reassigned. The declaration
   * order matches the order in which injectMembers resolves them: the base dependencies come first
   * and the repository comes last.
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

  public final Provider<IbanRepository> ibanRepositoryProvider;

  /**
   * Stores the providers exactly as given and checks none of them. A null argument is accepted
   * here and only fails later, with a NullPointerException, when injectMembers calls get() on that
   * provider.
   */
  public BeneficiariesSearchListViewModel_MembersInjector(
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
      Provider<IbanRepository> ibanRepositoryProvider) {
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
    this.ibanRepositoryProvider = ibanRepositoryProvider;
  }

  /**
   * Takes the same fourteen parameters, in the same order, as the constructor and returns the
   * result typed as the MembersInjector interface. Every parameter has a distinct Provider type,
   * so swapping two arguments fails to compile instead of injecting the wrong object.
   */
  public static MembersInjector<BeneficiariesSearchListViewModel> create(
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
      Provider<IbanRepository> ibanRepositoryProvider) {
    return new BeneficiariesSearchListViewModel_MembersInjector(dispatcherProvider, contextProvider, wsSessionManagerProvider, wsConfigurationProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, ibanRepositoryProvider);
  }

  /**
   * Resolves every provider once per call and writes each result into the instance. Calling it
   * again on the same view model resolves them all again and overwrites every field.
   */
  @Override
  public void injectMembers(BeneficiariesSearchListViewModel instance) {
    // The BaseViewModel setters run before the view model's own field is set. Each get() runs at
    // the point of its call, so if one provider throws, the fields set above it keep their new
    // values and those below are left untouched.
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
    // This is the only dependency that this class writes itself, and it is applied after all
    // thirteen shared setters.
    injectIbanRepository(instance, ibanRepositoryProvider.get());
  }

  /**
   * Public and static so that this one field can be set without building an injector. The
   * annotation records the fully qualified name of the field that the method writes.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.beneficiaries.viewmodel.BeneficiariesSearchListViewModel.ibanRepository")
  public static void injectIbanRepository(BeneficiariesSearchListViewModel instance,
      IbanRepository ibanRepository) {
    // This direct field write compiles only because ibanRepository is not private. A null instance
    // throws NullPointerException here, while a null repository is stored without any check.
    instance.ibanRepository = ibanRepository;
  }
}
