/*
 * Lets Dagger set the single TopSnackbarsManager field of a TopSnackbarsDelegate. injectMembers
 * asks the stored Provider for a value on each call and passes it to the static setter, which can
 * also be used on its own.
 */
package fr.caldetro.android.customerarea.delegates;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.caldetro.android.customerarea.widget.TopSnackbarsManager;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TopSnackbarsDelegate_MembersInjector implements MembersInjector<TopSnackbarsDelegate> {
  private final Provider<TopSnackbarsManager> mTopSnackbarsManagerProvider;

  public TopSnackbarsDelegate_MembersInjector(Provider<TopSnackbarsManager> mTopSnackbarsManagerProvider) {
    this.mTopSnackbarsManagerProvider = mTopSnackbarsManagerProvider;
  }

  public static MembersInjector<TopSnackbarsDelegate> create(Provider<TopSnackbarsManager> mTopSnackbarsManagerProvider) {
    return new TopSnackbarsDelegate_MembersInjector(mTopSnackbarsManagerProvider);
  }

  // A fresh get() per call, so two delegates share one manager only if the component scopes that
  // binding.
  @Override
  public void injectMembers(TopSnackbarsDelegate instance) {
    injectMTopSnackbarsManager(instance, mTopSnackbarsManagerProvider.get());
  }

  // Writes the field directly, so that field must not be private.
  @InjectedFieldSignature("fr.caldetro.android.customerarea.delegates.TopSnackbarsDelegate.mTopSnackbarsManager")
  public static void injectMTopSnackbarsManager(TopSnackbarsDelegate instance, TopSnackbarsManager mTopSnackbarsManager) {
    instance.mTopSnackbarsManager = mTopSnackbarsManager;
  }
}
