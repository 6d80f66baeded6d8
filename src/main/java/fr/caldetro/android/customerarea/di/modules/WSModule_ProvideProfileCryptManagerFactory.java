/*
 * Supplies a ProfileCryptManager by resolving a Context and handing it to
 * WSModule.provideProfileCryptManager, with a null check on the result.
 */
package fr.caldetro.android.customerarea.di.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.caldetro.android.customerarea.core.common.managers.ProfileCryptManager;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WSModule_ProvideProfileCryptManagerFactory implements Factory<ProfileCryptManager> {
  public final WSModule module;

  public final Provider<Context> contextProvider;

  public WSModule_ProvideProfileCryptManagerFactory(WSModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfileCryptManager get() {
    // The Context provider is queried on every call, followed each time by a new module call; this
    // factory holds no ProfileCryptManager.
    return provideProfileCryptManager(module, contextProvider.get());
  }

  public static WSModule_ProvideProfileCryptManagerFactory create(WSModule module,
      Provider<Context> contextProvider) {
    return new WSModule_ProvideProfileCryptManagerFactory(module, contextProvider);
  }

  public static ProfileCryptManager provideProfileCryptManager(WSModule instance, Context context) {
    // checkNotNullFromProvides turns a null manager from the module into a NullPointerException,
    // so injection sites never see null from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileCryptManager(context));
  }
}
