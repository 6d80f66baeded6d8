/*
 * Builds KeypadDelegate instances on demand. get constructs one with the no-argument constructor
 * and then sets its keypad security helper through KeypadDelegate_MembersInjector's static setter.
 * The helper is therefore absent while the KeypadDelegate constructor runs and present only once
 * get returns.
 */
package fr.caldetro.android.customerarea.authentication.presentations.presenters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.caldetro.android.customerarea.transfers.helpers.KeypadSecurityHelper;

import javax.inject.Provider;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class KeypadDelegate_Factory implements Factory<KeypadDelegate> {
  public final Provider<KeypadSecurityHelper> keypadSecurityHelperProvider;

  public KeypadDelegate_Factory(Provider<KeypadSecurityHelper> keypadSecurityHelperProvider) {
    this.keypadSecurityHelperProvider = keypadSecurityHelperProvider;
  }

  @Override
  public KeypadDelegate get() {
    // newInstance calls new, so every get returns a distinct delegate with its own freshly fetched
    // helper.
    KeypadDelegate instance = newInstance();
    KeypadDelegate_MembersInjector.injectKeypadSecurityHelper(instance, keypadSecurityHelperProvider.get());
    return instance;
  }

  public static KeypadDelegate_Factory create(
      Provider<KeypadSecurityHelper> keypadSecurityHelperProvider) {
    return new KeypadDelegate_Factory(keypadSecurityHelperProvider);
  }

  public static KeypadDelegate newInstance() {
    return new KeypadDelegate();
  }
}
