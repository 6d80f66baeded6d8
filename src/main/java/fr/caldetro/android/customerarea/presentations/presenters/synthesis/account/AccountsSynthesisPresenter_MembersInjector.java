/*
 * Fills the injectable fields of an AccountsSynthesisPresenter from fourteen providers that are
 * captured at construction. Each injectMembers call reads every provider once with get(). It hands
 * the first twelve values to the static setters of BasePresenter_MembersInjector and sets the last
 * two, mSynchroManager and cardRepository, through the static setters declared here. The
 * presenter's own fields are therefore assigned only after all inherited fields are in place. The
 * class keeps no other state, so one instance can inject any number of presenters.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis.account;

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
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.requests.card.CardRepository;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.managers.BanksManualSynchroManager;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.utils.BaseAppointmentDelegate;

import javax.inject.Provider;

/**
 * Implements MembersInjector so that the injection component can populate an already-constructed
 * AccountsSynthesisPresenter rather than create one itself.
 */
@QualifierMetadata
@DaggerGenerated
public final class AccountsSynthesisPresenter_MembersInjector implements MembersInjector<AccountsSynthesisPresenter> {
  /**
   * Each field holds a provider, not a value, so get() is called again on every injectMembers
   * call. Whether that call returns a new object or a shared one depends on how the provider is
   * bound, not on this class.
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

  public final Provider<BanksManualSynchroManager> mSynchroManagerProvider;

  public final Provider<CardRepository> cardRepositoryProvider;

  /**
   * Stores the fourteen providers as given, with no null checks. A null provider only fails later,
   * when injectMembers calls get() on it.
   */
  public AccountsSynthesisPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<WSSessionManager> wsSessionManagerProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
      Provider<CloudCardProvider> cloudCardProvider,
      Provider<CloudCardManager> cloudCardManagerProvider,
      Provider<BaseAppointmentDelegate> appointmentDelegateProvider,
      Provider<BanksManualSynchroManager> mSynchroManagerProvider,
      Provider<CardRepository> cardRepositoryProvider) {
    // The argument order here must match the order that create passes, because several parameters
    // have types that differ only by their generic argument.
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
    this.mSynchroManagerProvider = mSynchroManagerProvider;
    this.cardRepositoryProvider = cardRepositoryProvider;
  }

  /**
   * Static factory that forwards its arguments unchanged to the constructor, in the same order.
   */
  public static MembersInjector<AccountsSynthesisPresenter> create(
      Provider<Context> contextProvider, Provider<WSSessionManager> wsSessionManagerProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
      Provider<CloudCardProvider> cloudCardProvider,
      Provider<CloudCardManager> cloudCardManagerProvider,
      Provider<BaseAppointmentDelegate> appointmentDelegateProvider,
      Provider<BanksManualSynchroManager> mSynchroManagerProvider,
      Provider<CardRepository> cardRepositoryProvider) {
    return new AccountsSynthesisPresenter_MembersInjector(contextProvider, wsSessionManagerProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, appointmentDelegateProvider, mSynchroManagerProvider, cardRepositoryProvider);
  }

  /**
   * Assigns all fourteen fields of the given instance in a fixed order: first the inherited
   * presenter fields, then the two fields specific to this presenter. A provider that throws stops
   * the sequence, and fields later in the order are left unset.
   */
  @Override
  public void injectMembers(AccountsSynthesisPresenter instance) {
    // Inherited fields are set through the base presenter's injector, so this class needs no
    // access to BasePresenter's fields.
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
    // The subclass fields go last. Code that runs while the base fields are being set cannot rely
    // on mSynchroManager or cardRepository yet.
    injectMSynchroManager(instance, mSynchroManagerProvider.get());
    injectCardRepository(instance, cardRepositoryProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field that this setter writes. The
   * direct assignment below requires that field to be reachable from this package.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.synthesis.account.AccountsSynthesisPresenter.mSynchroManager")
  public static void injectMSynchroManager(AccountsSynthesisPresenter instance,
      BanksManualSynchroManager mSynchroManager) {
    // Plain assignment that overwrites any earlier value, including with null.
    instance.mSynchroManager = mSynchroManager;
  }

  /**
   * Same pattern as injectMSynchroManager, applied to the cardRepository field.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.synthesis.account.AccountsSynthesisPresenter.cardRepository")
  public static void injectCardRepository(AccountsSynthesisPresenter instance,
      CardRepository cardRepository) {
    // Plain assignment with no check, so a null repository is stored as given.
    instance.cardRepository = cardRepository;
  }
}
