/*
 * Fills the dependency fields of an ActivateNotificationPresenter through Dagger's MembersInjector
 * interface. Nine javax.inject Providers are captured by the constructor or the create factory and
 * kept in final fields. On each injectMembers call, eight values go one by one to static helpers
 * on BasePresenter_MembersInjector, and the news feed manager goes last to
 * NotifOptPresenter_MembersInjector. The injector holds no other state, so a repeated call simply
 * fetches values from the providers again and passes them on.
 */
package fr.caldetro.android.customerarea.dsp2.notifications;

import android.content.Context;

import dagger.MembersInjector;

import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.managers.news.NewsFeedManager;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.milerix.NotifOptPresenter_MembersInjector;

import javax.inject.Provider;

public final class ActivateNotificationPresenter_MembersInjector implements MembersInjector<ActivateNotificationPresenter> {
    private final Provider<Context> contextProvider;

    private final Provider<WSRequestManager> wsRequestManagerProvider;

    private final Provider<UserSession> userSessionProvider;

    private final Provider<AccessRightManager> accessRightManagerProvider;

    private final Provider<CMSResourceManager> cmsResourceManagerProvider;

    private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

    private final Provider<CachesProvider> cachesProvider;

    private final Provider<XitiManager> xitiManagerProvider;

    /**
     * This is the only provider beyond the shared base set. It feeds the
     * NotifOptPresenter_MembersInjector helper rather than a base presenter helper.
     */
    private final Provider<NewsFeedManager> newsFeedManagerProvider;

    public ActivateNotificationPresenter_MembersInjector(Provider<Context> contextProvider,
            Provider<WSRequestManager> wsRequestManagerProvider,
            Provider<UserSession> userSessionProvider,
            Provider<AccessRightManager> accessRightManagerProvider,
            Provider<CMSResourceManager> cmsResourceManagerProvider,
            Provider<SharedPreferencesProvider> sharedPreferencesProvider,
            Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
            Provider<NewsFeedManager> newsFeedManagerProvider){
        // The constructor keeps references only. A null argument is accepted here and fails later
        // with a NullPointerException when injectMembers calls get on it.
        this.contextProvider = contextProvider;
        this.wsRequestManagerProvider = wsRequestManagerProvider;
        this.userSessionProvider = userSessionProvider;
        this.accessRightManagerProvider = accessRightManagerProvider;
        this.cmsResourceManagerProvider = cmsResourceManagerProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.cachesProvider = cachesProvider;
        this.xitiManagerProvider = xitiManagerProvider;
        this.newsFeedManagerProvider = newsFeedManagerProvider;
    }

    public static MembersInjector<ActivateNotificationPresenter> create(
            Provider<Context> contextProvider,
            Provider<WSRequestManager> wsRequestManagerProvider,
            Provider<UserSession> userSessionProvider,
            Provider<AccessRightManager> accessRightManagerProvider,
            Provider<CMSResourceManager> cmsResourceManagerProvider,
            Provider<SharedPreferencesProvider> sharedPreferencesProvider,
            Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
            Provider<NewsFeedManager> newsFeedManagerProvider) {
        // The factory is equivalent to the constructor. The nine providers must keep the same
        // order in both parameter lists, and the compiler enforces this because each is a Provider
        // of a distinct type.
        return new ActivateNotificationPresenter_MembersInjector(contextProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, newsFeedManagerProvider);}

    @Override
    public void injectMembers(ActivateNotificationPresenter activateNotificationPresenter) {
        // Each provider's get is called exactly once per injectMembers call, in this order. An
        // exception from any of them leaves the presenter with only the earlier values applied.
        BasePresenter_MembersInjector.injectContext(activateNotificationPresenter, contextProvider.get());
        BasePresenter_MembersInjector.injectWsRequestManager(activateNotificationPresenter, wsRequestManagerProvider.get());
        BasePresenter_MembersInjector.injectUserSession(activateNotificationPresenter, userSessionProvider.get());
        BasePresenter_MembersInjector.injectAccessRightManager(activateNotificationPresenter, accessRightManagerProvider.get());
        BasePresenter_MembersInjector.injectCmsResourceManager(activateNotificationPresenter, cmsResourceManagerProvider.get());
        BasePresenter_MembersInjector.injectSharedPreferencesProvider(activateNotificationPresenter, sharedPreferencesProvider.get());
        BasePresenter_MembersInjector.injectCachesProvider(activateNotificationPresenter, cachesProvider.get());
        BasePresenter_MembersInjector.injectXitiManager(activateNotificationPresenter, xitiManagerProvider.get());
        // This value is applied after all base dependencies. The ActivateNotificationPresenter
        // object must therefore also be accepted by the parameter type of the
        // NotifOptPresenter_MembersInjector helper.
        NotifOptPresenter_MembersInjector.injectNewsFeedManager(activateNotificationPresenter, newsFeedManagerProvider.get());
    }
}
