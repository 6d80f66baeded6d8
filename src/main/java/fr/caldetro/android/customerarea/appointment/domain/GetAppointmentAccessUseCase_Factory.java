/*
 * Produces GetAppointmentAccessUseCase objects on demand from two stored providers, one for the
 * advisor repository and one for the user session. The static create method and the constructor
 * only keep the providers. get() fetches a value from each and calls newInstance, which builds a
 * fresh use case.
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
public final class GetAppointmentAccessUseCase_Factory implements Factory<GetAppointmentAccessUseCase> {
  public final Provider<AdvisorRepository> advisorRepositoryProvider;

  public final Provider<UserSession> userSessionProvider;

  public GetAppointmentAccessUseCase_Factory(
      Provider<AdvisorRepository> advisorRepositoryProvider,
      Provider<UserSession> userSessionProvider) {
    this.advisorRepositoryProvider = advisorRepositoryProvider;
    this.userSessionProvider = userSessionProvider;
  }

  // The providers are read inside get() rather than in the constructor, so each new use case
  // receives whatever they return at that moment. The repository is fetched first, then the
  // session.
  @Override
  public GetAppointmentAccessUseCase get() {
    return newInstance(advisorRepositoryProvider.get(), userSessionProvider.get());
  }

  public static GetAppointmentAccessUseCase_Factory create(
      Provider<AdvisorRepository> advisorRepositoryProvider,
      Provider<UserSession> userSessionProvider) {
    return new GetAppointmentAccessUseCase_Factory(advisorRepositoryProvider, userSessionProvider);
  }

  public static GetAppointmentAccessUseCase newInstance(AdvisorRepository advisorRepository,
      UserSession userSession) {
    return new GetAppointmentAccessUseCase(advisorRepository, userSession);
  }
}
