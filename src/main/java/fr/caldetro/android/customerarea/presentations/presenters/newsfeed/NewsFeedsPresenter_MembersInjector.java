/*
 * Fills the injected fields of an already built NewsFeedsPresenter for Dagger, through the
 * MembersInjector interface. Each dependency is held as a Provider, and injectMembers calls get on
 * each one and writes the result into the presenter. Base presenter fields are set first through
 * BasePresenter_MembersInjector, then newsFeedManager through NotifOptPresenter_MembersInjector,
 * and last the field this class adds, digiconDelegate. The constructor and create only store the
 * providers, so no value is produced until injection runs.
 */
package fr.caldetro.android.customerarea.presentations.presenters.newsfeed;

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
import fr.caldetro.android.customerarea.presentations.presenters.milerix.NotifOptPresenter_MembersInjector;
import fr.caldetro.android.customerarea.utils.BaseAppointmentDelegate;
import fr.caldetro.android.customerarea.utils.DigiConsoWSCallDelegate;

import javax.inject.Provider;

/**
 * Dagger annotations on the injector; QualifierMetadata lists no qualifiers, so each field is
 * matched by type alone.
 */
@QualifierMetadata
@DaggerGenerated
public final class NewsFeedsPresenter_MembersInjector implements MembersInjector<NewsFeedsPresenter> {
  /**
   * Each provider is read only inside injectMembers, so the value a field gets is the one the
   * provider returns at injection time.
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
   * Feeds the newsFeedManager field that the presenter inherits from the notif-opt presenter,
   * where all the news feed calls go.
   */
  public final Provider<NewsFeedManager> newsFeedManagerProvider;

  /**
   * The only provider for a field declared in NewsFeedsPresenter itself.
   */
  public final Provider<DigiConsoWSCallDelegate> digiconDelegateProvider;

  public NewsFeedsPresenter_MembersInjector(Provider<Context> contextProvider,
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
      Provider<NewsFeedManager> newsFeedManagerProvider,
      Provider<DigiConsoWSCallDelegate> digiconDelegateProvider) {
    // Providers are stored without checks, so a null one fails only when injectMembers calls get
    // on it.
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
    this.digiconDelegateProvider = digiconDelegateProvider;
  }

  /**
   * Static factory taking the same fourteen providers in the same order as the constructor; a
   * change to either parameter list must keep both in step.
   */
  public static MembersInjector<NewsFeedsPresenter> create(Provider<Context> contextProvider,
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
      Provider<NewsFeedManager> newsFeedManagerProvider,
      Provider<DigiConsoWSCallDelegate> digiconDelegateProvider) {
    return new NewsFeedsPresenter_MembersInjector(contextProvider, wsSessionManagerProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, appointmentDelegateProvider, newsFeedManagerProvider, digiconDelegateProvider);
  }

  @Override
  public void injectMembers(NewsFeedsPresenter instance) {
    // Base presenter fields are written first, before the notif-opt and newsfeed-level fields.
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
    // Written through the notif-opt injector because the field is declared at that level.
    NotifOptPresenter_MembersInjector.injectNewsFeedManager(instance, newsFeedManagerProvider.get());
    // Written last, after all inherited fields.
    injectDigiconDelegate(instance, digiconDelegateProvider.get());
  }

  /**
   * Records the fully qualified field this method writes; the field is public, so direct
   * assignment is used.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.newsfeed.NewsFeedsPresenter.digiconDelegate")
  public static void injectDigiconDelegate(NewsFeedsPresenter instance,
      DigiConsoWSCallDelegate digiconDelegate) {
    instance.digiconDelegate = digiconDelegate;
  }
}
