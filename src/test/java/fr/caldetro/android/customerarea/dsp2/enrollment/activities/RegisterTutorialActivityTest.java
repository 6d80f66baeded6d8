/*
 * Walks the enrolment chain under mock mode, building each screen from the intent the previous one
 * started. The tutorial's register button triggers the eligibility check. After the main looper is
 * idled, the next activity must be the phone renaming screen. From there, continue leads to the
 * number choice, whose validate button leads to the choice of the device that receives the code.
 * For these last two screens the test only requires that the validate button shows some text.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment.activities;

import static fr.caldetro.android.customerarea.ScreenText.nextStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * On the enrolment tutorial, "register" asks the eligibility (mock) and goes on to naming the phone, then to its
 * number and the device that receives the code.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTutorialActivityTest {

    @Test
    public void registerChecksEligibilityThenOpensRenamePhone() throws InterruptedException {
        Application app = MockMode.on();

        RegisterTutorialActivity activity = Robolectric.buildActivity(RegisterTutorialActivity.class,
                RegisterTutorialActivity.newIntent(app, true, null)).setup().get();
        activity.findViewById(R.id.btn_dsp2_register_tutorial_ok).performClick();
        // Idling the main looper lets work posted by the click, the eligibility answer included,
        // run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The tutorial's own shadow gives the activity it started; the later screens are read
        // through the ScreenText helper instead.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(RenamePhoneActivity.class.getName(), next.getComponent().getClassName());

        // The number, then the device that receives the code: their validate buttons say what they do.
        RenamePhoneActivity rename = Robolectric.buildActivity(RenamePhoneActivity.class, next).setup().get();
        rename.findViewById(R.id.rename_phone_continue_button).performClick();
        // Each later screen is built from the intent that the previous click started, so any
        // extras passed along the chain reach it.
        PhoneNumberChoiceActivity numbers = Robolectric.buildActivity(PhoneNumberChoiceActivity.class, nextStartedActivity(rename)).setup().get();
        assertFalse(((TextView) numbers.findViewById(R.id.btn_validate)).getText().toString().isEmpty());
        numbers.findViewById(R.id.btn_validate).performClick();
        EnrollmentOtpDeviceChoiceActivity devices = Robolectric.buildActivity(EnrollmentOtpDeviceChoiceActivity.class,
                nextStartedActivity(numbers)).setup().get();
        assertFalse(((TextView) devices.findViewById(R.id.validate)).getText().toString().isEmpty());
    }
}
