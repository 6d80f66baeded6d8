/*
 * Dagger Factory for CMSManager: on each get() it resolves a Context and the WSRequestManager and
 * passes them to WSModule.provideCMSManager through its static helper.
 */
package fr.caldetro.android.customerarea.di.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.caldetro.android.customerarea.core.common.managers.CMSManager;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WSModule_ProvideCMSManagerFactory implements Factory<CMSManager> {
  public final WSModule module;

  public final Provider<Context> contextProvider;

  public final Provider<WSRequestManager> wsRequestManagerProvider;

  public WSModule_ProvideCMSManagerFactory(WSModule module, Provider<Context> contextProvider,
      Provider<WSRequestManager> wsRequestManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.wsRequestManagerProvider = wsRequestManagerProvider;
  }

  @Override
  public CMSManager get() {
    // Both providers are read in argument order, and every call produces a new CMSManager because
    // no instance is kept here.
    return provideCMSManager(module, contextProvider.get(), wsRequestManagerProvider.get());
  }

  // create is equivalent to the constructor and only stores its arguments.
  public static WSModule_ProvideCMSManagerFactory create(WSModule module,
      Provider<Context> contextProvider, Provider<WSRequestManager> wsRequestManagerProvider) {
    return new WSModule_ProvideCMSManagerFactory(module, contextProvider, wsRequestManagerProvider);
  }

  public static CMSManager provideCMSManager(WSModule instance, Context context,
      WSRequestManager wsRequestManager) {
    // A null return from the module method is rejected with a NullPointerException rather than
    // passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideCMSManager(context, wsRequestManager));
  }
}
