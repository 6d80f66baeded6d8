/*
 * Adapts AppModule.getNewsFeedManager to a Dagger Factory. It stores the module and seven
 * Providers; get() resolves each one and passes the values to the static helper, which calls the
 * module method and rejects a null result. The module then reorders these arguments for the
 * NewsFeedManager constructor, so the order used here follows the module method's signature, not
 * the constructor's. The Singleton scope is only metadata, and each get() here creates a new
 * manager.
 */
package fr.caldetro.android.customerarea.di.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.news.NewsFeedManager;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.database.services.DatabaseService;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_GetNewsFeedManagerFactory implements Factory<NewsFeedManager> {
  public final AppModule module;

  // One Provider per parameter of the module method; each is resolved lazily inside get().
  public final Provider<Context> contextProvider;

  public final Provider<UserSession> userSessionProvider;

  // Listed before cachesProvider because the module method takes DatabaseService third, even
  // though the constructor receives it fifth.
  public final Provider<DatabaseService> databaseServiceProvider;

  public final Provider<CachesProvider> cachesProvider;

  // Supplies SharedPreferencesProvider; the field name differs from the parameter name it fills in
  // getNewsFeedManager.
  public final Provider<SharedPreferencesProvider> preferencesProvider;

  public final Provider<WSRequestManager> wsRequestManagerProvider;

  public final Provider<AccessRightManager> accessRightManagerProvider;

  public AppModule_GetNewsFeedManagerFactory(AppModule module,
      Provider<Context> contextProvider, Provider<UserSession> userSessionProvider,
      Provider<DatabaseService> databaseServiceProvider,
      Provider<CachesProvider> cachesProvider,
      Provider<SharedPreferencesProvider> preferencesProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<AccessRightManager> accessRightManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userSessionProvider = userSessionProvider;
    this.databaseServiceProvider = databaseServiceProvider;
    this.cachesProvider = cachesProvider;
    this.preferencesProvider = preferencesProvider;
    this.wsRequestManagerProvider = wsRequestManagerProvider;
    this.accessRightManagerProvider = accessRightManagerProvider;
  }

  @Override
  public NewsFeedManager get() {
    // Arguments must line up with getNewsFeedManager's order (context, session, database, caches,
    // preferences, request manager, access rights); swapping two providers of different types
    // would fail to compile, so a mismatch cannot slip through silently.
    return getNewsFeedManager(module, contextProvider.get(), userSessionProvider.get(), databaseServiceProvider.get(), cachesProvider.get(), preferencesProvider.get(), wsRequestManagerProvider.get(), accessRightManagerProvider.get());
  }

  // Static creation entry, equivalent to the constructor with the same argument order.
  public static AppModule_GetNewsFeedManagerFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<UserSession> userSessionProvider,
      Provider<DatabaseService> databaseServiceProvider,
      Provider<CachesProvider> cachesProvider,
      Provider<SharedPreferencesProvider> preferencesProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<AccessRightManager> accessRightManagerProvider) {
    return new AppModule_GetNewsFeedManagerFactory(module, contextProvider, userSessionProvider, databaseServiceProvider, cachesProvider, preferencesProvider, wsRequestManagerProvider, accessRightManagerProvider);
  }

  // Throws a NullPointerException when the module returns null; otherwise it passes the module's
  // NewsFeedManager through unchanged.
  public static NewsFeedManager getNewsFeedManager(AppModule instance, Context applicationContext,
      UserSession userSession, DatabaseService databaseService, CachesProvider cachesProvider,
      SharedPreferencesProvider sharedPreferencesProvider, WSRequestManager wsRequestManager,
      AccessRightManager accessRightManager) {
    return Preconditions.checkNotNullFromProvides(instance.getNewsFeedManager(applicationContext, userSession, databaseService, cachesProvider, sharedPreferencesProvider, wsRequestManager, accessRightManager));
  }
}
