/*
 * Hands out GetAppointmentDeeplinkRedirectionUseCase objects built from an AdvisorRepository and a
 * UserSession. Both come from providers that the constructor or create stores without calling.
 * Each get() pulls one value from each provider, repository first, and constructs a new use case
 * through newInstance.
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
public final class GetAppointmentDeeplinkRedirectionUseCase_Factory implements Factory<GetAppointmentDeeplinkRedirectionUseCase> {
  public final Provider<AdvisorRepository> advisorRepositoryProvider;

  public final Provider<UserSession> userSessionProvider;

  // Neither provider is checked for null, so a missing one only shows up as an exception on the
  // first get().
  public GetAppointmentDeeplinkRedirectionUseCase_Factory(
      Provider<AdvisorRepository> advisorRepositoryProvider,
      Provider<UserSession> userSessionProvider) {
    this.advisorRepositoryProvider = advisorRepositoryProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public GetAppointmentDeeplinkRedirectionUseCase get() {
    return newInstance(advisorRepositoryProvider.get(), userSessionProvider.get());
  }

  public static GetAppointmentDeeplinkRedirectionUseCase_Factory create(
      Provider<AdvisorRepository> advisorRepositoryProvider,
      Provider<UserSession> userSessionProvider) {
    return new GetAppointmentDeeplinkRedirectionUseCase_Factory(advisorRepositoryProvider, userSessionProvider);
  }

  // Lets a caller build the use case from values it already holds, without going through the
  // providers.
  public static GetAppointmentDeeplinkRedirectionUseCase newInstance(
      AdvisorRepository advisorRepository, UserSession userSession) {
    return new GetAppointmentDeeplinkRedirectionUseCase(advisorRepository, userSession);
  }
}
