/*
 * Dagger Factory for ChuckInterceptor. It resolves a Context on each get() and delegates to
 * WSModule.provideChuckInterceptor, which builds the interceptor with its notification off.
 */
package fr.caldetro.android.customerarea.di.modules;

import android.content.Context;

import com.readystatesoftware.chuck.ChuckInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WSModule_ProvideChuckInterceptorFactory implements Factory<ChuckInterceptor> {
  public final WSModule module;

  public final Provider<Context> contextProvider;

  public WSModule_ProvideChuckInterceptorFactory(WSModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChuckInterceptor get() {
    // No instance is cached, so every call creates a new interceptor from the current Context
    // value.
    return provideChuckInterceptor(module, contextProvider.get());
  }

  public static WSModule_ProvideChuckInterceptorFactory create(WSModule module,
      Provider<Context> contextProvider) {
    // create stores the module and the provider without resolving the Context.
    return new WSModule_ProvideChuckInterceptorFactory(module, contextProvider);
  }

  public static ChuckInterceptor provideChuckInterceptor(WSModule instance, Context context) {
    // A null from the module method becomes a NullPointerException instead of a returned null.
    return Preconditions.checkNotNullFromProvides(instance.provideChuckInterceptor(context));
  }
}
