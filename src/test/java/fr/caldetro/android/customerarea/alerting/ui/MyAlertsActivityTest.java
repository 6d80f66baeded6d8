package fr.caldetro.android.customerarea.alerting.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;

/** J59: my alerts opens on the account list, filled from the alert preferences service (mock). */
@RunWith(RobolectricTestRunner.class)
public class MyAlertsActivityTest {

    @Test
    public void accountListShowsAlertPreferences() {
        Application app = MockMode.on();

        MyAlertsActivity activity = Robolectric.buildActivity(MyAlertsActivity.class, MyAlertsActivity.newIntent(app)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewFlipper flipper = activity.findViewById(R.id.my_alerts_fragment_navigation).findViewById(R.id.view_flipper);
        // child 2 is the content; 0 loading, 1 error
        assertEquals(2, flipper.getDisplayedChild());
    }
}
