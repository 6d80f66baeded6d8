/*
 * Sets the synchroManager field of a SavingsAdapter from a Provider of BanksManualSynchroManager,
 * as a Dagger MembersInjector. The constructor and create only keep the provider. Each
 * injectMembers call asks the provider for an instance and passes it to the static
 * injectSynchroManager, which writes the field.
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
public final class SavingsAdapter_MembersInjector implements MembersInjector<SavingsAdapter> {
  public final Provider<BanksManualSynchroManager> synchroManagerProvider;

  public SavingsAdapter_MembersInjector(Provider<BanksManualSynchroManager> synchroManagerProvider) {
    this.synchroManagerProvider = synchroManagerProvider;
  }

  public static MembersInjector<SavingsAdapter> create(
      Provider<BanksManualSynchroManager> synchroManagerProvider) {
    return new SavingsAdapter_MembersInjector(synchroManagerProvider);
  }

  @Override
  public void injectMembers(SavingsAdapter instance) {
    // get() runs once per injected adapter, so whether adapters share one manager depends on how
    // the provider's binding is scoped.
    injectSynchroManager(instance, synchroManagerProvider.get());
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.adapters.synthesis.account.SavingsAdapter.synchroManager")
  public static void injectSynchroManager(SavingsAdapter instance,
      BanksManualSynchroManager synchroManager) {
    // Direct assignment, so the adapter's synchroManager field must stay visible within this
    // package.
    instance.synchroManager = synchroManager;
  }
}
