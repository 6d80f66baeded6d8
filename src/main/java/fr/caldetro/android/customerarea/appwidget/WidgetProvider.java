package fr.caldetro.android.customerarea.appwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;

import javax.inject.Inject;

/**
 * The home-screen widget. Screens that change the saved profiles or balances ask every placed
 * widget to refresh through {@link #updateAppWidget(Context)}.
 */
public class WidgetProvider extends AppWidgetProvider {

    @Inject
    UserSession userSession;

    @Inject
    XitiManager xitiManager;

    /**
     * Sends the update broadcast to the widgets of this provider; nothing is sent when none is
     * placed.
     */
    public static void updateAppWidget(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        if (appWidgetManager == null) {
            return;
        }
        int[] widgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, WidgetProvider.class));
        if (widgetIds == null || widgetIds.length == 0) {
            return;
        }
        Intent intent = new Intent(context, WidgetProvider.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds);
        context.sendBroadcast(intent);
    }
}
