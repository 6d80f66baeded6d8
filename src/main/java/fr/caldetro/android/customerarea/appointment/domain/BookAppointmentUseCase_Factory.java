/*
 * Builds BookAppointmentUseCase objects from an AdvisorRepository provider and a UserSession
 * provider. The constructor and create only store the two providers. Each get() call resolves both
 * and passes them to newInstance, which runs the use case constructor, so every get() returns a
 * new use case.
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
public final class BookAppointmentUseCase_Factory implements Factory<BookAppointmentUseCase> {
  public final Provider<AdvisorRepository> repositoryProvider;

  public final Provider<UserSession> userSessionProvider;

  public BookAppointmentUseCase_Factory(Provider<AdvisorRepository> repositoryProvider,
      Provider<UserSession> userSessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userSessionProvider = userSessionProvider;
  }

  // Arguments are evaluated left to right, so the repository is obtained before the user session.
  // If either provider throws, no use case is built.
  @Override
  public BookAppointmentUseCase get() {
    return newInstance(repositoryProvider.get(), userSessionProvider.get());
  }

  public static BookAppointmentUseCase_Factory create(
      Provider<AdvisorRepository> repositoryProvider, Provider<UserSession> userSessionProvider) {
    return new BookAppointmentUseCase_Factory(repositoryProvider, userSessionProvider);
  }

  public static BookAppointmentUseCase newInstance(AdvisorRepository repository,
      UserSession userSession) {
    return new BookAppointmentUseCase(repository, userSession);
  }
}
