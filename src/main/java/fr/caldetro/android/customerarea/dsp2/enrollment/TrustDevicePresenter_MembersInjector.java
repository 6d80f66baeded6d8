/*
 * Fills the dependency fields of a TrustDevicePresenter through Dagger's MembersInjector
 * interface, using ten javax.inject Providers captured by the constructor or the create factory.
 * Each injectMembers call pulls one value from every provider and hands it, with the presenter, to
 * a static helper. The first eight values go to BasePresenter_MembersInjector and the last two go
 * to CloudCardPresenter_MembersInjector. The eight shared providers and their order match
 * RenamePhonePresenter_MembersInjector, and only the card-related pair is added.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment;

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

public final class TrustDevicePresenter_MembersInjector implements MembersInjector<TrustDevicePresenter> {
    private final Provider<Context> contextProvider;

    private final Provider<WSRequestManager> wsRequestManagerProvider;

    private final Provider<UserSession> userSessionProvider;

    private final Provider<AccessRightManager> accessRightManagerProvider;

    private final Provider<CMSResourceManager> cmsResourceManagerProvider;

    private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

    private final Provider<CachesProvider> cachesProvider;

    private final Provider<XitiManager> xitiManagerProvider;

    /**
     * These are the providers for the two card-related dependencies. Only the
     * CloudCardPresenter_MembersInjector helpers at the end of injectMembers use them.
     */
    private final Provider<CloudCardProvider> cloudCardProvider;

    private final Provider<CloudCardManager> cloudCardManagerProvider;

    public TrustDevicePresenter_MembersInjector(Provider<Context> contextProvider,
            Provider<WSRequestManager> wsRequestManagerProvider,
            Provider<UserSession> userSessionProvider,
            Provider<AccessRightManager> accessRightManagerProvider,
            Provider<CMSResourceManager> cmsResourceManagerProvider,
            Provider<SharedPreferencesProvider> sharedPreferencesProvider,
            Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
            Provider<CloudCardProvider> cloudCardProvider,
            Provider<CloudCardManager> cloudCardManagerProvider){
        // The constructor assigns each provider to its field in parameter order. No get call
        // happens here, so building the injector does not yet obtain any dependency.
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

    public static MembersInjector<TrustDevicePresenter> create(Provider<Context> contextProvider,
            Provider<WSRequestManager> wsRequestManagerProvider,
            Provider<UserSession> userSessionProvider,
            Provider<AccessRightManager> accessRightManagerProvider,
            Provider<CMSResourceManager> cmsResourceManagerProvider,
            Provider<SharedPreferencesProvider> sharedPreferencesProvider,
            Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
            Provider<CloudCardProvider> cloudCardProvider,
            Provider<CloudCardManager> cloudCardManagerProvider) {
        // The factory passes its ten arguments to the constructor unchanged, so callers can use
        // either one. Adding a dependency means extending the field list, both parameter lists,
        // this call and injectMembers together.
        return new TrustDevicePresenter_MembersInjector(contextProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider);}

    @Override
    public void injectMembers(TrustDevicePresenter trustDevicePresenter) {
        // Base presenter dependencies are applied first, in the same order as the constructor
        // parameters. A provider that throws stops the sequence and leaves the later fields unset.
        BasePresenter_MembersInjector.injectContext(trustDevicePresenter, contextProvider.get());
        BasePresenter_MembersInjector.injectWsRequestManager(trustDevicePresenter, wsRequestManagerProvider.get());
        BasePresenter_MembersInjector.injectUserSession(trustDevicePresenter, userSessionProvider.get());
        BasePresenter_MembersInjector.injectAccessRightManager(trustDevicePresenter, accessRightManagerProvider.get());
        BasePresenter_MembersInjector.injectCmsResourceManager(trustDevicePresenter, cmsResourceManagerProvider.get());
        BasePresenter_MembersInjector.injectSharedPreferencesProvider(trustDevicePresenter, sharedPreferencesProvider.get());
        BasePresenter_MembersInjector.injectCachesProvider(trustDevicePresenter, cachesProvider.get());
        BasePresenter_MembersInjector.injectXitiManager(trustDevicePresenter, xitiManagerProvider.get());
        // The two card dependencies come last, after all base fields are in place. The same
        // presenter object is passed to CloudCardPresenter_MembersInjector, so
        // TrustDevicePresenter must be accepted by the parameter types of those helpers.
        CloudCardPresenter_MembersInjector.injectCloudCardProvider(trustDevicePresenter, cloudCardProvider.get());
        CloudCardPresenter_MembersInjector.injectCloudCardManager(trustDevicePresenter, cloudCardManagerProvider.get());
    }
}
