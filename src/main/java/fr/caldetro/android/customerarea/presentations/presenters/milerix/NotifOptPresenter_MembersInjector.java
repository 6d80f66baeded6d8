/*
 * Fills the Dagger-injected fields of an already constructed NotifOptPresenter from thirteen
 * Provider objects held by this injector. injectMembers first hands twelve values to the
 * BasePresenter_MembersInjector helpers, which set fields inherited from BasePresenter, and then
 * assigns newsFeedManager, the one field NotifOptPresenter itself declares with @Inject. The
 * constructor and create only store the providers, and nothing is resolved until injectMembers
 * calls get() on each of them.
 */
package fr.caldetro.android.customerarea.presentations.presenters.milerix;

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
import fr.caldetro.android.customerarea.presentations.contracts.common.NotifOptContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.utils.BaseAppointmentDelegate;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector for NotifOptPresenter<V>, where V only mirrors the
 * presenter's view type, and the suppressed warnings cover the unchecked and raw generic uses. One
 * injector can serve many presenters, since it keeps no state besides its providers.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotifOptPresenter_MembersInjector<V extends NotifOptContract.NotifOptView> implements MembersInjector<NotifOptPresenter<V>> {
  // Each provider field is final and set once by the constructor, in the same order as the
  // constructor and create parameters. Its get() is not called until injectMembers runs.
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

  // This is the only provider that feeds a field declared in NotifOptPresenter itself. The
  // presenter uses that manager to add the opt-in message to the news feed for the
  // after-20-startups origin.
  public final Provider<NewsFeedManager> newsFeedManagerProvider;

  // Stores the providers as given, without calling them or checking for null, so building the
  // injector resolves no dependency.
  public NotifOptPresenter_MembersInjector(Provider<Context> contextProvider,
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

  // Static factory with the same parameters as the constructor. It returns the injector typed as
  // MembersInjector<NotifOptPresenter<V>>, with V inferred at the call site.
  public static <V extends NotifOptContract.NotifOptView> MembersInjector<NotifOptPresenter<V>> create(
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
    return new NotifOptPresenter_MembersInjector<V>(contextProvider, wsSessionManagerProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, appointmentDelegateProvider, newsFeedManagerProvider);
  }

  @Override
  public void injectMembers(NotifOptPresenter<V> instance) {
    // Base fields are set first and the subclass field last. Each get() runs on every call, so two
    // presenters injected by the same injector receive whatever each provider returns at that
    // moment, which is shared or new depending on the provider's scope.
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
    injectNewsFeedManager(instance, newsFeedManagerProvider.get());
  }

  // Static, so the field can be set without an injector instance. The annotation records the fully
  // qualified name of the target field.
  @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.milerix.NotifOptPresenter.newsFeedManager")
  public static <V extends NotifOptContract.NotifOptView> void injectNewsFeedManager(
      NotifOptPresenter<V> instance, NewsFeedManager newsFeedManager) {
    // A plain assignment works because newsFeedManager is protected and this class shares the
    // presenter's package. It replaces any earlier value.
    instance.newsFeedManager = newsFeedManager;
  }
}
