/*
 * Fills the injectable members of a SelectTransferIssuerPresenter under Dagger's MembersInjector
 * contract. The constructor or create stores thirteen providers. Each injectMembers call pulls one
 * value from every provider, hands the first twelve to the matching static methods of
 * BasePresenter_MembersInjector, and writes the last one into the presenter's own
 * accountViewModelDecorator field. The injector keeps no per-presenter state, so one injector can
 * serve any number of presenters.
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
 * Holds providers rather than resolved values, so nothing is obtained until injectMembers runs.
 * Whether repeated runs get the same object or a new one is decided by each provider.
 */
@QualifierMetadata
@DaggerGenerated
public final class SelectTransferIssuerPresenter_MembersInjector implements MembersInjector<SelectTransferIssuerPresenter> {
  /**
   * This provider and the eleven fields after it feed BasePresenter_MembersInjector. Only the
   * thirteenth provider serves a field declared by this presenter.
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
   * The one dependency written directly by this class. It is read last in injectMembers and stored
   * through injectAccountViewModelDecorator.
   */
  public final Provider<AccountViewModelDecorator> accountViewModelDecoratorProvider;

  /**
   * Stores the providers without calling them or checking them for null. A null provider is only
   * noticed later, when injectMembers calls get() on it and a NullPointerException is thrown.
   */
  public SelectTransferIssuerPresenter_MembersInjector(Provider<Context> contextProvider,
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
   * Returns a new injector on every call, typed as the MembersInjector interface. Nothing is
   * cached, so two calls with the same providers give two distinct injectors that behave alike.
   */
  public static MembersInjector<SelectTransferIssuerPresenter> create(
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
    return new SelectTransferIssuerPresenter_MembersInjector(contextProvider, wsSessionManagerProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, appointmentDelegateProvider, accountViewModelDecoratorProvider);
  }

  /**
   * Calls get() on each provider exactly once, in field order. A provider that builds objects
   * therefore yields one fresh object per presenter injected. If any provider throws, the pass
   * stops there and every later member stays unset.
   */
  @Override
  public void injectMembers(SelectTransferIssuerPresenter instance) {
    // The instance is passed on unchecked. For a null instance, the outcome is decided by
    // BasePresenter_MembersInjector. If the pass gets as far as the own-field write at the end,
    // that write throws NullPointerException.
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
    // Runs after all twelve base values have been passed on. It uses the same public static method
    // that other code can call to set this single field on its own.
    injectAccountViewModelDecorator(instance, accountViewModelDecoratorProvider.get());
  }

  /**
   * The annotation names the fully qualified field that this method writes. The write is a plain
   * field assignment, so the field must stay visible from this package; renaming it or making it
   * private breaks this class at compile time. A null decorator is stored as null.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.transfers.presentations.presenters.SelectTransferIssuerPresenter.accountViewModelDecorator")
  public static void injectAccountViewModelDecorator(SelectTransferIssuerPresenter instance,
      AccountViewModelDecorator accountViewModelDecorator) {
    instance.accountViewModelDecorator = accountViewModelDecorator;
  }
}
