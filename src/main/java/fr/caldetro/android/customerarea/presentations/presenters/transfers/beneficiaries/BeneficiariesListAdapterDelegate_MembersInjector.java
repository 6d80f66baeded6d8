/*
 * Dagger-generated injector that sets BeneficiariesListAdapterDelegate.mContext from a Context
 * provider each time injectMembers is called.
 */
package fr.caldetro.android.customerarea.presentations.presenters.transfers.beneficiaries;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BeneficiariesListAdapterDelegate_MembersInjector implements MembersInjector<BeneficiariesListAdapterDelegate> {
  // Queried anew on every injectMembers call, not once at creation.
  public final Provider<Context> mContextProvider;

  public BeneficiariesListAdapterDelegate_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<BeneficiariesListAdapterDelegate> create(
      Provider<Context> mContextProvider) {
    return new BeneficiariesListAdapterDelegate_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(BeneficiariesListAdapterDelegate instance) {
    injectMContext(instance, mContextProvider.get());
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.transfers.beneficiaries.BeneficiariesListAdapterDelegate.mContext")
  public static void injectMContext(BeneficiariesListAdapterDelegate instance, Context mContext) {
    // Writes the field directly, which requires mContext to stay accessible from this package.
    instance.mContext = mContext;
  }
}
