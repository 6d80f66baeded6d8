/*
 * Supplies an OperationsAbstractPresenter with the shared presenter dependencies through dagger's
 * MembersInjector contract. The constructor and create store eight final Provider references.
 * injectMembers later resolves each provider and routes every value, along with the target,
 * through the matching static method of BasePresenter_MembersInjector. Nothing is cached between
 * calls, so each injection asks the providers again.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis.account;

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

public final class OperationsAbstractPresenter_MembersInjector
        implements MembersInjector<OperationsAbstractPresenter> {
    /**
     * The eight providers are fixed for the life of the injector. Which object each one returns,
     * and whether two presenters get the same one, depends on how the provider was bound, not on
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

    /**
     * Plain assignment of each provider to its field, with no validation and no calls to get(), so
     * a provider that would fail is only noticed during injectMembers.
     */
    public OperationsAbstractPresenter_MembersInjector(Provider<Context> contextProvider,
            Provider<WSRequestManager> wsRequestManagerProvider,
            Provider<UserSession> userSessionProvider,
            Provider<AccessRightManager> accessRightManagerProvider,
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

    /**
     * Static entry point equivalent to calling the constructor. The argument list mirrors the
     * constructor's, so adding a dependency means changing both signatures and the forwarding call
     * together.
     */
    public static MembersInjector<OperationsAbstractPresenter> create(
            Provider<Context> contextProvider,
            Provider<WSRequestManager> wsRequestManagerProvider,
            Provider<UserSession> userSessionProvider,
            Provider<AccessRightManager> accessRightManagerProvider,
            Provider<CMSResourceManager> cmsResourceManagerProvider,
            Provider<SharedPreferencesProvider> sharedPreferencesProvider,
            Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider) {
        return new OperationsAbstractPresenter_MembersInjector(
                contextProvider,
                wsRequestManagerProvider,
                userSessionProvider,
                accessRightManagerProvider,
                cmsResourceManagerProvider,
                sharedPreferencesProvider,
                cachesProvider,
                xitiManagerProvider);
    }

    @Override
    public void injectMembers(OperationsAbstractPresenter instance) {
        // Each line calls get() on one provider and passes the result straight to a
        // BasePresenter_MembersInjector helper, so the presenter must be a type those helpers
        // accept, or this does not compile.
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
        BasePresenter_MembersInjector.injectWsRequestManager(instance, wsRequestManagerProvider.get());
        BasePresenter_MembersInjector.injectUserSession(instance, userSessionProvider.get());
        BasePresenter_MembersInjector.injectAccessRightManager(instance, accessRightManagerProvider.get());
        BasePresenter_MembersInjector.injectCmsResourceManager(instance, cmsResourceManagerProvider.get());
        BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
        BasePresenter_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
        // XitiManager is handed over last. Any exception raised earlier in this method means it is
        // never handed over for this instance.
        BasePresenter_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
    }
}
