/*
 * Declares the Dagger bindings for app-wide services; each @Provides method builds or fetches one
 * object from the dependencies Dagger passes in. Bindings marked Singleton are created once per
 * component that installs this module, and the two unmarked ones are asked again on every
 * injection. The Context made by provideAppContext feeds most other bindings, while
 * CachesProvider, SharedPreferencesProvider and WSConfiguration are read to pick sub-objects or
 * implementations. Dependencies chain together: SecurityScanManager feeds FingerprintManager,
 * which feeds UserSession, which in turn feeds NewsFeedManager and XitiManager, and Dagger works
 * out that creation order itself.
 */
package fr.caldetro.android.customerarea.di.modules;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.Provides;

import fr.caldetro.android.customerarea.cloudcard.CloudCardManager;
import fr.caldetro.android.customerarea.cloudcard.CloudCardManagerImplLogged;
import fr.caldetro.android.customerarea.cloudcard.CloudCardManagerMock;
import fr.caldetro.android.customerarea.cloudcard.CloudCardProvider;
import fr.caldetro.android.customerarea.cloudcard.CloudCardProviderImpl;
import fr.caldetro.android.customerarea.cloudcard.CloudCardProviderMock;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.ProfileCryptManager;
import fr.caldetro.android.customerarea.core.common.managers.SecurityScanManager;
import fr.caldetro.android.customerarea.core.common.managers.news.NewsFeedManager;
import fr.caldetro.android.customerarea.core.common.preferences.SOSCardListPreferences;
import fr.caldetro.android.customerarea.core.common.preferences.SOSCardSelectedPreferences;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.database.services.DatabaseService;
import fr.caldetro.android.customerarea.core.database.services.RealmService;
import fr.caldetro.android.customerarea.core.fingerprint.managers.FingerprintAuthenticationManager;
import fr.caldetro.android.customerarea.core.fingerprint.managers.FingerprintManager;
import fr.caldetro.android.customerarea.core.network.cache.notifications.NotificationCache;
import fr.caldetro.android.customerarea.core.network.configuration.WSConfiguration;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.managers.BanksManualSynchroManager;
import fr.caldetro.android.customerarea.managers.MobilePaymentManager;
import fr.caldetro.android.customerarea.utils.DateTimeUtils;
import fr.caldetro.android.customerarea.widget.TopSnackbarsManager;

import javax.inject.Singleton;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

@dagger.Module
public class AppModule {

    /**
     * The Context parameter of the other methods in this module is satisfied by this binding, so
     * each of them gets the application-level context rather than the Application object.
     */
    @Provides
    @Singleton
    public Context provideAppContext(Application application) {
        return application.getApplicationContext();
    }

    @Provides
    @Singleton
    public SecurityScanManager provideSecurityScanManager(Context appContext, AccessRightManager accessRightManager) {
        return new SecurityScanManager(appContext, accessRightManager);
    }

    /**
     * Passes only the CMS cache from CachesProvider, not the whole provider, so FingerprintManager
     * cannot reach the other caches through this argument.
     */
    @Provides
    @Singleton
    public FingerprintManager provideFingerprintManager(Context appContext, CachesProvider cachesProvider, SecurityScanManager securityScanManager, AccessRightManager accessRightManager, SharedPreferencesProvider sharedPreferencesProvider) {
        return new FingerprintManager(appContext, cachesProvider.getCMSCache(), securityScanManager, accessRightManager, sharedPreferencesProvider);
    }

    /**
     * Built from the same inputs as FingerprintManager but held as a separate singleton, so the
     * two objects share dependencies and nothing else.
     */
    @Provides
    @Singleton
    public FingerprintAuthenticationManager provideFingerprintAuthenticationManager(Context appContext, CachesProvider cachesProvider, SecurityScanManager scanManager, AccessRightManager accessRightManager, SharedPreferencesProvider sharedPreferencesProvider) {
        return new FingerprintAuthenticationManager(appContext, cachesProvider.getCMSCache(), scanManager, accessRightManager, sharedPreferencesProvider);
    }

    /**
     * Dagger keys bindings by return type, so the method name plays no part in matching this
     * SharedPreferencesProvider to its consumers.
     */
    @Provides
    @Singleton
    public SharedPreferencesProvider provideSharedPreferencesManager(Context appContext) {
        return new SharedPreferencesProvider(appContext);
    }


    @Provides
    @Singleton
    public AssetManager provideAssetManager(Context appContext) {
        return appContext.getAssets();
    }

