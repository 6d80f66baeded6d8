/*
 * Sets a device id, logs in with the mobile-payment right and opens the send-code screen. It waits
 * for the masked phone number, checks that the content holds no title or subtitle views, then taps
 * send. The tap is expected to hand over to the payment app's code screen, checked by its full
 * class name.
 */
package fr.caldetro.android.customerarea.activities.mobilepayment;

import static fr.caldetro.android.customerarea.ScreenText.nextStartedActivity;
import static fr.caldetro.android.customerarea.ScreenText.shows;
import static fr.caldetro.android.customerarea.ScreenText.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A logged-in customer sees the secured phone, sends the code and is handed to the mobile payment app's code screen. */
@RunWith(RobolectricTestRunner.class)
public class SendOtpActivityTest {

    @Test
    public void sendsTheCodeAndHandsOverToThePaymentApp() throws InterruptedException {
        Application app = MockMode.on();
        // A phone always has its Android id (16 hex digits); the host's has none.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // The session gets the mobile-payment access right here, before the screen is built.
        LoginSession.logIn(AccessRight.MOBILE_PAYMENT);
        SendOtpActivity activity = Robolectric.buildActivity(SendOtpActivity.class, SendOtpActivity.createIntent(app)).setup().get();

        View screen = activity.getWindow().getDecorView();
        // Only the last two digits are shown; waitUntil polls because the number arrives after
        // setup returns.
        assertTrue(waitUntil(() -> shows(screen, "06 XX XX XX 12")));
        // No empty title/subtitle lines under the buttons.
        View content = activity.findViewById(android.R.id.content);
        // Searching from android.R.id.content keeps the check to the activity's own layout;
        // findViewById gives null when no view under it has the id.
        assertNull(content.findViewById(R.id.title));
        assertNull(content.findViewById(R.id.subtitle));

        activity.findViewById(R.id.mobile_payment_send_otp_send).performClick();
        // A null intent here would mean the send tap started nothing.
        Intent next = nextStartedActivity(app);
        assertNotNull(next);
        assertEquals("com.dejamobile.lclpaiementmobile.ui.activity.OTPActivity", next.getComponent().getClassName());
    }
}
