package fr.caldetro.android.customerarea.activities.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.ScreenText;
import fr.caldetro.android.customerarea.authentication.activities.LoginNewProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The screen shown when no profile exists, with its entry to the info sheet; "already a customer" leads to the login
 * with a new identifier.
 */
@RunWith(RobolectricTestRunner.class)
public class BecomeCustomerActivityTest {

    @Test
    public void alreadyCustomerOpensLogin() {
        Application app = MockMode.on();

        BecomeCustomerActivity screen = Robolectric.buildActivity(BecomeCustomerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the entry to the info sheet shows its word
        assertTrue(ScreenText.shows(screen.getWindow().getDecorView(), app.getString(R.string.entry_useful_info)));
        screen.findViewById(R.id.already_customer).performClick();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginNewProfileActivity.class.getName(), next.getComponent().getClassName());
    }
}
