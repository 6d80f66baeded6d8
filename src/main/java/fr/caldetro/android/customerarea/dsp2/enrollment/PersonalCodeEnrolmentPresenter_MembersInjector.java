/*
 * Fills the dependency fields of an already created PersonalCodeEnrolmentPresenter from ten
 * javax.inject providers, as a Dagger MembersInjector. The providers are taken once by create or
 * the constructor and kept in final fields. On each injectMembers call every provider is asked for
 * a value, which is passed with the presenter to static setters: eight on
 * BasePresenter_MembersInjector, two on CloudCardPresenter_MembersInjector. Only the providers are
 * stored, so the same injector can fill many presenters.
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

/**
 * Each final field holds the provider for one dependency and is read only inside injectMembers, so
 * nothing about the wiring changes after construction.
 */
public final class PersonalCodeEnrolmentPresenter_MembersInjector implements MembersInjector<PersonalCodeEnrolmentPresenter> {
    private final Provider<Context> contextProvider;

    private final Provider<WSRequestManager> wsRequestManagerProvider;

    private final Provider<UserSession> userSessionProvider;

    private final Provider<AccessRightManager> accessRightManagerProvider;

    private final Provider<CMSResourceManager> cmsResourceManagerProvider;

    private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

    private final Provider<CachesProvider> cachesProvider;

    private final Provider<XitiManager> xitiManagerProvider;

    /**
     * These two providers feed the CloudCardPresenter_MembersInjector helpers; the other eight
     * feed BasePresenter_MembersInjector.
     */
    private final Provider<CloudCardProvider> cloudCardProvider;

    private final Provider<CloudCardManager> cloudCardManagerProvider;

    /**
     * Saves the providers without invoking them or checking for null; a null one surfaces only as
     * a NullPointerException at its get() call in injectMembers, once the preceding fields have
     * been set.
     */
    public PersonalCodeEnrolmentPresenter_MembersInjector(Provider<Context> contextProvider,
            Provider<WSRequestManager> wsRequestManagerProvider,
            Provider<UserSession> userSessionProvider,
            Provider<AccessRightManager> accessRightManagerProvider,
            Provider<CMSResourceManager> cmsResourceManagerProvider,
            Provider<SharedPreferencesProvider> sharedPreferencesProvider,
            Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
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
     * Static factory that hands its ten providers, in the same order, to the constructor; each has
     * its own Provider type argument, so mixing two of them up is a compile error.
     */
    public static MembersInjector<PersonalCodeEnrolmentPresenter> create(
            Provider<Context> contextProvider, Provider<WSRequestManager> wsRequestManagerProvider,
            Provider<UserSession> userSessionProvider,
            Provider<AccessRightManager> accessRightManagerProvider,
            Provider<CMSResourceManager> cmsResourceManagerProvider,
            Provider<SharedPreferencesProvider> sharedPreferencesProvider,
            Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
            Provider<CloudCardProvider> cloudCardProvider,
            Provider<CloudCardManager> cloudCardManagerProvider) {
        return new PersonalCodeEnrolmentPresenter_MembersInjector(contextProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider);
    }

    /**
     * Invokes get() on each provider every time, so whether presenters end up sharing an object
     * depends on each provider's scope. A get() that throws leaves the presenter with only the
     * fields assigned before it.
     */
    @Override
    public void injectMembers(PersonalCodeEnrolmentPresenter instance) {
        // The eight base dependencies are assigned first, always in this order, and the cloud card
        // pair last.
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
        BasePresenter_MembersInjector.injectWsRequestManager(instance, wsRequestManagerProvider.get());
        BasePresenter_MembersInjector.injectUserSession(instance, userSessionProvider.get());
        BasePresenter_MembersInjector.injectAccessRightManager(instance, accessRightManagerProvider.get());
        BasePresenter_MembersInjector.injectCmsResourceManager(instance, cmsResourceManagerProvider.get());
        BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
        BasePresenter_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
        BasePresenter_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
        // Passing the presenter to the cloud card helpers requires it to be assignable to the
        // parameter type those helpers declare.
        CloudCardPresenter_MembersInjector.injectCloudCardProvider(instance, cloudCardProvider.get());
        CloudCardPresenter_MembersInjector.injectCloudCardManager(instance, cloudCardManagerProvider.get());
    }
}
