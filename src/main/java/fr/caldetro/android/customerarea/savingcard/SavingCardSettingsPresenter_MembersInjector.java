/*
 * Fills the dependency fields of a SavingCardSettingsPresenter that already exists, using Dagger's
 * MembersInjector contract. The constructor or create stores thirteen javax.inject Providers
 * without calling them. injectMembers later calls get() on each provider and hands the results to
 * BasePresenter_MembersInjector's static setters for the twelve fields the presenter shares with
 * its base presenter, then to injectMCardSavingUtils for its own field. The only state is the set
 * of final Provider references, so one injector can fill many presenters, and each injection asks
 * every provider again.
 */
package fr.caldetro.android.customerarea.savingcard;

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
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.utils.BaseAppointmentDelegate;
import fr.caldetro.android.customerarea.utils.CardSavingUtils;

import javax.inject.Provider;

/**
 * Keeps Providers rather than values: the constructor never calls get(), so no dependency is
 * obtained until injectMembers runs.
 */
@QualifierMetadata
@DaggerGenerated
public final class SavingCardSettingsPresenter_MembersInjector implements MembersInjector<SavingCardSettingsPresenter> {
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
   * Only provider whose value goes to a field declared on the presenter itself rather than through
   * BasePresenter_MembersInjector.
   */
  public final Provider<CardSavingUtils> mCardSavingUtilsProvider;

  /**
   * Arguments are positional, but each has a different Provider type argument, so a swapped pair
   * fails to compile rather than injecting the wrong object.
   */
  public SavingCardSettingsPresenter_MembersInjector(Provider<Context> contextProvider,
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
      Provider<CardSavingUtils> mCardSavingUtilsProvider) {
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
    this.mCardSavingUtilsProvider = mCardSavingUtilsProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; it adds no checks, so a null
   * provider is only noticed when injectMembers calls get() on it and a NullPointerException is
   * thrown.
   */
  public static MembersInjector<SavingCardSettingsPresenter> create(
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
      Provider<CardSavingUtils> mCardSavingUtilsProvider) {
    return new SavingCardSettingsPresenter_MembersInjector(contextProvider, wsSessionManagerProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, appointmentDelegateProvider, mCardSavingUtilsProvider);
  }

  /**
   * Calls get() once per provider for each injection, in the declared order, so the presenter's
   * base fields are set before mCardSavingUtils. If a get() throws, the exception escapes and
   * fields set by earlier steps stay set. This method passes values on as returned, null included,
   * without checking them.
   */
  @Override
  public void injectMembers(SavingCardSettingsPresenter instance) {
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
    // Goes through the static helper below instead of assigning the field inline, the same way the
    // base fields are set.
    injectMCardSavingUtils(instance, mCardSavingUtilsProvider.get());
  }

  /**
   * Writes the field directly, so mCardSavingUtils must be visible from this package; the
   * annotation records the fully qualified field it targets. Being static, it needs no injector
   * instance and can be called by any code that has a presenter and a value.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.savingcard.SavingCardSettingsPresenter.mCardSavingUtils")
  public static void injectMCardSavingUtils(SavingCardSettingsPresenter instance,
      CardSavingUtils mCardSavingUtils) {
    instance.mCardSavingUtils = mCardSavingUtils;
  }
}
