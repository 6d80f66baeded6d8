/*
 * Supplies GetMessagingPreAccessUseCase instances. get fetches a CachesProvider and a
 * WSRequestManager from its two providers and passes them to newInstance, which invokes the use
 * case constructor. create wraps the providers in a new factory, and newInstance serves code that
 * already holds both dependencies.
 */
package fr.caldetro.android.customerarea.advisor.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetMessagingPreAccessUseCase_Factory implements Factory<GetMessagingPreAccessUseCase> {
  public final Provider<CachesProvider> cachesProvider;

  public final Provider<WSRequestManager> wsRequestManagerProvider;

  public GetMessagingPreAccessUseCase_Factory(Provider<CachesProvider> cachesProvider,
      Provider<WSRequestManager> wsRequestManagerProvider) {
    this.cachesProvider = cachesProvider;
    this.wsRequestManagerProvider = wsRequestManagerProvider;
  }

  @Override
  public GetMessagingPreAccessUseCase get() {
    // A new use case is built on every call, and both providers are queried each time rather than
    // once.
    return newInstance(cachesProvider.get(), wsRequestManagerProvider.get());
  }

  public static GetMessagingPreAccessUseCase_Factory create(
      Provider<CachesProvider> cachesProvider, Provider<WSRequestManager> wsRequestManagerProvider) {
    return new GetMessagingPreAccessUseCase_Factory(cachesProvider, wsRequestManagerProvider);
  }

  public static GetMessagingPreAccessUseCase newInstance(CachesProvider cachesProvider,
      WSRequestManager wsRequestManager) {
    // Argument order follows the use case constructor: caches first, then the request manager.
    return new GetMessagingPreAccessUseCase(cachesProvider, wsRequestManager);
  }
}
