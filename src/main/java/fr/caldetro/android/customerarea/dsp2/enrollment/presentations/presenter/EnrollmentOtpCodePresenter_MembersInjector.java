/*
 * Fills the fields of an EnrollmentOtpCodePresenter from thirteen Dagger providers handed in at
 * construction. The constructor and the static create factory only store the providers, and
 * nothing is resolved until injectMembers runs. That method calls get() on each provider in turn.
 * It passes twelve results to BasePresenter_MembersInjector's static setters for the fields the
 * presenter inherits, then sets the presenter's own keypad delegate last. Keeping a Provider per
 * dependency means every injection asks its provider afresh, rather than reusing a value captured
 * when the injector was built.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment.presentations.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.caldetro.android.customerarea.authentication.presentations.presenters.KeypadDelegate;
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
 * Implements Dagger's MembersInjector, so it only fills fields on an instance built elsewhere and
 * never creates the presenter itself.
 */
@QualifierMetadata
@DaggerGenerated
public final class EnrollmentOtpCodePresenter_MembersInjector implements MembersInjector<EnrollmentOtpCodePresenter> {
  /**
   * Each field holds a Provider rather than a value, and each is read only inside injectMembers.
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
   * This is the only dependency this class assigns itself; the other twelve go to fields that
   * BasePresenter_MembersInjector knows how to set.
   */
  public final Provider<KeypadDelegate> keypadDelegateProvider;

  /**
   * Only stores references and calls no get(), so building the injector does not trigger creation
   * of any dependency.
   */
  public EnrollmentOtpCodePresenter_MembersInjector(Provider<Context> contextProvider,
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
      Provider<KeypadDelegate> keypadDelegateProvider) {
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
    this.keypadDelegateProvider = keypadDelegateProvider;
  }

  /**
   * Same result as the constructor. The arguments must follow the constructor's order, because
   * each is forwarded in that position.
   */
  public static MembersInjector<EnrollmentOtpCodePresenter> create(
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
      Provider<KeypadDelegate> keypadDelegateProvider) {
    return new EnrollmentOtpCodePresenter_MembersInjector(contextProvider, wsSessionManagerProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, appointmentDelegateProvider, keypadDelegateProvider);
  }

  /**
   * The order is inherited fields first, then the subclass field. By the time keypadDelegate is
   * assigned, the base presenter's context, sessions and managers are already set.
   */
  @Override
  public void injectMembers(EnrollmentOtpCodePresenter instance) {
    // Delegates to the base class's static setters instead of assigning inherited fields here, so
    // this class does not need access to those fields.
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
    // Reuses this class's own static setter, the same one outside code can call to set only this
    // field.
    injectKeypadDelegate(instance, keypadDelegateProvider.get());
  }

  /**
   * The annotation carries the fully qualified name of the one field this setter writes.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.dsp2.enrollment.presentations.presenter.EnrollmentOtpCodePresenter.keypadDelegate")
  public static void injectKeypadDelegate(EnrollmentOtpCodePresenter instance,
      KeypadDelegate keypadDelegate) {
    // A plain field assignment, so keypadDelegate must be visible from this package. Any value
    // passed, null included, is stored as is.
    instance.keypadDelegate = keypadDelegate;
  }
}
