/*
 * Makes GetAppointmentReasonsUseCase objects that depend only on an AdvisorRepository and take no
 * UserSession. The constructor keeps the single provider. Each get() reads it and passes the value
 * to newInstance, which constructs a new use case.
 */
package fr.caldetro.android.customerarea.appointment.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.caldetro.android.customerarea.core.network.requests.advisor.AdvisorRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetAppointmentReasonsUseCase_Factory implements Factory<GetAppointmentReasonsUseCase> {
  public final Provider<AdvisorRepository> advisorRepositoryProvider;

  public GetAppointmentReasonsUseCase_Factory(
      Provider<AdvisorRepository> advisorRepositoryProvider) {
    this.advisorRepositoryProvider = advisorRepositoryProvider;
  }

  @Override
  public GetAppointmentReasonsUseCase get() {
    return newInstance(advisorRepositoryProvider.get());
  }

  public static GetAppointmentReasonsUseCase_Factory create(
      Provider<AdvisorRepository> advisorRepositoryProvider) {
    return new GetAppointmentReasonsUseCase_Factory(advisorRepositoryProvider);
  }

  // Constructs directly from a ready repository. Nothing is cached, so each call yields its own
  // object.
  public static GetAppointmentReasonsUseCase newInstance(AdvisorRepository advisorRepository) {
    return new GetAppointmentReasonsUseCase(advisorRepository);
  }
}
