/*
 * Adapts AppModule.provideAppContext to a Dagger Factory: get() takes the Application from its
 * provider, has the module return its application context, and rejects a null result. Most other
 * bindings in the module consume this Context, so they all ultimately trace back through this
 * factory.
 */
package fr.caldetro.android.customerarea.di.modules;

import android.app.Application;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideAppContextFactory implements Factory<Context> {
  public final AppModule module;

  // The only input; the Application is resolved when get() runs.
  public final Provider<Application> applicationProvider;

  public AppModule_ProvideAppContextFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideAppContext(module, applicationProvider.get());
  }

  public static AppModule_ProvideAppContextFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideAppContextFactory(module, applicationProvider);
  }

  // Throws a NullPointerException if getApplicationContext() yields null, so consumers of Context
  // never receive null.
  public static Context provideAppContext(AppModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppContext(application));
  }
}
