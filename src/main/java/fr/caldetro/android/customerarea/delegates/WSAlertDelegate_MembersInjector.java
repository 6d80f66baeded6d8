/*
 * Sets the one CachesProvider field of a WSAlertDelegate for Dagger. injectMembers takes a value
 * from the stored Provider and hands it to the static setter, which a component may also call
 * directly.
 */
package fr.caldetro.android.customerarea.delegates;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WSAlertDelegate_MembersInjector implements MembersInjector<WSAlertDelegate> {
  private final Provider<CachesProvider> cachesProviderProvider;

  public WSAlertDelegate_MembersInjector(Provider<CachesProvider> cachesProviderProvider) {
    this.cachesProviderProvider = cachesProviderProvider;
  }

  public static MembersInjector<WSAlertDelegate> create(Provider<CachesProvider> cachesProviderProvider) {
    return new WSAlertDelegate_MembersInjector(cachesProviderProvider);
  }

  // Nothing is checked here: a null instance fails at the assignment, and a null value returned by
  // get() is stored as it is.
  @Override
  public void injectMembers(WSAlertDelegate instance) {
    injectCachesProvider(instance, cachesProviderProvider.get());
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.delegates.WSAlertDelegate.cachesProvider")
  public static void injectCachesProvider(WSAlertDelegate instance, CachesProvider cachesProvider) {
    instance.cachesProvider = cachesProvider;
  }
}
