/*
 * With a response that carries a mobile number, the phones information screen opens the phones
 * list screen when its check button is clicked. The check is made on the intent the activity
 * starts.
 */
package fr.caldetro.android.customerarea.reliability;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.network.models.reliability.MobileFiabilisationResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * With a known mobile number, checking the phones opens the list of numbers to confirm.
 */
@RunWith(RobolectricTestRunner.class)
public class PhonesInformationActivityTest {

    @Test
    public void checkWithANumberOpensThePhonesList() {
        Application app = MockMode.on();

        // The number is given masked as it stands, and the third field is a single space.
        PhonesViewModel viewModel = PhonesViewModel.build(
                new MobileFiabilisationResponse(null, "06XXXXXX12", " ", null, null));
        PhonesInformationActivity activity = Robolectric.buildActivity(PhonesInformationActivity.class,
                PhonesInformationActivity.newIntent(app, viewModel)).setup().get();
        activity.findViewById(R.id.btn_reliability_phones_check_num).performClick();
        // Runs work posted by the click before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The intent is read from the activity's own record of started activities.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PhonesListActivity.class.getName(), next.getComponent().getClassName());
    }
}
