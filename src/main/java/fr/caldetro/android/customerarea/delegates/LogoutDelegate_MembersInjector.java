/*
 * Fills the eight injected fields of a LogoutDelegate for Dagger. The component builds this
 * injector with one Provider per dependency. injectMembers then asks each Provider for a value and
 * hands it to the matching static setter. The static setters can also be called on their own, so a
 * component that already holds a dependency can assign that one field without building the
 * injector. Apart from the Provider references no state is kept, so one injector can fill any
 * number of LogoutDelegate instances.
 */
package fr.caldetro.android.customerarea.delegates;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.caldetro.android.customerarea.core.common.managers.news.NewsFeedManager;
import fr.caldetro.android.customerarea.core.common.providers.InternalStorageProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.managers.BanksManualSynchroManager;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LogoutDelegate_MembersInjector implements MembersInjector<LogoutDelegate> {
  // One Provider per field of LogoutDelegate. get() is called on each during every injectMembers
  // call, so whether the same object or a new one comes back depends on how the binding is scoped
  // in the component, not on this class.
  private final Provider<WSRequestManager> wsRequestManagerProvider;
  private final Provider<UserSession> userSessionProvider;
  private final Provider<WSSessionManager> sessionManagerProvider;
  private final Provider<CachesProvider> cachesProviderProvider;
  private final Provider<InternalStorageProvider> storageProviderProvider;
  private final Provider<NewsFeedManager> newsFeedManagerProvider;
  private final Provider<BanksManualSynchroManager> synchroManagerProvider;
  private final Provider<XitiManager> xitiManagerProvider;

  public LogoutDelegate_MembersInjector(Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<WSSessionManager> sessionManagerProvider,
      Provider<CachesProvider> cachesProviderProvider,
      Provider<InternalStorageProvider> storageProviderProvider,
      Provider<NewsFeedManager> newsFeedManagerProvider,
      Provider<BanksManualSynchroManager> synchroManagerProvider,
      Provider<XitiManager> xitiManagerProvider) {
    this.wsRequestManagerProvider = wsRequestManagerProvider;
    this.userSessionProvider = userSessionProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.cachesProviderProvider = cachesProviderProvider;
    this.storageProviderProvider = storageProviderProvider;
    this.newsFeedManagerProvider = newsFeedManagerProvider;
    this.synchroManagerProvider = synchroManagerProvider;
    this.xitiManagerProvider = xitiManagerProvider;
  }

  // Static factory the component can use instead of the constructor. It adds no checks, so a null
  // Provider is only noticed when injectMembers calls get() on it.
  public static MembersInjector<LogoutDelegate> create(Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<WSSessionManager> sessionManagerProvider,
      Provider<CachesProvider> cachesProviderProvider,
      Provider<InternalStorageProvider> storageProviderProvider,
      Provider<NewsFeedManager> newsFeedManagerProvider,
      Provider<BanksManualSynchroManager> synchroManagerProvider,
      Provider<XitiManager> xitiManagerProvider) {
    return new LogoutDelegate_MembersInjector(wsRequestManagerProvider, userSessionProvider, sessionManagerProvider, cachesProviderProvider, storageProviderProvider, newsFeedManagerProvider, synchroManagerProvider, xitiManagerProvider);
  }

  // Fields are set in the order listed, and each get() runs just before its own assignment. If a
  // Provider throws, the fields before it are already set and those after it stay unset. A null
  // instance fails with a NullPointerException at the first assignment, after
  // wsRequestManagerProvider.get() has already run.
  @Override
  public void injectMembers(LogoutDelegate instance) {
    injectWsRequestManager(instance, wsRequestManagerProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCachesProvider(instance, cachesProviderProvider.get());
    injectStorageProvider(instance, storageProviderProvider.get());
    injectNewsFeedManager(instance, newsFeedManagerProvider.get());
    injectSynchroManager(instance, synchroManagerProvider.get());
    injectXitiManager(instance, xitiManagerProvider.get());
  }

  // InjectedFieldSignature names the LogoutDelegate field this setter writes. The write is a plain
  // field assignment, so the field must stay visible from this package and not be private. Any
  // value passed, null included, is stored as it is.
  @InjectedFieldSignature("fr.caldetro.android.customerarea.delegates.LogoutDelegate.wsRequestManager")
  public static void injectWsRequestManager(LogoutDelegate instance, WSRequestManager wsRequestManager) {
    instance.wsRequestManager = wsRequestManager;
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.delegates.LogoutDelegate.userSession")
  public static void injectUserSession(LogoutDelegate instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.delegates.LogoutDelegate.sessionManager")
  public static void injectSessionManager(LogoutDelegate instance, WSSessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.delegates.LogoutDelegate.cachesProvider")
  public static void injectCachesProvider(LogoutDelegate instance, CachesProvider cachesProvider) {
    instance.cachesProvider = cachesProvider;
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.delegates.LogoutDelegate.storageProvider")
  public static void injectStorageProvider(LogoutDelegate instance, InternalStorageProvider storageProvider) {
    instance.storageProvider = storageProvider;
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.delegates.LogoutDelegate.newsFeedManager")
  public static void injectNewsFeedManager(LogoutDelegate instance, NewsFeedManager newsFeedManager) {
    instance.newsFeedManager = newsFeedManager;
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.delegates.LogoutDelegate.synchroManager")
  public static void injectSynchroManager(LogoutDelegate instance, BanksManualSynchroManager synchroManager) {
    instance.synchroManager = synchroManager;
  }

  // Last field set by injectMembers; if any earlier Provider throws, this field keeps whatever
  // value it had before.
  @InjectedFieldSignature("fr.caldetro.android.customerarea.delegates.LogoutDelegate.xitiManager")
  public static void injectXitiManager(LogoutDelegate instance, XitiManager xitiManager) {
    instance.xitiManager = xitiManager;
  }
}
