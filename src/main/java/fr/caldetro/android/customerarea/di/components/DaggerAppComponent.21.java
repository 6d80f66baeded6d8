package fr.caldetro.android.customerarea.di.components;
import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import fr.caldetro.android.customerarea.close.CloseAccountViewModel;
import fr.caldetro.android.customerarea.close.CloseAccountViewModel_MembersInjector;
import fr.caldetro.android.customerarea.cloudcard.CloudCardManager;
import fr.caldetro.android.customerarea.cloudcard.CloudCardProvider;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.preferences.SOSCardListPreferences;
import fr.caldetro.android.customerarea.core.common.preferences.SOSCardSelectedPreferences;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.configuration.WSConfiguration;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.di.modules.AppModule;
import fr.caldetro.android.customerarea.di.modules.AppModule_ProvideDateTimeUtilsFactory;
import fr.caldetro.android.customerarea.di.modules.AppModule_ProvidesDispatcherFactory;
import fr.caldetro.android.customerarea.opposition.CardOppositionViewModel;
import fr.caldetro.android.customerarea.opposition.SOSCardOppositionViewModel;
import fr.caldetro.android.customerarea.opposition.navigation.cardmethod.OppositionCardReceiveMethodViewModel;
import fr.caldetro.android.customerarea.opposition.navigation.form.CardOppositionFormViewModel;
import fr.caldetro.android.customerarea.opposition.navigation.form.CardOppositionFormViewModel_MembersInjector;
import fr.caldetro.android.customerarea.opposition.navigation.keypad.OppositionKeypadConverter;
import fr.caldetro.android.customerarea.opposition.navigation.keypad.OppositionKeypadViewModel;
import fr.caldetro.android.customerarea.opposition.navigation.keypad.OppositionKeypadViewModel_MembersInjector;
import fr.caldetro.android.customerarea.opposition.navigation.passwordmethod.OppositionPasswordReceiveMethodViewModel;
import fr.caldetro.android.customerarea.opposition.navigation.phone.OppositionPhoneNumberViewModel;
import fr.caldetro.android.customerarea.opposition.navigation.search.OppositionAgencySearchViewModel;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.account.AfAccountOperationsPresenter;
import fr.caldetro.android.customerarea.soscards.SOSCardsViewModel;
import fr.caldetro.android.customerarea.soscards.SOSCardsViewModel_MembersInjector;
import fr.caldetro.android.customerarea.ui.BaseViewModel_MembersInjector;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerAppComponent {

  /**
   * Holds one Provider per shared dependency and one inject method per target type. Every inject
   * method calls get() on these fields, so all of them must be assigned before the first
   * injection. A field that is still null throws NullPointerException at the first get() on it,
   * and the instance is left with only the members set before that call.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * Final, and passed directly to the dispatcher and DateTimeUtils module calls, so every
     * injection of this component uses the same module instance for those two values.
     */
    public final AppModule appModule;

    /**
     * The Provider fields are public and not final, so they can be reassigned after construction.
     * Each injection uses whatever Provider a field holds at the moment the call runs, and objects
     * injected earlier keep what they already received.
     */
    public Provider<AccessRightManager> provideAccessRightManagerProvider;

    public Provider<CMSResourceManager> provideCMSResourceManagerProvider;

    /**
     * This field supplies the SharedPreferencesProvider member in both the view model and
     * presenter injections.
     */
    public Provider<SharedPreferencesProvider> provideSharedPreferencesManagerProvider;

    public Provider<CachesProvider> provideCachesProvider;

    public Provider<XitiManager> provideXitiManagerProvider;

    /**
     * Its declared type is CloudCardProvider, and it is used only for the cloudCardProvider
     * member.
     */
    public Provider<CloudCardProvider> provideCloudCardKeyStoreProvider;

    public Provider<CloudCardManager> provideCloudCardManagerProvider;

    /**
     * Both SOS card preference Providers are read only by the SOSCards view model injection.
     */
    public Provider<SOSCardSelectedPreferences> provideSOSCardSelectedPreferencesProvider;

    public Provider<SOSCardListPreferences> provideSOSCardListPreferencesProvider;

    /**
     * Read only by the keypad view model injection.
     */
    public Provider<OppositionKeypadConverter> provideOppositionKeypadConverterProvider;

    public Provider<Context> provideAppContextProvider;

    public Provider<UserSession> provideUserSessionProvider;

    public Provider<WSConfiguration> provideWSConfigurationProvider;

    public Provider<WSRequestManager> provideWSRequestManagerProvider;

    public Provider<WSSessionManager> provideWSSessionManagerProvider;

    @CanIgnoreReturnValue
    public final OppositionAgencySearchViewModel injectOppositionAgencySearchViewModel(
        OppositionAgencySearchViewModel instance) {
      // The dispatcher is the only shared member taken straight from the module instead of from a
      // Provider field. The module method runs again on every injection, so any reuse of one
      // dispatcher across view models has to come from AppModule itself.
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      // provideCloudCardKeyStoreProvider holds a CloudCardProvider despite its name. It fills the
      // cloudCardProvider member, the same one every other inject method fills from this field.
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      // Returns the argument itself after its members are set.
      return instance;
    }

    /**
     * Sets only the thirteen base view model members.
     */
    @CanIgnoreReturnValue
    public final OppositionPasswordReceiveMethodViewModel injectOppositionPasswordReceiveMethodViewModel(
        OppositionPasswordReceiveMethodViewModel instance) {
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      return instance;
    }

    /**
     * Sets the thirteen base members plus the advisor repository, fourteen in all.
     */
    @CanIgnoreReturnValue
    public final CloseAccountViewModel injectCloseAccountViewModel(CloseAccountViewModel instance) {
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      // advisorRepository() is called for each injection, after all base members are already in
      // place on the instance.
      CloseAccountViewModel_MembersInjector.injectAdvisorRepository(instance, advisorRepository());
      return instance;
    }

    /**
     * Sets only the thirteen base view model members.
     */
    @CanIgnoreReturnValue
    public final SOSCardOppositionViewModel injectSOSCardOppositionViewModel(
        SOSCardOppositionViewModel instance) {
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      return instance;
    }

    /**
     * Sets the thirteen base members plus DateTimeUtils, fourteen in all.
     */
    @CanIgnoreReturnValue
    public final CardOppositionFormViewModel injectCardOppositionFormViewModel(
        CardOppositionFormViewModel instance) {
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      // Like the dispatcher, DateTimeUtils comes from a direct module call each time rather than
      // from a Provider field.
      CardOppositionFormViewModel_MembersInjector.injectDateTimeUtils(instance, AppModule_ProvideDateTimeUtilsFactory.provideDateTimeUtils(appModule));
      return instance;
    }

    /**
     * Sets only the thirteen base view model members.
     */
    @CanIgnoreReturnValue
    public final CardOppositionViewModel injectCardOppositionViewModel(CardOppositionViewModel instance) {
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      return instance;
    }

    /**
     * Sets the thirteen base members plus the keypad converter, fourteen in all.
     */
    @CanIgnoreReturnValue
    public final OppositionKeypadViewModel injectOppositionKeypadViewModel(
        OppositionKeypadViewModel instance) {
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      // The converter comes through a Provider, so whether keypad view models share one converter
      // depends on how that Provider is bound.
      OppositionKeypadViewModel_MembersInjector.injectConverter(instance, provideOppositionKeypadConverterProvider.get());
      return instance;
    }

    /**
     * Presenters go through the presenter base injector, which takes no dispatcher and no
     * WSConfiguration. So this sets eleven shared members where each view model gets thirteen,
     * then adds the appointment delegate as a twelfth.
     */
    @CanIgnoreReturnValue
    public final AfAccountOperationsPresenter injectAfAccountOperationsPresenter(
        AfAccountOperationsPresenter instance) {
      BasePresenter_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BasePresenter_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BasePresenter_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BasePresenter_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BasePresenter_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BasePresenter_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BasePresenter_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BasePresenter_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BasePresenter_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BasePresenter_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      // baseAppointmentDelegate() is called once for each injection, so each presenter receives
      // whatever that call returns at that moment. No value for it is kept in a field here.
      BasePresenter_MembersInjector.injectAppointmentDelegate(instance, baseAppointmentDelegate());
      return instance;
    }

    /**
     * Sets only the thirteen base view model members.
     */
    @CanIgnoreReturnValue
    public final OppositionPhoneNumberViewModel injectOppositionPhoneNumberViewModel(
        OppositionPhoneNumberViewModel instance) {
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      return instance;
    }

    /**
     * Sets the thirteen base members plus two preference stores, fifteen in all.
     */
    @CanIgnoreReturnValue
    public final SOSCardsViewModel injectSOSCardsViewModel(SOSCardsViewModel instance) {
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      // The selected card and card list preferences come from two separate Providers. Each call
      // fills its own member, so mixing up the two Providers would hand each member the other's
      // type.
      SOSCardsViewModel_MembersInjector.injectSosCardSelectedPreferences(instance, provideSOSCardSelectedPreferencesProvider.get());
      SOSCardsViewModel_MembersInjector.injectSosCardListPreferences(instance, provideSOSCardListPreferencesProvider.get());
      return instance;
    }

    /**
     * Sets only the thirteen base view model members.
     */
    @CanIgnoreReturnValue
    public final OppositionCardReceiveMethodViewModel injectOppositionCardReceiveMethodViewModel(
        OppositionCardReceiveMethodViewModel instance) {
      BaseViewModel_MembersInjector.injectDispatcher(instance, AppModule_ProvidesDispatcherFactory.providesDispatcher(appModule));
      BaseViewModel_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      BaseViewModel_MembersInjector.injectWsSessionManager(instance, provideWSSessionManagerProvider.get());
      BaseViewModel_MembersInjector.injectWsConfiguration(instance, provideWSConfigurationProvider.get());
      BaseViewModel_MembersInjector.injectWsRequestManager(instance, provideWSRequestManagerProvider.get());
      BaseViewModel_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
      BaseViewModel_MembersInjector.injectAccessRightManager(instance, provideAccessRightManagerProvider.get());
      BaseViewModel_MembersInjector.injectCmsResourceManager(instance, provideCMSResourceManagerProvider.get());
      BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, provideSharedPreferencesManagerProvider.get());
      BaseViewModel_MembersInjector.injectCachesProvider(instance, provideCachesProvider.get());
      BaseViewModel_MembersInjector.injectXitiManager(instance, provideXitiManagerProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardProvider(instance, provideCloudCardKeyStoreProvider.get());
      BaseViewModel_MembersInjector.injectCloudCardManager(instance, provideCloudCardManagerProvider.get());
      return instance;
    }
  }
}
