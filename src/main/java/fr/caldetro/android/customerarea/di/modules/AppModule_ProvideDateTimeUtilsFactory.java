/*
 * Adapts AppModule.provideDateTimeUtils to a Dagger Factory with no dependencies; get() asks the
 * module for the utility object and checks it for null. The empty ScopeMetadata marks the binding
 * as unscoped, yet the module always returns the same INSTANCE object.
 */
package fr.caldetro.android.customerarea.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.caldetro.android.customerarea.utils.DateTimeUtils;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideDateTimeUtilsFactory implements Factory<DateTimeUtils> {
  public final AppModule module;

  public AppModule_ProvideDateTimeUtilsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DateTimeUtils get() {
    // No providers are involved, so this call only depends on the module instance.
    return provideDateTimeUtils(module);
  }

  public static AppModule_ProvideDateTimeUtilsFactory create(AppModule module) {
    return new AppModule_ProvideDateTimeUtilsFactory(module);
  }

  // Throws a NullPointerException if DateTimeUtils.INSTANCE is null, otherwise returns it.
  public static DateTimeUtils provideDateTimeUtils(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDateTimeUtils());
  }
}
