/*
 * Creates GetAppointmentAvailabilitiesUseCase instances by pairing an AdvisorRepository with a
 * UserSession, both taken from providers stored when the factory is built. get() resolves the two
 * providers and delegates to newInstance. create is a static shortcut for the constructor and
 * performs no lookup itself.
 */
package fr.caldetro.android.customerarea.appointment.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.requests.advisor.AdvisorRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetAppointmentAvailabilitiesUseCase_Factory implements Factory<GetAppointmentAvailabilitiesUseCase> {
  public final Provider<AdvisorRepository> advisorRepositoryProvider;

  public final Provider<UserSession> userSessionProvider;

  public GetAppointmentAvailabilitiesUseCase_Factory(
      Provider<AdvisorRepository> advisorRepositoryProvider,
      Provider<UserSession> userSessionProvider) {
    this.advisorRepositoryProvider = advisorRepositoryProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public GetAppointmentAvailabilitiesUseCase get() {
    return newInstance(advisorRepositoryProvider.get(), userSessionProvider.get());
  }

  public static GetAppointmentAvailabilitiesUseCase_Factory create(
      Provider<AdvisorRepository> advisorRepositoryProvider,
      Provider<UserSession> userSessionProvider) {
    return new GetAppointmentAvailabilitiesUseCase_Factory(advisorRepositoryProvider, userSessionProvider);
  }

  // Constructs the use case directly from ready values, repository first and session second, the
  // same order get() uses. Nothing is cached, so two calls give two distinct use cases.
  public static GetAppointmentAvailabilitiesUseCase newInstance(
      AdvisorRepository advisorRepository, UserSession userSession) {
    return new GetAppointmentAvailabilitiesUseCase(advisorRepository, userSession);
  }
}
