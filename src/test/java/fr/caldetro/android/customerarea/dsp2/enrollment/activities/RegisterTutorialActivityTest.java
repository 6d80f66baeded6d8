package fr.caldetro.android.customerarea.dsp2.enrollment.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J15: on the enrolment tutorial, "register" asks the eligibility (mock) and goes on to naming the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTutorialActivityTest {

    @Test
    public void registerChecksEligibilityThenOpensRenamePhone() {
        Application app = MockMode.on();

        RegisterTutorialActivity activity = Robolectric.buildActivity(RegisterTutorialActivity.class,
                RegisterTutorialActivity.newIntent(app, true, null)).setup().get();
        activity.findViewById(R.id.btn_dsp2_register_tutorial_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(RenamePhoneActivity.class.getName(), next.getComponent().getClassName());
    }
}
