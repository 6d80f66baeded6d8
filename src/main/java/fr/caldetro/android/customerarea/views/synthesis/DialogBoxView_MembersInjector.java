/*
 * Dagger member injector for DialogBoxView. create wraps two providers, and injectMembers obtains
 * one CachesProvider and one NewsFeedManager from them on each call and passes each to a static
 * setter that assigns the matching field on the instance. The static setters can also be called
 * alone to set a single dependency.
 */
package fr.caldetro.android.customerarea.views.synthesis;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.caldetro.android.customerarea.core.common.managers.news.NewsFeedManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DialogBoxView_MembersInjector implements MembersInjector<DialogBoxView> {
  public final Provider<CachesProvider> cachesProvider;

  public final Provider<NewsFeedManager> newsFeedManagerProvider;

  public DialogBoxView_MembersInjector(Provider<CachesProvider> cachesProvider,
      Provider<NewsFeedManager> newsFeedManagerProvider) {
    this.cachesProvider = cachesProvider;
    this.newsFeedManagerProvider = newsFeedManagerProvider;
  }

  public static MembersInjector<DialogBoxView> create(
      Provider<CachesProvider> cachesProvider,
      Provider<NewsFeedManager> newsFeedManagerProvider) {
    return new DialogBoxView_MembersInjector(cachesProvider, newsFeedManagerProvider);
  }

  @Override
  public void injectMembers(DialogBoxView instance) {
    // Each call asks the providers again, so whether instances are shared depends on how the
    // providers are scoped.
    injectCachesProvider(instance, cachesProvider.get());
    injectNewsFeedManager(instance, newsFeedManagerProvider.get());
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.views.synthesis.DialogBoxView.cachesProvider")
  public static void injectCachesProvider(DialogBoxView instance, CachesProvider cachesProvider) {
    // Direct field assignment, so the fields in DialogBoxView must stay reachable from this
    // package.
    instance.cachesProvider = cachesProvider;
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.views.synthesis.DialogBoxView.newsFeedManager")
  public static void injectNewsFeedManager(DialogBoxView instance, NewsFeedManager newsFeedManager) {
    instance.newsFeedManager = newsFeedManager;
  }
}
