/*
 * Fills the dependency fields of a BaseLoginPresenter after it has been built, following Dagger's
 * MembersInjector contract. The constructor or the static create factory stores twelve Providers
 * without resolving any of them. Each call to injectMembers then asks every Provider for a value
 * and hands it to a setter. The first eight values go through the base presenter injector's static
 * setters, the next two through the cloud card presenter injector's setters, and the last two
 * through this class's own setters. The injector keeps no state besides the Providers, so one
 * instance can fill many presenters.
 */
package fr.caldetro.android.customerarea.presentations.presenters.authentication;

import android.content.Context;

import dagger.MembersInjector;

import fr.caldetro.android.customerarea.cloudcard.CloudCardManager;
import fr.caldetro.android.customerarea.cloudcard.CloudCardPresenter_MembersInjector;
import fr.caldetro.android.customerarea.cloudcard.CloudCardProvider;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.managers.news.NewsFeedManager;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.fingerprint.managers.FingerprintAuthenticationManager;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.presentations.contracts.authentication.BaseLoginContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;

import javax.inject.Provider;

/**
 * The type parameter V only carries the presenter's view type through to the injected instance;
 * nothing here reads the view or narrows it beyond the bound.
 */
public final class BaseLoginPresenter_MembersInjector<V extends BaseLoginContract.View>
    implements MembersInjector<BaseLoginPresenter<V>> {
  /**
   * Each Provider is resolved on every injectMembers call, never at construction. Whether two
   * presenters receive the same object therefore depends on the Provider's own scoping, not on
   * this class.
   */
  private final Provider<Context> contextProvider;

  private final Provider<WSRequestManager> wsRequestManagerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<AccessRightManager> accessRightManagerProvider;

  private final Provider<CMSResourceManager> cmsResourceManagerProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<CachesProvider> cachesProvider;

  private final Provider<XitiManager> xitiManagerProvider;

  private final Provider<CloudCardProvider> cloudCardProvider;

  private final Provider<CloudCardManager> cloudCardManagerProvider;

  private final Provider<NewsFeedManager> newsFeedManagerProvider;

  private final Provider<FingerprintAuthenticationManager> fingerprintAuthManagerProvider;

  public BaseLoginPresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider,
      Provider<XitiManager> xitiManagerProvider,
      Provider<CloudCardProvider> cloudCardProvider,
      Provider<CloudCardManager> cloudCardManagerProvider,
      Provider<NewsFeedManager> newsFeedManagerProvider,
      Provider<FingerprintAuthenticationManager> fingerprintAuthManagerProvider) {
    // No null check is made on the Providers. A null Provider is only noticed when injectMembers
    // calls get on it, which throws a NullPointerException at that point.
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
    this.newsFeedManagerProvider = newsFeedManagerProvider;
    this.fingerprintAuthManagerProvider = fingerprintAuthManagerProvider;
  }

  /**
   * Static factory that only forwards its arguments, in the same order, to the constructor. V is
   * inferred at the call site, so one call shape serves every login view type within the bound.
   */
  public static <V extends BaseLoginContract.View> MembersInjector<BaseLoginPresenter<V>> create(
      Provider<Context> contextProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider,
      Provider<XitiManager> xitiManagerProvider,
      Provider<CloudCardProvider> cloudCardProvider,
      Provider<CloudCardManager> cloudCardManagerProvider,
      Provider<NewsFeedManager> newsFeedManagerProvider,
      Provider<FingerprintAuthenticationManager> fingerprintAuthManagerProvider) {
    return new BaseLoginPresenter_MembersInjector<V>(
        contextProvider,
        wsRequestManagerProvider,
        userSessionProvider,
        accessRightManagerProvider,
        cmsResourceManagerProvider,
        sharedPreferencesProvider,
        cachesProvider,
        xitiManagerProvider,
        cloudCardProvider,
        cloudCardManagerProvider,
        newsFeedManagerProvider,
        fingerprintAuthManagerProvider);
  }

  /**
   * Values are fetched and assigned one at a time, in the order written below. If one Provider's
   * get throws, the fields before it are already set and those after it stay unset. A new
   * dependency needs a Provider field, a parameter in both the constructor and create, and a
   * setter call in this method.
   */
  @Override
  public void injectMembers(BaseLoginPresenter<V> instance) {
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectWsRequestManager(instance, wsRequestManagerProvider.get());
    BasePresenter_MembersInjector.injectUserSession(instance, userSessionProvider.get());
    BasePresenter_MembersInjector.injectAccessRightManager(instance, accessRightManagerProvider.get());
    BasePresenter_MembersInjector.injectCmsResourceManager(instance, cmsResourceManagerProvider.get());
    BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
    BasePresenter_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
    BasePresenter_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
    // The cloud card fields are set through the cloud card presenter injector's static setters
    // rather than written here. This compiles only while a BaseLoginPresenter is accepted by those
    // setters' parameter type.
    CloudCardPresenter_MembersInjector.injectCloudCardProvider(instance, cloudCardProvider.get());
    CloudCardPresenter_MembersInjector.injectCloudCardManager(instance, cloudCardManagerProvider.get());
    injectNewsFeedManager(instance, newsFeedManagerProvider.get());
    injectFingerprintAuthManager(instance, fingerprintAuthManagerProvider.get());
  }

  /**
   * Writes the field directly, which compiles only while newsFeedManager stays visible to this
   * package. A null instance throws a NullPointerException, and a null manager is stored as it is.
   */
  public static <V extends BaseLoginContract.View> void injectNewsFeedManager(
      BaseLoginPresenter<V> instance, NewsFeedManager newsFeedManager) {
    instance.newsFeedManager = newsFeedManager;
  }

  /**
   * Follows the same direct-assignment rule as the news feed setter. Being public and static, it
   * can be called on its own to set only this field without resolving any Provider.
   */
  public static <V extends BaseLoginContract.View> void injectFingerprintAuthManager(
      BaseLoginPresenter<V> instance, FingerprintAuthenticationManager fingerprintAuthManager) {
    instance.fingerprintAuthManager = fingerprintAuthManager;
  }
}
