/*
 * Fills the injectable fields of a CardOppositionFormViewModel from fourteen javax.inject
 * providers. The providers are passed in once, through create or the constructor, and kept in
 * final fields; nothing is resolved until injectMembers runs. Each injectMembers call asks every
 * provider for a value with get() and hands it to a setter. Thirteen of those values go to the
 * matching static inject methods of BaseViewModel_MembersInjector, and the DateTimeUtils value is
 * written into this view model's own field by injectDateTimeUtils. The base setters run first and
 * the subclass field is set last.
 */
package fr.caldetro.android.customerarea.opposition.navigation.form;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.caldetro.android.customerarea.cloudcard.CloudCardManager;
import fr.caldetro.android.customerarea.cloudcard.CloudCardProvider;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.configuration.WSConfiguration;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.ui.BaseViewModel_MembersInjector;
import fr.caldetro.android.customerarea.utils.DateTimeUtils;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@QualifierMetadata
@DaggerGenerated
public final class CardOppositionFormViewModel_MembersInjector implements MembersInjector<CardOppositionFormViewModel> {
  /**
   * Holds a provider rather than a value, so the dispatcher is fetched anew on each injectMembers
   * call. Whether that yields a shared or a fresh object depends on the provider's binding.
   */
  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public final Provider<Context> contextProvider;

  public final Provider<WSSessionManager> wsSessionManagerProvider;

  public final Provider<WSConfiguration> wsConfigurationProvider;

  public final Provider<WSRequestManager> wsRequestManagerProvider;

  public final Provider<UserSession> userSessionProvider;

  public final Provider<AccessRightManager> accessRightManagerProvider;

  public final Provider<CMSResourceManager> cmsResourceManagerProvider;

  public final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public final Provider<CachesProvider> cachesProvider;

  public final Provider<XitiManager> xitiManagerProvider;

  public final Provider<CloudCardProvider> cloudCardProvider;

  public final Provider<CloudCardManager> cloudCardManagerProvider;

  /**
   * The only provider whose value lands in a field declared by CardOppositionFormViewModel itself
   * rather than going through BaseViewModel_MembersInjector.
   */
  public final Provider<DateTimeUtils> dateTimeUtilsProvider;

  /**
   * Only stores the fourteen references and performs no null checks. A null provider is not caught
   * here; it fails with a NullPointerException when injectMembers calls get() on it.
   */
  public CardOppositionFormViewModel_MembersInjector(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Context> contextProvider, Provider<WSSessionManager> wsSessionManagerProvider,
      Provider<WSConfiguration> wsConfigurationProvider,
      Provider<WSRequestManager> wsRequestManagerProvider, Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
      Provider<CloudCardProvider> cloudCardProvider,
      Provider<CloudCardManager> cloudCardManagerProvider,
      Provider<DateTimeUtils> dateTimeUtilsProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
    this.wsSessionManagerProvider = wsSessionManagerProvider;
    this.wsConfigurationProvider = wsConfigurationProvider;
    this.wsRequestManagerProvider = wsRequestManagerProvider;
    this.userSessionProvider = userSessionProvider;
    this.accessRightManagerProvider = accessRightManagerProvider;
    this.cmsResourceManagerProvider = cmsResourceManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.cachesProvider = cachesProvider;
    this.xitiManagerProvider = xitiManagerProvider;
    this.cloudCardProvider = cloudCardProvider;
    this.cloudCardManagerProvider = cloudCardManagerProvider;
    this.dateTimeUtilsProvider = dateTimeUtilsProvider;
  }

  /**
   * Static factory that does nothing beyond calling the constructor with the same fourteen
   * providers in the same order, returned as the MembersInjector interface type.
   */
  public static MembersInjector<CardOppositionFormViewModel> create(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Context> contextProvider,
      Provider<WSSessionManager> wsSessionManagerProvider,
      Provider<WSConfiguration> wsConfigurationProvider,
      Provider<WSRequestManager> wsRequestManagerProvider, Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
      Provider<CloudCardProvider> cloudCardProvider,
      Provider<CloudCardManager> cloudCardManagerProvider,
      Provider<DateTimeUtils> dateTimeUtilsProvider) {
    return new CardOppositionFormViewModel_MembersInjector(dispatcherProvider, contextProvider, wsSessionManagerProvider, wsConfigurationProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, dateTimeUtilsProvider);
  }

  /**
   * Every call overwrites all fourteen fields and calls get() on every provider again, so
   * injecting the same instance twice can replace earlier values.
   */
  @Override
  public void injectMembers(CardOppositionFormViewModel instance) {
    // Base view model fields are set first, one provider per call, in the same order as the
    // constructor parameters.
    BaseViewModel_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    BaseViewModel_MembersInjector.injectWsSessionManager(instance, wsSessionManagerProvider.get());
    BaseViewModel_MembersInjector.injectWsConfiguration(instance, wsConfigurationProvider.get());
    BaseViewModel_MembersInjector.injectWsRequestManager(instance, wsRequestManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserSession(instance, userSessionProvider.get());
    BaseViewModel_MembersInjector.injectAccessRightManager(instance, accessRightManagerProvider.get());
    BaseViewModel_MembersInjector.injectCmsResourceManager(instance, cmsResourceManagerProvider.get());
    BaseViewModel_MembersInjector.injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
    BaseViewModel_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
    BaseViewModel_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
    BaseViewModel_MembersInjector.injectCloudCardProvider(instance, cloudCardProvider.get());
    // The last base setter call, after which all thirteen values handed to
    // BaseViewModel_MembersInjector are in place.
    BaseViewModel_MembersInjector.injectCloudCardManager(instance, cloudCardManagerProvider.get());
    // The subclass's own field is set last, through the static method below rather than by a
    // direct write, so that one method is the single place this field is assigned.
    injectDateTimeUtils(instance, dateTimeUtilsProvider.get());
  }

  /**
   * The annotation names the exact field this method writes. Being public and static, the method
   * can set that field on any instance without needing an injector object.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.opposition.navigation.form.CardOppositionFormViewModel.dateTimeUtils")
  public static void injectDateTimeUtils(CardOppositionFormViewModel instance,
      DateTimeUtils dateTimeUtils) {
    // A direct field assignment, so dateTimeUtils must be visible from this package. Whatever
    // value the provider returned, null included, is stored unchanged.
    instance.dateTimeUtils = dateTimeUtils;
  }
}
