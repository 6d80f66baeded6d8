/*
 * Creates AccountViewModelDecorator objects through Dagger's Factory interface. The factory keeps
 * a Provider of Context, and each get() asks that provider for a Context and passes it to
 * newInstance, which calls the constructor. The static create and newInstance methods serve
 * callers that hold only a provider or an already resolved Context.
 */
package fr.caldetro.android.customerarea.transfers.viewmodels;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountViewModelDecorator_Factory implements Factory<AccountViewModelDecorator> {
  public final Provider<Context> contextProvider;

  public AccountViewModelDecorator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountViewModelDecorator get() {
    // The Context is resolved on every call, so a provider that yields new objects gives each
    // decorator its own Context.
    return newInstance(contextProvider.get());
  }

  public static AccountViewModelDecorator_Factory create(Provider<Context> contextProvider) {
    return new AccountViewModelDecorator_Factory(contextProvider);
  }

  public static AccountViewModelDecorator newInstance(Context context) {
    return new AccountViewModelDecorator(context);
  }
}
