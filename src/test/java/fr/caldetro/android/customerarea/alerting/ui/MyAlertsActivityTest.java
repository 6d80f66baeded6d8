package fr.caldetro.android.customerarea.alerting.ui;

import static fr.caldetro.android.customerarea.ScreenText.find;
import static fr.caldetro.android.customerarea.ScreenText.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;

/**
 * J59: my alerts opens on the account list, filled from the alert preferences service (mock), and
 * its notification banner opts in; an inactive alert's form starts with confirm disabled.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAlertsActivityTest {

    @Test
    public void accountListShowsAlertPreferences() throws InterruptedException {
        Application app = MockMode.on();

        MyAlertsActivity activity = Robolectric.buildActivity(MyAlertsActivity.class, MyAlertsActivity.newIntent(app)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewFlipper flipper = activity.findViewById(R.id.my_alerts_fragment_navigation).findViewById(R.id.view_flipper);
        // child 2 is the content; 0 loading, 1 error
        assertEquals(2, flipper.getDisplayedChild());

        // The mock association answers not opted in: the banner is offered, and a tap opts in and hides it.
        View banner = activity.findViewById(R.id.my_alerts_fragment_navigation).findViewById(R.id.my_alerts_alert_view);
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.performClick();
        for (int i = 0; i < 40 && banner.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, banner.getVisibility());

        // an account, then its inactive alert: the form's confirm is disabled before anything is typed
        tapRow(activity, "Compte de dépôts");
        tapRow(activity, "Solde supérieur à");
        assertFalse(activity.findViewById(R.id.confirm_alert_btn).isEnabled());
    }

    private static void tapRow(MyAlertsActivity activity, String text) {
        RecyclerView list = activity.findViewById(R.id.my_alerts_fragment_navigation).findViewById(R.id.account_alerts_recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 320, 2000);
        row(list, find(list, text)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
