/*
 * Runs the biometric activation offer in mock mode for a logged-in profile named Marie. It checks
 * that the offer's message names her. Pressing activate must not show the impossible-activation
 * message, and must add androidx's biometric prompt fragment.
 */
package fr.caldetro.android.customerarea.biometric;

import static fr.caldetro.android.customerarea.ScreenText.shows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** After a login with the personal code, the biometric offer names the profile and its activation asks for the biometrics. */
@RunWith(RobolectricTestRunner.class)
public class BiometricActivationActivityTest {

    @Test
    public void offerAfterLoginAsksForTheBiometrics() {
        Application app = MockMode.on();
        // The name set here is the one the offer's message must contain.
        LoginSession.logIn().setName("Marie");

        BiometricActivationActivity activity = Robolectric.buildActivity(BiometricActivationActivity.class,
                BiometricActivationActivity.newIntent(app, "123456")).setup().get();
        // Idling runs the screen's posted start-up work before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(activity.getWindow().getDecorView(), app.getString(R.string.entry_biometric_activation_message, "Marie")));

        activity.findViewById(R.id.entry_biometric_activation_activate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The impossible-activation message would be shown instead of the prompt.
        assertFalse(shows(activity.getWindow().getDecorView(), app.getString(R.string.fingerprint_impossible_activation_message)));
        // androidx.biometric adds its prompt under this fragment tag, so finding it shows the
        // system prompt was requested.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("androidx.biometric.BiometricFragment"));
    }
}
