package fr.caldetro.android.customerarea.update.password;

import static fr.caldetro.android.customerarea.ScreenText.shows;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.update.password.navigation.UpdatePasswordKeypadFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J13: a company user types the current code, the new one and its confirmation on the keypad (mock), and the change is confirmed. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePasswordActivityTest {

    @Test
    public void codeChangeIsConfirmed() throws InterruptedException {
        Application app = MockMode.on();

        UpdatePasswordActivity activity = Robolectric.buildActivity(UpdatePasswordActivity.class,
                UpdatePasswordActivity.Companion.newInstance(app, "PM")).setup().get();
        waitBackground();
        assertTrue(shows(activity.getWindow().getDecorView(), app.getString(R.string.update_password_current_password_title)));
        for (String code : new String[] {"123456", "654321", "654321"}) {
            UpdatePasswordKeypadFragment keypad = (UpdatePasswordKeypadFragment) activity.getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_navigation).getChildFragmentManager().getPrimaryNavigationFragment();
            for (char key : code.toCharArray()) {
                keypad.onKeyClicked(key - '0');
                shadowOf(Looper.getMainLooper()).idle();
            }
            waitBackground();
        }

        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(UpdatePasswordValidationDisplay.DRAWER_VALIDATION.name()));
    }

    private static void waitBackground() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
