/*
 * Fills the eight injected dependencies of a SavingCardSettingsToPresenter. create builds the
 * injector from eight Providers and the constructor keeps them. Each injectMembers call resolves
 * every Provider once and passes the value to a static setter on BasePresenter_MembersInjector.
 * Unlike the Round and Validation injectors beside it, this one takes no cloud card Providers.
 * Unlike the Round injector, it also takes no WSSessionManager Provider, so this presenter gets
 * neither dependency from injection.
 */
package fr.caldetro.android.customerarea.savingcard;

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

public final class SavingCardSettingsToPresenter_MembersInjector implements MembersInjector<SavingCardSettingsToPresenter> {
    /**
     * The fields stay Providers, so nothing is resolved until injectMembers runs. Each injection
     * may see a fresh or a shared instance, depending on the binding's scope.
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
     * Stores the eight Providers without calling get, so building the injector cannot fail because
     * of a bad binding. Such a failure surfaces only when injection runs.
     */
    public SavingCardSettingsToPresenter_MembersInjector(Provider<Context> contextProvider,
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
     * Takes the same arguments in the same order as the constructor. The distinct Provider type
     * arguments make a misordered call a compile error.
     */
    public static MembersInjector<SavingCardSettingsToPresenter> create(
            Provider<Context> contextProvider,
            Provider<WSRequestManager> wsRequestManagerProvider,
            Provider<UserSession> userSessionProvider,
            Provider<AccessRightManager> accessRightManagerProvider,
            Provider<CMSResourceManager> cmsResourceManagerProvider,
            Provider<SharedPreferencesProvider> sharedPreferencesProvider,
            Provider<CachesProvider> cachesProvider,
            Provider<XitiManager> xitiManagerProvider) {
        return new SavingCardSettingsToPresenter_MembersInjector(contextProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider);
    }

    /**
     * Resolves and sets the dependencies in a fixed order from Context to XitiManager, with one
     * get per Provider. A throwing get or a null Provider stops the sequence midway, leaving the
     * earlier setters applied and the later ones not.
     */
    @Override
    public void injectMembers(SavingCardSettingsToPresenter instance) {
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
        BasePresenter_MembersInjector.injectWsRequestManager(instance, wsRequestManagerProvider.get());
        BasePresenter_MembersInjector.injectUserSession(instance, userSessionProvider.get());
        BasePresenter_MembersInjector.injectAccessRightManager(instance, accessRightManagerProvider.get());
        BasePresenter_MembersInjector.injectCmsResourceManager(instance, cmsResourceManagerProvider.get());
        BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
        BasePresenter_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
        BasePresenter_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
    }
}
