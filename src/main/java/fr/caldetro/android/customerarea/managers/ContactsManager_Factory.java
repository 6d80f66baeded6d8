/*
 * Dagger factory that builds a new ContactsManager on each get call, reading the Context from the
 * injected provider at that moment rather than when the factory is built.
 */
package fr.caldetro.android.customerarea.managers;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContactsManager_Factory implements Factory<ContactsManager> {
  public final Provider<Context> contextProvider;

  public ContactsManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContactsManager get() {
    return newInstance(contextProvider.get());
  }

  public static ContactsManager_Factory create(Provider<Context> contextProvider) {
    return new ContactsManager_Factory(contextProvider);
  }

  /**
   * Static entry point that builds a ContactsManager from a Context already in hand, without going
   * through a Provider.
   */
  public static ContactsManager newInstance(Context context) {
    return new ContactsManager(context);
  }
}
