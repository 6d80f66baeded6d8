/*
 * Builds a TransferConfirmationHelper from a Context for Dagger. Each get() asks the stored
 * provider for a Context again and passes it to newInstance.
 */
package fr.caldetro.android.customerarea.transfers.helpers;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransferConfirmationHelper_Factory implements Factory<TransferConfirmationHelper> {
  public final Provider<Context> contextProvider;

  public TransferConfirmationHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TransferConfirmationHelper get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Each call makes a new factory, unlike a holder-backed singleton, and nothing is cached, so
   * get() still builds a new helper on every call.
   */
  public static TransferConfirmationHelper_Factory create(Provider<Context> contextProvider) {
    return new TransferConfirmationHelper_Factory(contextProvider);
  }

  public static TransferConfirmationHelper newInstance(Context context) {
    return new TransferConfirmationHelper(context);
  }
}
