/*
 * Hands a BaseInitStrongAuthPresenter its collaborators once it exists, implementing Dagger's
 * MembersInjector. The constructor or create records ten javax.inject providers in final fields
 * without calling them. Each later injectMembers call pulls one value from every provider in turn.
 * It passes that value with the presenter to a static helper: eight on
 * BasePresenter_MembersInjector first, then two on CloudCardPresenter_MembersInjector.
 */
package fr.caldetro.android.customerarea.dsp2.connexion;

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
 * The presenter type is parameterised by a view bounded by
 * BaseInitStrongAuthContract.BaseInitStrongAuthView; the injector repeats that bound so it can be
 * used for any such view, and nothing here reads V at run time.
 */
public final class BaseInitStrongAuthPresenter_MembersInjector<V extends BaseInitStrongAuthContract.BaseInitStrongAuthView> implements MembersInjector<BaseInitStrongAuthPresenter<V>> {
    /**
     * Because a provider is kept instead of an object, injecting two presenters calls get() twice;
     * the binding behind the provider decides whether they receive the same instance.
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

    public BaseInitStrongAuthPresenter_MembersInjector(
            Provider<Context> contextProvider,
            Provider<WSRequestManager> wsRequestManagerProvider,
            Provider<UserSession> userSessionProvider,
            Provider<AccessRightManager> accessRightManagerProvider,
            Provider<CMSResourceManager> cmsResourceManagerProvider,
            Provider<SharedPreferencesProvider> sharedPreferencesProvider,
            Provider<CachesProvider> cachesProvider,
            Provider<XitiManager> xitiManagerProvider,
            Provider<CloudCardProvider> cloudCardProvider,
            Provider<CloudCardManager> cloudCardManagerProvider) {
        // Assignment only, with no null checks; a missing provider shows up as a
        // NullPointerException on its get() call during injectMembers, not here.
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
     * Static factory mirroring the constructor argument for argument; it exposes only the
     * MembersInjector interface. The distinct Provider types mean a misordered argument list is a
     * compile error.
     */
    public static <V extends BaseInitStrongAuthContract.BaseInitStrongAuthView> MembersInjector<BaseInitStrongAuthPresenter<V>> create(
            Provider<Context> contextProvider,
            Provider<WSRequestManager> wsRequestManagerProvider,
            Provider<UserSession> userSessionProvider,
            Provider<AccessRightManager> accessRightManagerProvider,
            Provider<CMSResourceManager> cmsResourceManagerProvider,
            Provider<SharedPreferencesProvider> sharedPreferencesProvider,
            Provider<CachesProvider> cachesProvider,
            Provider<XitiManager> xitiManagerProvider,
            Provider<CloudCardProvider> cloudCardProvider,
            Provider<CloudCardManager> cloudCardManagerProvider) {
        return new BaseInitStrongAuthPresenter_MembersInjector<V>(contextProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider);
    }

    @Override
    public void injectMembers(BaseInitStrongAuthPresenter<V> instance) {
        // Steps run strictly top to bottom, each fetching its value right before use, so an
        // exception from one provider leaves every earlier helper applied and every later one not.
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
        BasePresenter_MembersInjector.injectWsRequestManager(instance, wsRequestManagerProvider.get());
        BasePresenter_MembersInjector.injectUserSession(instance, userSessionProvider.get());
        BasePresenter_MembersInjector.injectAccessRightManager(instance, accessRightManagerProvider.get());
        BasePresenter_MembersInjector.injectCmsResourceManager(instance, cmsResourceManagerProvider.get());
        BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
        BasePresenter_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
        BasePresenter_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
        // The final two values go through CloudCardPresenter_MembersInjector, so the presenter has
        // to be accepted by those helpers' parameter type too. A second injectMembers call repeats
        // all ten fetches.
        CloudCardPresenter_MembersInjector.injectCloudCardProvider(instance, cloudCardProvider.get());
        CloudCardPresenter_MembersInjector.injectCloudCardManager(instance, cloudCardManagerProvider.get());
    }
}
