/*
 * Logs in with strong-authentication data and opens the security settings. It clicks the
 * manage-trusted-device row and follows the started intent into the manager. There the mock
 * device's name must show, and un-enrolling through the presenter must end in a dialog whose text
 * is the success message.
 */
package fr.caldetro.android.customerarea.activities.settings;

import static fr.caldetro.android.customerarea.ScreenText.find;
import static fr.caldetro.android.customerarea.ScreenText.nextStartedActivity;
import static fr.caldetro.android.customerarea.ScreenText.row;
import static fr.caldetro.android.customerarea.ScreenText.shows;
import static fr.caldetro.android.customerarea.ScreenText.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.network.models.authentication.login.AuthentificationForte;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A customer enrolled on a trusted device opens its management from the security settings, sees the device the
 * strong-authentication service names (mock), and un-enrolling it posts the de-enrolment and tells the user it is done.
 */
@RunWith(RobolectricTestRunner.class)
public class TrustedDeviceManagerActivityTest {

    @Test
    public void managedFromTheSecuritySettingsAndUnEnrolled() throws InterruptedException {
        Application app = MockMode.on();
        // The strong-authentication data is set on the profile that logIn returns, before any
        // screen is built, so the settings read it when they first load.
        LoginSession.logIn().setStrongAuthData(new AuthentificationForte(null, null, null, "EN", true));

        SettingsSecurityActivity settings = Robolectric.buildActivity(SettingsSecurityActivity.class,
                SettingsSecurityActivity.createIntent(app)).setup().get();
        View screen = settings.getWindow().getDecorView();
        String manage = app.getString(R.string.settings_item_manage_trusted_device);
        waitUntil(() -> shows(screen, manage));
        View list = settings.findViewById(R.id.activity_settings_security_recyclerView);
        // Clicks the row that holds the label, which carries the listener.
        row(list, find(list, manage)).performClick();
        Intent next = nextStartedActivity(app);
        assertNotNull(next);
        assertEquals(TrustedDeviceManagerActivity.class.getName(), next.getComponent().getClassName());

        // Built from the captured intent, so the manager gets whatever extras the settings put in
        // it.
        TrustedDeviceManagerActivity activity = Robolectric.buildActivity(TrustedDeviceManagerActivity.class, next).setup().get();
        // Device name from the mock strong-authentication service.
        assertTrue(shows(activity.getWindow().getDecorView(), "Demo phone"));
        // Called on the presenter directly, so no confirmation step in the UI is involved.
        activity.getPresenter().unEnroll();
        Dialog dialog = null;
        // Up to 50 rounds of 100 ms. getLatestDialog stays null until some dialog has been shown.
        for (int i = 0; i < 50 && dialog == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
        }
        assertNotNull(dialog);
        // Reads the text view inside the dialog's own layout to tell the success dialog from any
        // other dialog.
        assertEquals(activity.getString(R.string.trusted_device_management_un_enroll_success),
                ((TextView) dialog.findViewById(R.id.dialog_with_icon_description)).getText().toString());
    }
}
