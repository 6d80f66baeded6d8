/*
 * Creates XitiManager from a UserSession and an application Context via AppModule. get() resolves
 * the UserSession before the Context, then passes both to the static helper. The helper calls the
 * module and throws if the module returns null. Nothing built is kept, so each get() reaches the
 * module again.
 */
package fr.caldetro.android.customerarea.di.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideXitiManagerFactory implements Factory<XitiManager> {
  public final AppModule module;

  // Requesting this provider in get() may itself lead to building a UserSession, and that happens
  // before the Context is fetched.
  public final Provider<UserSession> userSessionProvider;

  public final Provider<Context> appContextProvider;

  public AppModule_ProvideXitiManagerFactory(AppModule module,
      Provider<UserSession> userSessionProvider, Provider<Context> appContextProvider) {
    this.module = module;
    this.userSessionProvider = userSessionProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public XitiManager get() {
    return provideXitiManager(module, userSessionProvider.get(), appContextProvider.get());
  }

  public static AppModule_ProvideXitiManagerFactory create(AppModule module,
      Provider<UserSession> userSessionProvider, Provider<Context> appContextProvider) {
    return new AppModule_ProvideXitiManagerFactory(module, userSessionProvider, appContextProvider);
  }

  // The parameter order is session first, then context, the reverse of the Context-first factories
  // beside it.
  public static XitiManager provideXitiManager(AppModule instance, UserSession userSession,
      Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideXitiManager(userSession, appContext));
  }
}
