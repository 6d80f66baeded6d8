package fr.caldetro.android.customerarea.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.notconnected.SplashScreenActivity;
import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.xiti.XitiConstants;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;

import javax.inject.Inject;

/**
 * Home-screen widget of the one-click balance: it shows the profile that has one-click enabled
 * and a button that asks {@link WidgetReceiver} for its balance. {@link #updateAppWidget(Context)}
 * redraws every placed widget after a profile or one-click setting changes.
 */
public class WidgetProvider extends AppWidgetProvider {

    @Inject
    UserSession userSession;

    @Inject
    XitiManager xitiManager;

    /**
     * Asks every placed widget to redraw from the saved profiles; nothing is sent when none is
     * placed.
     */
    public static void updateAppWidget(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        if (appWidgetManager == null) {
            return;
        }
        int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context, WidgetProvider.class));
        if (ids == null || ids.length == 0) {
            return;
        }
        Intent intent = new Intent(context, WidgetProvider.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        context.sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LCLApplication.getAppComponent().inject(this);
        super.onReceive(context, intent);
    }

    @Override
    public void onEnabled(Context context) {
        xitiManager.sendAction(XitiConstants.WIDGET_ADD);
    }

    @Override
    public void onDisabled(Context context) {
        xitiManager.sendAction(XitiConstants.WIDGET_DELETE);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        RemoteViews views = buildViews(context, getOneClickProfile(userSession));
        for (int appWidgetId : appWidgetIds) {
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    /**
     * The first saved profile with one-click enabled and a one-click token, or null.
     */
    @Nullable
    static Profile getOneClickProfile(@NonNull UserSession userSession) {
        for (Profile profile : userSession.getProfiles()) {
            if (profile.getOneClickFeatureEnabled() && !TextUtils.isEmpty(profile.getOneClickToken())) {
                return profile;
            }
        }
        return null;
    }

    /**
     * Without a one-click profile the widget invites to set it up and opens the app; otherwise it
     * names the profile and offers the balance.
     */
    static RemoteViews buildViews(@NonNull Context context, @Nullable Profile profile) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.strongauth_widget);
        views.setTextViewText(R.id.widget_balance, "");
        if (profile == null) {
            views.setTextViewText(R.id.widget_title, context.getString(R.string.strongauth_widget_no_profile));
            views.setViewVisibility(R.id.widget_show_balance, View.GONE);
            Intent openApp = new Intent(context, SplashScreenActivity.class);
            views.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, 0, openApp,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        } else {
            views.setTextViewText(R.id.widget_title, profile.getName());
            views.setViewVisibility(R.id.widget_show_balance, View.VISIBLE);
            Intent showBalance = new Intent(context, WidgetReceiver.class).setAction(WidgetReceiver.ACTION_SHOW_BALANCE);
            views.setOnClickPendingIntent(R.id.widget_show_balance, PendingIntent.getBroadcast(context, 0, showBalance,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        return views;
    }
}
