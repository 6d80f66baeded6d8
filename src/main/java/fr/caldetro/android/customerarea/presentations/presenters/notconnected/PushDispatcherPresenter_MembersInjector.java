/*
 * Fills the injected fields of a PushDispatcherPresenter after it has been constructed, taking one
 * value from each of fourteen javax.inject providers held as fields. A Dagger component obtains
 * the injector through create and then calls injectMembers on each presenter instance. The first
 * twelve values go through BasePresenter_MembersInjector's static setters for fields declared on
 * the base presenter, and the last two go through this class's own static setters. The providers
 * are fixed at construction and shared by every injectMembers call, so one injector can serve any
 * number of presenter instances.
 */
package fr.caldetro.android.customerarea.presentations.presenters.notconnected;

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
import fr.caldetro.android.customerarea.core.network.cache.notifications.NotificationCache;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.utils.BaseAppointmentDelegate;

import javax.inject.Provider;

/**
 * The empty qualifier metadata records that none of the fields injected here carries a qualifier
 * annotation, so each binding is matched by its type alone.
 */
@QualifierMetadata
@DaggerGenerated
public final class PushDispatcherPresenter_MembersInjector implements MembersInjector<PushDispatcherPresenter> {
  /**
   * No provider is called until injectMembers runs. Whether get() hands back a fresh object or a
   * shared one is decided by the binding's scope in the component, not by this class.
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
   * Supplies a NotificationCache that is stored in the presenter's preLoginSessionCache field, so
   * the field's name and its type differ.
   */
  public final Provider<NotificationCache> preLoginSessionCacheProvider;

  public final Provider<NewsFeedManager> newsFeedManagerProvider;

  /**
   * Stores the providers without calling them, so building the injector creates no dependency.
   * Every parameter has a distinct type argument, so a misordered call fails to compile rather
   * than wiring the wrong object into a field.
   */
  public PushDispatcherPresenter_MembersInjector(Provider<Context> contextProvider,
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
      Provider<NotificationCache> preLoginSessionCacheProvider,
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
    this.preLoginSessionCacheProvider = preLoginSessionCacheProvider;
    this.newsFeedManagerProvider = newsFeedManagerProvider;
  }

  /**
   * Static factory used in place of the constructor. It adds nothing beyond the new instance, so
   * its parameter list must change in step with the constructor's whenever a dependency is added
   * or removed.
   */
  public static MembersInjector<PushDispatcherPresenter> create(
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
      Provider<NotificationCache> preLoginSessionCacheProvider,
      Provider<NewsFeedManager> newsFeedManagerProvider) {
    return new PushDispatcherPresenter_MembersInjector(contextProvider, wsSessionManagerProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, appointmentDelegateProvider, preLoginSessionCacheProvider, newsFeedManagerProvider);
  }

  @Override
  public void injectMembers(PushDispatcherPresenter instance) {
    // Each get() runs once per call, so injecting two presenters resolves every binding twice.
    // Base-class fields are written first and this class's two fields last, following Dagger's
    // superclass-first order. If a provider throws, the presenter is left partly injected: earlier
    // fields are set and later ones keep their default null.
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
    // Only this class knows the presenter's own two fields, so they are set through the static
    // setters below rather than through the base injector.
    injectPreLoginSessionCache(instance, preLoginSessionCacheProvider.get());
    injectNewsFeedManager(instance, newsFeedManagerProvider.get());
  }

  /**
   * Assigns the field directly, so preLoginSessionCache must stay visible to this package and not
   * be private. The annotation holds the fully qualified name of the field this method writes.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.notconnected.PushDispatcherPresenter.preLoginSessionCache")
  public static void injectPreLoginSessionCache(PushDispatcherPresenter instance,
      NotificationCache preLoginSessionCache) {
    instance.preLoginSessionCache = preLoginSessionCache;
  }

  /**
   * Being static, this setter lets other injectors set newsFeedManager on a single instance
   * without constructing this injector or its providers.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.notconnected.PushDispatcherPresenter.newsFeedManager")
  public static void injectNewsFeedManager(PushDispatcherPresenter instance,
      NewsFeedManager newsFeedManager) {
    instance.newsFeedManager = newsFeedManager;
  }
}
