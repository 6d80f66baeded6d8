/*
 * Dagger members injector for LoginNewProfilePresenter: it keeps twelve providers and, in
 * injectMembers, takes one value from each and hands it to the static setter of another injector.
 * Eight values go through BasePresenter_MembersInjector, two through
 * CloudCardPresenter_MembersInjector and two through BaseLoginPresenter_MembersInjector. This
 * class therefore has no setters of its own and relies on those injectors keeping their static
 * methods. create and the constructor only store the providers; nothing is resolved until
 * injectMembers runs.
 */
package fr.caldetro.android.customerarea.presentations.presenters.authentication;

import android.content.Context;

import dagger.MembersInjector;

import fr.caldetro.android.customerarea.cloudcard.CloudCardManager;
import fr.caldetro.android.customerarea.cloudcard.CloudCardPresenter_MembersInjector;
import fr.caldetro.android.customerarea.cloudcard.CloudCardProvider;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.managers.news.NewsFeedManager;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.fingerprint.managers.FingerprintAuthenticationManager;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;

import javax.inject.Provider;

/**
 * Not generic, unlike the fingerprint injector, because LoginNewProfilePresenter fixes its view
 * type to LoginNewProfileContract.View.
 */
public final class LoginNewProfilePresenter_MembersInjector
        implements MembersInjector<LoginNewProfilePresenter> {
    /**
     * Each provider is queried once per injectMembers call, so the scope of its binding decides
     * whether presenters share the injected object.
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
     * A provider of a CloudCardProvider: get() returns the CloudCardProvider instance that
     * injectMembers hands to CloudCardPresenter_MembersInjector.
     */
    private final Provider<CloudCardProvider> cloudCardProvider;
    private final Provider<CloudCardManager> cloudCardManagerProvider;
    private final Provider<NewsFeedManager> newsFeedManagerProvider;
    private final Provider<FingerprintAuthenticationManager> fingerprintAuthManagerProvider;

    /**
     * Every parameter has a distinct Provider type, so swapping two arguments fails to compile
     * rather than injecting the wrong object.
     */
    public LoginNewProfilePresenter_MembersInjector(Provider<Context> contextProvider,
                                                    Provider<WSRequestManager> wsRequestManagerProvider,
                                                    Provider<UserSession> userSessionProvider,
                                                    Provider<AccessRightManager> accessRightManagerProvider,
                                                    Provider<CMSResourceManager> cmsResourceManagerProvider,
                                                    Provider<SharedPreferencesProvider> sharedPreferencesProvider,
                                                    Provider<CachesProvider> cachesProvider,
                                                    Provider<XitiManager> xitiManagerProvider,
                                                    Provider<CloudCardProvider> cloudCardProvider,
                                                    Provider<CloudCardManager> cloudCardManagerProvider,
                                                    Provider<NewsFeedManager> newsFeedManagerProvider,
                                                    Provider<FingerprintAuthenticationManager> fingerprintAuthManagerProvider) {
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
        this.newsFeedManagerProvider = newsFeedManagerProvider;
        this.fingerprintAuthManagerProvider = fingerprintAuthManagerProvider;
    }

    /**
     * Forwards to the constructor unchanged and returns the result typed as
     * MembersInjector<LoginNewProfilePresenter>.
     */
    public static MembersInjector<LoginNewProfilePresenter> create(
            Provider<Context> contextProvider, Provider<WSRequestManager> wsRequestManagerProvider,
            Provider<UserSession> userSessionProvider,
            Provider<AccessRightManager> accessRightManagerProvider,
            Provider<CMSResourceManager> cmsResourceManagerProvider,
            Provider<SharedPreferencesProvider> sharedPreferencesProvider,
            Provider<CachesProvider> cachesProvider,
            Provider<XitiManager> xitiManagerProvider,
            Provider<CloudCardProvider> cloudCardProvider,
            Provider<CloudCardManager> cloudCardManagerProvider,
            Provider<NewsFeedManager> newsFeedManagerProvider,
            Provider<FingerprintAuthenticationManager> fingerprintAuthManagerProvider) {
        return new LoginNewProfilePresenter_MembersInjector(contextProvider,
                wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider,
                cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider,
                xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider,
                newsFeedManagerProvider, fingerprintAuthManagerProvider);
    }

    /**
     * Order runs from base presenter fields to cloud-card fields to login fields. A provider that
     * throws stops injection partway, leaving the earlier fields set and the later ones at their
     * previous values.
     */
    @Override
    public void injectMembers(LoginNewProfilePresenter instance) {
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
        BasePresenter_MembersInjector.injectWsRequestManager(instance, wsRequestManagerProvider.get());
        BasePresenter_MembersInjector.injectUserSession(instance, userSessionProvider.get());
        BasePresenter_MembersInjector.injectAccessRightManager(instance, accessRightManagerProvider.get());
        BasePresenter_MembersInjector.injectCmsResourceManager(instance, cmsResourceManagerProvider.get());
        BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
        BasePresenter_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
        BasePresenter_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
        CloudCardPresenter_MembersInjector.injectCloudCardProvider(instance, cloudCardProvider.get());
        CloudCardPresenter_MembersInjector.injectCloudCardManager(instance, cloudCardManagerProvider.get());
        // These two go through BaseLoginPresenter_MembersInjector rather than through setters on
        // this class, so any change to the fields they write has to be made there.
        BaseLoginPresenter_MembersInjector.injectNewsFeedManager(instance, newsFeedManagerProvider.get());
        BaseLoginPresenter_MembersInjector.injectFingerprintAuthManager(instance, fingerprintAuthManagerProvider.get());
    }
}
