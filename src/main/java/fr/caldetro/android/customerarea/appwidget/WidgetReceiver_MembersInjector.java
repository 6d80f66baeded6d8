/*
 * Sets the single XitiManager field on an existing WidgetReceiver, taking the value from a
 * provider stored when the injector is built. create and the constructor do the same thing.
 * injectMembers calls the provider and passes the result to a static setter, which writes the
 * field without any check.
 */
package fr.caldetro.android.customerarea.appwidget;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.caldetro.android.customerarea.core.xiti.XitiManager;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WidgetReceiver_MembersInjector implements MembersInjector<WidgetReceiver> {
  public final Provider<XitiManager> xitiManagerProvider;

  public WidgetReceiver_MembersInjector(Provider<XitiManager> xitiManagerProvider) {
    this.xitiManagerProvider = xitiManagerProvider;
  }

  public static MembersInjector<WidgetReceiver> create(Provider<XitiManager> xitiManagerProvider) {
    return new WidgetReceiver_MembersInjector(xitiManagerProvider);
  }

  @Override
  public void injectMembers(WidgetReceiver instance) {
    // get is called afresh on every injection, so the receiver's manager is only as shared as the
    // provider's own binding makes it.
    injectXitiManager(instance, xitiManagerProvider.get());
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.appwidget.WidgetReceiver.xitiManager")
  public static void injectXitiManager(WidgetReceiver instance, XitiManager xitiManager) {
    instance.xitiManager = xitiManager;
  }
}
