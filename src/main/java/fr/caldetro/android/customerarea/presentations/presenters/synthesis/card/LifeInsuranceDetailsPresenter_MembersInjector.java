/*
 * Passes the common presenter dependencies to a LifeInsuranceDetailsPresenter through dagger's
 * MembersInjector interface. The constructor and create keep eight Provider references in final
 * fields and resolve none of them. injectMembers calls get() on each provider in turn and hands
 * each value, together with the presenter, to a static method of BasePresenter_MembersInjector.
 * Every call to injectMembers repeats all eight lookups.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis.card;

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

public final class LifeInsuranceDetailsPresenter_MembersInjector
        implements MembersInjector<LifeInsuranceDetailsPresenter> {
    /**
     * All eight providers are final, so the set of dependency sources cannot change after
     * construction. Any change of source requires a new injector.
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
     * Assigns each provider to its field in the same order as the parameters. No provider is
     * called and none is checked for null.
     */
    public LifeInsuranceDetailsPresenter_MembersInjector(
            Provider<Context> contextProvider,
            Provider<WSRequestManager> wsRequestManagerProvider,
            Provider<UserSession> userSessionProvider,
            Provider<AccessRightManager> accessRightManagerProvider,
            Provider<CMSResourceManager> cmsResourceManagerProvider,
            Provider<SharedPreferencesProvider> sharedPreferencesProvider,
            Provider<CachesProvider> cachesProvider,
            Provider<XitiManager> xitiManagerProvider) {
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
     * Convenience factory returning a new injector built from the same eight providers. Keep its
     * parameter list identical to the constructor's when adding or removing a dependency.
     */
    public static MembersInjector<LifeInsuranceDetailsPresenter> create(
            Provider<Context> contextProvider,
            Provider<WSRequestManager> wsRequestManagerProvider,
            Provider<UserSession> userSessionProvider,
            Provider<AccessRightManager> accessRightManagerProvider,
            Provider<CMSResourceManager> cmsResourceManagerProvider,
            Provider<SharedPreferencesProvider> sharedPreferencesProvider,
            Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider) {
        return new LifeInsuranceDetailsPresenter_MembersInjector(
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
    public void injectMembers(LifeInsuranceDetailsPresenter instance) {
        // Only the context is resolved and handed over at this point. Each following call resolves
        // its provider only when reached, so a provider that throws prevents every later one from
        // being called.
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
        BasePresenter_MembersInjector
                .injectWsRequestManager(instance, wsRequestManagerProvider.get());
        BasePresenter_MembersInjector.injectUserSession(instance, userSessionProvider.get());
        BasePresenter_MembersInjector
                .injectAccessRightManager(instance, accessRightManagerProvider.get());
        BasePresenter_MembersInjector
                .injectCmsResourceManager(instance, cmsResourceManagerProvider.get());
        // Shared preferences, caches and XitiManager follow. Their order matters only in that an
        // exception stops the later ones from being handed over.
        BasePresenter_MembersInjector
                .injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
        BasePresenter_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
        BasePresenter_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
    }
}
