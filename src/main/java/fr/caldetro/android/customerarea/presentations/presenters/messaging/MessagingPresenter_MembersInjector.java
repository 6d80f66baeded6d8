/*
 * Fills the injectable members of a MessagingPresenter from nine providers held since
 * construction. Eight of them go to the static helpers of BasePresenter_MembersInjector, as for
 * ImmoProjectPresenter. The ninth sets the presenter's own storageProvider field through
 * injectStorageProvider in this class. create only forwards its arguments to the constructor in
 * the same order. Every injectMembers call asks each provider for a fresh value, so whether
 * presenters share an instance depends on the providers' scopes.
 */
package fr.caldetro.android.customerarea.presentations.presenters.messaging;

import android.content.Context;

import dagger.MembersInjector;

import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.providers.InternalStorageProvider;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers, not values, so nothing is resolved until injectMembers runs.
 */
public final class MessagingPresenter_MembersInjector implements MembersInjector<MessagingPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<WSRequestManager> wsRequestManagerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<AccessRightManager> accessRightManagerProvider;

  private final Provider<CMSResourceManager> cmsResourceManagerProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<CachesProvider> cachesProvider;

  private final Provider<XitiManager> xitiManagerProvider;

  /**
   * Supplies the only member declared on MessagingPresenter itself; the presenter's attachment
   * saving reads it.
   */
  private final Provider<InternalStorageProvider> storageProvider;

  /**
   * Keeps the providers as given with no null check, so a missing one only fails when
   * injectMembers calls get() on it.
   */
  public MessagingPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
      Provider<InternalStorageProvider> storageProvider) {
    this.contextProvider = contextProvider;
    this.wsRequestManagerProvider = wsRequestManagerProvider;
    this.userSessionProvider = userSessionProvider;
    this.accessRightManagerProvider = accessRightManagerProvider;
    this.cmsResourceManagerProvider = cmsResourceManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.cachesProvider = cachesProvider;
    this.xitiManagerProvider = xitiManagerProvider;
    this.storageProvider = storageProvider;
  }

  /**
   * Forwards in constructor order; each provider has a distinct type argument, so a swapped pair
   * fails to compile.
   */
  public static MembersInjector<MessagingPresenter> create(Provider<Context> contextProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
      Provider<InternalStorageProvider> storageProvider) {
    return new MessagingPresenter_MembersInjector(contextProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, storageProvider);
  }

  /**
   * Base members are set first and storageProvider last; if a provider throws, the later members
   * stay unset and the presenter is left partly filled.
   */
  @Override
  public void injectMembers(MessagingPresenter instance) {
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectWsRequestManager(instance, wsRequestManagerProvider.get());
    BasePresenter_MembersInjector.injectUserSession(instance, userSessionProvider.get());
    BasePresenter_MembersInjector.injectAccessRightManager(instance, accessRightManagerProvider.get());
    BasePresenter_MembersInjector.injectCmsResourceManager(instance, cmsResourceManagerProvider.get());
    BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
    BasePresenter_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
    BasePresenter_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
    injectStorageProvider(instance, storageProvider.get());
  }

  /**
   * Assigns the package-visible field directly, which works only because this class shares the
   * presenter's package; it can also be called alone to set just this member.
   */
  public static void injectStorageProvider(MessagingPresenter instance,
      InternalStorageProvider storageProvider) {
    instance.storageProvider = storageProvider;
  }
}
