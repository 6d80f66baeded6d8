/*
 * Completes an existing AggregTutorialPresenter with eight dependencies inherited from the base
 * presenter, as Dagger's MembersInjector interface expects. The injector stores javax.inject
 * providers when built through create or its constructor. On each injectMembers call, it reads one
 * value per provider and forwards it to the matching static method of
 * BasePresenter_MembersInjector. The tutorial presenter receives no members of its own from this
 * injector.
 */
package fr.caldetro.android.customerarea.presentations.presenters.banks;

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

public final class AggregTutorialPresenter_MembersInjector implements MembersInjector<AggregTutorialPresenter> {
    /**
     * Holding a Provider defers reading the context until injection, so one injector can be built
     * before any presenter exists.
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
     * Assigns the eight providers to final fields without validation. A null provider only fails
     * later, inside injectMembers.
     */
    public AggregTutorialPresenter_MembersInjector(Provider<Context> contextProvider, Provider<WSRequestManager> wsRequestManagerProvider, Provider<UserSession> userSessionProvider, Provider<AccessRightManager> accessRightManagerProvider, Provider<CMSResourceManager> cmsResourceManagerProvider, Provider<SharedPreferencesProvider> sharedPreferencesProvider, Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider) {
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
     * Entry point that simply calls the constructor. Because each Provider parameter has a
     * distinct type, an argument placed in the wrong position does not compile.
     */
    public static MembersInjector<AggregTutorialPresenter> create(Provider<Context> contextProvider, Provider<WSRequestManager> wsRequestManagerProvider, Provider<UserSession> userSessionProvider, Provider<AccessRightManager> accessRightManagerProvider, Provider<CMSResourceManager> cmsResourceManagerProvider, Provider<SharedPreferencesProvider> sharedPreferencesProvider, Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider) {
        return new AggregTutorialPresenter_MembersInjector(contextProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider);
    }

    /**
     * Assumes the presenter is already constructed. Each call fetches all eight values again, so
     * the result of repeated injection depends on how each binding is scoped.
     */
    @Override
    public void injectMembers(AggregTutorialPresenter instance) {
        // If get throws here or on a later line, injectMembers stops and the presenter is left
        // with only the members set before the failure.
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
