/*
 * Dagger factory that builds a PrivacyManager from a Context supplied by a Provider. create wraps
 * the provider, and get asks the provider for a Context before passing it to newInstance, which
 * calls the constructor.
 */
package fr.caldetro.android.customerarea.core.rgpd;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PrivacyManager_Factory implements Factory<PrivacyManager> {
  private final Provider<Context> contextProvider;

  public PrivacyManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PrivacyManager get() {
    // Each call builds a new PrivacyManager. The factory itself keeps no instance, whatever scope
    // @ScopeMetadata records.
    return newInstance(contextProvider.get());
  }

  public static PrivacyManager_Factory create(Provider<Context> contextProvider) {
    return new PrivacyManager_Factory(contextProvider);
  }

  public static PrivacyManager newInstance(Context context) {
    return new PrivacyManager(context);
  }
}
