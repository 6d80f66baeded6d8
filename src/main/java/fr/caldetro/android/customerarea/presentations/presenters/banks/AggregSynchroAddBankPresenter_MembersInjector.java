/*
 * Supplies an already built AggregSynchroAddBankPresenter with the eight dependencies it shares
 * with the base presenter, following Dagger's MembersInjector contract. The constructor and the
 * static create factory only store javax.inject providers; nothing is resolved until injectMembers
 * runs. That method asks each provider for one value and hands it, with the presenter, to the
 * matching static helper of BasePresenter_MembersInjector. The presenter therefore has to exist
 * before injection, since nothing here constructs it.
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

public final class AggregSynchroAddBankPresenter_MembersInjector implements MembersInjector<AggregSynchroAddBankPresenter> {
    /**
     * The fields hold providers rather than values, so each dependency is looked up at injection
     * time. Whether two presenters receive the same object depends on how the binding is scoped
     * elsewhere, not on this class.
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
     * Stores every provider as given, with no null check. A null provider is only noticed when
     * injectMembers calls get on it and a NullPointerException is thrown.
     */
    public AggregSynchroAddBankPresenter_MembersInjector(Provider<Context> contextProvider, Provider<WSRequestManager> wsRequestManagerProvider, Provider<UserSession> userSessionProvider, Provider<AccessRightManager> accessRightManagerProvider, Provider<CMSResourceManager> cmsResourceManagerProvider, Provider<SharedPreferencesProvider> sharedPreferencesProvider, Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider) {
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
     * Mirrors the constructor argument for argument. Each parameter has a different Provider type
     * argument, so passing two providers in the wrong order fails to compile instead of injecting
     * the wrong object.
     */
    public static MembersInjector<AggregSynchroAddBankPresenter> create(Provider<Context> contextProvider, Provider<WSRequestManager> wsRequestManagerProvider, Provider<UserSession> userSessionProvider, Provider<AccessRightManager> accessRightManagerProvider, Provider<CMSResourceManager> cmsResourceManagerProvider, Provider<SharedPreferencesProvider> sharedPreferencesProvider, Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider) {
        return new AggregSynchroAddBankPresenter_MembersInjector(contextProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider);
    }

    /**
     * Each of the eight calls goes to BasePresenter_MembersInjector, so only base presenter
     * members are set here. Calling this again on the same presenter queries every provider again
     * and passes whatever they return.
     */
    @Override
    public void injectMembers(AggregSynchroAddBankPresenter instance) {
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
