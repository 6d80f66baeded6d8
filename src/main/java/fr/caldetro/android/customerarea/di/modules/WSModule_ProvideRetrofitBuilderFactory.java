/*
 * Supplies the Retrofit.Builder declared by WSModule. get() calls the module's
 * provideRetrofitBuilder on every call. ScopeMetadata marks the binding as Singleton, so the
 * component, not this factory, keeps the one instance.
 */
package fr.caldetro.android.customerarea.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WSModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  public final WSModule module;

  public WSModule_ProvideRetrofitBuilderFactory(WSModule module) {
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    return provideRetrofitBuilder(module);
  }

  public static WSModule_ProvideRetrofitBuilderFactory create(WSModule module) {
    return new WSModule_ProvideRetrofitBuilderFactory(module);
  }

  /**
   * Throws a NullPointerException if the module method returns null.
   */
  public static Retrofit.Builder provideRetrofitBuilder(WSModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitBuilder());
  }
}
