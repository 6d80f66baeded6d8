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
import org.robolectric.RuntimeEnvironment;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.preferences.DebugSharedPreferences;
import fr.caldetro.android.customerarea.core.network.configuration.WSConfiguration;

/** J59: my alerts opens on the account list, filled from the alert preferences service (mock). */
@RunWith(RobolectricTestRunner.class)
public class MyAlertsActivityTest {

    @Test
    public void accountListShowsAlertPreferences() {
        Application app = RuntimeEnvironment.getApplication();
        WSConfiguration configuration = new WSConfiguration(new DebugSharedPreferences(app), false);
        configuration.setMocked(true);
        configuration.saveWSConfigurationPreferences();

        MyAlertsActivity activity = Robolectric.buildActivity(MyAlertsActivity.class, MyAlertsActivity.newIntent(app)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewFlipper flipper = activity.findViewById(R.id.my_alerts_fragment_navigation).findViewById(R.id.view_flipper);
        // child 2 is the content; 0 loading, 1 error
        assertEquals(2, flipper.getDisplayedChild());
    }
}
