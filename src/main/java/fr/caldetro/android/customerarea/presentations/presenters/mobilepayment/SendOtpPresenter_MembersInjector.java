/*
 * Fills every injected field of SendOtpPresenter from thirteen providers. The twelve fields
 * belonging to BasePresenter are set through BasePresenter_MembersInjector's static methods, and
 * mobilePaymentManager through this class's own static method. injectMembers sets the base fields
 * first, in a fixed order, and the presenter's own field last. The presenter's flow reads context,
 * userSession, accessRightManager and mobilePaymentManager, all of which are passed in here, so
 * injection has to finish before dispatch runs.
 */
package fr.caldetro.android.customerarea.presentations.presenters.mobilepayment;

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
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.utils.BaseAppointmentDelegate;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SendOtpPresenter_MembersInjector implements MembersInjector<SendOtpPresenter> {
  /**
   * One provider per injected field; the first twelve feed BasePresenter's fields and the last one
   * feeds mobilePaymentManager.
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
   * Only stores the providers; none of them is asked for a value until injectMembers runs.
   */
  public SendOtpPresenter_MembersInjector(Provider<Context> contextProvider,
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
   * Static factory that returns a new injector over the same thirteen providers, taken in the same
   * order as the constructor.
   */
  public static MembersInjector<SendOtpPresenter> create(Provider<Context> contextProvider,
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
    return new SendOtpPresenter_MembersInjector(contextProvider, wsSessionManagerProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, appointmentDelegateProvider, mobilePaymentManagerProvider);
  }

  @Override
  public void injectMembers(SendOtpPresenter instance) {
    // Each provider is asked for one value per call, and the value goes straight to the matching
    // base injector method; the base fields are filled in this order before the presenter's own
    // field.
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
    // The presenter's own field is assigned after all base fields.
    injectMobilePaymentManager(instance, mobilePaymentManagerProvider.get());
  }

  /**
   * Writes the field directly, so it can also be called on its own to put a given manager into a
   * presenter.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.mobilepayment.SendOtpPresenter.mobilePaymentManager")
  public static void injectMobilePaymentManager(SendOtpPresenter instance,
      MobilePaymentManager mobilePaymentManager) {
    instance.mobilePaymentManager = mobilePaymentManager;
  }
}
