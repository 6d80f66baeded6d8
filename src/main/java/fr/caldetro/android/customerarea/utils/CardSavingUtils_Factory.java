/*
 * Creates CardSavingUtils objects for the dependency graph from a Context provider. get() resolves
 * the Context and hands it to newInstance, which calls the constructor.
 */
package fr.caldetro.android.customerarea.utils;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class CardSavingUtils_Factory implements Factory<CardSavingUtils> {
  public final Provider<Context> contextProvider;

  public CardSavingUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CardSavingUtils get() {
    // A new CardSavingUtils is made on every call, with whatever Context the provider returns at
    // that moment.
    return newInstance(contextProvider.get());
  }

  public static CardSavingUtils_Factory create(Provider<Context> contextProvider) {
    return new CardSavingUtils_Factory(contextProvider);
  }

  /**
   * Bypasses the provider so a caller can pass a Context it already holds.
   */
  public static CardSavingUtils newInstance(Context context) {
    return new CardSavingUtils(context);
  }
}
