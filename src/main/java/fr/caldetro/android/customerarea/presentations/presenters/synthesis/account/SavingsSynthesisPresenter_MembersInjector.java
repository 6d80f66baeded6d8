/*
 * Fills the dependency fields of a SavingsSynthesisPresenter from Dagger Provider objects. The
 * constructor or the static create factory captures thirteen providers without resolving any of
 * them. Later, injectMembers calls get() on each one and passes the first twelve results to the
 * static setters of BasePresenter_MembersInjector. It then writes the synthesis manager through
 * this class's own static setter. The providers are shared by every injectMembers call on this
 * injector, while the resolved values go only to the one instance being filled.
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
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.managers.BanksManualSynchroManager;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.utils.BaseAppointmentDelegate;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract for SavingsSynthesisPresenter. It does not build
 * the presenter; it only populates an existing one, so the caller must create the instance first
 * and then pass it to injectMembers.
 */
@DaggerGenerated
@QualifierMetadata
public final class SavingsSynthesisPresenter_MembersInjector implements MembersInjector<SavingsSynthesisPresenter> {
  /**
   * Each provider field is set once in the constructor and read only in injectMembers. Being
   * public and final, the fields can be read by other code but never replaced after construction.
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

  /**
   * Stores the thirteen providers as given, with no null checks and no get() calls, so a missing
   * binding or a null provider surfaces only when injectMembers runs.
   */
  public SavingsSynthesisPresenter_MembersInjector(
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
      Provider<BanksManualSynchroManager> mSynchroManagerProvider) {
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
  }

  /**
   * Static factory that forwards its thirteen arguments unchanged, in the same order, to the
   * constructor. It does no caching, so each call yields a separate injector.
   */
  public static MembersInjector<SavingsSynthesisPresenter> create(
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
      Provider<BanksManualSynchroManager> mSynchroManagerProvider) {
    return new SavingsSynthesisPresenter_MembersInjector(contextProvider, wsSessionManagerProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, appointmentDelegateProvider, mSynchroManagerProvider);
  }

  /**
   * Resolves one value from each provider per call, so injecting two presenters calls get() twice
   * on every provider. Whether the two presenters then share an object depends on how each binding
   * is scoped elsewhere.
   */
  @Override
  public void injectMembers(SavingsSynthesisPresenter instance) {
    // The fields handled by the base injector are set first, in a fixed order, before the
    // savings-specific field. If any get() throws, the steps above it have already written their
    // fields and the rest stay unset.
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
    // The synthesis manager is written last through the static setter below, which other code can
    // also call directly to set just this one field.
    injectMSynchroManager(instance, mSynchroManagerProvider.get());
  }

  /**
   * Assigns the field straight on the instance, so the target field must be visible from this
   * package. The annotation records the fully qualified field it writes, and a null argument is
   * stored as is.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.synthesis.account.SavingsSynthesisPresenter.mSynchroManager")
  public static void injectMSynchroManager(SavingsSynthesisPresenter instance,
      BanksManualSynchroManager mSynchroManager) {
    instance.mSynchroManager = mSynchroManager;
  }
}
