/*
 * Creates SecurityScanManager from a Context and an AccessRightManager via AppModule. Each get()
 * resolves both dependencies, Context first and then AccessRightManager, and hands them to the
 * static helper. The helper calls the module and throws if it returns null. The factory holds no
 * built manager, so every get() yields the result of a fresh module call.
 */
package fr.caldetro.android.customerarea.di.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.SecurityScanManager;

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
public final class AppModule_ProvideSecurityScanManagerFactory implements Factory<SecurityScanManager> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public final Provider<AccessRightManager> accessRightManagerProvider;

  public AppModule_ProvideSecurityScanManagerFactory(AppModule module,
      Provider<Context> contextProvider, Provider<AccessRightManager> accessRightManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accessRightManagerProvider = accessRightManagerProvider;
  }

  // Java evaluates arguments left to right, so if contextProvider.get() throws, the
  // AccessRightManager is never requested and the module is not reached.
  @Override
  public SecurityScanManager get() {
    return provideSecurityScanManager(module, contextProvider.get(), accessRightManagerProvider.get());
  }

  public static AppModule_ProvideSecurityScanManagerFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<AccessRightManager> accessRightManagerProvider) {
    return new AppModule_ProvideSecurityScanManagerFactory(module, contextProvider, accessRightManagerProvider);
  }

  // The argument order here must match the module method: context first, then the access-right
  // manager.
  public static SecurityScanManager provideSecurityScanManager(AppModule instance, Context context,
      AccessRightManager accessRightManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideSecurityScanManager(context, accessRightManager));
  }
}
