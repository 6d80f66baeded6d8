/*
 * Supplies DeleteAppointmentUseCase instances through the Factory interface, holding one provider
 * for the AdvisorRepository and one for the UserSession. Nothing is resolved when the factory is
 * made. get() asks both providers for a value and hands them to newInstance, which calls the
 * constructor directly.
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
public final class DeleteAppointmentUseCase_Factory implements Factory<DeleteAppointmentUseCase> {
  public final Provider<AdvisorRepository> repositoryProvider;

  public final Provider<UserSession> userSessionProvider;

  public DeleteAppointmentUseCase_Factory(Provider<AdvisorRepository> repositoryProvider,
      Provider<UserSession> userSessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public DeleteAppointmentUseCase get() {
    return newInstance(repositoryProvider.get(), userSessionProvider.get());
  }

  public static DeleteAppointmentUseCase_Factory create(
      Provider<AdvisorRepository> repositoryProvider, Provider<UserSession> userSessionProvider) {
    return new DeleteAppointmentUseCase_Factory(repositoryProvider, userSessionProvider);
  }

  // Usable without any provider when both dependencies are already at hand. Each call constructs a
  // separate use case, so a caller that wants one shared object must keep it itself.
  public static DeleteAppointmentUseCase newInstance(AdvisorRepository repository,
      UserSession userSession) {
    return new DeleteAppointmentUseCase(repository, userSession);
  }
}
