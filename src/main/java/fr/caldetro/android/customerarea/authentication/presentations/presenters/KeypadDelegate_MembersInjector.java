/*
 * Sets the keypad security helper field on a KeypadDelegate that already exists, using a provider
 * stored at construction. injectMembers fetches one helper and forwards it to the static setter.
 * KeypadDelegate_Factory calls that same setter after building a fresh delegate, so both paths
 * write the field the same way.
 */
package fr.caldetro.android.customerarea.authentication.presentations.presenters;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.caldetro.android.customerarea.transfers.helpers.KeypadSecurityHelper;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class KeypadDelegate_MembersInjector implements MembersInjector<KeypadDelegate> {
  public final Provider<KeypadSecurityHelper> keypadSecurityHelperProvider;

  public KeypadDelegate_MembersInjector(
      Provider<KeypadSecurityHelper> keypadSecurityHelperProvider) {
    this.keypadSecurityHelperProvider = keypadSecurityHelperProvider;
  }

  public static MembersInjector<KeypadDelegate> create(
      Provider<KeypadSecurityHelper> keypadSecurityHelperProvider) {
    return new KeypadDelegate_MembersInjector(keypadSecurityHelperProvider);
  }

  @Override
  public void injectMembers(KeypadDelegate instance) {
    injectKeypadSecurityHelper(instance, keypadSecurityHelperProvider.get());
  }

  // The annotation names the exact field this setter writes; the assignment is direct, so it
  // replaces any helper already present and accepts null without complaint.
  @InjectedFieldSignature("fr.caldetro.android.customerarea.authentication.presentations.presenters.KeypadDelegate.keypadSecurityHelper")
  public static void injectKeypadSecurityHelper(KeypadDelegate instance,
      KeypadSecurityHelper keypadSecurityHelper) {
    instance.keypadSecurityHelper = keypadSecurityHelper;
  }
}
