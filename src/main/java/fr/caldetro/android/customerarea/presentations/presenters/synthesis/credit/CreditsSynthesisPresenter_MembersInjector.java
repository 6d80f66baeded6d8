/*
 * Fills the injected fields of a CreditsSynthesisPresenter from fifteen providers, implementing
 * Dagger's MembersInjector. The create factory and the constructor take the providers in one fixed
 * order and keep them in final fields. injectMembers asks each provider for a value once per call.
 * It writes the first twelve values through the base presenter's injection helpers and the last
 * three through this class's own static setters. Providers are read only during injectMembers, so
 * each presenter gets the values the providers return at that moment, not when the injector was
 * built.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis.credit;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.caldetro.android.customerarea.cloudcard.CloudCardManager;
import fr.caldetro.android.customerarea.cloudcard.CloudCardProvider;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.configuration.WSConfiguration;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.managers.BanksManualSynchroManager;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.utils.BaseAppointmentDelegate;
import fr.caldetro.android.customerarea.utils.DigiConsoWSCallDelegate;

import javax.inject.Provider;

/**
 * One injector can serve any number of presenters, because it keeps only providers and reads them
 * afresh on every injectMembers call.
 */
@DaggerGenerated
@QualifierMetadata
public final class CreditsSynthesisPresenter_MembersInjector implements MembersInjector<CreditsSynthesisPresenter> {
    /**
     * The providers from here down follow the same order as the constructor parameters and the
     * injectMembers calls. The first twelve feed fields declared on the base presenter.
     */
    public final Provider<Context> contextProvider;

    public final Provider<WSSessionManager> wsSessionManagerProvider;

    public final Provider<WSRequestManager> wsRequestManagerProvider;

    public final Provider<UserSession> userSessionProvider;

    public final Provider<AccessRightManager> accessRightManagerProvider;

    public final Provider<CMSResourceManager> cmsResourceManagerProvider;

    public final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

    public final Provider<CachesProvider> cachesProvider;

    public final Provider<XitiManager> xitiManagerProvider;

    public final Provider<CloudCardProvider> cloudCardProvider;

    public final Provider<CloudCardManager> cloudCardManagerProvider;

    public final Provider<BaseAppointmentDelegate> appointmentDelegateProvider;

    /**
     * This provider and the two after it feed fields declared on CreditsSynthesisPresenter itself
     * rather than on the base presenter.
     */
    public final Provider<DigiConsoWSCallDelegate> digiconDelegateProvider;

    public final Provider<WSConfiguration> wsConfigurationProvider;

    public final Provider<BanksManualSynchroManager> synchroManagerProvider;

    /**
     * Every provider type is distinct, so passing arguments in the wrong order fails to compile
     * instead of wiring a field to the wrong value.
     */
    public CreditsSynthesisPresenter_MembersInjector(Provider<Context> contextProvider,
            Provider<WSSessionManager> wsSessionManagerProvider,
            Provider<WSRequestManager> wsRequestManagerProvider, Provider<UserSession> userSessionProvider,
            Provider<AccessRightManager> accessRightManagerProvider,
            Provider<CMSResourceManager> cmsResourceManagerProvider,
            Provider<SharedPreferencesProvider> sharedPreferencesProvider,
            Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
            Provider<CloudCardProvider> cloudCardProvider,
            Provider<CloudCardManager> cloudCardManagerProvider,
            Provider<BaseAppointmentDelegate> appointmentDelegateProvider,
            Provider<DigiConsoWSCallDelegate> digiconDelegateProvider,
            Provider<WSConfiguration> wsConfigurationProvider,
            Provider<BanksManualSynchroManager> synchroManagerProvider) {
        // Each assignment keeps the provider itself, not a value taken from it, and nothing here
        // checks for null.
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
        this.digiconDelegateProvider = digiconDelegateProvider;
        this.wsConfigurationProvider = wsConfigurationProvider;
        this.synchroManagerProvider = synchroManagerProvider;
    }

