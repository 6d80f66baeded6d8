/*
 * Sets the @Inject fields of a ChequeBookConfirmationPresenter from thirteen providers kept in
 * final fields. The constructor, or the static create that forwards to it, only stores the
 * providers. injectMembers asks each provider for one value and passes twelve of them to
 * BasePresenter_MembersInjector's static setters for the inherited fields. It sets newsFeedManager
 * last, through injectNewsFeedManager. Until injectMembers runs, this class changes nothing on the
 * presenter.
 */
package fr.caldetro.android.customerarea.presentations.presenters.chequebook;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.caldetro.android.customerarea.cloudcard.CloudCardManager;
import fr.caldetro.android.customerarea.cloudcard.CloudCardProvider;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.managers.news.NewsFeedManager;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.utils.BaseAppointmentDelegate;

import javax.inject.Provider;

/**
 * Holds nothing but its providers, so a single instance can be reused across presenters, and each
 * injection asks the providers afresh.
 */
@DaggerGenerated
@QualifierMetadata
public final class ChequeBookConfirmationPresenter_MembersInjector implements MembersInjector<ChequeBookConfirmationPresenter> {
  /**
   * This provider and the eleven after it supply fields written by BasePresenter_MembersInjector.
   * Only newsFeedManagerProvider serves a field declared by ChequeBookConfirmationPresenter.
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

  public final Provider<NewsFeedManager> newsFeedManagerProvider;

  /**
   * Only keeps references. No get() call happens here, so no dependency is produced when the
   * injector is built.
   */
  public ChequeBookConfirmationPresenter_MembersInjector(Provider<Context> contextProvider,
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
      Provider<NewsFeedManager> newsFeedManagerProvider) {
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
    this.newsFeedManagerProvider = newsFeedManagerProvider;
  }

  /**
   * Static factory that forwards all thirteen providers unchanged and in order to the constructor,
   * with no validation.
   */
  public static MembersInjector<ChequeBookConfirmationPresenter> create(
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
      Provider<NewsFeedManager> newsFeedManagerProvider) {
    return new ChequeBookConfirmationPresenter_MembersInjector(contextProvider, wsSessionManagerProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, appointmentDelegateProvider, newsFeedManagerProvider);
  }

  /**
   * Each call invokes get() once on every provider. The provider decides whether the value is new
   * or shared.
   */
  @Override
  public void injectMembers(ChequeBookConfirmationPresenter instance) {
    // Inherited fields are written first, through the base injector's static setters, in the order
    // the providers are declared. This injector therefore assigns none of those fields itself.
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
    // The presenter's own field comes after the twelve inherited ones. A failure in
    // newsFeedManagerProvider.get() leaves those already set and newsFeedManager unchanged.
    injectNewsFeedManager(instance, newsFeedManagerProvider.get());
  }

  /**
   * Writes the public field directly, with no null check, so a null value is stored as is. The
   * annotation names the exact field this setter fills.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.chequebook.ChequeBookConfirmationPresenter.newsFeedManager")
  public static void injectNewsFeedManager(ChequeBookConfirmationPresenter instance,
      NewsFeedManager newsFeedManager) {
    instance.newsFeedManager = newsFeedManager;
  }
}
