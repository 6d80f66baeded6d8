/*
 * Fills the dependencies of an already constructed SelectPaylibBeneficiaryContactPresenter,
 * following Dagger's MembersInjector contract. Thirteen Providers are stored up front.
 * injectMembers resolves each one and hands twelve values to BasePresenter_MembersInjector's
 * static setters, the same twelve as the account choice presenter's injector. The thirteenth, a
 * ContactsManager, goes into the presenter's contactManager field through injectContactManager. No
 * dependency is resolved before injectMembers, and every call resolves them all again.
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
import fr.caldetro.android.customerarea.managers.ContactsManager;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.utils.BaseAppointmentDelegate;

import javax.inject.Provider;

/**
 * Immutable after construction, with final Provider fields only, so one injector can be reused
 * across presenter instances.
 */
@QualifierMetadata
@DaggerGenerated
public final class SelectPaylibBeneficiaryContactPresenter_MembersInjector implements MembersInjector<SelectPaylibBeneficiaryContactPresenter> {
  /**
   * Opens the run of twelve providers that feed BasePresenter_MembersInjector; their order matches
   * the constructor and injectMembers.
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
   * Still a base-presenter dependency, passed on through injectAppointmentDelegate rather than
   * written here.
   */
  public final Provider<BaseAppointmentDelegate> appointmentDelegateProvider;

  /**
   * The presenter-specific dependency; its value lands in the contactManager field via
   * injectContactManager.
   */
  public final Provider<ContactsManager> contactManagerProvider;

  /**
   * Only records the Providers; get() is not called, so construction creates no dependency. All
   * parameter types differ, so arguments passed in the wrong position do not compile.
   */
  public SelectPaylibBeneficiaryContactPresenter_MembersInjector(Provider<Context> contextProvider,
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
      Provider<ContactsManager> contactManagerProvider) {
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
    this.contactManagerProvider = contactManagerProvider;
  }

  /**
   * Static factory with the constructor's exact parameter order; it validates nothing and returns
   * a new injector on every call.
   */
  public static MembersInjector<SelectPaylibBeneficiaryContactPresenter> create(
      Provider<Context> contextProvider,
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
      Provider<ContactsManager> contactManagerProvider) {
    return new SelectPaylibBeneficiaryContactPresenter_MembersInjector(contextProvider, wsSessionManagerProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, appointmentDelegateProvider, contactManagerProvider);
  }

  /**
   * Resolves every Provider once per invocation, in field order, with the base-presenter fields
   * before the contact manager. Object sharing across invocations is decided by each Provider's
   * binding. If any step throws, the fields already assigned remain and the rest stay unassigned.
   */
  @Override
  public void injectMembers(SelectPaylibBeneficiaryContactPresenter instance) {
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
    injectContactManager(instance, contactManagerProvider.get());
  }

  /**
   * Direct field assignment, so contactManager must not be private in the presenter; the
   * annotation names the field being set. Passing a null instance throws NullPointerException,
   * while a null ContactsManager is stored as given.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.paylib.SelectPaylibBeneficiaryContactPresenter.contactManager")
  public static void injectContactManager(SelectPaylibBeneficiaryContactPresenter instance,
      ContactsManager contactManager) {
    instance.contactManager = contactManager;
  }
}
