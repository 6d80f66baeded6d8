/*
 * Members injector for the news feed delegate's two @Inject fields. injectMembers takes one value
 * from each provider and writes cacheProvider, then userSession, through static helpers that
 * assign the public fields directly.
 */
package fr.caldetro.android.customerarea.adapters.newsfeed;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsFeedsAdapterDelegate_MembersInjector implements MembersInjector<NewsFeedsAdapterDelegate> {
  // Holds the provider, not the value; a value is taken only when injectMembers runs.
  private final Provider<CachesProvider> cacheProvider;

  private final Provider<UserSession> userSessionProvider;

  public NewsFeedsAdapterDelegate_MembersInjector(Provider<CachesProvider> cacheProvider,
      Provider<UserSession> userSessionProvider) {
    this.cacheProvider = cacheProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<NewsFeedsAdapterDelegate> create(Provider<CachesProvider> cacheProvider,
      Provider<UserSession> userSessionProvider) {
    return new NewsFeedsAdapterDelegate_MembersInjector(cacheProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(NewsFeedsAdapterDelegate instance) {
    // get() is called on each injection, so whether the delegate shares an instance depends on how
    // the binding is scoped.
    injectCacheProvider(instance, cacheProvider.get());
    injectUserSession(instance, userSessionProvider.get());
  }

  // The annotation names the field this helper writes; direct assignment needs that field to be
  // non-private.
  @InjectedFieldSignature("fr.caldetro.android.customerarea.adapters.newsfeed.NewsFeedsAdapterDelegate.cacheProvider")
  public static void injectCacheProvider(NewsFeedsAdapterDelegate instance, CachesProvider cacheProvider) {
    instance.cacheProvider = cacheProvider;
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.adapters.newsfeed.NewsFeedsAdapterDelegate.userSession")
  public static void injectUserSession(NewsFeedsAdapterDelegate instance, UserSession userSession) {
    instance.userSession = userSession;
  }
}
