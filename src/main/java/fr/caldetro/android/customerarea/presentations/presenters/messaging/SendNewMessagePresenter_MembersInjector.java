/*
 * Fills the dependencies of a SendNewMessagePresenter after it has been constructed. Nine
 * providers are handed in once, through the constructor or the static create factory, and are kept
 * for the injector's life. Each call to injectMembers asks every provider for a value and writes
 * it into the given instance. Eight of the values go through BasePresenter_MembersInjector's
 * static setters, which cover the fields the presenter inherits from its base class. The ninth is
 * set by injectMSessionManager on the presenter's own mSessionManager field.
 */
package fr.caldetro.android.customerarea.presentations.presenters.messaging;

import android.content.Context;

import dagger.MembersInjector;

import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;

import javax.inject.Provider;

public final class SendNewMessagePresenter_MembersInjector implements MembersInjector<SendNewMessagePresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<WSRequestManager> wsRequestManagerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<AccessRightManager> accessRightManagerProvider;

  private final Provider<CMSResourceManager> cmsResourceManagerProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<CachesProvider> cachesProvider;

  private final Provider<XitiManager> xitiManagerProvider;

  /**
   * Provider for the one field declared on SendNewMessagePresenter itself; the eight providers
   * above feed the fields it inherits from its base class.
   */
  private final Provider<WSSessionManager> mSessionManagerProvider;

  /**
   * Only stores the providers and queries none of them, so building the injector creates no
   * dependency until injectMembers runs.
   */
  public SendNewMessagePresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
      Provider<WSSessionManager> mSessionManagerProvider) {
    this.contextProvider = contextProvider;
    this.wsRequestManagerProvider = wsRequestManagerProvider;
    this.userSessionProvider = userSessionProvider;
    this.accessRightManagerProvider = accessRightManagerProvider;
    this.cmsResourceManagerProvider = cmsResourceManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.cachesProvider = cachesProvider;
    this.xitiManagerProvider = xitiManagerProvider;
    this.mSessionManagerProvider = mSessionManagerProvider;
  }

  /**
   * Static factory that returns a new injector over the same nine providers, taking them in the
   * constructor's parameter order.
   */
  public static MembersInjector<SendNewMessagePresenter> create(
      Provider<Context> contextProvider, Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
      Provider<WSSessionManager> mSessionManagerProvider) {
    return new SendNewMessagePresenter_MembersInjector(contextProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, mSessionManagerProvider);
  }

  @Override
  public void injectMembers(SendNewMessagePresenter instance) {
    // get() is called afresh on every injection, so whether two presenters share one object of a
    // type depends on how that provider is scoped, not on this class. Each value is fetched just
    // before it is set, so a provider that throws leaves every later field unset.
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectWsRequestManager(instance, wsRequestManagerProvider.get());
    BasePresenter_MembersInjector.injectUserSession(instance, userSessionProvider.get());
    BasePresenter_MembersInjector.injectAccessRightManager(instance, accessRightManagerProvider.get());
    BasePresenter_MembersInjector.injectCmsResourceManager(instance, cmsResourceManagerProvider.get());
    BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
    BasePresenter_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
    BasePresenter_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
    // Unlike the setters above, this one targets a field of SendNewMessagePresenter itself, so it
    // runs through this class's own static setter after all inherited fields are filled.
    injectMSessionManager(instance, mSessionManagerProvider.get());
  }

  /**
   * Assigns the field directly, so mSessionManager must stay visible to this package; whatever
   * value is passed, including null, is stored as given.
   */
  public static void injectMSessionManager(SendNewMessagePresenter instance,
      WSSessionManager mSessionManager) {
    instance.mSessionManager = mSessionManager;
  }
}
