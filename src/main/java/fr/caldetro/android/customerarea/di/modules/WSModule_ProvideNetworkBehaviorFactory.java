/*
 * Supplies the retrofit mock NetworkBehavior straight from WSModule.provideNetworkBehavior; with
 * no dependencies, the factory needs only the module instance.
 */
package fr.caldetro.android.customerarea.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.mock.NetworkBehavior;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WSModule_ProvideNetworkBehaviorFactory implements Factory<NetworkBehavior> {
  public final WSModule module;

  public WSModule_ProvideNetworkBehaviorFactory(WSModule module) {
    this.module = module;
  }

  @Override
  public NetworkBehavior get() {
    // Each call reaches the module again, since this factory stores nothing but the module
    // reference.
    return provideNetworkBehavior(module);
  }

  public static WSModule_ProvideNetworkBehaviorFactory create(WSModule module) {
    return new WSModule_ProvideNetworkBehaviorFactory(module);
  }

  public static NetworkBehavior provideNetworkBehavior(WSModule instance) {
    // A null NetworkBehavior from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkBehavior());
  }
}
