/*
 * Sets the mSynchroManager field of an AccountsAdapter from a Provider of
 * BanksManualSynchroManager, as a Dagger MembersInjector. The constructor and create only keep the
 * provider. Each injectMembers call asks the provider for an instance and passes it to the static
 * injectMSynchroManager, which writes the field.
 */
package fr.caldetro.android.customerarea.adapters.synthesis.account;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.caldetro.android.customerarea.managers.BanksManualSynchroManager;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountsAdapter_MembersInjector implements MembersInjector<AccountsAdapter> {
  public final Provider<BanksManualSynchroManager> mSynchroManagerProvider;

  public AccountsAdapter_MembersInjector(Provider<BanksManualSynchroManager> mSynchroManagerProvider) {
    this.mSynchroManagerProvider = mSynchroManagerProvider;
  }

  public static MembersInjector<AccountsAdapter> create(
      Provider<BanksManualSynchroManager> mSynchroManagerProvider) {
    return new AccountsAdapter_MembersInjector(mSynchroManagerProvider);
  }

  @Override
  public void injectMembers(AccountsAdapter instance) {
    // get() runs once per injected adapter, so whether adapters share one manager depends on how
    // the provider's binding is scoped.
    injectMSynchroManager(instance, mSynchroManagerProvider.get());
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.adapters.synthesis.account.AccountsAdapter.mSynchroManager")
  public static void injectMSynchroManager(AccountsAdapter instance,
      BanksManualSynchroManager mSynchroManager) {
    // Assigns the field directly, so mSynchroManager has to stay visible within this package for
    // this line to compile.
    instance.mSynchroManager = mSynchroManager;
  }
}
