package fr.caldetro.android.customerarea.paylib;

import static fr.caldetro.android.customerarea.ScreenText.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** J40: from a new transfer, Paylib is activated (mock answer) and the screen hands back "activated" to go on to the contact. */
@RunWith(RobolectricTestRunner.class)
public class PaylibTutorialActivityTest {

    @Test
    public void activationFromTheTransferReturnsActivated() throws InterruptedException {
        Application app = MockMode.on();

        PaylibTutorialActivity activity = Robolectric.buildActivity(PaylibTutorialActivity.class,
                PaylibTutorialActivity.newIntentForPaylibTransfer(app, "FR7630002000010000123456A78", "+33612345678", 0))
                .setup().get();
        assertTrue(shows(activity.getWindow().getDecorView(), app.getString(R.string.transfers_paylib_activate)));
        activity.findViewById(R.id.paylib_tutorial_button_activate_all).performClick();
        for (int i = 0; i < 40 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(2, shadow.getResultIntent().getIntExtra(PaylibTutorialActivity.EXTRA_RESULT_ACTION, -1));
    }
}
