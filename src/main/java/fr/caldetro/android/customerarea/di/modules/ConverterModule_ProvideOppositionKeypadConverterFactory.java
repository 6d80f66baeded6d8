/*
 * Supplies OppositionKeypadConverter from ConverterModule rather than AppModule, with no
 * dependencies. get() and the static helper both call the module's no-argument method, and a null
 * result raises an exception instead of being returned.
 */
package fr.caldetro.android.customerarea.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.caldetro.android.customerarea.opposition.navigation.keypad.OppositionKeypadConverter;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConverterModule_ProvideOppositionKeypadConverterFactory implements Factory<OppositionKeypadConverter> {
  // Typed as ConverterModule, so an AppModule cannot be passed here.
  public final ConverterModule module;

  public ConverterModule_ProvideOppositionKeypadConverterFactory(ConverterModule module) {
    this.module = module;
  }

  @Override
  public OppositionKeypadConverter get() {
    return provideOppositionKeypadConverter(module);
  }

  public static ConverterModule_ProvideOppositionKeypadConverterFactory create(
      ConverterModule module) {
    return new ConverterModule_ProvideOppositionKeypadConverterFactory(module);
  }

  // No caching happens in this class despite the Singleton metadata; every call invokes the
  // module.
  public static OppositionKeypadConverter provideOppositionKeypadConverter(ConverterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOppositionKeypadConverter());
  }
}
