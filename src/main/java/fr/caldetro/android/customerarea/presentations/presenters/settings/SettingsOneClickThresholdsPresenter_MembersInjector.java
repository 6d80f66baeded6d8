/*
 * Supplies a SettingsOneClickThresholdsPresenter with the eight dependencies it inherits from
 * BasePresenter, from Context through XitiManager. Its only state is the eight Providers captured
 * by create or the constructor. When the component calls injectMembers on an existing presenter,
 * each Provider is read once and its value passed to the matching static helper on
 * BasePresenter_MembersInjector, one member at a time.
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
 * Final, with no state beyond its Providers; it fills the members of an existing presenter rather
 * than building one.
 */
public final class SettingsOneClickThresholdsPresenter_MembersInjector implements MembersInjector<SettingsOneClickThresholdsPresenter> {
  private final Provider<Context> contextProvider;

  /**
   * The fields are final and set once in the constructor, so the same Providers feed every
   * presenter this injector handles. Whether they hand back a shared object depends on each
   * binding's scope.
   */
  private final Provider<WSRequestManager> wsRequestManagerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<AccessRightManager> accessRightManagerProvider;

  private final Provider<CMSResourceManager> cmsResourceManagerProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<CachesProvider> cachesProvider;

  private final Provider<XitiManager> xitiManagerProvider;

  /**
   * Copies each Provider into its field without checking it, so a null Provider is only noticed
   * when injectMembers calls get on it.
   */
  public SettingsOneClickThresholdsPresenter_MembersInjector(Provider<Context> contextProvider, Provider<WSRequestManager> wsRequestManagerProvider, Provider<UserSession> userSessionProvider, Provider<AccessRightManager> accessRightManagerProvider, Provider<CMSResourceManager> cmsResourceManagerProvider, Provider<SharedPreferencesProvider> sharedPreferencesProvider, Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider) {
    this.contextProvider = contextProvider;
    this.wsRequestManagerProvider = wsRequestManagerProvider;
    this.userSessionProvider = userSessionProvider;
    this.accessRightManagerProvider = accessRightManagerProvider;
    this.cmsResourceManagerProvider = cmsResourceManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.cachesProvider = cachesProvider;
    this.xitiManagerProvider = xitiManagerProvider;
  }

  /**
   * Static entry point that forwards to the constructor, keeping the same eight-parameter order.
   */
  public static MembersInjector<SettingsOneClickThresholdsPresenter> create(Provider<Context> contextProvider, Provider<WSRequestManager> wsRequestManagerProvider, Provider<UserSession> userSessionProvider, Provider<AccessRightManager> accessRightManagerProvider, Provider<CMSResourceManager> cmsResourceManagerProvider, Provider<SharedPreferencesProvider> sharedPreferencesProvider, Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider) {
    return new SettingsOneClickThresholdsPresenter_MembersInjector(contextProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider);
  }

  /**
   * Runs the eight assignments in a fixed sequence from Context to XitiManager. No get is skipped
   * or cached, so two calls on two presenters each read all eight Providers again.
   */
  @Override
  public void injectMembers(SettingsOneClickThresholdsPresenter instance) {
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectWsRequestManager(instance, wsRequestManagerProvider.get());
    BasePresenter_MembersInjector.injectUserSession(instance, userSessionProvider.get());
    BasePresenter_MembersInjector.injectAccessRightManager(instance, accessRightManagerProvider.get());
    BasePresenter_MembersInjector.injectCmsResourceManager(instance, cmsResourceManagerProvider.get());
    BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
    BasePresenter_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
    // XitiManager is set last; after this call returns, all eight members have been assigned.
    BasePresenter_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
  }
}
