/*
 * Fills a ChangePasswordPresenter's injected fields from Dagger providers, keeping one provider
 * for each dependency. Each injectMembers call takes a value from every provider and assigns the
 * fields in a fixed order. The base presenter fields go first, through
 * BasePresenter_MembersInjector, then the two cloud-card fields through
 * CloudCardPresenter_MembersInjector. The presenter's own fingerprint manager field comes last.
 * The constructor and the static create factory take the same eleven providers in the same order.
 */
package fr.caldetro.android.customerarea.presentations.presenters.authentication;

import android.content.Context;

import dagger.MembersInjector;

import fr.caldetro.android.customerarea.cloudcard.CloudCardManager;
import fr.caldetro.android.customerarea.cloudcard.CloudCardPresenter_MembersInjector;
import fr.caldetro.android.customerarea.cloudcard.CloudCardProvider;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.fingerprint.managers.FingerprintAuthenticationManager;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordPresenter_MembersInjector implements MembersInjector<ChangePasswordPresenter> {
    /**
     * Providers are stored rather than their values, so every injectMembers call asks them again.
     * Whether that yields a shared instance depends on the component's scoping.
     */
    private final Provider<Context> contextProvider;
    private final Provider<WSRequestManager> wsRequestManagerProvider;
    private final Provider<UserSession> userSessionProvider;
    private final Provider<AccessRightManager> accessRightManagerProvider;
    private final Provider<CMSResourceManager> cmsResourceManagerProvider;
    private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;
    private final Provider<CachesProvider> cachesProvider;
    private final Provider<XitiManager> xitiManagerProvider;
    private final Provider<CloudCardProvider> cloudCardProvider;
    private final Provider<CloudCardManager> cloudCardManagerProvider;
    /**
     * Supplies the one field that this presenter declares itself rather than inheriting.
     */
    private final Provider<FingerprintAuthenticationManager> mFingerprintAuthentManagerProvider;

    public ChangePasswordPresenter_MembersInjector(
        Provider<Context> contextProvider,
        Provider<WSRequestManager> wsRequestManagerProvider,
        Provider<UserSession> userSessionProvider,
        Provider<AccessRightManager> accessRightManagerProvider,
        Provider<CMSResourceManager> cmsResourceManagerProvider,
        Provider<SharedPreferencesProvider> sharedPreferencesProvider,
        Provider<CachesProvider> cachesProvider,
        Provider<XitiManager> xitiManagerProvider,
        Provider<CloudCardProvider> cloudCardProvider,
        Provider<CloudCardManager> cloudCardManagerProvider,
        Provider<FingerprintAuthenticationManager> mFingerprintAuthentManagerProvider) {
        // Stores each provider unchanged. None is called during construction, so no dependency is
        // created until injection.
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
        this.mFingerprintAuthentManagerProvider = mFingerprintAuthentManagerProvider;
    }

    /**
     * Static factory that takes the same eleven providers in the same order as the constructor and
     * returns a new injector holding them.
     */
    public static MembersInjector<ChangePasswordPresenter> create(
        Provider<Context> contextProvider,
        Provider<WSRequestManager> wsRequestManagerProvider,
        Provider<UserSession> userSessionProvider,
        Provider<AccessRightManager> accessRightManagerProvider,
        Provider<CMSResourceManager> cmsResourceManagerProvider,
        Provider<SharedPreferencesProvider> sharedPreferencesProvider,
        Provider<CachesProvider> cachesProvider,
        Provider<XitiManager> xitiManagerProvider,
        Provider<CloudCardProvider> cloudCardProvider,
        Provider<CloudCardManager> cloudCardManagerProvider,
        Provider<FingerprintAuthenticationManager> mFingerprintAuthentManagerProvider) {
        return new ChangePasswordPresenter_MembersInjector(contextProvider, wsRequestManagerProvider, userSessionProvider,
            accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider,
            xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, mFingerprintAuthentManagerProvider);
    }

    @Override
    public void injectMembers(ChangePasswordPresenter instance) {
        // Base presenter fields are set first, one by one, through the base class's static
        // helpers, each taking a fresh value from its provider.
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
        BasePresenter_MembersInjector.injectWsRequestManager(instance, wsRequestManagerProvider.get());
        BasePresenter_MembersInjector.injectUserSession(instance, userSessionProvider.get());
        BasePresenter_MembersInjector.injectAccessRightManager(instance, accessRightManagerProvider.get());
        BasePresenter_MembersInjector.injectCmsResourceManager(instance, cmsResourceManagerProvider.get());
        BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
        BasePresenter_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
        BasePresenter_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
        // The parent presenter's cloud-card provider and manager follow, through that class's own
        // helpers.
        CloudCardPresenter_MembersInjector.injectCloudCardProvider(instance, cloudCardProvider.get());
        CloudCardPresenter_MembersInjector.injectCloudCardManager(instance, cloudCardManagerProvider.get());
        // The presenter's own field is set last, through the static helper below.
        injectMFingerprintAuthentManager(instance, mFingerprintAuthentManagerProvider.get());
    }

    /**
     * Writes the package-visible field directly. It is public and static, so it can be called
     * without an injector instance.
     */
    public static void injectMFingerprintAuthentManager(ChangePasswordPresenter instance,
        FingerprintAuthenticationManager mFingerprintAuthentManager) {
        instance.mFingerprintAuthentManager = mFingerprintAuthentManager;
    }

}
