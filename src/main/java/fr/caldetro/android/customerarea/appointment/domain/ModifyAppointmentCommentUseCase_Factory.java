/*
 * Produces ModifyAppointmentCommentUseCase objects from a repository provider and a user session
 * provider stored when the factory is created. get() resolves both, repository before session, and
 * calls newInstance, which runs the constructor, so every call returns a new use case.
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
public final class ModifyAppointmentCommentUseCase_Factory implements Factory<ModifyAppointmentCommentUseCase> {
  // These final fields are set once by the constructor and never replaced, so every use case this
  // factory makes draws from the same two providers.
  public final Provider<AdvisorRepository> repositoryProvider;

  public final Provider<UserSession> userSessionProvider;

  public ModifyAppointmentCommentUseCase_Factory(Provider<AdvisorRepository> repositoryProvider,
      Provider<UserSession> userSessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public ModifyAppointmentCommentUseCase get() {
    return newInstance(repositoryProvider.get(), userSessionProvider.get());
  }

  public static ModifyAppointmentCommentUseCase_Factory create(
      Provider<AdvisorRepository> repositoryProvider, Provider<UserSession> userSessionProvider) {
    return new ModifyAppointmentCommentUseCase_Factory(repositoryProvider, userSessionProvider);
  }

  public static ModifyAppointmentCommentUseCase newInstance(AdvisorRepository repository,
      UserSession userSession) {
    return new ModifyAppointmentCommentUseCase(repository, userSession);
  }
}
