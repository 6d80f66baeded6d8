/*
 * Dagger members injector for PostLoginPresenter: it fills the fields of an already built
 * presenter from eighteen providers it holds. create or the constructor stores the providers, and
 * injectMembers then calls get() on each one and hands the value to a field setter. The twelve
 * BasePresenter fields are set first, then the one NotifOptPresenter field, then the five fields
 * declared on PostLoginPresenter, so superclass fields are filled before subclass fields. Two
 * providers have the NewsFeedManager type: the first fills the NotifOptPresenter field and the
 * second fills PostLoginPresenter's own newsFeedManager.
 */
package fr.caldetro.android.customerarea.presentations.presenters.authentication;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.caldetro.android.customerarea.cloudcard.CloudCardManager;
import fr.caldetro.android.customerarea.cloudcard.CloudCardProvider;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.CMSManager;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.managers.news.NewsFeedManager;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.fingerprint.managers.FingerprintManager;
import fr.caldetro.android.customerarea.core.network.cache.notifications.NotificationCache;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.managers.MobilePaymentManager;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter_MembersInjector;
import fr.caldetro.android.customerarea.presentations.presenters.milerix.NotifOptPresenter_MembersInjector;
import fr.caldetro.android.customerarea.utils.BaseAppointmentDelegate;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PostLoginPresenter_MembersInjector implements MembersInjector<PostLoginPresenter> {
    /**
     * Each provider is read once per injectMembers call; whether get() returns a new or shared
     * instance depends on the binding's scope in the Dagger graph, not on this class.
     */
    public final Provider<Context> contextProvider;

    public final Provider<WSSessionManager> wsSessionManagerProvider;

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

    public final Provider<NewsFeedManager> newsFeedManagerProvider;

    /**
     * Providers from notificationCacheProvider down to mMobilePaymentManagerProvider feed the
     * fields declared directly on PostLoginPresenter.
     */
    public final Provider<NotificationCache> notificationCacheProvider;

    public final Provider<CMSManager> cmsManagerProvider;

    public final Provider<FingerprintManager> fingerprintManagerProvider;

    /**
     * Second NewsFeedManager provider, kept apart from newsFeedManagerProvider because it targets
     * PostLoginPresenter.newsFeedManager rather than the NotifOptPresenter field.
     */
    public final Provider<NewsFeedManager> newsFeedManagerProvider2;

    public final Provider<MobilePaymentManager> mMobilePaymentManagerProvider;

    /**
     * Parameters are positional: the caller must pass providers in exactly this order. Both
     * NewsFeedManager parameters share a type, so swapping them would still compile but would put
     * each instance into the other field.
     */
    public PostLoginPresenter_MembersInjector(Provider<Context> contextProvider,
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
            Provider<NewsFeedManager> newsFeedManagerProvider,
            Provider<NotificationCache> notificationCacheProvider,
            Provider<CMSManager> cmsManagerProvider,
            Provider<FingerprintManager> fingerprintManagerProvider,
            Provider<NewsFeedManager> newsFeedManagerProvider2,
            Provider<MobilePaymentManager> mMobilePaymentManagerProvider) {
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
        this.newsFeedManagerProvider = newsFeedManagerProvider;
        this.notificationCacheProvider = notificationCacheProvider;
        this.cmsManagerProvider = cmsManagerProvider;
        this.fingerprintManagerProvider = fingerprintManagerProvider;
        this.newsFeedManagerProvider2 = newsFeedManagerProvider2;
        this.mMobilePaymentManagerProvider = mMobilePaymentManagerProvider;
    }

    /**
     * Static factory with the same positional contract as the constructor; it only forwards its
     * arguments to a new injector.
     */
    public static MembersInjector<PostLoginPresenter> create(Provider<Context> contextProvider,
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
            Provider<NewsFeedManager> newsFeedManagerProvider,
            Provider<NotificationCache> notificationCacheProvider,
            Provider<CMSManager> cmsManagerProvider,
            Provider<FingerprintManager> fingerprintManagerProvider,
            Provider<NewsFeedManager> newsFeedManagerProvider2,
            Provider<MobilePaymentManager> mMobilePaymentManagerProvider) {
        return new PostLoginPresenter_MembersInjector(contextProvider, wsSessionManagerProvider, wsRequestManagerProvider, userSessionProvider, accessRightManagerProvider, cmsResourceManagerProvider, sharedPreferencesProvider, cachesProvider, xitiManagerProvider, cloudCardProvider, cloudCardManagerProvider, appointmentDelegateProvider, newsFeedManagerProvider, notificationCacheProvider, cmsManagerProvider, fingerprintManagerProvider, newsFeedManagerProvider2, mMobilePaymentManagerProvider);
    }

    /**
     * Sets fields on an existing instance and builds nothing; the presenter must already exist,
     * and every field assigned here is replaced on each call.
     */
    @Override
    public void injectMembers(PostLoginPresenter instance) {
        // Fields inherited from BasePresenter go through BasePresenter_MembersInjector's setters,
        // which can reach fields this class cannot.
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
        // Fills the NotifOptPresenter field, using the first NewsFeedManager provider.
        NotifOptPresenter_MembersInjector.injectNewsFeedManager(instance, newsFeedManagerProvider.get());
        // From here on, the static setters below write fields declared on PostLoginPresenter
        // itself.
        injectNotificationCache(instance, notificationCacheProvider.get());
        injectCmsManager(instance, cmsManagerProvider.get());
        injectFingerprintManager(instance, fingerprintManagerProvider.get());
        // Uses the second NewsFeedManager provider; this is the only place
        // newsFeedManagerProvider2 is read.
        injectNewsFeedManager(instance, newsFeedManagerProvider2.get());
        injectMMobilePaymentManager(instance, mMobilePaymentManagerProvider.get());
    }

    /**
     * The annotation names the target field by its fully qualified name; it must match the field
     * on PostLoginPresenter.
     */
    @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.authentication.PostLoginPresenter.notificationCache")
    public static void injectNotificationCache(PostLoginPresenter instance,
            NotificationCache notificationCache) {
        // Plain assignment with no null check, so a null value from the provider is stored as is.
        instance.notificationCache = notificationCache;
    }

    @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.authentication.PostLoginPresenter.cmsManager")
    public static void injectCmsManager(PostLoginPresenter instance, CMSManager cmsManager) {
        instance.cmsManager = cmsManager;
    }

    @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.authentication.PostLoginPresenter.fingerprintManager")
    public static void injectFingerprintManager(PostLoginPresenter instance,
            FingerprintManager fingerprintManager) {
        instance.fingerprintManager = fingerprintManager;
    }

    /**
     * Writes the field on PostLoginPresenter, not the NotifOptPresenter field that injectMembers
     * fills through NotifOptPresenter_MembersInjector.
     */
    @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.authentication.PostLoginPresenter.newsFeedManager")
    public static void injectNewsFeedManager(PostLoginPresenter instance,
            NewsFeedManager newsFeedManager) {
        instance.newsFeedManager = newsFeedManager;
    }

    /**
     * The method name keeps the field's leading "m" prefix, so it is injectMMobilePaymentManager.
     */
    @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.authentication.PostLoginPresenter.mMobilePaymentManager")
    public static void injectMMobilePaymentManager(PostLoginPresenter instance,
            MobilePaymentManager mMobilePaymentManager) {
        instance.mMobilePaymentManager = mMobilePaymentManager;
    }
}