    /**
     * The cache is fetched from CachesProvider instead of created here; whatever that getter
     * returns on first request is then kept as the singleton.
     */
    @Provides
    @Singleton
    public NotificationCache provideNotificationCache(CachesProvider cachesProvider) {
        return cachesProvider.getNotificationCache();
    }

    /**
     * Consumers depend only on the DatabaseService interface, and this is the one line that
     * decides RealmService backs it.
     */
    @Provides
    @Singleton
    public DatabaseService getDatabaseService(@NonNull Context context){
        return new RealmService(context);
    }

    /**
     * UserSession receives only the profile preferences taken out of SharedPreferencesProvider,
     * not the provider itself.
     */
    @Provides
    @Singleton
    public UserSession provideUserSession(Context applicationContext, ProfileCryptManager profileCryptManager, FingerprintManager fingerprintManager, SharedPreferencesProvider sharedPreferencesProvider) {
        return new UserSession(applicationContext, profileCryptManager, fingerprintManager, sharedPreferencesProvider.getProfilePreferences());
    }

    @Provides
    @Singleton
    public NewsFeedManager getNewsFeedManager(Context applicationContext, UserSession userSession, DatabaseService databaseService, CachesProvider cachesProvider, SharedPreferencesProvider sharedPreferencesProvider, WSRequestManager wsRequestManager, AccessRightManager accessRightManager) {
        return new NewsFeedManager(applicationContext, userSession, cachesProvider, sharedPreferencesProvider, databaseService, wsRequestManager, accessRightManager);
    }

    /**
     * configTracker runs before the object is returned, so every injected XitiManager is already
     * configured; being a singleton, that setup happens once per component.
     */
    @Provides
    @Singleton
    public XitiManager provideXitiManager(UserSession userSession, Context applicationContext) {
        XitiManager xitiManager = new XitiManager();
        xitiManager.configTracker(applicationContext, userSession);
        return xitiManager;
    }

    @Provides
    @Singleton
    public BanksManualSynchroManager provideSynchroManager(Context context, WSRequestManager wsRequestManager, CachesProvider cachesProvider) {
        return new BanksManualSynchroManager(context, wsRequestManager, cachesProvider);
    }

    @Provides
    @Singleton
    public MobilePaymentManager getMobilePaymentManager(AccessRightManager accessRightManager, CachesProvider cachesProvider, WSRequestManager wsRequestManager) {
        return new MobilePaymentManager(accessRightManager, cachesProvider, wsRequestManager);
    }

    /**
     * The mock is chosen when either flag is set: isMocked false with isMockServer true still
     * yields CloudCardProviderMock, and only both false yields CloudCardProviderImpl with the
     * context.
     */
    @Provides
    @Singleton
    public CloudCardProvider provideCloudCardKeyStore(@NonNull Context context, @NonNull WSConfiguration configuration) {
        return configuration.isMocked() || configuration.isMockServer() ? new CloudCardProviderMock(): new CloudCardProviderImpl(context);
    }

    /**
     * Uses the same two-flag switch as the card provider, so both cloud card bindings are mocked
     * or real together; only the real manager receives the Crashlytics and Analytics instances.
     */
    @Provides
    @Singleton
    public CloudCardManager provideCloudCardManager(@NonNull Context context, @NonNull WSConfiguration configuration) {
        return (configuration.isMocked() || configuration.isMockServer()) ? new CloudCardManagerMock() :new CloudCardManagerImplLogged(FirebaseCrashlytics.getInstance(), FirebaseAnalytics.getInstance(context));
    }

    @Provides
    @Singleton
    public TopSnackbarsManager provideTopSnackbarsManager() {
        return new TopSnackbarsManager();
    }

    /**
     * Unscoped, so Dispatchers.getIO() is called on every injection; it returns the shared IO
     * dispatcher each time.
     */
    @Provides
    public CoroutineDispatcher providesDispatcher() {
        return Dispatchers.getIO();
    }

    @Provides
    @Singleton
    public SOSCardSelectedPreferences provideSOSCardSelectedPreferences(@NonNull Context context) {
        return new SOSCardSelectedPreferences(context);
    }

    @Provides
    @Singleton
    public SOSCardListPreferences provideSOSCardListPreferences(@NonNull Context context) {
        return new SOSCardListPreferences(context);
    }

    /**
     * Unscoped, yet each injection gets the same DateTimeUtils.INSTANCE object.
     */
    @Provides
    public DateTimeUtils provideDateTimeUtils() {
        return DateTimeUtils.INSTANCE;
    }
}
