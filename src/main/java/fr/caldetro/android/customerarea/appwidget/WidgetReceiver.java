/*
 * Handles only broadcasts that carry its show-balance action, which the widget's button sends. Any
 * other action is ignored after injection.
 */
package fr.caldetro.android.customerarea.appwidget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.xiti.XitiConstants;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;

import javax.inject.Inject;

/**
 * Receives the widget's "show balance" tap: tracks it and starts {@link WidgetService}, which
 * fetches the one-click balance.
 */
public class WidgetReceiver extends BroadcastReceiver {

    public static final String ACTION_SHOW_BALANCE = "fr.caldetro.android.customerarea.appwidget.SHOW_BALANCE";

    @Inject
    XitiManager xitiManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The system creates receivers, so the fields are injected by hand on each broadcast,
        // before xitiManager is used.
        LCLApplication.getAppComponent().inject(this);
        if (ACTION_SHOW_BALANCE.equals(intent.getAction())) {
            xitiManager.sendAction(XitiConstants.WIDGET_SHOW_AMOUNT);
            // The balance work runs in the started service rather than in this short-lived
            // receiver.
            context.startService(new Intent(context, WidgetService.class));
        }
    }
}
