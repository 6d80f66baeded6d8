package fr.caldetro.android.customerarea.authentication.activities;

import static fr.caldetro.android.customerarea.ScreenText.nextStartedActivity;
import static fr.caldetro.android.customerarea.ScreenText.shows;
import static fr.caldetro.android.customerarea.ScreenText.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.authentication.PostLoginActivity;
import fr.caldetro.android.customerarea.activities.settings.SettingsActivity;
import fr.caldetro.android.customerarea.activities.synthesis.SynthesisActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * In mock mode an identifier is typed, the keypad is fetched (the screen, recreated while it waits, still gets it),
 * six digits are keyed in and the login reaches the post-login screen; the dashboard then offers to memorize the
 * profile and the settings show the previous connection.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginNewProfileActivityTest {

    @Test
    public void identifierAndCodeLogIn() throws InterruptedException {
        Application app = MockMode.on();
        ActivityController<LoginNewProfileActivity> controller = Robolectric.buildActivity(LoginNewProfileActivity.class,
                LoginNewProfileActivity.newIntent(app)).setup();
        // The login's progress header (the app-to-app login shows it) is not a second toolbar over the identifier.
        assertEquals(View.GONE, controller.get().findViewById(R.id.header_loader_connection_title).getVisibility());

        ((EditText) controller.get().getDashedView().findViewById(R.id.edit_text)).setText("1000000000");
        controller.get().getValidateBtn().performClick();
        LoginNewProfileActivity activity = controller.recreate().get();
        waitUntil(() -> activity.getPwdContainerView().getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.getPwdContainerView().getVisibility());
        ViewGroup keys = activity.getKeypadView().findViewById(R.id.grid_container);
        // The shuffled digits read white on their navy keys (not the theme's dark text).
        assertEquals(app.getColor(R.color.simba_white), ((TextView) keys.getChildAt(0).findViewById(R.id.keypad_btn_text)).getCurrentTextColor());
        for (int i = 0; i < LoginNewProfileActivity.PWD_THRESHOLD; i++) {
            keys.getChildAt(i).performClick();
        }
        // The code-reset picture beside the dots reads navy on the light screen, not the framework's white.
        assertEquals(app.getColor(R.color.simba_dark_blue), ((ImageView) activity.findViewById(R.id.clear_button)).getImageTintList().getDefaultColor());
        activity.getValidateBtn().performClick();
        Intent next = nextStartedActivity(app);

        assertNotNull("the login started no screen", next);
        assertEquals(PostLoginActivity.class.getName(), next.getComponent().getClassName());

        SynthesisActivity synthesis = Robolectric.buildActivity(SynthesisActivity.class, new Intent(app, SynthesisActivity.class)).setup().get();
        idle();
        assertNotNull("no memorize-profile sheet", synthesis.getSupportFragmentManager().findFragmentByTag("memorize_profile"));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, SettingsActivity.createIntent(app)).setup().get();
        String lastConnection = app.getString(R.string.connection_history_view_last_con_wording, "13/12/2026 à 18h12");
        assertTrue(waitUntil(() -> shows(settings.getWindow().getDecorView(), lastConnection)));
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(100);
    }
}
