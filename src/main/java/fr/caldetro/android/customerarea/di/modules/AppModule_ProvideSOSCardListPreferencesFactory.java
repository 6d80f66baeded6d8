/*
 * Builds SOSCardListPreferences by handing an Android Context to AppModule. get() resolves the
 * Context from contextProvider on each call and delegates to the static helper. The helper invokes
 * the module and fails with an exception when the module returns null.
 */
package fr.caldetro.android.customerarea.di.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.caldetro.android.customerarea.core.common.preferences.SOSCardListPreferences;

import javax.inject.Provider;

/**
 * The Singleton scope appears only as metadata; repeated get() calls still go through the module
 * each time.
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
public final class AppModule_ProvideSOSCardListPreferencesFactory implements Factory<SOSCardListPreferences> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public AppModule_ProvideSOSCardListPreferencesFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SOSCardListPreferences get() {
    return provideSOSCardListPreferences(module, contextProvider.get());
  }

  public static AppModule_ProvideSOSCardListPreferencesFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideSOSCardListPreferencesFactory(module, contextProvider);
  }

  // Usable without a factory when a Context is already at hand; the null check applies on this
  // path as well.
  public static SOSCardListPreferences provideSOSCardListPreferences(AppModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSOSCardListPreferences(context));
  }
}
