/*
 * Supplies the dependencies of an already constructed SettingsProfilePicturePresenter through
 * Dagger's MembersInjector interface. The create factory or the constructor keeps eight providers.
 * Each injectMembers call then draws one value from every provider and passes it, together with
 * the presenter, to the static setters of BasePresenter_MembersInjector. The injector keeps no
 * state beyond its final provider fields, so one instance can be reused for any number of
 * presenters.
 */
package fr.caldetro.android.customerarea.presentations.presenters.settings;

import android.content.Context;

import dagger.MembersInjector;

import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;

import javax.inject.Provider;

/**
 * Silences the unchecked and rawtypes warnings for the whole class and has no effect at run time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsProfilePicturePresenter_MembersInjector implements MembersInjector<SettingsProfilePicturePresenter> {
  // Providers are held instead of resolved objects, so nothing is fetched until injectMembers
  // runs, and each run asks every provider again.
  private final Provider<Context> contextProvider;

  private final Provider<WSRequestManager> wsRequestManagerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<AccessRightManager> accessRightManagerProvider;

  private final Provider<CMSResourceManager> cmsResourceManagerProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<CachesProvider> cachesProvider;

  private final Provider<XitiManager> xitiManagerProvider;

  // The arguments are stored as given, with no null checks, so a null provider is accepted here
  // and only fails with a NullPointerException once injectMembers calls get on it.
  public SettingsProfilePicturePresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider, Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider) {
    this.contextProvider = contextProvider;
    this.wsRequestManagerProvider = wsRequestManagerProvider;
    this.userSessionProvider = userSessionProvider;
    this.accessRightManagerProvider = accessRightManagerProvider;
    this.cmsResourceManagerProvider = cmsResourceManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.cachesProvider = cachesProvider;
    this.xitiManagerProvider = xitiManagerProvider;
  }

  // Forwards its arguments to the constructor in the same order; a swap of two same-typed
  // arguments would not be caught, but every parameter type here differs.
  public static MembersInjector<SettingsProfilePicturePresenter> create(
      Provider<Context> contextProvider, Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider, Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider) {
    return new SettingsProfilePicturePresenter_MembersInjector(contextProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider);
  }

  // Each provider's get is called exactly once per call; whether two presenters end up sharing an
  // object depends on the scope of that binding, not on this class.
  @Override
  public void injectMembers(SettingsProfilePicturePresenter instance) {
    // The steps run top to bottom, so if any get throws, the setters after it are never reached
    // and the presenter keeps only the values set before the failure.
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectWsRequestManager(instance, wsRequestManagerProvider.get());
    BasePresenter_MembersInjector.injectUserSession(instance, userSessionProvider.get());
    BasePresenter_MembersInjector.injectAccessRightManager(instance, accessRightManagerProvider.get());
    BasePresenter_MembersInjector.injectCmsResourceManager(instance, cmsResourceManagerProvider.get());
    BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
    BasePresenter_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
    BasePresenter_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
  }
}
