/*
 * Fills the injectable members of an already constructed BaseQrCodeForgottenPresenter, for any
 * view type V, from ten stored providers. The constructor or create captures the providers once.
 * Each injectMembers call asks every provider for one value and passes it to a static setter: the
 * first eight go through BasePresenter_MembersInjector and the last two through
 * CloudCardPresenter_MembersInjector. Only the providers persist between calls.
 */
package fr.caldetro.android.customerarea.forgottencode;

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
 * V only ties the injector's type to BaseQrCodeForgottenPresenter<V>; nothing injected depends on
 * it, and a given injector accepts presenters of its one V only.
 */
public final class BaseQrCodeForgottenPresenter_MembersInjector<V extends BaseQrCodeForgottenContract.View> implements MembersInjector<BaseQrCodeForgottenPresenter<V>> {
  private final Provider<Context> contextProvider;

  private final Provider<WSRequestManager> wsRequestManagerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<AccessRightManager> accessRightManagerProvider;

  private final Provider<CMSResourceManager> cmsResourceManagerProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<CachesProvider> cachesProvider;

  private final Provider<XitiManager> xitiManagerProvider;

  /**
   * The two cloud card providers are read after all eight base ones, so their values are the last
   * to be injected.
   */
  private final Provider<CloudCardProvider> cloudCardProvider;

  private final Provider<CloudCardManager> cloudCardManagerProvider;

  /**
   * Keeps the ten providers without checking them; a null one goes unnoticed until injectMembers
   * calls get on it and throws a NullPointerException.
   */
  public BaseQrCodeForgottenPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
      Provider<CloudCardProvider> cloudCardProvider,
      Provider<CloudCardManager> cloudCardManagerProvider) {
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
   * Static factory equivalent to the constructor. The type the caller expects fixes V, and the
   * explicit <V> on new carries it to the returned injector. Each parameter has its own Provider
   * type, so a misordered argument list does not compile.
   */
  public static <V extends BaseQrCodeForgottenContract.View> MembersInjector<BaseQrCodeForgottenPresenter<V>> create(
      Provider<Context> contextProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
      Provider<CloudCardProvider> cloudCardProvider,
      Provider<CloudCardManager> cloudCardManagerProvider) {
    return new BaseQrCodeForgottenPresenter_MembersInjector<V>(contextProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider);
  }

  /**
   * Calls get once per provider per injection, so each presenter receives whatever the bindings
   * yield at that moment; if a get or a setter throws partway, the members set earlier stay set
   * and the rest are untouched.
   */
  @Override
  public void injectMembers(BaseQrCodeForgottenPresenter<V> instance) {
    // The base setters run first and must accept a BaseQrCodeForgottenPresenter of any V as their
    // target.
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectWsRequestManager(instance, wsRequestManagerProvider.get());
    BasePresenter_MembersInjector.injectUserSession(instance, userSessionProvider.get());
    BasePresenter_MembersInjector.injectAccessRightManager(instance, accessRightManagerProvider.get());
    BasePresenter_MembersInjector.injectCmsResourceManager(instance, cmsResourceManagerProvider.get());
    BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
    BasePresenter_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
    BasePresenter_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
    // These two setters come from CloudCardPresenter_MembersInjector, so the instance must be
    // acceptable to its setters as well as to those of BasePresenter_MembersInjector.
    CloudCardPresenter_MembersInjector.injectCloudCardProvider(instance, cloudCardProvider.get());
    CloudCardPresenter_MembersInjector.injectCloudCardManager(instance, cloudCardManagerProvider.get());
  }
}
