/*
 * Fills the injected fields of a DocumentsListPresenter from thirteen providers. It first sets the
 * twelve dependencies declared by BasePresenter through BasePresenter_MembersInjector. It then
 * sets the presenter's own storage provider, which document content loading reads from and writes
 * to. Providers are kept as given and queried on each injectMembers call, so every injection asks
 * each provider for a value once. Instances come from the constructor or from the create factory,
 * which takes the same arguments in the same order.
 */
package fr.caldetro.android.customerarea.presentations.presenters.documents;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.caldetro.android.customerarea.cloudcard.CloudCardManager;
import fr.caldetro.android.customerarea.cloudcard.CloudCardProvider;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.providers.InternalStorageProvider;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.utils.BaseAppointmentDelegate;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DocumentsListPresenter_MembersInjector implements MembersInjector<DocumentsListPresenter> {
  /**
   * Supplies the context for BasePresenter; the list presenter uses getContext() to build
   * empty-state messages and share data.
   */
  public final Provider<Context> contextProvider;

  public final Provider<WSSessionManager> wsSessionManagerProvider;

  /**
   * Supplies the request manager for BasePresenter; the list presenter takes its document request
   * object from getWsRequestManager().
   */
  public final Provider<WSRequestManager> wsRequestManagerProvider;

  public final Provider<UserSession> userSessionProvider;

  public final Provider<AccessRightManager> accessRightManagerProvider;

  public final Provider<CMSResourceManager> cmsResourceManagerProvider;

  public final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public final Provider<CachesProvider> cachesProvider;

  public final Provider<XitiManager> xitiManagerProvider;

  public final Provider<CloudCardProvider> cloudCardProvider;

  public final Provider<CloudCardManager> cloudCardManagerProvider;

  public final Provider<BaseAppointmentDelegate> appointmentDelegateProvider;

  /**
   * Supplies the presenter's own storage field, the only field not set through
   * BasePresenter_MembersInjector.
   */
  public final Provider<InternalStorageProvider> mStorageProvider;

  /**
   * Each provider is stored unchanged; nothing is resolved until injectMembers runs.
   */
  public DocumentsListPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<WSSessionManager> wsSessionManagerProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
      Provider<CloudCardProvider> cloudCardProvider,
      Provider<CloudCardManager> cloudCardManagerProvider,
      Provider<BaseAppointmentDelegate> appointmentDelegateProvider,
      Provider<InternalStorageProvider> mStorageProvider) {
    this.contextProvider = contextProvider;
    this.wsSessionManagerProvider = wsSessionManagerProvider;
    this.wsRequestManagerProvider = wsRequestManagerProvider;
    this.userSessionProvider = userSessionProvider;
    this.accessRightManagerProvider = accessRightManagerProvider;
    this.cmsResourceManagerProvider = cmsResourceManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.cachesProvider = cachesProvider;
    this.xitiManagerProvider = xitiManagerProvider;
    this.cloudCardProvider = cloudCardProvider;
    this.cloudCardManagerProvider = cloudCardManagerProvider;
    this.appointmentDelegateProvider = appointmentDelegateProvider;
    this.mStorageProvider = mStorageProvider;
  }

  /**
   * Static factory with the same thirteen parameters as the constructor, passed through in the
   * same order. Each parameter has a distinct Provider type, so a mix-up in order fails to
   * compile.
   */
  public static MembersInjector<DocumentsListPresenter> create(Provider<Context> contextProvider,
      Provider<WSSessionManager> wsSessionManagerProvider,
      Provider<WSRequestManager> wsRequestManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AccessRightManager> accessRightManagerProvider,
      Provider<CMSResourceManager> cmsResourceManagerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<CachesProvider> cachesProvider, Provider<XitiManager> xitiManagerProvider,
      Provider<CloudCardProvider> cloudCardProvider,
      Provider<CloudCardManager> cloudCardManagerProvider,
      Provider<BaseAppointmentDelegate> appointmentDelegateProvider,
      Provider<InternalStorageProvider> mStorageProvider) {
    return new DocumentsListPresenter_MembersInjector(contextProvider,
        wsSessionManagerProvider, wsRequestManagerProvider, userSessionProvider,
        accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider,
        cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider,
        appointmentDelegateProvider, mStorageProvider);
  }

  @Override
  public void injectMembers(DocumentsListPresenter instance) {
    // The base dependencies are injected first, in field order, each from one get() call on its
    // provider.
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectWsSessionManager(instance, wsSessionManagerProvider.get());
    BasePresenter_MembersInjector.injectWsRequestManager(instance, wsRequestManagerProvider.get());
    BasePresenter_MembersInjector.injectUserSession(instance, userSessionProvider.get());
    BasePresenter_MembersInjector.injectAccessRightManager(instance, accessRightManagerProvider.get());
    BasePresenter_MembersInjector.injectCmsResourceManager(instance, cmsResourceManagerProvider.get());
    BasePresenter_MembersInjector.injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
    BasePresenter_MembersInjector.injectCachesProvider(instance, cachesProvider.get());
    BasePresenter_MembersInjector.injectXitiManager(instance, xitiManagerProvider.get());
    BasePresenter_MembersInjector.injectCloudCardProvider(instance, cloudCardProvider.get());
    BasePresenter_MembersInjector.injectCloudCardManager(instance, cloudCardManagerProvider.get());
    BasePresenter_MembersInjector.injectAppointmentDelegate(instance, appointmentDelegateProvider.get());
    // The subclass field is set last, by direct assignment, since DocumentsListPresenter declares
    // mStorageProvider public.
    injectMStorageProvider(instance, mStorageProvider.get());
  }

  /**
   * The annotation names the target field by its fully qualified path; the method body only
   * assigns that field.
   */
  @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.documents.DocumentsListPresenter.mStorageProvider")
  public static void injectMStorageProvider(DocumentsListPresenter instance,
      InternalStorageProvider mStorageProvider) {
    instance.mStorageProvider = mStorageProvider;
  }
}
