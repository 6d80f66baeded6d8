/*
 * Supplies a BaseInitEnrollmentPresenter with ten collaborators after it has been built, through
 * Dagger's MembersInjector contract. The ten javax.inject providers come in through the
 * constructor or the static create factory and are kept in final fields. Nothing is fetched from
 * them until injectMembers runs. At that point each provider gives one value, which goes with the
 * presenter to a static helper: eight helpers on BasePresenter_MembersInjector, then two on
 * CloudCardPresenter_MembersInjector.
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
 * V only carries the view type into the presenter type, so this one class serves a presenter bound
 * to any view that extends BaseInitEnrollmentContract.View; V has no effect at run time.
 */
public final class BaseInitEnrollmentPresenter_MembersInjector<V extends BaseInitEnrollmentContract.View> implements MembersInjector<BaseInitEnrollmentPresenter<V>> {
    /**
     * The fields hold providers rather than values, so every injectMembers call asks for a value
     * again; whether presenters share one object depends on how that provider is bound.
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

    public BaseInitEnrollmentPresenter_MembersInjector(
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
        // Providers are stored without a null check; a null one fails only later, with a
        // NullPointerException when injectMembers calls get() on it.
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
     * Takes the same ten providers in the same order as the constructor and returns only the
     * MembersInjector interface; V is inferred from the call site. Each parameter has a distinct
     * Provider type, so passing them out of order does not compile.
     */
    public static <V extends BaseInitEnrollmentContract.View> MembersInjector<BaseInitEnrollmentPresenter<V>> create(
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
        return new BaseInitEnrollmentPresenter_MembersInjector<V>(contextProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider);
    }

    @Override
    public void injectMembers(BaseInitEnrollmentPresenter<V> instance) {
        // Each step calls get() just before its helper; if one provider throws, the helpers above
        // it have already been applied, leaving the presenter only partly supplied.
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
        BasePresenter_MembersInjector.injectWsRequestManager(instance, wsRequestManagerProvider.get());
        BasePresenter_MembersInjector.injectUserSession(instance, userSessionProvider.get());
        BasePresenter_MembersInjector.injectAccessRightManager(instance, accessRightManagerProvider.get());
        BasePresenter_MembersInjector.injectCmsResourceManager(instance, cmsResourceManagerProvider.get());
        BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
        BasePresenter_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
        BasePresenter_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
        // The presenter must also fit the parameter type of the CloudCardPresenter helpers, which
        // receive the last two values.
        CloudCardPresenter_MembersInjector.injectCloudCardProvider(instance, cloudCardProvider.get());
        CloudCardPresenter_MembersInjector.injectCloudCardManager(instance, cloudCardManagerProvider.get());
    }
}
