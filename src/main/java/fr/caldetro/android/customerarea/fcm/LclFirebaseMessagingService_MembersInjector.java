/*
 * Fills the two injectable fields of a LclFirebaseMessagingService from Dagger providers. The
 * component builds it through create and then calls injectMembers on a service instance. That call
 * pulls one value from each provider and writes it with the static inject methods, which can also
 * be called alone to set a single field.
 */
package fr.caldetro.android.customerarea.fcm;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.caldetro.android.customerarea.cloudcard.CloudCardManager;
import fr.caldetro.android.customerarea.cloudcard.CloudCardProvider;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LclFirebaseMessagingService_MembersInjector implements MembersInjector<LclFirebaseMessagingService> {
  public final Provider<CloudCardProvider> cloudCardProvider;

  public final Provider<CloudCardManager> cloudCardManagerProvider;

  public LclFirebaseMessagingService_MembersInjector(Provider<CloudCardProvider> cloudCardProvider,
      Provider<CloudCardManager> cloudCardManagerProvider) {
    this.cloudCardProvider = cloudCardProvider;
    this.cloudCardManagerProvider = cloudCardManagerProvider;
  }

  public static MembersInjector<LclFirebaseMessagingService> create(
      Provider<CloudCardProvider> cloudCardProvider,
      Provider<CloudCardManager> cloudCardManagerProvider) {
    return new LclFirebaseMessagingService_MembersInjector(cloudCardProvider, cloudCardManagerProvider);
  }

  @Override
  public void injectMembers(LclFirebaseMessagingService instance) {
    // Each provider is asked for a value on every injection, so whether services share one object
    // depends on how that binding is scoped; the provider field is set before the manager field.
    injectCloudCardProvider(instance, cloudCardProvider.get());
    injectCloudCardManager(instance, cloudCardManagerProvider.get());
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.fcm.LclFirebaseMessagingService.cloudCardProvider")
  public static void injectCloudCardProvider(LclFirebaseMessagingService instance,
      CloudCardProvider cloudCardProvider) {
    // The field is written directly, so it must stay visible from this package; making it private
    // would stop this line from compiling.
    instance.cloudCardProvider = cloudCardProvider;
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.fcm.LclFirebaseMessagingService.cloudCardManager")
  public static void injectCloudCardManager(LclFirebaseMessagingService instance,
      CloudCardManager cloudCardManager) {
    instance.cloudCardManager = cloudCardManager;
  }
}
