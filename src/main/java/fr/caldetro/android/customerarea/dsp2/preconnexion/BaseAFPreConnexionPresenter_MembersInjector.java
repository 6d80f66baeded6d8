/*
 * Supplies dependencies to an existing BaseAFPreConnexionPresenter of any view type V by
 * implementing Dagger's MembersInjector. Ten javax.inject Providers are fixed at construction.
 * Each injectMembers call draws one value from every provider and passes it, in a fixed sequence,
 * to BasePresenter_MembersInjector for eight base members and to
 * CloudCardPresenter_MembersInjector for two cloud card members. Apart from those final provider
 * references the injector keeps no state, so once built it can be reused across presenters.
 */
package fr.caldetro.android.customerarea.dsp2.preconnexion;

import android.content.Context;

import dagger.MembersInjector;

import fr.caldetro.android.customerarea.cloudcard.CloudCardManager;
import fr.caldetro.android.customerarea.cloudcard.CloudCardPresenter_MembersInjector;
import fr.caldetro.android.customerarea.cloudcard.CloudCardProvider;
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
 * V must extend BaseAFPreConnexionContract.BaseAFPreConnexionView. It only narrows which presenter
 * types the compiler accepts, since after erasure the same injector code runs for every V.
 */
public final class BaseAFPreConnexionPresenter_MembersInjector<V extends BaseAFPreConnexionContract.BaseAFPreConnexionView> implements MembersInjector<BaseAFPreConnexionPresenter<V>> {
  /**
   * The providers are final and set once in the constructor. Their get() is called on each
   * injectMembers run, so the injector never caches a resolved dependency itself.
   */
  private final Provider<Context> contextProvider;

  private final Provider<WSRequestManager> wsRequestManagerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<AccessRightManager> accessRightManagerProvider;

  private final Provider<CMSResourceManager> cmsResourceManagerProvider;

  /**
   * This field is a javax.inject Provider whose get() returns the app's SharedPreferencesProvider
   * object. cachesProvider and cloudCardProvider likewise wrap CachesProvider and
   * CloudCardProvider.
   */
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<CachesProvider> cachesProvider;

  private final Provider<XitiManager> xitiManagerProvider;

  private final Provider<CloudCardProvider> cloudCardProvider;

  private final Provider<CloudCardManager> cloudCardManagerProvider;

  public BaseAFPreConnexionPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
      Provider<CloudCardProvider> cloudCardProvider,
      Provider<CloudCardManager> cloudCardManagerProvider) {
    // Assigns each argument unchanged. Nothing checks for null, so a missing provider only fails
    // later, as a NullPointerException on get() inside injectMembers.
    this.contextProvider = contextProvider;
    this.wsRequestManagerProvider = wsRequestManagerProvider;
    this.userSessionProvider = userSessionProvider;
    this.accessRightManagerProvider = accessRightManagerProvider;
    this.cmsResourceManagerProvider = cmsResourceManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.cachesProvider = cachesProvider;
    this.xitiManagerProvider = xitiManagerProvider;
    this.cloudCardProvider = cloudCardProvider;
    this.cloudCardManagerProvider = cloudCardManagerProvider;
  }

  /**
   * Because it is static, create declares its own V instead of reusing the class's, and the
   * caller's context fixes it. The ten arguments reach the constructor unchanged and in the same
   * order, and the distinct Provider type arguments make a swapped pair a compile error.
   */
  public static <V extends BaseAFPreConnexionContract.BaseAFPreConnexionView> MembersInjector<BaseAFPreConnexionPresenter<V>> create(
      Provider<Context> contextProvider, Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
      Provider<CloudCardProvider> cloudCardProvider,
      Provider<CloudCardManager> cloudCardManagerProvider) {
    return new BaseAFPreConnexionPresenter_MembersInjector<V>(contextProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider);
  }

  /**
   * Requires a presenter that is already constructed. Calling it again on the same instance
   * fetches all ten values anew and passes them to the helpers again.
   */
  @Override
  public void injectMembers(BaseAFPreConnexionPresenter<V> instance) {
    // The eight base members come first, one provider per line. An exception from any get() stops
    // injection there, leaving the earlier helpers applied and the later ones not.
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectWsRequestManager(instance, wsRequestManagerProvider.get());
    BasePresenter_MembersInjector.injectUserSession(instance, userSessionProvider.get());
    BasePresenter_MembersInjector.injectAccessRightManager(instance, accessRightManagerProvider.get());
    BasePresenter_MembersInjector.injectCmsResourceManager(instance, cmsResourceManagerProvider.get());
    BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
    BasePresenter_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
    BasePresenter_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
    // The cloud card members are handled last by CloudCardPresenter_MembersInjector, whose helpers
    // must accept this BaseAFPreConnexionPresenter instance.
    CloudCardPresenter_MembersInjector.injectCloudCardProvider(instance, cloudCardProvider.get());
    CloudCardPresenter_MembersInjector.injectCloudCardManager(instance, cloudCardManagerProvider.get());
  }
}
