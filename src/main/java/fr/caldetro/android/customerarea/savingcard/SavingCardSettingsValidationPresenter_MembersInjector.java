/*
 * Fills the ten injected dependencies of a SavingCardSettingsValidationPresenter. create builds
 * the injector from ten Providers, the constructor stores them, and each injectMembers call
 * resolves every Provider once and passes the value to a static setter. The first eight go through
 * BasePresenter_MembersInjector, as in the other saving card injectors. The cloud card provider
 * and manager go through CloudCardPresenter_MembersInjector instead. There is no WSSessionManager
 * Provider, so that dependency is not set here.
 */
package fr.caldetro.android.customerarea.savingcard;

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
 * Holds only its Providers, so one instance can inject any number of presenters without carrying
 * anything from one call to the next.
 */
public final class SavingCardSettingsValidationPresenter_MembersInjector implements MembersInjector<SavingCardSettingsValidationPresenter> {
    private final Provider<Context> contextProvider;
    private final Provider<WSRequestManager> wsRequestManagerProvider;
    private final Provider<UserSession> userSessionProvider;
    private final Provider<AccessRightManager> accessRightManagerProvider;
    private final Provider<CMSResourceManager> cmsResourceManagerProvider;
    private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;
    private final Provider<CachesProvider> cachesProvider;
    private final Provider<XitiManager> xitiManagerProvider;
    /**
     * The two cloud card Providers differ from the core eight only in where injectMembers sends
     * them, which is to the CloudCardPresenter_MembersInjector setters.
     */
    private final Provider<CloudCardProvider> cloudCardProvider;
    private final Provider<CloudCardManager> cloudCardManagerProvider;
    /**
     * Stores all ten Providers and calls none of them, so a missing or failing binding shows up
     * when injectMembers runs, not when this object is made.
     */
    public SavingCardSettingsValidationPresenter_MembersInjector(Provider<Context> contextProvider,
            Provider<WSRequestManager> wsRequestManagerProvider,
            Provider<UserSession> userSessionProvider,
            Provider<AccessRightManager> accessRightManagerProvider,
            Provider<CMSResourceManager> cmsResourceManagerProvider,
            Provider<SharedPreferencesProvider> sharedPreferencesProvider,
            Provider<CachesProvider> cachesProvider,
            Provider<XitiManager> xitiManagerProvider,
            Provider<CloudCardProvider> cloudCardProvider,
            Provider<CloudCardManager> cloudCardManagerProvider) {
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
     * Forwards to the constructor in the same order and returns the interface type. Swapping two
     * arguments will not compile, because each Provider has its own type argument.
     */
    public static MembersInjector<SavingCardSettingsValidationPresenter> create(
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
        return new SavingCardSettingsValidationPresenter_MembersInjector(contextProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider);
    }

    /**
     * Calls get once per Provider in a fixed order, with the core services first and the two cloud
     * card values last. If a get throws or a Provider is null, the setters already run keep their
     * effect and the rest are skipped. For example, a failure at the cloud card provider leaves
     * all eight core services set and neither cloud card object.
     */
    @Override
    public void injectMembers(SavingCardSettingsValidationPresenter instance) {
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
        BasePresenter_MembersInjector.injectWsRequestManager(instance, wsRequestManagerProvider.get());
        BasePresenter_MembersInjector.injectUserSession(instance, userSessionProvider.get());
        BasePresenter_MembersInjector.injectAccessRightManager(instance, accessRightManagerProvider.get());
        BasePresenter_MembersInjector.injectCmsResourceManager(instance, cmsResourceManagerProvider.get());
        BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
        BasePresenter_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
        BasePresenter_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
        // These two values go through CloudCardPresenter_MembersInjector, not through the
        // BasePresenter_MembersInjector setters used above and used by the Round injector for the
        // same two types.
        CloudCardPresenter_MembersInjector.injectCloudCardProvider(instance, cloudCardProvider.get());
        CloudCardPresenter_MembersInjector.injectCloudCardManager(instance, cloudCardManagerProvider.get());
    }
}
