/*
 * Injects the BasePresenter members of an AppointmentDetailPresenter through Dagger's
 * MembersInjector. Eight providers are captured at construction. injectMembers resolves each
 * provider and passes the value to the matching static setter of BasePresenter_MembersInjector.
 * The presenter's own fields, such as its appointment request and its loaded details, are not set
 * here.
 */
package fr.caldetro.android.customerarea.presentations.presenters.appointment;

import android.content.Context;

import dagger.MembersInjector;

import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;

import javax.inject.Provider;

public final class AppointmentDetailPresenter_MembersInjector
    implements MembersInjector<AppointmentDetailPresenter> {
  /**
   * Providers are kept instead of values, so resolution is deferred to injectMembers and repeated
   * on every call to it.
   */
  private final Provider<Context> contextProvider;

  private final Provider<WSRequestManager> wsRequestManagerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<AccessRightManager> accessRightManagerProvider;

  private final Provider<CMSResourceManager> cmsResourceManagerProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<CachesProvider> cachesProvider;

  private final Provider<XitiManager> xitiManagerProvider;

  /**
   * Assigns each argument unchanged; a null provider is not rejected here and fails later at its
   * get() call.
   */
  public AppointmentDetailPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider) {
    this.contextProvider = contextProvider;
    this.wsRequestManagerProvider = wsRequestManagerProvider;
    this.userSessionProvider = userSessionProvider;
    this.accessRightManagerProvider = accessRightManagerProvider;
    this.cmsResourceManagerProvider = cmsResourceManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.cachesProvider = cachesProvider;
    this.xitiManagerProvider = xitiManagerProvider;
  }

  /**
   * The order runs from context to the xiti manager. A provider that throws stops the sequence and
   * leaves every following member unset.
   */
  @Override
  public void injectMembers(AppointmentDetailPresenter presenter) {
    BasePresenter_MembersInjector.injectContext(presenter, contextProvider.get());
    BasePresenter_MembersInjector.injectWsRequestManager(presenter, wsRequestManagerProvider.get());
    BasePresenter_MembersInjector.injectUserSession(presenter, userSessionProvider.get());
    BasePresenter_MembersInjector.injectAccessRightManager(presenter, accessRightManagerProvider.get());
    BasePresenter_MembersInjector.injectCmsResourceManager(presenter, cmsResourceManagerProvider.get());
    BasePresenter_MembersInjector.injectSharedPreferencesProvider(presenter, sharedPreferencesProvider.get());
    BasePresenter_MembersInjector.injectCachesProvider(presenter, cachesProvider.get());
    BasePresenter_MembersInjector.injectXitiManager(presenter, xitiManagerProvider.get());
  }

  /**
   * Convenience factory equivalent to calling the constructor with the same arguments in the same
   * order.
   */
  public static MembersInjector<AppointmentDetailPresenter> create(
      Provider<Context> contextProvider, Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider) {
    return new AppointmentDetailPresenter_MembersInjector(contextProvider, wsRequestManagerProvider,
        userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider,
        sharedPreferencesProvider, cachesProvider, xitiManagerProvider);
  }
}
