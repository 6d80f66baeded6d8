/*
 * Builds a GetAlertPreferencesUseCase from three dependencies. get() asks the context, alerting
 * repository and user session providers for one value each, in that order, and passes them to
 * newInstance, which calls the use case constructor. create wraps the three providers without
 * resolving any of them.
 */
package fr.caldetro.android.customerarea.alerting.domain;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.requests.alerting.AlertingRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetAlertPreferencesUseCase_Factory implements Factory<GetAlertPreferencesUseCase> {
  public final Provider<Context> contextProvider;

  public final Provider<AlertingRepository> alertingRepositoryProvider;

  public final Provider<UserSession> userSessionProvider;

  public GetAlertPreferencesUseCase_Factory(Provider<Context> contextProvider,
      Provider<AlertingRepository> alertingRepositoryProvider,
      Provider<UserSession> userSessionProvider) {
    this.contextProvider = contextProvider;
    this.alertingRepositoryProvider = alertingRepositoryProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public GetAlertPreferencesUseCase get() {
    // Every call constructs a new use case. Whether the three arguments are shared or fresh
    // depends on how each provider is bound.
    return newInstance(contextProvider.get(), alertingRepositoryProvider.get(), userSessionProvider.get());
  }

  public static GetAlertPreferencesUseCase_Factory create(Provider<Context> contextProvider,
      Provider<AlertingRepository> alertingRepositoryProvider,
      Provider<UserSession> userSessionProvider) {
    return new GetAlertPreferencesUseCase_Factory(contextProvider, alertingRepositoryProvider, userSessionProvider);
  }

  /**
   * Static, so a caller that already holds the three dependencies can build the use case without a
   * factory instance.
   */
  public static GetAlertPreferencesUseCase newInstance(Context context,
      AlertingRepository alertingRepository, UserSession userSession) {
    return new GetAlertPreferencesUseCase(context, alertingRepository, userSession);
  }
}
