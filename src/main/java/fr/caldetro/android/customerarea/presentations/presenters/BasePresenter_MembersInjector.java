/*
 * Dagger field injector for BasePresenter: each static method stores one value in the matching
 * public field of the given presenter. There is no null check, so a null argument is stored as is.
 * The class has no state, and its private constructor keeps it from being instantiated, so it is
 * used only through its static methods. Unlike LoginRegisteredProfilePresenter_MembersInjector, it
 * holds no Provider and has no injectMembers, so the caller supplies each value, one method per
 * field, in any order.
 */
package fr.caldetro.android.customerarea.presentations.presenters;

import android.content.Context;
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
import fr.caldetro.android.customerarea.utils.BaseAppointmentDelegate;

/**
 * QualifierMetadata lists no qualifiers for these fields; SuppressWarnings covers the raw
 * BasePresenter parameter type, which accepts a presenter of any view type.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class BasePresenter_MembersInjector {
  private BasePresenter_MembersInjector() {
  }

  // Each InjectedFieldSignature string names the field its method writes, so renaming a field in
  // BasePresenter means changing both the string and the assignment.
  @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.BasePresenter.context")
  public static void injectContext(BasePresenter instance, Context context) {
    // This context is the one BasePresenter.onCreate later passes to
    // CcmidTerminalService.getInstance.
    instance.context = context;
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.BasePresenter.wsRequestManager")
  public static void injectWsRequestManager(BasePresenter instance, WSRequestManager wsRequestManager) {
    instance.wsRequestManager = wsRequestManager;
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.BasePresenter.userSession")
  public static void injectUserSession(BasePresenter instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.BasePresenter.accessRightManager")
  public static void injectAccessRightManager(BasePresenter instance, AccessRightManager accessRightManager) {
    instance.accessRightManager = accessRightManager;
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.BasePresenter.cmsResourceManager")
  public static void injectCmsResourceManager(BasePresenter instance, CMSResourceManager cmsResourceManager) {
    instance.cmsResourceManager = cmsResourceManager;
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.BasePresenter.sharedPreferencesProvider")
  public static void injectSharedPreferencesProvider(BasePresenter instance, SharedPreferencesProvider sharedPreferencesProvider) {
    instance.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.BasePresenter.cachesProvider")
  public static void injectCachesProvider(BasePresenter instance, CachesProvider cachesProvider) {
    instance.cachesProvider = cachesProvider;
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.BasePresenter.xitiManager")
  public static void injectXitiManager(BasePresenter instance, XitiManager xitiManager) {
    instance.xitiManager = xitiManager;
  }

  // wsSessionManager has no getter in BasePresenter, so presenters read it through the public
  // field this writes.
  @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.BasePresenter.wsSessionManager")
  public static void injectWsSessionManager(BasePresenter instance, WSSessionManager wsSessionManager) {
    instance.wsSessionManager = wsSessionManager;
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.BasePresenter.cloudCardProvider")
  public static void injectCloudCardProvider(BasePresenter instance, CloudCardProvider cloudCardProvider) {
    instance.cloudCardProvider = cloudCardProvider;
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.BasePresenter.cloudCardManager")
  public static void injectCloudCardManager(BasePresenter instance, CloudCardManager cloudCardManager) {
    instance.cloudCardManager = cloudCardManager;
  }

  // The order of these methods carries no meaning: each writes a different field and reads none.
  @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.BasePresenter.appointmentDelegate")
  public static void injectAppointmentDelegate(BasePresenter instance, BaseAppointmentDelegate appointmentDelegate) {
    instance.appointmentDelegate = appointmentDelegate;
  }
}
