/*
 * Builds GetAdvisorAgencyInfoUseCase objects for Dagger. The instance method get pulls a Context,
 * an AdvisorRepository and a UserSession from the three stored providers and passes them to
 * newInstance, which calls the use case constructor. create is the static entry point that wraps
 * the providers in a factory, and newInstance lets code that already holds all three dependencies
 * build the use case directly.
 */
package fr.caldetro.android.customerarea.advisor.domain;

import android.content.Context;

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
public final class GetAdvisorAgencyInfoUseCase_Factory implements Factory<GetAdvisorAgencyInfoUseCase> {
  public final Provider<Context> contextProvider;

  public final Provider<AdvisorRepository> advisorRepositoryProvider;

  public final Provider<UserSession> userSessionProvider;

  public GetAdvisorAgencyInfoUseCase_Factory(Provider<Context> contextProvider,
      Provider<AdvisorRepository> advisorRepositoryProvider,
      Provider<UserSession> userSessionProvider) {
    // Only stores the providers; nothing is fetched until get runs.
    this.contextProvider = contextProvider;
    this.advisorRepositoryProvider = advisorRepositoryProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public GetAdvisorAgencyInfoUseCase get() {
    // Each call asks every provider again and builds a new use case through the constructor.
    // Whether the Context, repository or session objects are shared between calls depends on how
    // those providers are bound.
    return newInstance(contextProvider.get(), advisorRepositoryProvider.get(), userSessionProvider.get());
  }

  public static GetAdvisorAgencyInfoUseCase_Factory create(Provider<Context> contextProvider,
      Provider<AdvisorRepository> advisorRepositoryProvider,
      Provider<UserSession> userSessionProvider) {
    return new GetAdvisorAgencyInfoUseCase_Factory(contextProvider, advisorRepositoryProvider, userSessionProvider);
  }

  public static GetAdvisorAgencyInfoUseCase newInstance(Context context,
      AdvisorRepository advisorRepository, UserSession userSession) {
    return new GetAdvisorAgencyInfoUseCase(context, advisorRepository, userSession);
  }
}
