/*
 * Dagger Factory for the java.net CookieManager. It needs no providers, so get() simply calls
 * WSModule.provideCookieManager, which sets the ACCEPT_ALL policy.
 */
package fr.caldetro.android.customerarea.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.net.CookieManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WSModule_ProvideCookieManagerFactory implements Factory<CookieManager> {
  public final WSModule module;

  public WSModule_ProvideCookieManagerFactory(WSModule module) {
    this.module = module;
  }

  @Override
  public CookieManager get() {
    // Each call builds a new CookieManager with its own empty cookie store. Sharing one store
    // between both clients relies on a single instance being reused.
    return provideCookieManager(module);
  }

  public static WSModule_ProvideCookieManagerFactory create(WSModule module) {
    return new WSModule_ProvideCookieManagerFactory(module);
  }

  public static CookieManager provideCookieManager(WSModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCookieManager());
  }
}
