/*
 * Supplies a kotlinx CoroutineDispatcher from AppModule.providesDispatcher, with no inputs. get()
 * defers to the static helper, which calls the module and throws rather than return null.
 */
package fr.caldetro.android.customerarea.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * No scope is recorded, unlike the Singleton factories beside it, so the binding is unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvidesDispatcherFactory implements Factory<CoroutineDispatcher> {
  public final AppModule module;

  public AppModule_ProvidesDispatcherFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return providesDispatcher(module);
  }

  public static AppModule_ProvidesDispatcherFactory create(AppModule module) {
    return new AppModule_ProvidesDispatcherFactory(module);
  }

  // Each call goes to the module afresh.
  public static CoroutineDispatcher providesDispatcher(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDispatcher());
  }
}
