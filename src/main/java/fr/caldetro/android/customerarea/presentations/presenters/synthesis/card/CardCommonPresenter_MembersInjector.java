/*
 * Populates the fields of a CardCommonPresenter from Dagger Provider objects, for any view type V
 * bounded by CardCommonContract.CommonView. The constructor or the generic create factory keeps
 * thirteen providers unresolved. Then injectMembers resolves each one, routes twelve values
 * through the static setters of BasePresenter_MembersInjector, and writes the mobile payment
 * manager through this class's own static setter. That setter is public and static so the injector
 * of a subclass presenter can reuse it, as CardDetailsPresenter_MembersInjector does.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis.card;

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
import fr.caldetro.android.customerarea.managers.MobilePaymentManager;
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.card.CardCommonContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.utils.BaseAppointmentDelegate;

import javax.inject.Provider;

/**
 * Generic over the view type only to match the presenter's type parameter. Nothing in the
 * injection steps reads V, so the same code serves every concrete card view.
 */
@DaggerGenerated
@QualifierMetadata
public final class CardCommonPresenter_MembersInjector<V extends CardCommonContract.CommonView> implements MembersInjector<CardCommonPresenter<V>> {
  /**
   * Providers are fixed at construction and shared by all later injectMembers calls. Being public
   * and final, they can be read but not swapped out.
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

  public final Provider<MobilePaymentManager> mobilePaymentManagerProvider;

  /**
   * Only stores the providers and resolves nothing. Construction therefore succeeds even when a
   * provider would fail, and the failure shows up at the first injectMembers call.
   */
  public CardCommonPresenter_MembersInjector(Provider<Context> contextProvider,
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
      Provider<MobilePaymentManager> mobilePaymentManagerProvider) {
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
    this.mobilePaymentManagerProvider = mobilePaymentManagerProvider;
  }

  /**
   * Generic factory whose V is inferred from the call site. It passes its arguments to the
   * constructor in unchanged order and creates a new injector each time.
   */
  public static <V extends CardCommonContract.CommonView> MembersInjector<CardCommonPresenter<V>> create(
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
      Provider<MobilePaymentManager> mobilePaymentManagerProvider) {
    return new CardCommonPresenter_MembersInjector<V>(contextProvider, wsSessionManagerProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, appointmentDelegateProvider, mobilePaymentManagerProvider);
  }

  /**
   * Calls get() exactly once per provider for each instance, thirteen calls in all, so the
   * presenter receives whatever each binding yields at that moment.
   */
  @Override
  public void injectMembers(CardCommonPresenter<V> instance) {
    // Base fields come first and the card field comes last, the same order a subclass injector
    // follows before adding its own fields. A throwing get() leaves the earlier fields set and the
    // later ones empty.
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
    // Goes through the static setter below rather than assigning inline, so one method writes this
    // field for both this injector and the card details injector.
    injectMobilePaymentManager(instance, mobilePaymentManagerProvider.get());
  }

  /**
   * Writes the field directly on the instance, so the field must be accessible from this package.
   * The annotation names the exact field written, and the argument is stored as given, even when
   * null.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.CardCommonPresenter.mobilePaymentManager")
  public static <V extends CardCommonContract.CommonView> void injectMobilePaymentManager(
      CardCommonPresenter<V> instance, MobilePaymentManager mobilePaymentManager) {
    instance.mobilePaymentManager = mobilePaymentManager;
  }
}
