/*
 * Fills the injectable members of a SelectTransferPresenter for Dagger. Thirteen providers are
 * captured at construction. Each injectMembers call obtains one value from each provider: twelve
 * values go to BasePresenter_MembersInjector's static setters, and the thirteenth is assigned to
 * the presenter's accountViewModelDecorator field. No state is kept between calls, so the same
 * injector can be reused for many presenters.
 */
package fr.caldetro.android.customerarea.transfers.presentations.presenters;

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
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.transfers.viewmodels.AccountViewModelDecorator;
import fr.caldetro.android.customerarea.utils.BaseAppointmentDelegate;

import javax.inject.Provider;

/**
 * Only providers are kept here, so no dependency is resolved before injectMembers runs. Whether
 * each run sees a shared object or a new one depends on how each provider is bound.
 */
@QualifierMetadata
@DaggerGenerated
public final class SelectTransferPresenter_MembersInjector implements MembersInjector<SelectTransferPresenter> {
  /**
   * This provider and the next eleven are the base presenter's dependencies and are routed through
   * BasePresenter_MembersInjector.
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
   * The single dependency owned by this presenter. It is fetched last and written by
   * injectAccountViewModelDecorator.
   */
  public final Provider<AccountViewModelDecorator> accountViewModelDecoratorProvider;

  /**
   * Assigns the providers as given, with no calls and no null checks. A missing provider therefore
   * fails only when injectMembers calls get() on it and a NullPointerException is thrown.
   */
  public SelectTransferPresenter_MembersInjector(Provider<Context> contextProvider,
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
      Provider<AccountViewModelDecorator> accountViewModelDecoratorProvider) {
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
    this.accountViewModelDecoratorProvider = accountViewModelDecoratorProvider;
  }

  /**
   * Builds a fresh injector on each call, with no caching or sharing. The result is exposed only
   * as MembersInjector, so callers depend on the interface rather than this class.
   */
  public static MembersInjector<SelectTransferPresenter> create(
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
      Provider<AccountViewModelDecorator> accountViewModelDecoratorProvider) {
    return new SelectTransferPresenter_MembersInjector(contextProvider, wsSessionManagerProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, appointmentDelegateProvider, accountViewModelDecoratorProvider);
  }

  /**
   * Calls every provider once per presenter, in the order the fields are declared. Base members
   * are set before the presenter's own field. An exception from any get() ends the pass and leaves
   * the remaining members unset.
   */
  @Override
  public void injectMembers(SelectTransferPresenter instance) {
    // The presenter is not checked for null here. A null instance reaches
    // BasePresenter_MembersInjector first, and if execution gets that far, the final own-field
    // write throws NullPointerException.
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
    // Sets the own field after the twelve base values, through the public static method that also
    // lets other code inject this field alone.
    injectAccountViewModelDecorator(instance, accountViewModelDecoratorProvider.get());
  }

  /**
   * The annotation records the fully qualified target field. Because the method assigns that field
   * directly, the field must remain reachable from this package; making it private or renaming it
   * stops this class from compiling. The value is stored even when it is null.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.transfers.presentations.presenters.SelectTransferPresenter.accountViewModelDecorator")
  public static void injectAccountViewModelDecorator(SelectTransferPresenter instance,
      AccountViewModelDecorator accountViewModelDecorator) {
    instance.accountViewModelDecorator = accountViewModelDecorator;
  }
}
