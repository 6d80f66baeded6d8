/*
 * Builds GetAppointmentModalitiesUseCase objects for the Factory interface from two stored
 * providers, one yielding the advisor repository and one the user session. Creating the factory
 * resolves nothing. get() calls both providers in argument order and passes the results to
 * newInstance.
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
public final class GetAppointmentModalitiesUseCase_Factory implements Factory<GetAppointmentModalitiesUseCase> {
  public final Provider<AdvisorRepository> advisorRepositoryProvider;

  public final Provider<UserSession> userSessionProvider;

  public GetAppointmentModalitiesUseCase_Factory(
      Provider<AdvisorRepository> advisorRepositoryProvider,
      Provider<UserSession> userSessionProvider) {
    this.advisorRepositoryProvider = advisorRepositoryProvider;
    this.userSessionProvider = userSessionProvider;
  }

  // Each call makes a separate use case. Any sharing comes from the providers, which may return
  // the same repository or session every time.
  @Override
  public GetAppointmentModalitiesUseCase get() {
    return newInstance(advisorRepositoryProvider.get(), userSessionProvider.get());
  }

  public static GetAppointmentModalitiesUseCase_Factory create(
      Provider<AdvisorRepository> advisorRepositoryProvider,
      Provider<UserSession> userSessionProvider) {
    return new GetAppointmentModalitiesUseCase_Factory(advisorRepositoryProvider, userSessionProvider);
  }

  // A plain constructor call with no extra logic, usable directly with dependencies built by hand.
  public static GetAppointmentModalitiesUseCase newInstance(AdvisorRepository advisorRepository,
      UserSession userSession) {
    return new GetAppointmentModalitiesUseCase(advisorRepository, userSession);
  }
}
