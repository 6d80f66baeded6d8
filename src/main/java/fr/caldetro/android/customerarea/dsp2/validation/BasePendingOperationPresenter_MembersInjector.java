/*
 * Completes an existing BasePendingOperationPresenter, for any view type V, by implementing
 * Dagger's MembersInjector. Create or the constructor captures ten javax.inject Providers as final
 * fields. Each injectMembers call pulls one value from every provider and routes it to
 * BasePresenter_MembersInjector for eight members, then to CloudCardPresenter_MembersInjector for
 * the remaining two. The injector holds nothing but those provider references, so a single
 * instance can inject many presenters, provided it is built before injectMembers runs.
 */
package fr.caldetro.android.customerarea.dsp2.validation;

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
 * V is bounded by BasePendingOperationContract.PendingOperationView. The bound only checks
 * presenter types at compile time, because erasure leaves one runtime behaviour for all V.
 */
public final class BasePendingOperationPresenter_MembersInjector<V extends BasePendingOperationContract.PendingOperationView> implements MembersInjector<BasePendingOperationPresenter<V>> {
  /**
   * Each provider is final and stored once. Values are requested through get() at injection time,
   * not here, so a provider's own scoping decides whether presenters share an object.
   */
  private final Provider<Context> contextProvider;

  private final Provider<WSRequestManager> wsRequestManagerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<AccessRightManager> accessRightManagerProvider;

  private final Provider<CMSResourceManager> cmsResourceManagerProvider;

  /**
   * The field holds a javax.inject Provider of the app's SharedPreferencesProvider type, not a
   * SharedPreferencesProvider directly. cachesProvider and cloudCardProvider follow the same
   * naming pattern.
   */
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<CachesProvider> cachesProvider;

  private final Provider<XitiManager> xitiManagerProvider;

  private final Provider<CloudCardProvider> cloudCardProvider;

  private final Provider<CloudCardManager> cloudCardManagerProvider;

  public BasePendingOperationPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
      Provider<CloudCardProvider> cloudCardProvider,
      Provider<CloudCardManager> cloudCardManagerProvider) {
    // Stores the arguments as given, without validation. A null provider is accepted and fails
    // with a NullPointerException only when injectMembers calls get() on it.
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
   * This static factory introduces its own V, inferred from the caller. It passes the ten
   * providers to the constructor in identical order, and since their type arguments all differ, a
   * misordered call does not compile.
   */
  public static <V extends BasePendingOperationContract.PendingOperationView> MembersInjector<BasePendingOperationPresenter<V>> create(
      Provider<Context> contextProvider, Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
      Provider<CloudCardProvider> cloudCardProvider,
      Provider<CloudCardManager> cloudCardManagerProvider) {
    return new BasePendingOperationPresenter_MembersInjector<V>(contextProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider);
  }

  /**
   * Expects a constructed presenter. Each call asks all ten providers again, so injecting twice
   * passes a second set of values to the helpers.
   */
  @Override
  public void injectMembers(BasePendingOperationPresenter<V> instance) {
    // The base members are handled first, in a fixed sequence. If any provider's get() throws, the
    // calls before it have completed and the remaining ones, including the cloud card pair, never
    // run.
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectWsRequestManager(instance, wsRequestManagerProvider.get());
    BasePresenter_MembersInjector.injectUserSession(instance, userSessionProvider.get());
    BasePresenter_MembersInjector.injectAccessRightManager(instance, accessRightManagerProvider.get());
    BasePresenter_MembersInjector.injectCmsResourceManager(instance, cmsResourceManagerProvider.get());
    BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
    BasePresenter_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
    BasePresenter_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
    // The two cloud card values are applied last through CloudCardPresenter_MembersInjector, so
    // the presenter must also match that helper's parameter type.
    CloudCardPresenter_MembersInjector.injectCloudCardProvider(instance, cloudCardProvider.get());
    CloudCardPresenter_MembersInjector.injectCloudCardManager(instance, cloudCardManagerProvider.get());
  }
}
