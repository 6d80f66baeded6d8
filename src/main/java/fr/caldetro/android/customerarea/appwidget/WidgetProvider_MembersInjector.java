/*
 * Fills the two injectable fields of an existing WidgetProvider, its UserSession and its
 * XitiManager, from providers captured at construction. injectMembers asks each provider for one
 * value and hands it to the matching static setter, which writes the field by direct assignment.
 * The setters are public and static, so either field can also be set alone. Providers are stored
 * without null checks, so a missing one fails only when injectMembers reaches its get call.
 */
package fr.caldetro.android.customerarea.appwidget;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WidgetProvider_MembersInjector implements MembersInjector<WidgetProvider> {
  // Kept for the life of the injector and queried once per injectMembers call, so each injected
  // widget gets whatever this provider returns at that moment.
  public final Provider<UserSession> userSessionProvider;

  public final Provider<XitiManager> xitiManagerProvider;

  public WidgetProvider_MembersInjector(Provider<UserSession> userSessionProvider,
      Provider<XitiManager> xitiManagerProvider) {
    this.userSessionProvider = userSessionProvider;
    this.xitiManagerProvider = xitiManagerProvider;
  }

  public static MembersInjector<WidgetProvider> create(Provider<UserSession> userSessionProvider,
      Provider<XitiManager> xitiManagerProvider) {
    return new WidgetProvider_MembersInjector(userSessionProvider, xitiManagerProvider);
  }

  @Override
  public void injectMembers(WidgetProvider instance) {
    // The session is written before the Xiti manager; if the first get throws, the second field is
    // never assigned.
    injectUserSession(instance, userSessionProvider.get());
    injectXitiManager(instance, xitiManagerProvider.get());
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.appwidget.WidgetProvider.userSession")
  public static void injectUserSession(WidgetProvider instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.appwidget.WidgetProvider.xitiManager")
  public static void injectXitiManager(WidgetProvider instance, XitiManager xitiManager) {
    instance.xitiManager = xitiManager;
  }
}
