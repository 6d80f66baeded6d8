/*
 * Populates the three injectable fields of an existing WidgetService: its WSRequestManager,
 * UserSession and AccessRightManager. The constructor only stores the three providers, and no
 * value is fetched until injectMembers runs. injectMembers then pulls one value from each provider
 * in a fixed order and passes it to the matching static setter. Each setter writes one field
 * directly and can be called alone to set that field without touching the other two.
 */
package fr.caldetro.android.customerarea.appwidget;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WidgetService_MembersInjector implements MembersInjector<WidgetService> {
  public final Provider<WSRequestManager> wsRequestManagerProvider;

  public final Provider<UserSession> userSessionProvider;

  public final Provider<AccessRightManager> accessRightManagerProvider;

  // Arguments are stored as-is with no null check; a null provider surfaces as a
  // NullPointerException only when injectMembers calls its get.
  public WidgetService_MembersInjector(Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider) {
    this.wsRequestManagerProvider = wsRequestManagerProvider;
    this.userSessionProvider = userSessionProvider;
    this.accessRightManagerProvider = accessRightManagerProvider;
  }

  public static MembersInjector<WidgetService> create(Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider) {
    return new WidgetService_MembersInjector(wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider);
  }

  @Override
  public void injectMembers(WidgetService instance) {
    // Request manager, then session, then access-right manager: if one provider's get throws, the
    // fields before it are already written and the ones after it stay unset.
    injectWsRequestManager(instance, wsRequestManagerProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectAccessRightManager(instance, accessRightManagerProvider.get());
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.appwidget.WidgetService.wsRequestManager")
  public static void injectWsRequestManager(WidgetService instance,
      WSRequestManager wsRequestManager) {
    instance.wsRequestManager = wsRequestManager;
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.appwidget.WidgetService.userSession")
  public static void injectUserSession(WidgetService instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.appwidget.WidgetService.accessRightManager")
  public static void injectAccessRightManager(WidgetService instance,
      AccessRightManager accessRightManager) {
    instance.accessRightManager = accessRightManager;
  }
}
