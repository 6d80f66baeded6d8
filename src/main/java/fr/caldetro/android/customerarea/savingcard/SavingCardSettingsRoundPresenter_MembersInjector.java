/*
 * Sets the twelve dependencies that a SavingCardSettingsRoundPresenter receives by member
 * injection rather than through its constructor. Dagger builds the injector through create,
 * passing one Provider per dependency, and the constructor only keeps them. Each later
 * injectMembers call asks every Provider for a value and hands that value to a static setter on
 * BasePresenter_MembersInjector. Calls share nothing but the stored Providers, so one injector can
 * fill any number of presenters, each with whatever instances the bindings return at that moment.
 */
package fr.caldetro.android.customerarea.savingcard;

import android.content.Context;

import dagger.MembersInjector;

import fr.caldetro.android.customerarea.cloudcard.CloudCardManager;
import fr.caldetro.android.customerarea.cloudcard.CloudCardProvider;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.utils.BaseAppointmentDelegate;

import javax.inject.Provider;

/**
 * The class is final and holds no state apart from its twelve Providers. Its type parameter ties
 * it to SavingCardSettingsRoundPresenter, so it can only be handed instances of that class.
 */
public final class SavingCardSettingsRoundPresenter_MembersInjector implements MembersInjector<SavingCardSettingsRoundPresenter> {
    /**
     * Each field holds a Provider rather than a value, so a dependency is resolved anew at each
     * injection. A scoped binding yields the same object every time, while an unscoped one may
     * yield a new object.
     */
    private final Provider<Context> contextProvider;
    private final Provider<WSSessionManager> wsSessionManagerProvider;
    private final Provider<WSRequestManager> wsRequestManagerProvider;
    private final Provider<UserSession> userSessionProvider;
    private final Provider<AccessRightManager> accessRightManagerProvider;
    private final Provider<CMSResourceManager> cmsResourceManagerProvider;
    private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;
    private final Provider<CachesProvider> cachesProvider;
    private final Provider<XitiManager> xitiManagerProvider;
    private final Provider<CloudCardProvider> cloudCardProvider;
    private final Provider<CloudCardManager> cloudCardManagerProvider;
    private final Provider<BaseAppointmentDelegate> appointmentDelegateProvider;
    /**
     * Only stores the twelve providers and never calls get(), so a broken binding surfaces at
     * injection time, not when this injector is built.
     */
    public SavingCardSettingsRoundPresenter_MembersInjector(Provider<Context> contextProvider,
            Provider<WSSessionManager> wsSessionManagerProvider,
            Provider<WSRequestManager> wsRequestManagerProvider,
            Provider<UserSession> userSessionProvider,
            Provider<AccessRightManager> accessRightManagerProvider,
            Provider<CMSResourceManager> cmsResourceManagerProvider,
            Provider<SharedPreferencesProvider> sharedPreferencesProvider,
            Provider<CachesProvider> cachesProvider,
            Provider<XitiManager> xitiManagerProvider,
            Provider<CloudCardProvider> cloudCardProvider,
            Provider<CloudCardManager> cloudCardManagerProvider,
            Provider<BaseAppointmentDelegate> appointmentDelegateProvider) {
        this.contextProvider = contextProvider;
        this.wsSessionManagerProvider = wsSessionManagerProvider;
        this.wsRequestManagerProvider = wsRequestManagerProvider;
        this.userSessionProvider = userSessionProvider;
        this.accessRightManagerProvider = accessRightManagerProvider;
        this.cmsResourceManagerProvider = cmsResourceManagerProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.cachesProvider = cachesProvider;
        this.xitiManagerProvider = xitiManagerProvider;
        this.cloudCardProvider = cloudCardProvider;
        this.cloudCardManagerProvider = cloudCardManagerProvider;
        this.appointmentDelegateProvider = appointmentDelegateProvider;
    }

    /**
     * Forwards its arguments unchanged to the constructor and returns the result as the
     * MembersInjector interface. Every parameter has a different Provider type argument, so
     * arguments passed in the wrong order fail to compile rather than landing in the wrong field.
     */
    public static MembersInjector<SavingCardSettingsRoundPresenter> create(
            Provider<Context> contextProvider,
            Provider<WSSessionManager> wsSessionManagerProvider,
            Provider<WSRequestManager> wsRequestManagerProvider,
            Provider<UserSession> userSessionProvider,
            Provider<AccessRightManager> accessRightManagerProvider,
            Provider<CMSResourceManager> cmsResourceManagerProvider,
            Provider<SharedPreferencesProvider> sharedPreferencesProvider,
            Provider<CachesProvider> cachesProvider,
            Provider<XitiManager> xitiManagerProvider,
            Provider<CloudCardProvider> cloudCardProvider,
            Provider<CloudCardManager> cloudCardManagerProvider,
            Provider<BaseAppointmentDelegate> appointmentDelegateProvider) {
        return new SavingCardSettingsRoundPresenter_MembersInjector(contextProvider, wsSessionManagerProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, appointmentDelegateProvider);
    }

    /**
     * Calls get on each Provider exactly once and passes the value to the matching
     * BasePresenter_MembersInjector setter, in a fixed order from Context down to the appointment
     * delegate. If a get throws, the setters already called keep their effect and the rest never
     * run, leaving the presenter partly injected. A null Provider fails the same way, with a
     * NullPointerException at its own step.
     */
    @Override
    public void injectMembers(SavingCardSettingsRoundPresenter instance) {
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
        BasePresenter_MembersInjector.injectWsSessionManager(instance, wsSessionManagerProvider.get());
        BasePresenter_MembersInjector.injectWsRequestManager(instance, wsRequestManagerProvider.get());
        BasePresenter_MembersInjector.injectUserSession(instance, userSessionProvider.get());
        BasePresenter_MembersInjector.injectAccessRightManager(instance, accessRightManagerProvider.get());
        BasePresenter_MembersInjector.injectCmsResourceManager(instance, cmsResourceManagerProvider.get());
        BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
        BasePresenter_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
        BasePresenter_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
        // Here the cloud card provider and manager are set through BasePresenter_MembersInjector,
        // the same route as the core services above.
        BasePresenter_MembersInjector.injectCloudCardProvider(instance, cloudCardProvider.get());
        BasePresenter_MembersInjector.injectCloudCardManager(instance, cloudCardManagerProvider.get());
        // The appointment delegate is set last, so once this returns the presenter holds all
        // twelve values.
        BasePresenter_MembersInjector.injectAppointmentDelegate(instance, appointmentDelegateProvider.get());
    }
}
