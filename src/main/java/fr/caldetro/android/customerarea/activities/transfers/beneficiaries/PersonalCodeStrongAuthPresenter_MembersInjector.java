/*
 * Supplies a PersonalCodeStrongAuthPresenter with its injected dependencies, as a Dagger members
 * injector. The component builds it through create with one provider per dependency. The
 * constructor only stores the providers, so nothing is resolved until injectMembers runs.
 * injectMembers then calls get on each provider it reads and passes the value to the static
 * setters of BasePresenter_MembersInjector, then CloudCardPresenter_MembersInjector, so base-class
 * fields are set before the cloud card fields. Whether get returns a shared or a fresh instance
 * depends on how each dependency is bound in the component.
 */
package fr.caldetro.android.customerarea.activities.transfers.beneficiaries;

import android.content.Context;

import dagger.MembersInjector;

import fr.caldetro.android.customerarea.cloudcard.CloudCardManager;
import fr.caldetro.android.customerarea.cloudcard.CloudCardPresenter_MembersInjector;
import fr.caldetro.android.customerarea.cloudcard.CloudCardProvider;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.managers.news.NewsFeedManager;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.fingerprint.managers.FingerprintAuthenticationManager;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of PersonalCodeStrongAuthPresenter. Each field is set through the
 * injector of the class that declares it (BasePresenter, CloudCardPresenter).
 * A new injected field in any of those classes needs a matching provider here, in the constructor
 * and in create.
 */
public final class PersonalCodeStrongAuthPresenter_MembersInjector implements MembersInjector<PersonalCodeStrongAuthPresenter> {
  /**
   * Each provider field is read only inside injectMembers, so a dependency is built only when a
   * presenter is actually injected, not when the injector is created.
   */
  private final Provider<Context> contextProvider;

  private final Provider<WSRequestManager> wsRequestManagerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<AccessRightManager> accessRightManagerProvider;

  private final Provider<CMSResourceManager> cmsResourceManagerProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<CachesProvider> cachesProvider;

  private final Provider<XitiManager> xitiManagerProvider;

  private final Provider<CloudCardProvider> cloudCardProvider;

  private final Provider<CloudCardManager> cloudCardManagerProvider;

  private final Provider<NewsFeedManager> newsFeedManagerProvider;

  private final Provider<FingerprintAuthenticationManager> fingerprintAuthManagerProvider;

  /**
   * Stores the providers as given, without calling get, so creating this injector builds none of
   * the dependencies.
   */
  public PersonalCodeStrongAuthPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
      Provider<CloudCardProvider> cloudCardProvider,
      Provider<CloudCardManager> cloudCardManagerProvider,
      Provider<NewsFeedManager> newsFeedManagerProvider,
      Provider<FingerprintAuthenticationManager> fingerprintAuthManagerProvider) {
    this.contextProvider = contextProvider;
    this.wsRequestManagerProvider = wsRequestManagerProvider;
    this.userSessionProvider = userSessionProvider;
    this.accessRightManagerProvider = accessRightManagerProvider;
    this.cmsResourceManagerProvider = cmsResourceManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.cachesProvider = cachesProvider;
    this.xitiManagerProvider = xitiManagerProvider;
    this.cloudCardProvider = cloudCardProvider;
    this.cloudCardManagerProvider = cloudCardManagerProvider;
    this.newsFeedManagerProvider = newsFeedManagerProvider;
    this.fingerprintAuthManagerProvider = fingerprintAuthManagerProvider;
  }

  /**
   * Static factory used in place of the constructor; it forwards all twelve providers in the same
   * order, so a provider added to the constructor must be added here as well.
   */
  public static MembersInjector<PersonalCodeStrongAuthPresenter> create(
      Provider<Context> contextProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider,
      Provider<XitiManager> xitiManagerProvider,
      Provider<CloudCardProvider> cloudCardProvider,
      Provider<CloudCardManager> cloudCardManagerProvider,
      Provider<NewsFeedManager> newsFeedManagerProvider,
      Provider<FingerprintAuthenticationManager> fingerprintAuthManagerProvider) {
    return new PersonalCodeStrongAuthPresenter_MembersInjector(contextProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, newsFeedManagerProvider, fingerprintAuthManagerProvider);
  }

  /**
   * The get calls happen at injection time, so injecting two presenters asks the providers twice;
   * a scoped binding then returns the same object both times and an unscoped one a new object.
   */
  @Override
  public void injectMembers(PersonalCodeStrongAuthPresenter instance) {
    // The first eight setters fill the fields declared by BasePresenter, from the context through
    // the XitiManager.
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectWsRequestManager(instance, wsRequestManagerProvider.get());
    BasePresenter_MembersInjector.injectUserSession(instance, userSessionProvider.get());
    BasePresenter_MembersInjector.injectAccessRightManager(instance, accessRightManagerProvider.get());
    BasePresenter_MembersInjector.injectCmsResourceManager(instance, cmsResourceManagerProvider.get());
    BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
    BasePresenter_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
    BasePresenter_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
    // The cloud card provider and manager come last, after every BasePresenter field has been set.
    CloudCardPresenter_MembersInjector.injectCloudCardProvider(instance, cloudCardProvider.get());
    CloudCardPresenter_MembersInjector.injectCloudCardManager(instance, cloudCardManagerProvider.get());
  }
}
