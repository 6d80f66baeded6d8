package fr.caldetro.android.customerarea.update.password;

import static fr.caldetro.android.customerarea.ScreenText.shows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J13: changing the personal code loads the keypad (mock) and asks first for the current code. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePasswordActivityTest {

    @Test
    public void asksForTheCurrentCode() throws InterruptedException {
        Application app = MockMode.on();

        UpdatePasswordActivity activity = Robolectric.buildActivity(UpdatePasswordActivity.class,
                UpdatePasswordActivity.Companion.newInstance(app, null)).setup().get();
        String title = app.getString(R.string.update_password_current_password_title);
        boolean shown = false;
        for (int i = 0; i < 40 && !shown; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            shown = shows(activity.getWindow().getDecorView(), title);
            Thread.sleep(100);
        }
        assertTrue(shown);
    }
}
