/*
 * Fills the two injectable fields of an InfosFragment from Dagger providers. create builds the
 * injector from the two providers. injectMembers takes one value from each provider and writes it
 * through the matching static method. InfosFragment calls the component's inject in onCreate,
 * which ends up here.
 */
package fr.caldetro.android.customerarea.fragments;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.caldetro.android.customerarea.cloudcard.CloudCardProvider;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InfosFragment_MembersInjector implements MembersInjector<InfosFragment> {
  public final Provider<AccessRightManager> accessRightManagerProvider;

  public final Provider<CloudCardProvider> cloudCardProvider;

  public InfosFragment_MembersInjector(Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CloudCardProvider> cloudCardProvider) {
    this.accessRightManagerProvider = accessRightManagerProvider;
    this.cloudCardProvider = cloudCardProvider;
  }

  public static MembersInjector<InfosFragment> create(
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CloudCardProvider> cloudCardProvider) {
    return new InfosFragment_MembersInjector(accessRightManagerProvider, cloudCardProvider);
  }

  @Override
  public void injectMembers(InfosFragment instance) {
    // A fresh get per injection means sharing between fragments depends on the binding's scope;
    // the access manager is set first, then the card provider.
    injectAccessRightManager(instance, accessRightManagerProvider.get());
    injectCloudCardProvider(instance, cloudCardProvider.get());
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.fragments.InfosFragment.accessRightManager")
  public static void injectAccessRightManager(InfosFragment instance,
      AccessRightManager accessRightManager) {
    // Direct assignment requires the target field to stay non-private; InfosFragment declares it
    // public.
    instance.accessRightManager = accessRightManager;
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.fragments.InfosFragment.cloudCardProvider")
  public static void injectCloudCardProvider(InfosFragment instance,
      CloudCardProvider cloudCardProvider) {
    instance.cloudCardProvider = cloudCardProvider;
  }
}
