/*
 * Supplies the SharedPreferencesProvider binding by passing an Android Context to
 * AppModule.provideSharedPreferencesManager. get() fetches the Context on each call and delegates
 * to the static helper. The helper performs the module call and turns a null result into an
 * exception rather than returning it.
 */
package fr.caldetro.android.customerarea.di.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;

import javax.inject.Provider;

/**
 * The Singleton value is metadata only; this factory itself builds anew on every get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideSharedPreferencesManagerFactory implements Factory<SharedPreferencesProvider> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public AppModule_ProvideSharedPreferencesManagerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesProvider get() {
    return provideSharedPreferencesManager(module, contextProvider.get());
  }

  public static AppModule_ProvideSharedPreferencesManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideSharedPreferencesManagerFactory(module, contextProvider);
  }

  // Returns the type SharedPreferencesProvider although the module method name ends in Manager;
  // callers depend on the returned type.
  public static SharedPreferencesProvider provideSharedPreferencesManager(AppModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferencesManager(context));
  }
}
