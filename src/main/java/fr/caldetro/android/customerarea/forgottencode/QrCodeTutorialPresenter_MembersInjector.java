/*
 * Supplies a QrCodeTutorialPresenter with its dependencies through Dagger's MembersInjector
 * contract. The ten Provider fields are fixed once, by the constructor or the static create
 * factory. Each later injectMembers call pulls one value from each provider and passes it, with
 * the presenter, to static setter helpers: the first eight go through
 * BasePresenter_MembersInjector and the last two through CloudCardPresenter_MembersInjector. The
 * injector keeps no state besides these providers, so one instance can inject any number of
 * presenters.
 */
package fr.caldetro.android.customerarea.forgottencode;

import android.content.Context;

import dagger.MembersInjector;

import fr.caldetro.android.customerarea.cloudcard.CloudCardManager;
import fr.caldetro.android.customerarea.cloudcard.CloudCardPresenter_MembersInjector;
import fr.caldetro.android.customerarea.cloudcard.CloudCardProvider;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than resolved objects. Whether a presenter gets a shared instance or a
 * fresh one therefore depends on each Provider's binding, not on this class.
 */
public final class QrCodeTutorialPresenter_MembersInjector implements MembersInjector<QrCodeTutorialPresenter> {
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

  /**
   * Stores each provider unchanged and reads none of them. Nothing is resolved until injectMembers
   * runs, so a provider that cannot yet produce its value is not touched here.
   */
  public QrCodeTutorialPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
      Provider<CloudCardProvider> cloudCardProvider,
      Provider<CloudCardManager> cloudCardManagerProvider) {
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
  }

  /**
   * Static factory taking the same ten providers in the same order as the constructor. It returns
   * the injector typed only as the MembersInjector interface, so callers depend on nothing but
   * injectMembers.
   */
  public static MembersInjector<QrCodeTutorialPresenter> create(
      Provider<Context> contextProvider, Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
      Provider<CloudCardProvider> cloudCardProvider,
      Provider<CloudCardManager> cloudCardManagerProvider) {
    return new QrCodeTutorialPresenter_MembersInjector(contextProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider);
  }

  /**
   * Calls get() on every provider exactly once per presenter, in field order, and writes each
   * result through the matching static helper. The base presenter members are set before the cloud
   * card members. A provider that throws stops the sequence, leaving earlier members set and later
   * ones unset.
   */
  @Override
  public void injectMembers(QrCodeTutorialPresenter instance) {
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectWsRequestManager(instance, wsRequestManagerProvider.get());
    BasePresenter_MembersInjector.injectUserSession(instance, userSessionProvider.get());
    BasePresenter_MembersInjector.injectAccessRightManager(instance, accessRightManagerProvider.get());
    BasePresenter_MembersInjector.injectCmsResourceManager(instance, cmsResourceManagerProvider.get());
    BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
    BasePresenter_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
    BasePresenter_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
    // These two members are set through CloudCardPresenter_MembersInjector rather than the base
    // helper. A new cloud card dependency therefore needs both a provider field here and a call in
    // this block.
    CloudCardPresenter_MembersInjector.injectCloudCardProvider(instance, cloudCardProvider.get());
    CloudCardPresenter_MembersInjector.injectCloudCardManager(instance, cloudCardManagerProvider.get());
  }
}