    /**
     * Static factory used in place of the constructor. It forwards its arguments unchanged and in
     * the same order, and returns a new injector on each call.
     */
    public static MembersInjector<CreditsSynthesisPresenter> create(
            Provider<Context> contextProvider, Provider<WSSessionManager> wsSessionManagerProvider,
            Provider<WSRequestManager> wsRequestManagerProvider, Provider<UserSession> userSessionProvider,
            Provider<AccessRightManager> accessRightManagerProvider,
            Provider<CMSResourceManager> cmsResourceManagerProvider,
            Provider<SharedPreferencesProvider> sharedPreferencesProvider,
            Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
            Provider<CloudCardProvider> cloudCardProvider,
            Provider<CloudCardManager> cloudCardManagerProvider,
            Provider<BaseAppointmentDelegate> appointmentDelegateProvider,
            Provider<DigiConsoWSCallDelegate> digiconDelegateProvider,
            Provider<WSConfiguration> wsConfigurationProvider,
            Provider<BanksManualSynchroManager> synchroManagerProvider) {
        return new CreditsSynthesisPresenter_MembersInjector(contextProvider, wsSessionManagerProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, appointmentDelegateProvider, digiconDelegateProvider, wsConfigurationProvider, synchroManagerProvider);
    }

    @Override
    public void injectMembers(CreditsSynthesisPresenter instance) {
        // Base fields are set first, in the order of the base presenter's helpers. A provider that
        // throws stops injection partway and leaves every later field unset.
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
        BasePresenter_MembersInjector.injectWsSessionManager(instance, wsSessionManagerProvider.get());
        BasePresenter_MembersInjector.injectWsRequestManager(instance, wsRequestManagerProvider.get());
        BasePresenter_MembersInjector.injectUserSession(instance, userSessionProvider.get());
        BasePresenter_MembersInjector.injectAccessRightManager(instance, accessRightManagerProvider.get());
        BasePresenter_MembersInjector.injectCmsResourceManager(instance, cmsResourceManagerProvider.get());
        BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
        BasePresenter_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
        BasePresenter_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
        BasePresenter_MembersInjector.injectCloudCardProvider(instance, cloudCardProvider.get());
        BasePresenter_MembersInjector.injectCloudCardManager(instance, cloudCardManagerProvider.get());
        BasePresenter_MembersInjector.injectAppointmentDelegate(instance, appointmentDelegateProvider.get());
        // The three remaining fields belong to the subclass, so they are written through the
        // setters below.
        injectDigiconDelegate(instance, digiconDelegateProvider.get());
        injectWsConfiguration(instance, wsConfigurationProvider.get());
        injectSynchroManager(instance, synchroManagerProvider.get());
    }

    /**
     * The annotation names the target field by its fully qualified name. The setter assigns the
     * field directly, so that field must be reachable from this package.
     */
    @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.synthesis.credit.CreditsSynthesisPresenter.digiconDelegate")
    public static void injectDigiconDelegate(CreditsSynthesisPresenter instance,
            DigiConsoWSCallDelegate digiconDelegate) {
        instance.digiconDelegate = digiconDelegate;
    }

    /**
     * Same pattern for the web-service configuration: a plain assignment that replaces whatever
     * value the field held before.
     */
    @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.synthesis.credit.CreditsSynthesisPresenter.wsConfiguration")
    public static void injectWsConfiguration(CreditsSynthesisPresenter instance,
            WSConfiguration wsConfiguration) {
        instance.wsConfiguration = wsConfiguration;
    }

    /**
     * Same pattern for the manual synchronization manager. Because these setters are public and
     * static, each can be called on its own to set a single field without a full injector.
     */
    @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.synthesis.credit.CreditsSynthesisPresenter.synchroManager")
    public static void injectSynchroManager(CreditsSynthesisPresenter instance,
            BanksManualSynchroManager synchroManager) {
        instance.synchroManager = synchroManager;
    }
}
