/*
 * Fills the dependencies of an already constructed PaylibAccountChoicePresenter, following
 * Dagger's MembersInjector contract. The injector keeps thirteen Providers. On each injectMembers
 * call it takes one value from every Provider. It passes twelve of them to
 * BasePresenter_MembersInjector's static setters and writes the account view model decorator
 * through its own injectAccountViewModelDecorator. Unlike the view model injector above, the
 * presenter base receives no coroutine dispatcher and no WSConfiguration, but it does receive an
 * appointment delegate.
 */
package fr.caldetro.android.customerarea.paylib;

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
 * Keeps only final Provider references and no per-call state, so the same injector can be applied
 * to many presenter instances one after another.
 */
@QualifierMetadata
@DaggerGenerated
public final class PaylibAccountChoicePresenter_MembersInjector implements MembersInjector<PaylibAccountChoicePresenter> {
  /**
   * First of the twelve providers whose values are handed to BasePresenter_MembersInjector rather
   * than written by this class.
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

  /**
   * Although listed next to the presenter-specific provider, its value still goes to a base-class
   * setter, injectAppointmentDelegate.
   */
  public final Provider<BaseAppointmentDelegate> appointmentDelegateProvider;

  /**
   * The only dependency this class writes itself, into PaylibAccountChoicePresenter's
   * accountViewModelDecorator field.
   */
  public final Provider<AccountViewModelDecorator> accountViewModelDecoratorProvider;

  /**
   * Stores the thirteen Providers without calling get(), so no dependency is created until
   * injectMembers runs. Each parameter type is distinct, so swapped arguments are compile errors
   * rather than silent miswiring.
   */
  public PaylibAccountChoicePresenter_MembersInjector(Provider<Context> contextProvider,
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
   * Static entry point mirroring the constructor's parameter list exactly; each call yields a
   * fresh injector over the given Providers.
   */
  public static MembersInjector<PaylibAccountChoicePresenter> create(Provider<Context> contextProvider,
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
    return new PaylibAccountChoicePresenter_MembersInjector(contextProvider, wsSessionManagerProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, appointmentDelegateProvider, accountViewModelDecoratorProvider);
  }

  /**
   * Requests each Provider once per call, base-presenter fields first and the decorator last;
   * whether successive calls share objects depends on each Provider's binding. An exception from
   * any get() or setter leaves the earlier fields written and the later ones unset.
   */
  @Override
  public void injectMembers(PaylibAccountChoicePresenter instance) {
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
    injectAccountViewModelDecorator(instance, accountViewModelDecoratorProvider.get());
  }

  /**
   * Assigns the field directly, which requires accountViewModelDecorator to be non-private in the
   * presenter; the annotation records the target field. A null instance raises
   * NullPointerException, and a null decorator is stored unchanged.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.paylib.PaylibAccountChoicePresenter.accountViewModelDecorator")
  public static void injectAccountViewModelDecorator(PaylibAccountChoicePresenter instance,
      AccountViewModelDecorator accountViewModelDecorator) {
    instance.accountViewModelDecorator = accountViewModelDecorator;
  }
}
