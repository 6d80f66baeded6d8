/*
 * Sets up app-wide services when the process starts. onCreate runs the superclass setup and the
 * migration step, then init, which builds the Dagger component before starting Firebase Analytics,
 * Realm and the Talratia SDK. The component is kept in a static field and handed out by
 * getAppComponent. The network engine fetched in onCreate is the one whose requests onTerminate
 * cancels. Push messages go to PushNotificationHelper, and the superclass gets a configuration
 * built from three decrypted values.
 */
package fr.caldetro.android.customerarea.application;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.milerix.APApplication;
import com.milerix.manager.conf.APLocalConfiguration;
import com.milerix.manager.push.APPushManager;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.analytics.FirebaseAnalytics;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.talratia.TasUtils;
import fr.caldetro.android.customerarea.core.talratia.TalratiaSessionManager;
import fr.caldetro.android.customerarea.core.utils.SecurityUtils;
import fr.caldetro.android.customerarea.di.components.AppComponent;
import fr.caldetro.android.customerarea.di.components.DaggerAppComponent;
import fr.caldetro.android.customerarea.helpers.PushNotificationHelper;
import fr.caldetro.android.customerarea.utils.MigrationUtils;

import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import morpho.ccmid.android.sdk.network.NetworkEngine;

public class LCLApplication extends APApplication implements ProviderInstaller.ProviderInstallListener {

    public NetworkEngine mNetworkEngine;

    /**
     * Stays null until initDagger runs from onCreate, so a getAppComponent call made earlier
     * returns null.
     */
    public static AppComponent sAppComponent;

    public static AppComponent getAppComponent() {
        return sAppComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MigrationUtils.onCreate(this);

        init();

        mNetworkEngine = NetworkEngine.getInstance(this);

        // Mise à jour asynchrone du fournisseur de sécurité
        ProviderInstaller.installIfNeededAsync(this,this);

        // Icône des notifications push Apps Panel
        APPushManager.INSTANCE.setSmallIcon(R.drawable.ic_notif_lcl);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Relies on onCreate having assigned mNetworkEngine.
        mNetworkEngine.cancelAllRequest();
        // Nettoyage des ressources Talratia
        TasUtils.tasFinalize();
    }


    public final void init() {
        initDagger(this);
        initSdks();
    }

    public static void initDagger(LCLApplication application) {
        // The builder is given this application before build, then inject fills the application's
        // own injected members.
        sAppComponent = DaggerAppComponent.builder().application(application).build();
        sAppComponent.inject(application);
    }

    /**
     * Runs after initDagger inside init, so the component already exists when these SDKs start.
     */
    public void initSdks() {
        FirebaseAnalytics.getInstance(this);
        Realm.init(this);
        initTalratiaSdk();
    }

    public void initTalratiaSdk(){
        int readPhoneState = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE);
        int readPhoneNumber = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_NUMBERS);
        // Both permissions must already be granted. If either is missing, the Talratia session is
        // not started here and this class does not retry.
        if (readPhoneState == PackageManager.PERMISSION_GRANTED && readPhoneNumber == PackageManager.PERMISSION_GRANTED) {
            // Jeton hors ligne, identifiant et clé d'application, puis niveau de log et mode de connexion
            TalratiaSessionManager.tasInitializeSingle(
                    this,
                    SecurityUtils.decrypt("", ""),
                    SecurityUtils.decrypt("", ""),
                    SecurityUtils.decrypt("", ""),
                    0,
                    2
            )
            .onErrorReturnItem(-1)
            .subscribeOn(Schedulers.io())
            .subscribe();
        }
    }

    @NonNull
    @Override
    public APLocalConfiguration getMileRixConfiguration() {
        return new APLocalConfiguration(
                SecurityUtils.decrypt("", ""),
                SecurityUtils.decrypt("", ""),
                SecurityUtils.decrypt("", "")
        );
    }

    @Override
    public boolean onPushReceived(@NonNull Context context, @NonNull Intent intent) {
        PushNotificationHelper.onPushReceived(context, intent);
        // Returning true reports the push as handled by this app.
        return true;
    }

    @Override
    public void onProviderInstalled() {
        //Nothing to do ...
    }

    /**
     * A failed provider update is ignored, and the recovery intent is not shown.
     */
    @Override
    public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
        //Nothing to do ...
    }

}
