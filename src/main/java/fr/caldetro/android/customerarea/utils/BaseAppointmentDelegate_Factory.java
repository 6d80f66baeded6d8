/*
 * Builds BaseAppointmentDelegate objects for the dependency graph from an AccessRightManager and
 * an AdvisorRepository provider. get() resolves both providers and passes the results to
 * newInstance, which calls the constructor directly.
 */
package fr.caldetro.android.customerarea.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.network.requests.advisor.AdvisorRepository;

import javax.inject.Provider;

/**
 * The providers are kept unresolved until get() runs. Each call to get() creates a new delegate,
 * so any sharing across callers must come from how the factory itself is used.
 */
@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class BaseAppointmentDelegate_Factory implements Factory<BaseAppointmentDelegate> {
  public final Provider<AccessRightManager> accessRightManagerProvider;

  public final Provider<AdvisorRepository> advisorRepositoryProvider;

  public BaseAppointmentDelegate_Factory(Provider<AccessRightManager> accessRightManagerProvider,
      Provider<AdvisorRepository> advisorRepositoryProvider) {
    this.accessRightManagerProvider = accessRightManagerProvider;
    this.advisorRepositoryProvider = advisorRepositoryProvider;
  }

  @Override
  public BaseAppointmentDelegate get() {
    // Provider order matters here, since it must match the constructor signature that newInstance
    // calls: access rights first, then the advisor repository.
    return newInstance(accessRightManagerProvider.get(), advisorRepositoryProvider.get());
  }

  /**
   * Static helper with the same arguments and order as the constructor; it adds no checks and
   * stores the providers as given.
   */
  public static BaseAppointmentDelegate_Factory create(
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<AdvisorRepository> advisorRepositoryProvider) {
    return new BaseAppointmentDelegate_Factory(accessRightManagerProvider, advisorRepositoryProvider);
  }

  /**
   * Usable without any providers, for example to build a delegate by hand with ready values.
   */
  public static BaseAppointmentDelegate newInstance(AccessRightManager accessRightManager,
      AdvisorRepository advisorRepository) {
    return new BaseAppointmentDelegate(accessRightManager, advisorRepository);
  }
}
