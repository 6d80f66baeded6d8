/*
 * Adapts AppModule.provideAssetManager to a Dagger Factory: get() resolves the Context, has the
 * module return that context's AssetManager, and rejects a null result. The Singleton scope is
 * only recorded as metadata; this class itself calls the module again on every get().
 */
package fr.caldetro.android.customerarea.di.modules;

import android.content.Context;
import android.content.res.AssetManager;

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
public final class AppModule_ProvideAssetManagerFactory implements Factory<AssetManager> {
  public final AppModule module;

  // Its Context comes from the application-context binding.
  public final Provider<Context> contextProvider;

  public AppModule_ProvideAssetManagerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AssetManager get() {
    return provideAssetManager(module, contextProvider.get());
  }

  public static AppModule_ProvideAssetManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideAssetManagerFactory(module, contextProvider);
  }

  // Throws a NullPointerException if getAssets() returns null; otherwise it returns the context's
  // AssetManager unchanged.
  public static AssetManager provideAssetManager(AppModule instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideAssetManager(appContext));
  }
}
