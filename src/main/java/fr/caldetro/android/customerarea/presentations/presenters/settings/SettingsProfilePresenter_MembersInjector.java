/*
 * Supplies the dependencies of an existing SettingsProfilePresenter through Dagger's
 * MembersInjector interface. Eight providers feed the BasePresenter_MembersInjector setters, and a
 * ninth, for NewsFeedManager, feeds a setter borrowed from NotifOptPresenter_MembersInjector. The
 * create factory or the constructor stores the nine providers. Each injectMembers call then pulls
 * one value from each provider, in declaration order, and hands it to the matching static setter.
 * The only state is the final provider fields, so one injector can serve many presenters.
 */
package fr.caldetro.android.customerarea.presentations.presenters.settings;

import android.content.Context;

import dagger.MembersInjector;

import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.managers.news.NewsFeedManager;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.milerix.NotifOptPresenter_MembersInjector;

import javax.inject.Provider;

/**
 * Suppresses the unchecked and rawtypes warnings class-wide; removing it changes no behaviour.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsProfilePresenter_MembersInjector implements MembersInjector<SettingsProfilePresenter> {
  // Each field keeps a provider rather than a value, so every injectMembers call performs a fresh
  // lookup.
  private final Provider<Context> contextProvider;

  private final Provider<WSRequestManager> wsRequestManagerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<AccessRightManager> accessRightManagerProvider;

  private final Provider<CMSResourceManager> cmsResourceManagerProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<CachesProvider> cachesProvider;

  private final Provider<XitiManager> xitiManagerProvider;

  // This is the only dependency not handled by BasePresenter_MembersInjector; it goes through the
  // NotifOptPresenter_MembersInjector setter instead.
  private final Provider<NewsFeedManager> newsFeedManagerProvider;

  // Assigns the nine providers unchanged and does not check them for null; a null one surfaces
  // only later, as a NullPointerException inside injectMembers.
  public SettingsProfilePresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider, Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
      Provider<NewsFeedManager> newsFeedManagerProvider) {
    this.contextProvider = contextProvider;
    this.wsRequestManagerProvider = wsRequestManagerProvider;
    this.userSessionProvider = userSessionProvider;
    this.accessRightManagerProvider = accessRightManagerProvider;
    this.cmsResourceManagerProvider = cmsResourceManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.cachesProvider = cachesProvider;
    this.xitiManagerProvider = xitiManagerProvider;
    this.newsFeedManagerProvider = newsFeedManagerProvider;
  }

  // Passes the nine providers straight to the constructor in the same order and exposes the result
  // only as a MembersInjector of SettingsProfilePresenter.
  public static MembersInjector<SettingsProfilePresenter> create(
      Provider<Context> contextProvider, Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider, Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
      Provider<NewsFeedManager> newsFeedManagerProvider) {
    return new SettingsProfilePresenter_MembersInjector(contextProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, newsFeedManagerProvider);
  }

  // The eight shared dependencies are set first, then the news feed manager; each get is invoked
  // once per call.
  @Override
  public void injectMembers(SettingsProfilePresenter instance) {
    // If a get call throws, the remaining steps are skipped, so the presenter keeps only the
    // values already set.
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectWsRequestManager(instance, wsRequestManagerProvider.get());
    BasePresenter_MembersInjector.injectUserSession(instance, userSessionProvider.get());
    BasePresenter_MembersInjector.injectAccessRightManager(instance, accessRightManagerProvider.get());
    BasePresenter_MembersInjector.injectCmsResourceManager(instance, cmsResourceManagerProvider.get());
    BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
    BasePresenter_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
    BasePresenter_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
    // This line compiles only because NotifOptPresenter_MembersInjector.injectNewsFeedManager
    // accepts a SettingsProfilePresenter for its parameter type. A change to that type
    // relationship would break this step.
    NotifOptPresenter_MembersInjector.injectNewsFeedManager(instance, newsFeedManagerProvider.get());
  }
}
