/*
 * Each start command looks up the one-click profile, runs its balance request on an IO thread and
 * draws the answer on the main thread. It then stops for that start id. Running requests are kept
 * in a CompositeDisposable that is cleared in onDestroy, so a request still running when the
 * service goes away is disposed and draws nothing.
 */
package fr.caldetro.android.customerarea.appwidget;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.widget.RemoteViews;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.models.oneclickbalance.OneClickBalanceValidateResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Fetches the one-click balance of the widget's profile and shows it on every placed widget, or
 * an error text when the request fails; it stops once the answer is drawn.
 */
public class WidgetService extends Service {

    @Inject
    WSRequestManager wsRequestManager;

    @Inject
    UserSession userSession;

    @Inject
    AccessRightManager accessRightManager;

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate() {
        super.onCreate();
        // Injected after super.onCreate and before any onStartCommand, which reads userSession.
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Profile profile = WidgetProvider.getOneClickProfile(userSession);
        // No profile has one-click enabled with a token. The widgets are redrawn in their set-up
        // state, and this start ends with no request.
        if (profile == null) {
            WidgetProvider.updateAppWidget(this);
            // stopSelf(startId) stops the service only if no later start came in, so a newer tap
            // still being served keeps it running.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        disposables.add(wsRequestManager.getOneClickBalanceRequest().getValidateOneClickBalance(profile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            showBalance(profile, response);
                            stopSelf(startId);
                        },
                        e -> {
                            // Any failure of the request shows the error text under the profile
                            // name.
                            showText(profile, getString(R.string.strongauth_widget_error));
                            stopSelf(startId);
                        }));
        return START_NOT_STICKY;
    }

    private void showBalance(Profile profile, OneClickBalanceValidateResponse response) {
        // A response without content shows the same error text as a failed request.
        if (response.getContent() != null) {
            showText(profile, response.getContent().getDisplayableSolde());
        } else {
            showText(profile, getString(R.string.strongauth_widget_error));
        }
    }

    private void showText(Profile profile, String text) {
        // buildViews gives the full widget with an empty balance, and the text is then set there.
        RemoteViews views = WidgetProvider.buildViews(this, profile);
        views.setTextViewText(R.id.widget_balance, text);
        AppWidgetManager manager = AppWidgetManager.getInstance(this);
        // Updates every widget of this provider at once, rather than by id.
        manager.updateAppWidget(new ComponentName(this, WidgetProvider.class), views);
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
