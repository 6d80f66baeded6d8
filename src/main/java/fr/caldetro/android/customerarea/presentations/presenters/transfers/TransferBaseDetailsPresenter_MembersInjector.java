/*
 * Fills the base presenter dependencies of any TransferBaseDetailsPresenter, whatever its view
 * model and view type arguments, through Dagger's MembersInjector contract. Construction, directly
 * or through the generic create factory, only keeps eight Provider handles. Each injectMembers
 * call resolves them and passes each value to the matching static setter on
 * BasePresenter_MembersInjector. The presenter is built first and injected afterwards.
 */
package fr.caldetro.android.customerarea.presentations.presenters.transfers;

import android.content.Context;

import dagger.MembersInjector;

import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.presentations.contracts.transfers.TransferBaseDetailsContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.viewmodels.transfers.TransferBaseDetailsViewModel;

import javax.inject.Provider;

/**
 * VM and CV only fix which presenter type this injector accepts, and no injected member depends on
 * them. One injector shape therefore serves every parameterization, for instance a presenter over
 * TransferBaseDetailsViewModel itself or over any subclass of it.
 */
public final class TransferBaseDetailsPresenter_MembersInjector<VM extends TransferBaseDetailsViewModel, CV extends TransferBaseDetailsContract.View> implements MembersInjector<TransferBaseDetailsPresenter<VM, CV>> {
  /**
   * Providers are held rather than values, so each injection pass calls get afresh and receives
   * whatever the binding's scope decides.
   */
  private final Provider<Context> contextProvider;

  private final Provider<WSRequestManager> wsRequestManagerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<AccessRightManager> accessRightManagerProvider;

  private final Provider<CMSResourceManager> cmsResourceManagerProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<CachesProvider> cachesProvider;

  private final Provider<XitiManager> xitiManagerProvider;

  /**
   * No null checks here. A null provider is only noticed as a NullPointerException when
   * injectMembers calls get on it.
   */
  public TransferBaseDetailsPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider) {
    this.contextProvider = contextProvider;
    this.wsRequestManagerProvider = wsRequestManagerProvider;
    this.userSessionProvider = userSessionProvider;
    this.accessRightManagerProvider = accessRightManagerProvider;
    this.cmsResourceManagerProvider = cmsResourceManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.cachesProvider = cachesProvider;
    this.xitiManagerProvider = xitiManagerProvider;
  }

  /**
   * The caller's target type fixes VM and CV by inference, and the arguments then go to the
   * constructor in the same order. Swapping two arguments would not compile, since each Provider
   * has a distinct type argument.
   */
  public static <VM extends TransferBaseDetailsViewModel, CV extends TransferBaseDetailsContract.View> MembersInjector<TransferBaseDetailsPresenter<VM, CV>> create(
      Provider<Context> contextProvider, Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider) {
    return new TransferBaseDetailsPresenter_MembersInjector<VM, CV>(contextProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider);
  }

  /**
   * Sets the eight members in a fixed order, from context through XitiManager. A provider that
   * throws leaves the earlier members set and the later ones unset.
   */
  @Override
  public void injectMembers(TransferBaseDetailsPresenter<VM, CV> instance) {
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectWsRequestManager(instance, wsRequestManagerProvider.get());
    BasePresenter_MembersInjector.injectUserSession(instance, userSessionProvider.get());
    BasePresenter_MembersInjector.injectAccessRightManager(instance, accessRightManagerProvider.get());
    BasePresenter_MembersInjector.injectCmsResourceManager(instance, cmsResourceManagerProvider.get());
    BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
    BasePresenter_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
    BasePresenter_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
  }
}
