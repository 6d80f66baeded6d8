/*
 * Assigns MessagingAdapterDelegate's two injected fields from providers, the user session before
 * the context. injectMembers asks each provider for one value per call and passes it to the static
 * inject methods. Each of those writes a single field directly, so either can be used on its own.
 * Both fields must be set before the delegate's constructor reads them to build the profile
 * drawable.
 */
package fr.caldetro.android.customerarea.presentations.presenters.messaging;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.caldetro.android.customerarea.core.common.session.UserSession;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MessagingAdapterDelegate_MembersInjector implements MembersInjector<MessagingAdapterDelegate> {
  public final Provider<UserSession> mUserSessionProvider;

  public final Provider<Context> mContextProvider;

  public MessagingAdapterDelegate_MembersInjector(Provider<UserSession> mUserSessionProvider,
      Provider<Context> mContextProvider) {
    this.mUserSessionProvider = mUserSessionProvider;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<MessagingAdapterDelegate> create(
      Provider<UserSession> mUserSessionProvider, Provider<Context> mContextProvider) {
    return new MessagingAdapterDelegate_MembersInjector(mUserSessionProvider, mContextProvider);
  }

  @Override
  public void injectMembers(MessagingAdapterDelegate instance) {
    injectMUserSession(instance, mUserSessionProvider.get());
    injectMContext(instance, mContextProvider.get());
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.messaging.MessagingAdapterDelegate.mUserSession")
  public static void injectMUserSession(MessagingAdapterDelegate instance,
      UserSession mUserSession) {
    instance.mUserSession = mUserSession;
  }

  @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.messaging.MessagingAdapterDelegate.mContext")
  public static void injectMContext(MessagingAdapterDelegate instance, Context mContext) {
    instance.mContext = mContext;
  }
}
