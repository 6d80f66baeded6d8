/*
 * Fills DebugFragment's seven injected fields from Dagger providers. The providers are handed in
 * through the constructor or create and kept as final fields. When injectMembers is called, it
 * calls get on each provider once and passes the value to a static inject method, which assigns
 * the matching public field on the fragment. Because the static methods write the fields directly,
 * they can also be called one at a time for a single field.
 */
package fr.caldetro.android.customerarea.fragments.debug;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.caldetro.android.customerarea.core.common.managers.CMSManager;
import fr.caldetro.android.customerarea.core.common.providers.InternalStorageProvider;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.configuration.WSConfiguration;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DebugFragment_MembersInjector implements MembersInjector<DebugFragment> {
  /**
   * Each field holds a provider, not a value, so no dependency is resolved until injectMembers
   * runs. Some names, such as mCachesProvider, match the fragment's field names rather than ending
   * in Provider.
   */
  public final Provider<WSConfiguration> mWSConfigurationProvider;

  public final Provider<WSRequestManager> mWSRequestManagerProvider;

  public final Provider<CMSManager> mCMSManagerProvider;

  public final Provider<UserSession> mUserSessionProvider;

  public final Provider<CachesProvider> mCachesProvider;

  public final Provider<InternalStorageProvider> mStorageProvider;

  public final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  /**
   * The parameters come in a fixed order: WS configuration, request manager, CMS manager, session,
   * caches, storage, preferences. Swapping two providers of different types would fail to compile,
   * but callers must keep this order.
   */
  public DebugFragment_MembersInjector(Provider<WSConfiguration> mWSConfigurationProvider,
      Provider<WSRequestManager> mWSRequestManagerProvider,
      Provider<CMSManager> mCMSManagerProvider, Provider<UserSession> mUserSessionProvider,
      Provider<CachesProvider> mCachesProvider,
      Provider<InternalStorageProvider> mStorageProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.mWSConfigurationProvider = mWSConfigurationProvider;
    this.mWSRequestManagerProvider = mWSRequestManagerProvider;
    this.mCMSManagerProvider = mCMSManagerProvider;
    this.mUserSessionProvider = mUserSessionProvider;
    this.mCachesProvider = mCachesProvider;
    this.mStorageProvider = mStorageProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * A static factory with the same parameters and order as the constructor, returning the injector
   * as a MembersInjector.
   */
  public static MembersInjector<DebugFragment> create(
      Provider<WSConfiguration> mWSConfigurationProvider,
      Provider<WSRequestManager> mWSRequestManagerProvider,
      Provider<CMSManager> mCMSManagerProvider, Provider<UserSession> mUserSessionProvider,
      Provider<CachesProvider> mCachesProvider,
      Provider<InternalStorageProvider> mStorageProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new DebugFragment_MembersInjector(mWSConfigurationProvider, mWSRequestManagerProvider, mCMSManagerProvider, mUserSessionProvider, mCachesProvider, mStorageProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(DebugFragment instance) {
    // Fields are filled in this order, which differs from their declaration order in
    // DebugFragment: the CMS manager is set before the user session. Each get call happens on
    // every injection, so whether instances are shared depends on the providers' own scoping.
    injectMWSConfiguration(instance, mWSConfigurationProvider.get());
    injectMWSRequestManager(instance, mWSRequestManagerProvider.get());
    injectMCMSManager(instance, mCMSManagerProvider.get());
    injectMUserSession(instance, mUserSessionProvider.get());
    injectMCachesProvider(instance, mCachesProvider.get());
    injectMStorageProvider(instance, mStorageProvider.get());
    injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
  }

  /**
   * The annotation names the fully qualified target field, so renaming or moving DebugFragment's
   * field must be matched here. The other inject methods follow the same pattern.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.fragments.debug.DebugFragment.mWSConfiguration")
  public static void injectMWSConfiguration(DebugFragment instance,
      WSConfiguration mWSConfiguration) {
    instance.mWSConfiguration = mWSConfiguration;
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.fragments.debug.DebugFragment.mWSRequestManager")
  public static void injectMWSRequestManager(DebugFragment instance,
      WSRequestManager mWSRequestManager) {
    instance.mWSRequestManager = mWSRequestManager;
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.fragments.debug.DebugFragment.mCMSManager")
  public static void injectMCMSManager(DebugFragment instance, CMSManager mCMSManager) {
    instance.mCMSManager = mCMSManager;
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.fragments.debug.DebugFragment.mUserSession")
  public static void injectMUserSession(DebugFragment instance, UserSession mUserSession) {
    instance.mUserSession = mUserSession;
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.fragments.debug.DebugFragment.mCachesProvider")
  public static void injectMCachesProvider(DebugFragment instance, CachesProvider mCachesProvider) {
    instance.mCachesProvider = mCachesProvider;
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.fragments.debug.DebugFragment.mStorageProvider")
  public static void injectMStorageProvider(DebugFragment instance,
      InternalStorageProvider mStorageProvider) {
    instance.mStorageProvider = mStorageProvider;
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.fragments.debug.DebugFragment.sharedPreferencesProvider")
  public static void injectSharedPreferencesProvider(DebugFragment instance,
      SharedPreferencesProvider sharedPreferencesProvider) {
    instance.sharedPreferencesProvider = sharedPreferencesProvider;
  }
}
