/*
 * Fills the dependency fields of an existing PhoneNumberChoicePresenter from ten javax.inject
 * providers, implementing Dagger's MembersInjector. The providers are stored once, through create
 * or the constructor, in final fields. Each injectMembers call pulls a value from every provider
 * and gives it, along with the presenter, to static setters: eight on
 * BasePresenter_MembersInjector and two on CloudCardPresenter_MembersInjector. Beyond the
 * providers no state is kept, so one injector serves any number of presenters.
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
 * Holds a final provider for each dependency; none is called before injectMembers runs, and none
 * is replaced afterwards.
 */
public final class PhoneNumberChoicePresenter_MembersInjector implements MembersInjector<PhoneNumberChoicePresenter> {
    private final Provider<Context> contextProvider;

    private final Provider<WSRequestManager> wsRequestManagerProvider;

    private final Provider<UserSession> userSessionProvider;

    private final Provider<AccessRightManager> accessRightManagerProvider;

    private final Provider<CMSResourceManager> cmsResourceManagerProvider;

    private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

    private final Provider<CachesProvider> cachesProvider;

    private final Provider<XitiManager> xitiManagerProvider;

    /**
     * Only these two providers are routed to CloudCardPresenter_MembersInjector; the rest go to
     * the base presenter helpers.
     */
    private final Provider<CloudCardProvider> cloudCardProvider;

    private final Provider<CloudCardManager> cloudCardManagerProvider;

    /**
     * Records the providers as passed, calling none and checking none for null; a null provider
     * therefore fails only in injectMembers, as a NullPointerException at its get() call, after
     * earlier fields are already set.
     */
    public PhoneNumberChoicePresenter_MembersInjector(Provider<Context> contextProvider,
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
     * Static factory that forwards its ten providers unchanged and in order to the constructor;
     * the distinct Provider type arguments make the compiler catch any swapped pair.
     */
    public static MembersInjector<PhoneNumberChoicePresenter> create(
            Provider<Context> contextProvider, Provider<WSRequestManager> wsRequestManagerProvider,
            Provider<UserSession> userSessionProvider,
            Provider<AccessRightManager> accessRightManagerProvider,
            Provider<CMSResourceManager> cmsResourceManagerProvider,
            Provider<SharedPreferencesProvider> sharedPreferencesProvider,
            Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
            Provider<CloudCardProvider> cloudCardProvider,
            Provider<CloudCardManager> cloudCardManagerProvider) {
        return new PhoneNumberChoicePresenter_MembersInjector(contextProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider);
    }

    /**
     * Every call fetches a fresh value from each provider, so whether two presenters get the same
     * object is up to each provider's scope. If one get() throws, the fields set by the calls
     * before it remain set.
     */
    @Override
    public void injectMembers(PhoneNumberChoicePresenter instance) {
        // Base dependencies are set first in this fixed sequence, with the two cloud card fields
        // last.
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
        BasePresenter_MembersInjector.injectWsRequestManager(instance, wsRequestManagerProvider.get());
        BasePresenter_MembersInjector.injectUserSession(instance, userSessionProvider.get());
        BasePresenter_MembersInjector.injectAccessRightManager(instance, accessRightManagerProvider.get());
        BasePresenter_MembersInjector.injectCmsResourceManager(instance, cmsResourceManagerProvider.get());
        BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
        BasePresenter_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
        BasePresenter_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
        // The presenter goes to the cloud card helpers too, so it must be assignable to their
        // declared parameter type.
        CloudCardPresenter_MembersInjector.injectCloudCardProvider(instance, cloudCardProvider.get());
        CloudCardPresenter_MembersInjector.injectCloudCardManager(instance, cloudCardManagerProvider.get());
    }
}
