/*
 * Populates a CardDetailsPresenter with its dependencies from fourteen Dagger Provider objects.
 * injectMembers resolves each provider once and writes the values in three layers: twelve through
 * BasePresenter_MembersInjector, the mobile payment manager through
 * CardCommonPresenter_MembersInjector, and the card repository through this class's own static
 * setter. Reusing the parent setter compiles only because a CardDetailsPresenter can be passed
 * where a CardCommonPresenter is expected, so the layers follow the presenter's type hierarchy.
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
import fr.caldetro.android.customerarea.core.network.requests.card.CardRepository;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.managers.MobilePaymentManager;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.utils.BaseAppointmentDelegate;

import javax.inject.Provider;

/**
 * Unlike the card common injector, this one is not generic, since it targets one concrete
 * presenter type. It only fills an instance that already exists.
 */
@DaggerGenerated
@QualifierMetadata
public final class CardDetailsPresenter_MembersInjector implements MembersInjector<CardDetailsPresenter> {
  /**
   * Fields are assigned once in the constructor and only read by injectMembers. The first twelve
   * match the base providers, while the last two feed the card-specific fields.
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
   * Supplies the field set in the final step of injectMembers, after all other dependencies are in
   * place.
   */
  public final Provider<CardRepository> cardRepositoryProvider;

  /**
   * Keeps the providers unresolved. Each parameter has a distinct provider type, so passing two of
   * them in swapped positions would fail to compile rather than mis-wire a field.
   */
  public CardDetailsPresenter_MembersInjector(Provider<Context> contextProvider,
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
      Provider<MobilePaymentManager> mobilePaymentManagerProvider,
      Provider<CardRepository> cardRepositoryProvider) {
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
    this.cardRepositoryProvider = cardRepositoryProvider;
  }

  /**
   * Static factory that forwards all fourteen providers to the constructor unchanged, building a
   * new injector on every call.
   */
  public static MembersInjector<CardDetailsPresenter> create(Provider<Context> contextProvider,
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
      Provider<MobilePaymentManager> mobilePaymentManagerProvider,
      Provider<CardRepository> cardRepositoryProvider) {
    return new CardDetailsPresenter_MembersInjector(contextProvider, wsSessionManagerProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, appointmentDelegateProvider, mobilePaymentManagerProvider, cardRepositoryProvider);
  }

  /**
   * Performs fourteen get() calls per instance, one per provider, so two presenters injected by
   * the same injector each trigger a fresh round of lookups.
   */
  @Override
  public void injectMembers(CardDetailsPresenter instance) {
    // Base dependencies are written first. If one get() throws, the fields set above it stay set
    // and the card-level fields below are never written.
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
    // Reuses the card common setter for the mobile payment field instead of writing it here, so
    // the same code writes that field for both card presenters.
    CardCommonPresenter_MembersInjector.injectMobilePaymentManager(instance, mobilePaymentManagerProvider.get());
    // The repository is written last, after the fields handled by the base and card common
    // setters.
    injectCardRepository(instance, cardRepositoryProvider.get());
  }

  /**
   * Public static setter that assigns the repository field directly, so the field must be visible
   * from this package. The annotation names the target field, and a null argument is stored
   * unchanged.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.CardDetailsPresenter.cardRepository")
  public static void injectCardRepository(CardDetailsPresenter instance,
      CardRepository cardRepository) {
    instance.cardRepository = cardRepository;
  }
}
