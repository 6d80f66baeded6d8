package fr.caldetro.android.customerarea.activities.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * J18: un-enrolling the trusted device posts the de-enrolment (mock) and tells the user it is done.
 */
@RunWith(RobolectricTestRunner.class)
public class TrustedDeviceManagerActivityTest {

    @Test
    public void unEnrollShowsTheSuccessDialog() throws InterruptedException {
        Application app = MockMode.on();

        TrustedDeviceManagerActivity activity = Robolectric.buildActivity(TrustedDeviceManagerActivity.class,
                TrustedDeviceManagerActivity.newIntent(app, null)).setup().get();
        activity.getPresenter().unEnroll();
        Dialog dialog = null;
        for (int i = 0; i < 50 && dialog == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
        }
        assertNotNull(dialog);
        assertEquals(activity.getString(R.string.trusted_device_management_un_enroll_success),
                ((TextView) dialog.findViewById(R.id.dialog_with_icon_description)).getText().toString());
    }
}
