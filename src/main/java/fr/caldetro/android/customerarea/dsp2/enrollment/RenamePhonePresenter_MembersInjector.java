/*
 * Fills the dependency fields of a RenamePhonePresenter through Dagger's MembersInjector
 * interface. Eight javax.inject Providers are captured once, by the constructor or the create
 * factory, and held in final fields. Each injectMembers call then asks every provider for a value
 * and passes it, with the presenter, to a static helper on BasePresenter_MembersInjector. The
 * injector keeps no other state, so one instance can serve any number of presenters.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment;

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

public final class RenamePhonePresenter_MembersInjector implements MembersInjector<RenamePhonePresenter> {
    /**
     * Each provider field is read only inside injectMembers. Holding the provider rather than a
     * value means the value is fetched at injection time, and whether repeated get calls return
     * the same object depends on the provider's binding.
     */
    private final Provider<Context> contextProvider;

    private final Provider<WSRequestManager> wsRequestManagerProvider;

    private final Provider<UserSession> userSessionProvider;

    private final Provider<AccessRightManager> accessRightManagerProvider;

    private final Provider<CMSResourceManager> cmsResourceManagerProvider;

    private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

    private final Provider<CachesProvider> cachesProvider;

    private final Provider<XitiManager> xitiManagerProvider;

    public RenamePhonePresenter_MembersInjector(Provider<Context> contextProvider,
            Provider<WSRequestManager> wsRequestManagerProvider,
            Provider<UserSession> userSessionProvider,
            Provider<AccessRightManager> accessRightManagerProvider,
            Provider<CMSResourceManager> cmsResourceManagerProvider,
            Provider<SharedPreferencesProvider> sharedPreferencesProvider,
            Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider){
        // The constructor stores the providers without null checks. A null provider only shows up
        // as a NullPointerException when injectMembers calls get on it.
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
     * This static factory passes its arguments to the constructor unchanged and in the same order.
     * Every parameter is a Provider of a different type, so a swapped argument fails to compile
     * instead of injecting the wrong object.
     */
    public static MembersInjector<RenamePhonePresenter> create(Provider<Context> contextProvider,
            Provider<WSRequestManager> wsRequestManagerProvider,
            Provider<UserSession> userSessionProvider,
            Provider<AccessRightManager> accessRightManagerProvider,
            Provider<CMSResourceManager> cmsResourceManagerProvider,
            Provider<SharedPreferencesProvider> sharedPreferencesProvider,
            Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider) {
        return new RenamePhonePresenter_MembersInjector(contextProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider);}

    @Override
    public void injectMembers(RenamePhonePresenter renamePhonePresenter) {
        // The steps run top to bottom, and each calls get just before its helper. If a provider
        // throws, the helpers above have already been applied and the ones below are skipped,
        // leaving the presenter partly injected.
        BasePresenter_MembersInjector.injectContext(renamePhonePresenter, contextProvider.get());
        BasePresenter_MembersInjector.injectWsRequestManager(renamePhonePresenter, wsRequestManagerProvider.get());
        BasePresenter_MembersInjector.injectUserSession(renamePhonePresenter, userSessionProvider.get());
        BasePresenter_MembersInjector.injectAccessRightManager(renamePhonePresenter, accessRightManagerProvider.get());
        BasePresenter_MembersInjector.injectCmsResourceManager(renamePhonePresenter, cmsResourceManagerProvider.get());
        BasePresenter_MembersInjector.injectSharedPreferencesProvider(renamePhonePresenter, sharedPreferencesProvider.get());
        BasePresenter_MembersInjector.injectCachesProvider(renamePhonePresenter, cachesProvider.get());
        BasePresenter_MembersInjector.injectXitiManager(renamePhonePresenter, xitiManagerProvider.get());
    }
}
