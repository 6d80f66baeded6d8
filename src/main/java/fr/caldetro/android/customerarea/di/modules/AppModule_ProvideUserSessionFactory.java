/*
 * Produces UserSession from four inputs through AppModule.provideUserSession: an Android Context,
 * a ProfileCryptManager, a FingerprintManager and a SharedPreferencesProvider. The constructor
 * just stores the module and the four providers. get() resolves them in that order and hands them
 * to the static helper, which invokes the module and fails with an exception on a null result. The
 * factory keeps no session, so two get() calls mean two module calls.
 */
package fr.caldetro.android.customerarea.di.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.caldetro.android.customerarea.core.common.managers.ProfileCryptManager;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.fingerprint.managers.FingerprintManager;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideUserSessionFactory implements Factory<UserSession> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public final Provider<ProfileCryptManager> profileCryptManagerProvider;

  public final Provider<FingerprintManager> fingerprintManagerProvider;

  // Holds a Provider of SharedPreferencesProvider, not the preferences provider itself; get()
  // unwraps it on each call.
  public final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public AppModule_ProvideUserSessionFactory(AppModule module, Provider<Context> contextProvider,
      Provider<ProfileCryptManager> profileCryptManagerProvider,
      Provider<FingerprintManager> fingerprintManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.profileCryptManagerProvider = profileCryptManagerProvider;
    this.fingerprintManagerProvider = fingerprintManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UserSession get() {
    // Arguments are evaluated left to right, so if the ProfileCryptManager provider throws,
    // neither the FingerprintManager nor the preferences provider is requested and no session is
    // built.
    return provideUserSession(module, contextProvider.get(), profileCryptManagerProvider.get(), fingerprintManagerProvider.get(), sharedPreferencesProvider.get());
  }

  public static AppModule_ProvideUserSessionFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<ProfileCryptManager> profileCryptManagerProvider,
      Provider<FingerprintManager> fingerprintManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new AppModule_ProvideUserSessionFactory(module, contextProvider, profileCryptManagerProvider, fingerprintManagerProvider, sharedPreferencesProvider);
  }

  // The parameter named provider is the SharedPreferencesProvider; the order must line up with the
  // module method's signature.
  public static UserSession provideUserSession(AppModule instance, Context context,
      ProfileCryptManager profileCryptManager, FingerprintManager fingerprintManager,
      SharedPreferencesProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserSession(context, profileCryptManager, fingerprintManager, provider));
  }
}
