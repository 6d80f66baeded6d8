/*
 * Produces SOSCardSelectedPreferences from an Android Context through AppModule. The Context is
 * fetched from contextProvider when get() runs, not at construction, so the constructor only
 * stores the module and the provider. The static helper makes the actual module call and turns a
 * null result into an exception.
 */
package fr.caldetro.android.customerarea.di.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.caldetro.android.customerarea.core.common.preferences.SOSCardSelectedPreferences;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideSOSCardSelectedPreferencesFactory implements Factory<SOSCardSelectedPreferences> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  // Stores references only; no dependency is resolved until get() is called.
  public AppModule_ProvideSOSCardSelectedPreferencesFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SOSCardSelectedPreferences get() {
    return provideSOSCardSelectedPreferences(module, contextProvider.get());
  }

  public static AppModule_ProvideSOSCardSelectedPreferencesFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideSOSCardSelectedPreferencesFactory(module, contextProvider);
  }

  // Called by get() and also callable directly; either way the module method runs once per call.
  public static SOSCardSelectedPreferences provideSOSCardSelectedPreferences(AppModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSOSCardSelectedPreferences(context));
  }
}
