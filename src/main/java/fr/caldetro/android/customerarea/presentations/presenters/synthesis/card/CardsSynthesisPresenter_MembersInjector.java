/*
 * Gives a CardsSynthesisPresenter its shared presenter dependencies as a dagger MembersInjector.
 * Eight Provider objects are captured once, at construction or through create, and kept in final
 * fields. Each injectMembers call resolves all eight with get() and passes every value, with the
 * presenter, to the corresponding static helper of BasePresenter_MembersInjector. No per-instance
 * state is kept, so the injector is reusable across presenters.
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

public final class CardsSynthesisPresenter_MembersInjector
        implements MembersInjector<CardsSynthesisPresenter> {
    /**
     * Providers are stored rather than values, so each injection gets whatever the provider
     * returns at that moment instead of a value fixed when the injector was built.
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
     * Only assigns the eight providers. Nothing is resolved here, and a null argument is accepted
     * until injectMembers calls get() on it.
     */
    public CardsSynthesisPresenter_MembersInjector(Provider<Context> contextProvider,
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
     * Same result as the constructor, exposed statically. Parameter order must stay aligned with
     * the constructor, which the distinct Provider types enforce at compile time.
     */
    public static MembersInjector<CardsSynthesisPresenter> create(
            Provider<Context> contextProvider,
            Provider<WSRequestManager> wsRequestManagerProvider,
            Provider<UserSession> userSessionProvider,
            Provider<AccessRightManager> accessRightManagerProvider,
            Provider<CMSResourceManager> cmsResourceManagerProvider,
            Provider<SharedPreferencesProvider> sharedPreferencesProvider,
            Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider) {
        return new CardsSynthesisPresenter_MembersInjector(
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
    public void injectMembers(CardsSynthesisPresenter instance) {
        // The sequence runs context, web-service request manager, session, access rights, CMS
        // resources, shared preferences, caches, then XitiManager. A failure part way through
        // leaves every later value not handed over.
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
        BasePresenter_MembersInjector.injectWsRequestManager(instance, wsRequestManagerProvider.get());
        BasePresenter_MembersInjector.injectUserSession(instance, userSessionProvider.get());
        BasePresenter_MembersInjector.injectAccessRightManager(instance, accessRightManagerProvider.get());
        BasePresenter_MembersInjector.injectCmsResourceManager(instance, cmsResourceManagerProvider.get());
        BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance,
                sharedPreferencesProvider.get());
        BasePresenter_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
        // Last step, so it runs only when all seven earlier get() calls and helpers complete
        // without throwing.
        BasePresenter_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
    }
}
