/*
 * Supplies an InternalStorageProvider by resolving a Context from its provider and passing it to
 * WSModule.provideInternalStorageProvider, rejecting a null result.
 */
package fr.caldetro.android.customerarea.di.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.caldetro.android.customerarea.core.common.providers.InternalStorageProvider;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WSModule_ProvideInternalStorageProviderFactory implements Factory<InternalStorageProvider> {
  public final WSModule module;

  public final Provider<Context> contextProvider;

  public WSModule_ProvideInternalStorageProviderFactory(WSModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InternalStorageProvider get() {
    // The Context is fetched on every call and nothing is cached here, so repeated get calls
    // invoke the module method again.
    return provideInternalStorageProvider(module, contextProvider.get());
  }

  public static WSModule_ProvideInternalStorageProviderFactory create(WSModule module,
      Provider<Context> contextProvider) {
    return new WSModule_ProvideInternalStorageProviderFactory(module, contextProvider);
  }

  public static InternalStorageProvider provideInternalStorageProvider(WSModule instance,
      Context context) {
    // A null return from the module raises a NullPointerException from checkNotNullFromProvides
    // instead of being passed on to the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideInternalStorageProvider(context));
  }
}
