/*
 * Fills the four injected fields of a SynthesisNewsView from four providers. The constructor or
 * create stores the providers, and injectMembers asks each provider for one value and passes it to
 * a static setter that writes the matching field directly. The static setters can also be called
 * on their own to set one field without any provider. Because the setters assign fields directly,
 * those fields must be non-private and visible from this package. injectMembers must run before
 * the view reads any of these fields.
 */
package fr.caldetro.android.customerarea.views.synthesis;

import dagger.MembersInjector;

import fr.caldetro.android.customerarea.core.common.managers.news.NewsFeedManager;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.database.services.DatabaseService;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;

import javax.inject.Provider;

public final class SynthesisNewsView_MembersInjector implements MembersInjector<SynthesisNewsView> {
  /**
   * Only the providers are kept, not their values, so every injectMembers call fetches values
   * again through get(); whether that yields a new object or a shared one is decided by the
   * provider.
   */
  private final Provider<DatabaseService> databaseServiceProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<XitiManager> xitiManagerProvider;

  private final Provider<NewsFeedManager> newsFeedManagerProvider;

  public SynthesisNewsView_MembersInjector(Provider<DatabaseService> databaseServiceProvider,
      Provider<UserSession> userSessionProvider, Provider<XitiManager> xitiManagerProvider,
      Provider<NewsFeedManager> newsFeedManagerProvider) {
    this.databaseServiceProvider = databaseServiceProvider;
    this.userSessionProvider = userSessionProvider;
    this.xitiManagerProvider = xitiManagerProvider;
    this.newsFeedManagerProvider = newsFeedManagerProvider;
  }

  public static MembersInjector<SynthesisNewsView> create(
      Provider<DatabaseService> databaseServiceProvider, Provider<UserSession> userSessionProvider,
      Provider<XitiManager> xitiManagerProvider,
      Provider<NewsFeedManager> newsFeedManagerProvider) {
    return new SynthesisNewsView_MembersInjector(databaseServiceProvider, userSessionProvider, xitiManagerProvider, newsFeedManagerProvider);
  }

  @Override
  public void injectMembers(SynthesisNewsView instance) {
    // Fields are set in a fixed order, starting with the database service; if a provider throws,
    // the call stops there and the later fields stay unset.
    injectDatabaseService(instance, databaseServiceProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectXitiManager(instance, xitiManagerProvider.get());
    injectNewsFeedManager(instance, newsFeedManagerProvider.get());
  }

  public static void injectDatabaseService(SynthesisNewsView instance,
      DatabaseService databaseService) {
    instance.databaseService = databaseService;
  }

  public static void injectUserSession(SynthesisNewsView instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectXitiManager(SynthesisNewsView instance, XitiManager xitiManager) {
    instance.xitiManager = xitiManager;
  }

  public static void injectNewsFeedManager(SynthesisNewsView instance,
      NewsFeedManager newsFeedManager) {
    instance.newsFeedManager = newsFeedManager;
  }
}
