/*
 * Wraps AppModule.getDatabaseService as a Dagger Factory: get() pulls a Context from its provider
 * and hands it to the static helper, which calls the module and rejects a null result. The
 * Singleton scope is only recorded in the metadata annotation; this class builds a new service on
 * every get(), so single-instance caching must come from whatever wraps it.
 */
package fr.caldetro.android.customerarea.di.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.caldetro.android.customerarea.core.database.services.DatabaseService;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_GetDatabaseServiceFactory implements Factory<DatabaseService> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public AppModule_GetDatabaseServiceFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseService get() {
    // The Context is fetched fresh on each call; this factory keeps no instance of its own.
    return getDatabaseService(module, contextProvider.get());
  }

  public static AppModule_GetDatabaseServiceFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_GetDatabaseServiceFactory(module, contextProvider);
  }

  // checkNotNullFromProvides throws a NullPointerException when the module method returns null, so
  // a null DatabaseService never reaches consumers.
  public static DatabaseService getDatabaseService(AppModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.getDatabaseService(context));
  }
}
