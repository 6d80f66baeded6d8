/*
 * Supplies TopSnackbarsManager from AppModule with no dependencies to resolve. get() and the
 * static helper both end in the module's no-argument method, and a null result becomes an
 * exception.
 */
package fr.caldetro.android.customerarea.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.caldetro.android.customerarea.widget.TopSnackbarsManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideTopSnackbarsManagerFactory implements Factory<TopSnackbarsManager> {
  public final AppModule module;

  // Only the module is needed, so there are no Provider fields to fill.
  public AppModule_ProvideTopSnackbarsManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TopSnackbarsManager get() {
    return provideTopSnackbarsManager(module);
  }

  public static AppModule_ProvideTopSnackbarsManagerFactory create(AppModule module) {
    return new AppModule_ProvideTopSnackbarsManagerFactory(module);
  }

  // Every call invokes the module again; the Singleton metadata above does not cause any reuse in
  // this class.
  public static TopSnackbarsManager provideTopSnackbarsManager(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTopSnackbarsManager());
  }
}
