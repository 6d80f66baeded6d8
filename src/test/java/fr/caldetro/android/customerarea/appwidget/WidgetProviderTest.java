package fr.caldetro.android.customerarea.appwidget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import fr.caldetro.android.customerarea.R;

/** J61: a placed widget is redrawn by updateAppWidget; with no one-click profile saved it invites to set one up. */
@RunWith(RobolectricTestRunner.class)
public class WidgetProviderTest {

    @Test
    public void updateRedrawsPlacedWidget() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        widgets.bindAppWidgetId(7, new ComponentName(app, WidgetProvider.class));

        WidgetProvider.updateAppWidget(app);
        shadowOf(Looper.getMainLooper()).idle();

        TextView title = widgets.getViewFor(7).findViewById(R.id.widget_title);
        assertEquals(app.getString(R.string.strongauth_widget_no_profile), title.getText().toString());
    }
}
